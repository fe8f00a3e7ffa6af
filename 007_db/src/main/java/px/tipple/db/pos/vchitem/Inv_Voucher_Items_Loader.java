package px.tipple.db.pos.vchitem;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;

import px.tipple.db.models.InvVoucher;

/**
 * The constructor is private and there is no static factory, so nothing outside this class can
 * create an instance.
 */
public class Inv_Voucher_Items_Loader {

    private Inv_Voucher_Items_Loader() {}
    
    /**
     * Every method here ignores its arguments and returns a new empty list, never null.
     */
    public ArrayList<InvVoucher> byParty(String VchType, String IOType, long ledgerId ,long dtFrom , long dtTo){
        ArrayList<InvVoucher> list = new ArrayList<>();

        return list;
    
    }
    
    public ArrayList<InvVoucher> byPartyAllItems(String VchType, String IOType, long ledgerId ,long dtFrom , long dtTo){
        ArrayList<InvVoucher> aList = new ArrayList<>();

        return aList;
    
    }
    
    public ArrayList<InvVoucher> load__InventoryDayBook(long dt_from, long dt_to) {

        ArrayList<InvVoucher> aList = new ArrayList<>();

        return aList;
    }

    public ArrayList<InvVoucher> byMasterId(long masterId, String IOType) {

        ArrayList<InvVoucher> list = new ArrayList<>();

        return list;

    }

    public ArrayList<InvVoucher> getItemsForAnnexure(long masterId, String IOType) {

        ArrayList<InvVoucher> list = new ArrayList<>();
        return list;
    }

    public ArrayList<InvVoucher> ItemInVoucher(long itemId, long ledgerId, String voucherType, long dateFrom, long dateTo) {

        ArrayList<InvVoucher> list = new ArrayList<>();
        return list;
    }

    Connection conn = null;
    DatabaseMetaData md = null;
    ResultSet rs = null;
    Statement stmtt = null;
    PreparedStatement stmt = null;

}
