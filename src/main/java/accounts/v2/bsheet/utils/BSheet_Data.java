/*
 * Builds a balance sheet in two tables, with liabilities on one side and assets on the other.
 * setTables must run before loadList. loadList turns the asset and liability ledger groups into
 * BSModel rows and fetches each group's balance. It sends each primary group, with its subgroups,
 * to one table by the sign of their combined balance, pads the shorter table, and adds a
 * difference row and matching totals. Amounts pass between steps as "0.00" strings in the table
 * models and are parsed back later.
 */
package accounts.v2.bsheet.utils;

import accounts.db.account.load.BalanceSheet_Loader;
import accounts.models.Ledger_Groups;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JInternalFrame;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import uistyle.table.style.TableStyle;

public class BSheet_Data {

    public BSheet_Data(JInternalFrame frame) {
        this.frame = frame;
    }
    
    /**
     * The model casts fail unless both tables use a DefaultTableModel.
     */
    public void setTables(JTable tblL, JTable tblA){
        this.tblL = tblL;
        this.tblA = tblA;
        tsL = new TableStyle(tblL);
        tsA = new TableStyle(tblA);
        mdlL = (DefaultTableModel) tblL.getModel();
        mdlA = (DefaultTableModel) tblA.getModel();
    }
    
    /**
     * Order matters here: loadBalance reads the bsModel that createBSList builds, and equalizeRow
     * must run before finalBalance so that the difference and TOTAL rows land at the same row
     * index in both tables.
     */
    public void loadList(){
        BalanceSheet_Loader loader = new BalanceSheet_Loader(0, 0);
        loader.loadAll();
        
        assetNLiability = loader.getAssetNLiability();
        incomeNExpense  = loader.getIncomeNExpense();
        
        createBSList();
        loadBalance();
        equalizeRow();
        finalBalance();
    }
    
    /**
     * A group whose parent id is 1 is primary and shown flush left; every other group is indented
     * with spaces to read as a subgroup.
     */
    private void createBSList(){
        bsModel = new ArrayList<>();
        for(Ledger_Groups gl : assetNLiability){
            BSModel model = new BSModel();
            model.setGroupId(gl.getId());
            model.setIsPrimary(gl.getParentId()==1 ? "Y" : "N");
            model.setGroupName(gl.getParentId()==1 ? gl.getGroupNmae() : "          " + gl.getGroupNmae());
            model.setIsAsset( gl.getNature().equals("ASSET") ? "Y" : "N");
            bsModel.add(model);
        }
    }
    
    private void createPNL(){
        for(Ledger_Groups gl : incomeNExpense){
            BSModel model = new BSModel();
            model.setGroupId(gl.getId());
            model.setIsPrimary(gl.getParentId()==1 ? "Y" : "N");
            model.setGroupName(gl.getParentId()==1 ? gl.getGroupNmae() : "          " + gl.getGroupNmae());
            model.setIsAsset( gl.getNature().equals("ASSET") ? "Y" : "N");
            bsModel.add(model);
        }
    }
    
    // LOAD DATA TO TABLES BSMODEL MUST BE PREPEARED FIRST
    public void loadBalance(){
        tsL.ClearRows();
        tsA.ClearRows();
        
        BigDecimal tBalance = BigDecimal.ZERO;
        List<Object[]> objList = new ArrayList<>();
        Object tblObject[] = {};
        
        // Walks bsModel from the end, so subgroup balances are summed before their primary group
        // is reached, and each subgroup counts toward the nearest primary row above it. Example:
        // primary A at 100, then A1 at 50 and A2 at -20, gives tBalance -20, then 30, then A's
        // balance of 130.
        for(int row=bsModel.size()-1; row > -1; row --){
            BSModel model = bsModel.get(row);
            // CREATE LOADER OBJECT FROM HERE
            double balance = new BalanceSheet_Loader(0, System.currentTimeMillis()).getBalance(model.getGroupId());
            
            // A primary row shows the accumulated total in column 4 and leaves column 3 empty; a
            // subgroup row shows only its own balance, in column 3.
            if(model.getIsPrimary().equals("Y")){
                tBalance = tBalance.add(new BigDecimal(balance));
                model.setBalance(tBalance.doubleValue());
            }else{
                model.setTrBalance(balance);
                tBalance = tBalance.add(new BigDecimal(balance));
            }
            
            tblObject = new Object[]{   ""+model.getGroupId(),
                                        ""+model.getIsPrimary(),
                                        model.getGroupName(),
                                        model.getTrBalance()==0 ? "" : df.format(model.getTrBalance()),
                                        model.getBalance()==0   ? "" : df.format(model.getBalance())};
            // Inserting at index 0 restores top-down order, so A comes before A1 and A2.
            objList.add(0, tblObject);
            
            // A primary row closes its block: a positive total goes to assets, a negative total to
            // liabilities, and an exact zero by the group's nature. The buffer and the total then
            // reset for the next block.
            if(model.getIsPrimary().equals("Y")){
                if(tBalance.doubleValue() == 0){
                    // put data to table model
                    if(model.getIsAsset().equals("Y")){
                        addToAsset(objList);
                    }else{
                        addToLiability(objList);
                    }
                }
                if(tBalance.doubleValue() < 0){
                    // put data to table model
                    addToLiability(objList);
                }

                if(tBalance.doubleValue() > 0){
                    // put data to table model
                    addToAsset(objList);
                }
                objList = new ArrayList<>();
                tBalance = BigDecimal.ZERO;
            }
        }
    }
    
