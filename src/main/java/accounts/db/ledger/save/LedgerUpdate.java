/*
 * Writes changes to an existing ledger through DbUpdater: its master and detail rows together, its
 * address row, or just its credit limit. setLedger supplies the Ledgers object that updateLedger
 * reads, so it must be called first; updateAddress and updateCreditLimit take their inputs as
 * arguments instead. Each method passes a column map and a separate parameter map, and reads the
 * outcome from a callback that sets the shared success field to whether any rows were affected.
 */
package accounts.db.ledger.save;

import accounts.models.Ledgers;

import app.db.query.DbUpdater;
import app.db.query.OnUpdate;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class LedgerUpdate {

    /**
     * Returns this so calls chain, for example new LedgerUpdate().setLedger(l).updateLedger().
     */
    public LedgerUpdate setLedger(Ledgers l){
        master = l;
        return  this;
    }


    final String TBL_LEDGER_MASTER = "LEDGER_MASTER";
    final String TBL_LEDGER_DETAIL = "LEDGER_DETAIL";

    final String TBL_ADDRESS_BOOK = "ADDRESS_BOOK";




    Ledgers master;


    /**
     * Unlike the create-side builder, this column map leaves out CREATE_ON and CREATE_BY, so an
     * update does not rewrite the creation stamp; ID goes only into the parameter map.
     */
    private Map[] getLedger(){
        Map cols = new HashMap();
        Map prms = new HashMap();
        cols.put("LEDGER_NAME",master.getLedgerName());
        cols.put("LEDGER_ALIAS",master.getLedgerAlias());
        cols.put("PARENT_GROUP_ID",master.getParentGroupId());
        cols.put("CHILD_GROUP_ID",master.getChildGroupId());
        cols.put("NATURE",master.getNature());
        cols.put("MODIFY_ON",master.getModifyOn());
        cols.put("MODIFY_BY",master.getModifyBy());
        prms.put("ID",master.getId());
        return new Map[]{cols,prms};
    }

    /**
     * Detail rows are picked by LEDGER_ID in the parameter map, and LEDGER_ID is not among the
     * columns written.
     */
    private Map[] getLedgerDetail(){
        Map cols = new HashMap();
        Map prms = new HashMap();
        cols.put("INVENTORY_VALUE", master.getInventoryValue());
        cols.put("LEDGER_TYPE",master.getLedgerType());
        cols.put("GST_APPLICABLE",master.getGstApplicable());
        cols.put("COST_CENTER",master.getCostCenter());
        cols.put("TAX_RATE",master.getTaxRate());
        cols.put("INTEREST_RATE", master.getInterestRate());
        cols.put("TOTAL_DEBIT", master.getDebit());
        cols.put("TOTAL_CREDIT", master.getCredit());
        cols.put("CRDR",master.getCrdr());
        cols.put("BALANCE",master.getBalance());
        cols.put("CREDIT_LIMIT", master.getCredit_limit());
        cols.put("CAN_EDIT_FROM_LEDGER_MASTER", master.getCan_edit_from_ledger_master());
        cols.put("SHOW_IN_LEDGER_MASTER", master.getShow_in_ledger_master());
        cols.put("SHOW_IN_SALE", master.getShow_in_sale());
        prms.put("LEDGER_ID", master.getId());
        return new Map[]{cols,prms};
    }



    /**
     * Both queries run in one executeAll call, and the result is whatever the callback last set:
     * rows 2 gives true and prints 2 Rows affected, while rows 0 gives false.
     */
    public boolean updateLedger(){
        Map mst[] = getLedger();
        Map det[] = getLedgerDetail();
        DbUpdater updater = new DbUpdater();
        updater.addQuery(TBL_LEDGER_MASTER,mst[0],mst[1]);
        updater.addQuery(TBL_LEDGER_DETAIL,det[0],det[1]);
        updater.executeAll(new OnUpdate.OnExecuteRow() {
            @Override
            public void success(int rows) {
                success = (rows> 0);
                System.out.println(rows+" Rows affected.");
            }
        });
        return success;
    }


    /**
     * The parameter shadows the master field, so this method works without setLedger and leaves
     * that field unchanged.
     */
    public boolean updateAddress(Ledgers master){
        LedgerMaps lmaps = new LedgerMaps(master);
        Map addrs[] = lmaps.getAddrMaps();
        DbUpdater updater = new DbUpdater();
        updater.addQuery(TBL_ADDRESS_BOOK ,addrs[0], addrs[1]);
        updater.executeAll(new OnUpdate.OnExecuteRow() {
            @Override
            public void success(int rows) {
                success = (rows>0);
                System.out.println(rows+" Rows affected.");
            }
        });
        return  success;
    }

    /**
     * Writes only CREDIT_LIMIT, on the detail row whose LEDGER_ID equals id, through the
     * single-query setQuery and execute path.
     */
    public boolean updateCreditLimit(double limit, long id){
        Map cols = new HashMap();
        Map prms = new HashMap();
        cols.put("CREDIT_LIMIT",limit);
        prms.put("LEDGER_ID",id);
        DbUpdater updater = new DbUpdater();
        updater.setQuery(TBL_LEDGER_DETAIL,cols, prms);
        updater.execute(new OnUpdate.OnExecuteRow() {
            @Override
            public void success(int rows) {
                success = (rows > 0);
                System.out.println(rows+" Rows affected.");
            }
        });
        return success;
    }


    int affectrdRow = 0;
    /**
     * Shared by all three update methods and set only inside callbacks, so a value from an earlier
     * call on this object remains if no callback runs.
     */
    boolean success = false;
    ArrayList<Ledgers> ledgerList;

    Connection conn = null;
    ResultSet rs =  null;

    PreparedStatement stmt;
    PreparedStatement stmt2;
    PreparedStatement stmt3;

}
