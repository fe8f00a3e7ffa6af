/*
 * Builds one transit-loss voucher line from an item picked out of a purchase's voucher lines.
 * Setters inject the table, combos, save button and quantity field, and all of them must be set
 * before `moveFocus` wires the Enter-key flow item → quantity → unit → save. Choosing an item
 * copies its shipped figures to the caller's fields and loads batch stock details, which fill the
 * unit combo. Save stores the per-unit rates for the chosen unit in fields, and `getInvVoucher`
 * then multiplies those rates by the quantity. The order is therefore item selection, then save,
 * then `getInvVoucher`.
 */
package pos.hack.trLoss;

import globals.ComboBox_KeyPress;
import globals.MoveFocus;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.autocomplete.AutoCompleteDecorator;

import pos.hack.common.Table;

import px.tipple.db.inv.master.Loaders;
import px.tipple.db.models.InvVoucher;
import px.tipple.db.models.ViewInventory_Batch;

import styles.ComboBoxItem;
import styles.TableHead;

public class Transit__Loss
{
    long masterId = 0;
    long itemId = 0;
    String batchNo = "";
    String unit = "";
    String altUnit = "";
    int altUnitValue = 0;

    ArrayList<InvVoucher> purchaselist;
    InvVoucher vch;
    ViewInventory_Batch item;
    
    JTable table;
    JComboBox cBoxItem;
    JComboBox cBoxUnit;
    JButton BtnSave;
    JTextField TFQnty;
    double vatPercentage;
    double vatPerUnit;
    double advLavyPerUnit;
    double FeesPerUnit;
    double price;
    double productValue;
    
    double bl;
    double lpl;
    
    public Transit__Loss(long masterId ,ArrayList<InvVoucher> purchaselist) {
        this.masterId=masterId;
        this.purchaselist=purchaselist;
    }
    
    /**
     * Runs the `TableHead` styling task for the table on its own new thread.
     */
    public void setupTable() {
        new Thread(new TableHead(table)).start();
    }

    public void moveFocus(JTextField TF_Billed ,JTextField TF_Billed_Unit,JTextField TF_Amount) {

        // Items are added in `purchaselist` order, so a combo index is also an index into
        // `purchaselist`, and the Enter handler depends on this.
        for(InvVoucher vch : purchaselist){
            ComboBoxItem item = new ComboBoxItem(vch.getId(),vch.getItemName()+" "+vch.getPacking());
            cBoxItem.addItem(item);
        }
        
        AutoCompleteDecorator.decorate(cBoxItem);
        AutoCompleteDecorator.decorate(cBoxUnit);
        
        TFQnty.addActionListener(new MoveFocus(TFQnty, cBoxUnit));

        new ComboBox_KeyPress(cBoxItem).setTextField(TFQnty).Move_ToTextField(new ComboBox_KeyPress.RunOnEnter() {

            @Override
            public void Run() {
              // Records the item id and batch number that `LoadItemDetail` needs, and shows the
              // purchase's shipped quantity, unit and amount for comparison.
              vch =  purchaselist.get(cBoxItem.getSelectedIndex());
               itemId = vch.getItemId();
               batchNo = vch.getBatchNo();
                TF_Billed.setText(""+vch.getQntyShipped());
                TF_Billed_Unit.setText(""+vch.getUnit());
                TF_Amount.setText(""+vch.getShippedAmount());
                
             LoadItemDetail();
            }
        });

        new ComboBox_KeyPress(cBoxUnit).setButton(BtnSave).Move_ToButton();
        
        BtnSave.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // index 0 is the sub unit, index 1 the main unit
                if(cBoxUnit.getSelectedIndex()==0){
                    Load_SubUnitPrice();
                }else{
                    Load_UnitPrice();
                }
            }
        });
    
    }


/**
 * Looks up stock for the selected item and batch, passing 1 as the godown argument. The sub unit
 * is added first, at index 0, and the main unit second; the save handler's index test relies on
 * this order.
 */
private void LoadItemDetail() {
     item = new Loaders().loadByBatchAndGodown(itemId, 1, batchNo);
    unit = item.getUnit();
    altUnit = item.getSub_unit();
    altUnitValue = item.getSub_unit_value();
    
    cBoxUnit.removeAllItems();
    cBoxUnit.addItem(altUnit);
    cBoxUnit.addItem(unit);
}


/**
 * The local `vch` shadows the field, so each call returns a new voucher. Billed and shipped
 * quantity are both the entered quantity. Text that is not a whole number throws
 * `NumberFormatException` from `parseInt`. For example, with price 50, VAT per unit 5 and quantity
 * 3, the billed, shipped and total amounts are 150 and the VAT amount is 15.
 */
