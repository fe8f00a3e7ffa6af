/*
 * Turns one Ledgers object into column maps for the LEDGER_MASTER, LEDGER_DETAIL and ADDRESS_BOOK
 * tables and hands them to DbUpdater. The ledger is fixed in the constructor. create and update
 * both build the master and detail maps, queue them together and run them with executeAll, while
 * createAddress writes the address map on its own with setQuery and execute. Row counts come back
 * through a callback that stores into the shared affectedRow field, which create and update then
 * return.
 */
package accounts.db.ledger.save;

import accounts.models.Ledgers;

import app.db.query.DbUpdater;
import app.db.query.OnUpdate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class LedgerCreate {

    /**
     * The ledger whose getters supply every column value; each map builder reads it when called
     * rather than copying values at construction.
     */
    Ledgers master;

    public LedgerCreate(Ledgers master){
        this.master = master;
    }


    String TBL_LEDGER_MASTER = "LEDGER_MASTER";
    String TBL_LEDGER_DETAIL = "LEDGER_DETAIL";
    String TBL_LEDGER_ADDRESS = "ADDRESS_BOOK";

    /**
     * Column map for LEDGER_MASTER without the ID: create adds ID afterwards, while update passes
     * ID in a separate map instead. It carries both the creation and the modification stamps.
     */
    private Map getLedger(){
        Map cols = new HashMap();
        cols.put("LEDGER_NAME",master.getLedgerName());
        cols.put("LEDGER_ALIAS",master.getLedgerAlias());
        cols.put("PARENT_GROUP_ID",master.getParentGroupId());
        cols.put("CHILD_GROUP_ID",master.getChildGroupId());
        cols.put("NATURE",master.getNature());
        cols.put("CREATE_ON",master.getCreateOn());
        cols.put("CREATE_BY",master.getCreateBy());
        cols.put("MODIFY_ON",master.getModifyOn());
        cols.put("MODIFY_BY",master.getModifyBy());
        return cols;
    }

    /**
     * Column map for LEDGER_DETAIL, linked back to the master row through LEDGER_ID, which is the
     * ledger's own ID; create also adds ID with that same value.
     */
    private Map getLedgerDetail(){
        Map cols = new HashMap();
        cols.put("LEDGER_ID",master.getId());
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
        return cols;
    }
    /**
     * Column map for ADDRESS_BOOK, tied to the ledger through LEDGER_ID; its key set is the same
     * as that of LedgerMaps.getAddrMap.
     */
    private Map getAddress(){
        Map cols = new HashMap();
        cols.put("LEDGER_ID",master.getId());
        cols.put("CONTACT_PERSON",master.getId());
        cols.put("CONTACT_PERSON",master.getContactPerson());
        cols.put("ADDRESS",master.getAddress());
        cols.put("STATE",master.getState());
        cols.put("CITY",master.getCity());
        cols.put("ZIP",master.getZip());
        cols.put("PHONE_NO",master.getPhoneNo());
        cols.put("EMAIL",master.getEmail());
        cols.put("GSTN",master.getGstn());
        cols.put("PAN_IT_NO",master.getPanItNo());
        cols.put("SALES_TAX_NO",master.getSalesTaxNo());
        cols.put("CST_NO",master.getCstNo());
        cols.put("STATE_CODE",master.getStateCode());
        cols.put("CUSTOMER_TYPE",master.getCustomerType());
        cols.put("MEMBER_NO",master.getMemberNo());
        cols.put("MEMBER_TYPE",master.getMemberType());
        cols.put("B_DAY",master.getbDay());
        cols.put("A_DAY",master.getaDay());
        cols.put("MEMBERSHIP_ISSUED",master.getMembershipIssued());
        cols.put("MEMBERSHIP_EXPIRY",master.getMembershipExpiry());
        cols.put("MEMBERSHIP_AMOUNT",master.getMembershipAmount());
        cols.put("POINTS",master.getPoints());
        cols.put("POINTS_DIVDER",master.getPointsDivder());
        cols.put("REFER_BY",master.getReferBy());
        cols.put("LONGDATE",master.getLongdate());
        cols.put("CONVERTED_DATE",master.getConverted_date());
        return cols;
    }


    public int create(){
        Map mMaster = getLedger();
        Map mDetail = getLedgerDetail();

        // ID is added here rather than in the builders, so update can reuse the same builders
        // without ID among its columns.
        mMaster.put("ID", master.getId());
        mDetail.put("ID",master.getId());

        // Both inserts are queued on one DbUpdater and run by a single executeAll call.
        DbUpdater upd = new DbUpdater();
        upd.addQuery(TBL_LEDGER_MASTER, mMaster);
        upd.addQuery(TBL_LEDGER_DETAIL, mDetail);
        upd.executeAll(new OnUpdate.OnExecuteRow() {
            @Override
            public void success(int rows) {
                affectedRow = rows;
            }
        });
        // Returns affectedRow as the callback left it; being an instance field, it keeps a value
        // from an earlier call on this object until success overwrites it, and stays 0 if success
        // never ran.
        return affectedRow;
    }

    public int update(){
        Map mMaster = getLedger();
        Map pMaster = new HashMap();
        Map mDetail = getLedgerDetail();
        Map pDetail = new HashMap();


        // ID sits in its own map, passed as the third argument apart from the column maps, so the
        // row's ID is not among the columns written.
        pMaster.put("ID", master.getId());
        pDetail.put("ID",master.getId());

        DbUpdater upd = new DbUpdater();
        upd.addQuery(TBL_LEDGER_MASTER, mMaster, pMaster);
        upd.addQuery(TBL_LEDGER_DETAIL, mDetail, pDetail);

        upd.executeAll(new OnUpdate.OnExecuteRow() {
            @Override
            public void success(int rows) {
                affectedRow = rows;
            }
        });
        return affectedRow;
    }


    /**
     * Writes the address row by itself through setQuery and execute, with no row count recorded;
     * ID and LEDGER_ID both get the ledger's ID.
     */
    public void createAddress(){
        Map cols = getAddress();
        cols.put("ID", master.getId());
        DbUpdater upd = new DbUpdater();
        upd.setQuery(TBL_LEDGER_ADDRESS, cols);
        upd.execute();
    }






    int affectedRow = 0;
    ArrayList<Ledgers> ledgerList;

}
