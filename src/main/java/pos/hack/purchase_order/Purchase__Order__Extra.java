/*
 * Fills the extra-details panels of a purchase order from a voucher master and its tax summary,
 * and wires keyboard navigation across those panels. The set methods copy master and tax values
 * into the given fields and labels and show amounts with two decimals. The AddFocus methods chain
 * Enter presses through the more-info fields, then switch to the second card and continue through
 * the buyer and shipping fields to the save button. PageUp and PageDown switch between the two
 * cards of a CardLayout, with displayCard tracking which one comes next.
 */
package pos.hack.purchase_order;

import globals.MoveFocus;

import java.awt.CardLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.text.DecimalFormat;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

import px.tipple.db.models.InvVoucherMaster;
import px.tipple.db.models.InvVoucherTaxSummary;

public class Purchase__Order__Extra {
    
    
    /**
     * Every set method reads master or taxSummary, so both must be non-null before those methods
     * run.
     */
    public Purchase__Order__Extra(InvVoucherMaster master,InvVoucherTaxSummary taxSummary) {
        this.master=master;
        this.taxSummary=taxSummary;
    }

    
    public void setBuyersDetails(JTextField TF_BuyerName,JTextField TF_BuyerAddress,JTextField TF_BuyerPhone){
        TF_BuyerName.setText(master.getName());
        TF_BuyerAddress.setText(master.getAddress());
        TF_BuyerPhone.setText(master.getPhoneNo());
    }
    
    public void setInvoiceDetails(JLabel L_ExtraTittle){
        L_ExtraTittle.setText(" PURCHASE ORDER | INVOICE NO : "+master.getVoucherNo());
    }
    
    public void setShippedDetails(JTextField TF_OtherNote,JTextField TF_DeliveryAddress,JTextField TF_DeliveryMode,JTextField TF_DeliveryNote){
        
        TF_OtherNote.setText(master.getOtherNote());
        TF_DeliveryAddress.setText(master.getDeliveryAdderss());
        TF_DeliveryMode.setText(master.getDeliveryMode());
        TF_DeliveryNote.setText(master.getDeliveryNote());
    }
    
    public void setAmountDetails(JLabel L_ItemTotal,JLabel L_ExtraDiscount,JLabel L_ExtraDiscountValue,JLabel L_OtherChargeValue, 
                                 JLabel L_AdjustmentValue,JLabel L_SubTotal,JLabel L_TCS,JLabel L_TotalBilledAmount,JLabel L_VatAmount, JLabel L_AdvLavy, JLabel L_Fees, JLabel L_GrandTotal){
        
       
        // Item total and total billed both come from getTotalAmountBilled.
        L_ItemTotal.setText(df.format(master.getTotalAmountBilled()));
        L_TotalBilledAmount.setText(df.format(master.getTotalAmountBilled()));          
        L_ExtraDiscount.setText("Discount "+master.getDiscountPercentage() +" %");
        L_ExtraDiscountValue.setText(df.format(master.getDiscountAmount()));
        L_OtherChargeValue.setText(df.format(master.getChargedAmount()));
        L_AdjustmentValue.setText(df.format(master.getAdjustment()));
        // The sub-total is worked out from the label texts just set, so those setText calls must
        // come first; e.g. 1000.00 + 50.00 other charge − 100.00 discount − 5.00 adjustment gives
        // 945.0.
        BigDecimal it=new BigDecimal(L_ItemTotal.getText());
        BigDecimal ed=new BigDecimal(L_ExtraDiscountValue.getText());
        BigDecimal oc=new BigDecimal(L_OtherChargeValue.getText());
        BigDecimal ad=new BigDecimal(L_AdjustmentValue.getText());
        BigDecimal subTotal=it.add(oc).subtract(ed).subtract(ad);
         // Shown through doubleValue instead of df, so it can read 945.0 rather than 945.00.
         L_SubTotal.setText(""+subTotal.doubleValue());
        
        L_TCS.setText(df.format(taxSummary.getTcs()));
        L_VatAmount.setText(df.format(taxSummary.getVat()));

        L_AdvLavy.setText(df.format(taxSummary.getAdvLevy()));
        L_Fees.setText(df.format(taxSummary.getFees()));
        L_GrandTotal.setText(df.format(master.getGrandTotal()));
        
    }
    
    
    public void setMoreInfo(JTextField TF_SupplierInvNo,JTextField TF_OrderNo,JTextField TF_OrderDate,JTextField TF_Weight,JTextField TF_Bundle,
                            JTextField TF_DiscountPercentage,JTextField TF_DiscountAmount,JTextField TF_OtherCharge,
                            JTextField TF_ChargedAmout,JTextField TF_Adjustment,JTextField TF_RoundOf){

        TF_SupplierInvNo.setText(master.getBillNo());
        TF_OrderNo.setText(master.getOrderNo());
        TF_OrderDate.setText(master.getOrderDate());
        TF_Weight.setText(master.getWeight());
        TF_Bundle.setText(""+master.getPkt());
        TF_DiscountPercentage.setText(""+master.getDiscountPercentage());
        TF_DiscountAmount.setText(""+master.getDiscountAmount());
       
        // An empty other-charge name is shown as Pkg/Freight.
        TF_OtherCharge.setText(master.getOtherCharge().isEmpty()?"Pkg/Freight":master.getOtherCharge());
        TF_ChargedAmout.setText(""+master.getChargedAmount());
        TF_Adjustment.setText(""+master.getAdjustment());
        TF_RoundOf.setText(""+master.getRoundOff());
    }
    
    
    /**
     * Shows card_1 for 1 and card_2 for 2; any other value leaves the visible card as it is.
     */
    private void Flip_Card(JPanel CardHolder,int i){
        CardLayout layout=(CardLayout)CardHolder.getLayout();
        if(i==1){layout.show(CardHolder,cards[0]);}
        if(i==2){layout.show(CardHolder,cards[1]);}
       
    }
    
    
    /**
     * Both keys run the same steps: show the card named by displayCard, then toggle displayCard
     * between 1 and 2. Starting at 1, the first press shows card_1 and the next press shows
     * card_2.
     */
    public void KeyEvents(JInternalFrame frame,JPanel CardHolder){
        String key_up = "UP";
        String key_down = "DOWN";
       
        KeyStroke UP = KeyStroke.getKeyStroke(KeyEvent.VK_PAGE_UP, 0, false);
        KeyStroke DOWN = KeyStroke.getKeyStroke(KeyEvent.VK_PAGE_DOWN, 0, false); 
         
        Action upAction= new AbstractAction() {
          @Override
          public void actionPerformed(ActionEvent e) {
              Flip_Card(CardHolder,displayCard);
              displayCard=(displayCard==1)?2:1;
          }
        };

        Action downAction= new AbstractAction() {
          @Override
          public void actionPerformed(ActionEvent e) {
              Flip_Card(CardHolder,displayCard);
              displayCard=(displayCard==2)?1:2;  
          }
      };
         
        // Registered on the frame with WHEN_ANCESTOR_OF_FOCUSED_COMPONENT, so the keys work while
        // focus is on any component inside it.
        frame.getInputMap(JPanel.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT ).put(UP,key_up);
        frame.getActionMap().put(key_up,upAction);
        
        frame.getInputMap(JPanel.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT ).put(DOWN,key_down);
        frame.getActionMap().put(key_down,downAction);
    
    }
    