public InvVoucher getInvVoucher() {

     InvVoucher vch = new InvVoucher();

    vch.setItemId(item.getId());
    vch.setItemName(item.getName());
    vch.setShortName(item.getShort_name());
    vch.setCode(item.getCode());
    vch.setInvType(item.getInv_type());
    vch.setGroupName(item.getGroup_name());
    vch.setCategoryName(item.getCategory_name());
    vch.setPacking(item.getPacking());
    vch.setMrp(item.getMrp());

    vch.setPricePerUnit(price);
    
    vch.setVatPercentage(vatPercentage);
    vch.setVatPerUnit(vatPerUnit);

    vch.setAdvLavyPerUnit(advLavyPerUnit);
    vch.setFeesPerUnit(FeesPerUnit);
    vch.setgFeesPerUnit(0);
    vch.setProductValue(productValue);

    vch.setUnit(cBoxUnit.getSelectedItem().toString());
    vch.setBatchNo(batchNo);

    vch.setQntyBilledd(Integer.parseInt(TFQnty.getText()));
    vch.setQntyShipped(Integer.parseInt(TFQnty.getText()));
    
    vch.setQntyBl(bl * Double.parseDouble(TFQnty.getText()));
    vch.setQntyLpl(lpl * Double.parseDouble(TFQnty.getText()));
    
    vch.setVatAmount(vatPerUnit * Double.parseDouble(TFQnty.getText()));

    vch.setAdvLavyAmount(advLavyPerUnit * Double.parseDouble(TFQnty.getText()));
    vch.setFees(FeesPerUnit * Double.parseDouble(TFQnty.getText()));
    vch.setgFees(0);
    vch.setItemTotal(productValue * Integer.parseInt(TFQnty.getText()));
    
    vch.setBilledAmount(price * Integer.parseInt(TFQnty.getText()));
    vch.setShippedAmount(price * Integer.parseInt(TFQnty.getText()));
     vch.setTotalAmount(price * Integer.parseInt(TFQnty.getText()));
     
    return vch;
}

/**
 * Takes the main-unit rates directly from the stock record, ready to be multiplied by the quantity
 * in `getInvVoucher`.
 */
public void Load_UnitPrice() {

   productValue =  item.getCost_without_tax();
   price = item.getStandard_cost();
   
    advLavyPerUnit = item.getAdv_lavy_in_unit();
    FeesPerUnit = item.getFees_in_unit();
    FeesPerUnit = item.getFees_in_unit();
    vatPercentage = item.getVat_percentage();
    vatPerUnit = item.getVat_in_unit();

   bl = item.getBl_in_unit();
   lpl = item.getLpl_in_unit();
    
}

/**
 * The cost is split evenly over the sub units in one unit: a standard cost of 240 with 12 sub
 * units gives a price of 20. VAT, levy, fees, BL and LPL use the record's own sub-unit values
 * instead of a division, while the VAT percentage is the same as for the main unit.
 */
public void Load_SubUnitPrice() {
    
   productValue = item.getCost_without_tax() / altUnitValue;
   price = item.getStandard_cost() / altUnitValue;
   
    advLavyPerUnit = item.getAdv_lavy_in_sub_unit();
    FeesPerUnit = item.getFees_in_subunit();
    FeesPerUnit = item.getFees_in_subunit();
    vatPercentage = item.getVat_percentage();
    vatPerUnit = item.getVat_in_sub_unit();

    bl = item.getBl_in_sub_unit();
    lpl = item.getLpl_in_sub_unit();
}


/**
 * Clears the table and writes one row per voucher: id, item id, name with packing and "ML", billed
 * quantity and unit. An empty list leaves the table empty.
 */
public void PopulateTable(ArrayList<InvVoucher>list) {
    new Table(table).ClearRows();
    DefaultTableModel model = (DefaultTableModel) table.getModel();
    if(list.size()>0){
        
        for (InvVoucher item : list) {
            model.addRow(new Object[]{
            item.getId(),
            item.getItemId(),
            item.getItemName() + " " + item.getPacking() + " " + "ML",
            item.getQntyBilledd(),
            item.getUnit()
            });
        }
    }
}





    public void setTable(JTable table) {
        this.table = table;
    }

    public void setComboBox(JComboBox cBoxItem,  JComboBox cBoxUnit) {
        this.cBoxItem = cBoxItem;
       this.cBoxUnit = cBoxUnit;
    }

    public void setSaveButton(JButton BtnSave) {
        this.BtnSave = BtnSave;
    }

    public void setQntyTextField(JTextField TFQnty) {
        this.TFQnty = TFQnty;
    }

  
    
}
