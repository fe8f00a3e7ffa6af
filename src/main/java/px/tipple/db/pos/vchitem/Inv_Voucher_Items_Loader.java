package px.tipple.db.pos.vchitem;

import app.db.query.DbObject;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;

import px.tipple.db.models.InvVoucher;

/**
 * Voucher lines of one party: per item (byParty), each line (byPartyAllItems) or one item's lines
 * (ItemInVoucher). PRODUCT_VALUE comes as the line's value without tax (per unit times quantity).
 */
public class Inv_Voucher_Items_Loader {

    public Inv_Voucher_Items_Loader() {}
    
    /**
     * The party's items of that type and direction between the dates, one row an item, in item
     * order.
     */
    public ArrayList<InvVoucher> byParty(String VchType, String IOType, long ledgerId ,long dtFrom , long dtTo){
        return load("SELECT ITEM_ID, ITEM_NAME, PACKING, SUM(IO_QNTY_SUB_UNIT) AS IO_QNTY_SUB_UNIT, "
                + "SUM(PRODUCT_VALUE * QNTY_BILLED) AS PRODUCT_VALUE, SUM(ADV_LAVY_AMOUNT) AS ADV_LAVY_AMOUNT, "
                + "SUM(FEES) AS FEES, SUM(VAT_AMOUNT) AS VAT_AMOUNT, SUM(TOTAL_AMOUNT) AS TOTAL_AMOUNT "
                + "FROM VIEW_INV_VOUCHER WHERE VCH_TYPE = ? AND IO_TYPE = ? AND LEDGER_ID = ? "
                + "AND LONGDATE >= ? AND LONGDATE <= ? GROUP BY ITEM_ID, ITEM_NAME, PACKING ORDER BY ITEM_NAME",
                VchType, IOType, ledgerId, dtFrom, dtTo);
    }
    
    /**
     * The party's lines of that type and direction between the dates, item by item, then by date.
     */
    public ArrayList<InvVoucher> byPartyAllItems(String VchType, String IOType, long ledgerId ,long dtFrom , long dtTo){
        return load(LINES + "VCH_TYPE = ? AND IO_TYPE = ? AND LEDGER_ID = ? AND LONGDATE >= ? AND LONGDATE <= ? "
                + "ORDER BY ITEM_NAME, ITEM_ID, LONGDATE", VchType, IOType, ledgerId, dtFrom, dtTo);
    }

    private ArrayList<InvVoucher> load(String query, Object... params) {
        DbObject<InvVoucher> db = new DbObject<>(InvVoucher.class);
        db.setQuery(query);
        for (Object p : params) {
            db.bindParam(p);
        }
        return db.getAll();
    }

    static final String LINES = "SELECT ID, MASTER_ID, VCH_NO, LONGDATE, ITEM_ID, ITEM_NAME, PACKING, IO_QNTY_SUB_UNIT, "
            + "PRODUCT_VALUE * QNTY_BILLED AS PRODUCT_VALUE, ADV_LAVY_AMOUNT, FEES, VAT_AMOUNT, TOTAL_AMOUNT "
            + "FROM VIEW_INV_VOUCHER WHERE ";
    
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

    /**
     * One item's lines for the party and type between the dates, by date.
     */
    public ArrayList<InvVoucher> ItemInVoucher(long itemId, long ledgerId, String voucherType, long dateFrom, long dateTo) {
        return load(LINES + "ITEM_ID = ? AND LEDGER_ID = ? AND VCH_TYPE = ? AND LONGDATE >= ? AND LONGDATE <= ? "
                + "ORDER BY LONGDATE, ID", itemId, ledgerId, voucherType, dateFrom, dateTo);
    }

    Connection conn = null;
    DatabaseMetaData md = null;
    ResultSet rs = null;
    Statement stmtt = null;
    PreparedStatement stmt = null;

}