    /**
     * Chains the fields in order through MoveFocus listeners, which fire on each field's action
     * event, raised by a JTextField on Enter. The last field, TF_Adjustment, instead shows card 2
     * and focuses TF_BuyerName; displayCard is not changed there, so a later PageUp or PageDown
     * works from its previous value.
     */
    public void AddFocusMoreInfo(JTextField TF_SupplierInvNo,JTextField TF_OrderNo,JTextField TF_OrderDate,JTextField TF_Weight,JTextField TF_Bundle,
                                 JTextField TF_DiscountPercentage,JTextField TF_OtherCharge,JTextField TF_ChargedAmout,JTextField TF_Adjustment,JTextField TF_BuyerName,
                                 JPanel CardHolder ) {
       
        TF_SupplierInvNo.addActionListener(new MoveFocus(TF_SupplierInvNo,TF_OrderNo));
        TF_OrderNo.addActionListener(new MoveFocus(TF_OrderNo,TF_OrderDate));
        TF_OrderDate.addActionListener(new MoveFocus(TF_OrderDate,TF_Weight));  
        TF_Weight.addActionListener(new MoveFocus(TF_Weight,TF_Bundle));
        TF_Bundle.addActionListener(new MoveFocus(TF_Bundle,TF_DiscountPercentage));
        TF_DiscountPercentage.addActionListener(new MoveFocus(TF_DiscountPercentage,TF_OtherCharge));
        TF_OtherCharge.addActionListener(new MoveFocus(TF_OtherCharge,TF_ChargedAmout));
        TF_ChargedAmout.addActionListener(new MoveFocus(TF_ChargedAmout,TF_Adjustment));
        TF_Adjustment.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                Flip_Card(CardHolder,2);            
                TF_BuyerName.grabFocus();
            }
        });
    
    }
    
    
    /**
     * The chain ends at TF_OtherNote, the first field of the shipped-details chain, so Enter
     * carries on from the buyer details into shipping.
     */
    public void AddFocusBuyersDetails(JTextField TF_BuyerName,JTextField TF_BuyerAddress,JTextField TF_BuyerPhone,JTextField TF_OtherNote) {
       
        TF_BuyerName.addActionListener(new MoveFocus(TF_BuyerName,TF_BuyerAddress));
        TF_BuyerAddress.addActionListener(new MoveFocus(TF_BuyerAddress,TF_BuyerPhone));
        TF_BuyerPhone.addActionListener(new MoveFocus(TF_BuyerPhone,TF_OtherNote));  
      
    }
    
    
    /**
     * Ends at BtnSave, so Enter on the delivery note leads to the save button.
     */
    public void AddFocusShippedDetails(JTextField TF_OtherNote,JTextField TF_DeliveryAddress,JTextField TF_DeliveryMode,JTextField TF_DeliveryNote,JButton BtnSave) {
       
        TF_OtherNote.addActionListener(new MoveFocus(TF_OtherNote,TF_DeliveryAddress));
        TF_DeliveryAddress.addActionListener(new MoveFocus(TF_DeliveryAddress,TF_DeliveryMode));
        TF_DeliveryMode.addActionListener(new MoveFocus(TF_DeliveryMode,TF_DeliveryNote));  
        TF_DeliveryNote.addActionListener(new MoveFocus(TF_DeliveryNote,BtnSave));  
      
    }
    
    
    long id=0;
    InvVoucherMaster master;
    InvVoucherTaxSummary taxSummary;
    
    /**
     * Number of the card the next PageUp or PageDown will show; starts at 1.
     */
    int displayCard=1;
    /**
     * Must match the names the cards were added under in CardHolder's CardLayout; showing an
     * unknown name does nothing.
     */
    String[]cards={"card_1","card_2"};
    
     DecimalFormat df = new DecimalFormat("0.00");
}
