/*
 * Builds the ADDRESS_BOOK column map for one Ledgers object and pairs it with a parameter map, for
 * callers that run an address update. getAddrMap reads the ledger's getters each time it is
 * called. getAddrMaps wraps that map with one holding only LEDGER_ID, in the order
 * LedgerUpdate.updateAddress passes them to DbUpdater: columns first, parameters second.
 */
package accounts.db.ledger.save;

import accounts.models.Ledgers;

import java.util.HashMap;
import java.util.Map;

public class LedgerMaps {
    Ledgers master;

    public LedgerMaps(Ledgers master){
        this.master = master;
    }
    public Map getAddrMap(){
        Map cols = new HashMap();
        cols.put("LEDGER_ID",master.getId());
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
    /**
     * Index 0 is the column map and index 1 holds only LEDGER_ID, so LEDGER_ID appears in both
     * maps with the same value.
     */
    public Map[] getAddrMaps(){
        Map cols = getAddrMap();
        Map pars = new HashMap();
        pars.put("LEDGER_ID", master.getId());
        return new Map[]{cols,pars};
    }
}