    /**
     * Negates the formatted amounts so that liabilities, which carry negative balances, appear
     * positive; the row arrays are changed in place before they are added.
     */
    private void addToLiability(List<Object[]> objList){
        for(Object[] obj : objList){
            obj[3] = obj[3].toString().isEmpty() ? "" : df.format(Double.parseDouble(obj[3].toString()) * -1);
            obj[4] = obj[4].toString().isEmpty() ? "" : df.format(Double.parseDouble(obj[4].toString()) * -1);
            mdlL.addRow(obj);
        }
        mdlL.fireTableDataChanged();
    }
    
    private void addToAsset(List<Object[]> objList){
        for(Object[] obj : objList){
            mdlA.addRow(obj);
        }
        mdlA.fireTableDataChanged();
    }
    
    // EQUALISE THE ROW OF BOTH TABLES
    private void equalizeRow(){
        // Pads with blank five-column rows so both tables have equal row counts and line up side
        // by side.
        while(tblL.getRowCount() > tblA.getRowCount()){
            mdlA.addRow(new Object[]{"", "", "", "", ""});
        }
        while(tblA.getRowCount() > tblL.getRowCount()){
            mdlL.addRow(new Object[]{"", "", "", "", ""});
        }
        mdlL.fireTableDataChanged();
        mdlA.fireTableDataChanged();
    }
    
    // DIFFERENCE AND FINAL BALANCES
    private void finalBalance(){
        // Only column 4, which holds primary totals, is summed; subgroup and padding rows leave it
        // empty, and empty counts as zero.
        BigDecimal _L=BigDecimal.ZERO, _A=BigDecimal.ZERO;
        
        for(int i=0; i < tblL.getRowCount(); i ++){
            String str = tblL.getValueAt(i, 4).toString();
            BigDecimal bal = str.isEmpty() ? BigDecimal.ZERO : new BigDecimal(str);
            _L = _L.add(bal);
        }
        for(int i=0; i < tblA.getRowCount(); i ++){
            String str = tblA.getValueAt(i, 4).toString();
            BigDecimal bal = str.isEmpty() ? BigDecimal.ZERO : new BigDecimal(str);
            _A = _A.add(bal);
        }
        
        BigDecimal diff = _L.subtract(_A);
        
        // liability is less than asset
        if(diff.compareTo(BigDecimal.ZERO) < 0){
            mdlL.addRow(new Object[]{"", "", "Difference in Opening", "", df.format(diff.doubleValue())});
            mdlA.addRow(new Object[]{"", "", "", "", ""});
            mdlL.addRow(new Object[]{"", "", "TOTAL", "", df.format(_A.doubleValue())});
            mdlA.addRow(new Object[]{"", "", "TOTAL", "", df.format(_A.doubleValue())});
        }else{
            mdlL.addRow(new Object[]{"", "", "", "", ""});
            mdlA.addRow(new Object[]{"", "", "Difference in Opening", "", df.format(diff.doubleValue())});
            mdlL.addRow(new Object[]{"", "", "TOTAL", "", df.format(_L.doubleValue())});
            mdlA.addRow(new Object[]{"", "", "TOTAL", "", df.format(_L.doubleValue())});
        }
        mdlL.fireTableDataChanged();
        mdlA.fireTableDataChanged();
    }

    /**
     * Formats with two decimals; addToLiability and finalBalance parse its output back into
     * numbers.
     */
    DecimalFormat df = new DecimalFormat("0.00");
    ArrayList<Ledger_Groups> assetNLiability;
    ArrayList<Ledger_Groups> incomeNExpense;
    ArrayList<BSModel> bsModel;
    TableStyle tsL, tsA;
    JTable tblL, tblA;
    DefaultTableModel mdlL, mdlA;
    JInternalFrame frame;
}
