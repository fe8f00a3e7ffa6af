/*
 * Lists each item that has inventory vouchers in a date range, with its name, category and unit
 * fields, leaving out vouchers whose IO_TYPE is 'N/A'.
 */
package px.tipple.db.inv.statement;

import app.db.query.DbObject;

import java.util.ArrayList;

import px.tipple.db.models.InvVoucher;

public class StockIO_ItemStatement {
    ArrayList<InvVoucher> list = new ArrayList<>();
    long dateFrom = 0;
    long dateTo = 0;

    public StockIO_ItemStatement(long from, long to) {
        dateFrom = from;
        dateTo = to;
    }


    public ArrayList<InvVoucher> getItems(){
        // DISTINCT returns one row per item however many vouchers it has; both ends of the
        // LONGDATE range are inclusive.
        final String QUERY = "SELECT DISTINCT ITEM_ID, ITEM_NAME, CATEGORY_NAME, UNIT_VALUE, BL_IN_SUB_UNIT, LPL_IN_SUB_UNIT "
                +" FROM VIEW_INV_VOUCHER INNER JOIN INVENTORY_MASTER IM ON IM.ID = ITEM_ID "
                +" WHERE IO_TYPE != 'N/A' "+
                "AND ( LONGDATE >= ? AND LONGDATE <= ? ) ";

        DbObject<InvVoucher> db = new DbObject(InvVoucher.class);
        db.setQuery(QUERY);

        // Parameters are bound in the order of the placeholders, so dateFrom fills the lower
        // bound.
        db.bindParam(dateFrom);
        db.bindParam(dateTo);

        return db.getAll();
    }


}
