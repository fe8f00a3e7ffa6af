/*
 * Reads inventory voucher rows from VIEW_INV_VOUCHER for one item and totals them: a row count,
 * sums of money columns, and billed, shipped and unbilled quantities. Each query method opens its
 * own connection from Kanexon, keeps it with its statement and result set in shared fields, and
 * closes them in a finally block. getTotalCount and getTotalIO first fill the shared billed,
 * shipped and unBilled lists through LoadCount or LoadIOCount. They then read the item's unit data
 * from its master record to convert each quantity to sub-units. The IO variants match two voucher
 * types at once: SALE and PURCHASE RETURN when outward, otherwise PURCHASE and SALE RETURN.
 */
package px.tipple.db.pos.vchitem;

import data.Kanexon;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

import px.tipple.db.inv.entr.Master_Loader;
import px.tipple.db.inv.stock.StockFactory;
import px.tipple.db.models.InvMaster;
import px.tipple.db.models.InvVoucher;

public  class Inv_Voucher_Counter {

    /**
     * Counts the rows for the item and voucher type. COUNT(*) returns one row even when nothing
     * matches, so the result is then 0. On an SQLException the error is printed and 0 is returned.
     */
    public int TotalInvoice(long ItemId, String VchType) {
        int totalInvoice = 0;
        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(TOTAL_INVOICE);
            stmt.setLong(1, ItemId);
            stmt.setString(2,VchType);
            rs = stmt.executeQuery();
            if (rs.next()) {

                totalInvoice = rs.getInt("TOTAL");
            }
        } catch (SQLException ex) {
            System.out.println("TOTAL INVOICE COUNT CANNOT BE LOADED... in class:" + this.getClass().toString() + " " + ex.toString());
        } finally {
            try {
                // Each close is skipped when the connection or query failed before that field was set.
                if (rs != null) rs.close();
                if (stmt != null) stmt.close();
                if (conn != null) conn.close();

            } catch (SQLException e) {
            }
        }

        return totalInvoice;
    }

    /**
     * Returns six sums in a fixed order: billed, shipped, unbilled, item total, discount and tax
     * amount. When no row matches, SQL SUM yields NULL and getDouble reads that as 0, so callers
     * get zeros. An SQLException also leaves all six at 0.
     */
    public double[] getTotalSum(long ItemId, String VchType) {

        double _billed = 0;
        double _shipped = 0;
        double _unbilled = 0;
        double _itemTotal = 0;
        double _discountTotal = 0;
        double _taxTotal = 0;

        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(SUM);
            stmt.setLong(1, ItemId);
            stmt.setString(2, VchType);
            rs = stmt.executeQuery();

            // The aggregate query yields a single row, so one call to next() reads every sum.
            if (rs.next()) {
                _billed = rs.getDouble("BILLED_AMOUNT");
                _shipped = rs.getDouble("SHIPPED_AMOUNT");
                _unbilled = rs.getDouble("UNBILLED_AMOUNT");

                _itemTotal = rs.getDouble("ITEM_TOTAL");
                _discountTotal = rs.getDouble("DISCOUNT_TOTAL");

                _taxTotal = rs.getDouble("TAX_TOTAL");

            }
        } catch (SQLException ex) {
            System.out.println("CANNOT SUM TOTALS. cannot be loaded." + this.getClass().toString() + " " + ex.toString());
        } finally {
            try {
                if (rs != null) rs.close();
                if (stmt != null) stmt.close();
                if (conn != null) conn.close();
            } catch (SQLException e) {
            }
        }

        return new double[]{_billed, _shipped, _unbilled, _itemTotal, _discountTotal, _taxTotal};
    }
    
    
     /**
      * Returns the same six sums as getTotalSum, but across the two voucher types picked by
      * direction, with rows of either type added together. For example, when outward, a sale with
      * billed amount 100 and a purchase return with billed amount 20 give a billed sum of 120.
      */
     public double[] getTotalSumIO(long ItemId, boolean isOutward) {

        double _billed = 0;
        double _shipped = 0;
        double _unbilled = 0;
        double _itemTotal = 0;
        double _discountTotal = 0;
        double _taxTotal = 0;
        String vch_1 = "SALE"; //OUTWARD
        String vch_2 = "PURCHASE RETURN"; //OUTWARD
        
        // The inward direction swaps in the receiving pair. The two strings fill placeholders 2
        // and 3 of SUM_IO, after the item id.
        if (!isOutward){
            vch_1 = "PURCHASE";
            vch_2 = "SALE RETURN";
        }

        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(SUM_IO);
            stmt.setLong(1, ItemId);
            stmt.setString(2, vch_1);
            stmt.setString(3, vch_2);
            rs = stmt.executeQuery();

            if (rs.next()) {
                _billed = rs.getDouble("BILLED_AMOUNT");
                _shipped = rs.getDouble("SHIPPED_AMOUNT");
                _unbilled = rs.getDouble("UNBILLED_AMOUNT");

                _itemTotal = rs.getDouble("ITEM_TOTAL");
                _discountTotal = rs.getDouble("DISCOUNT_TOTAL");

                _taxTotal = rs.getDouble("TAX_TOTAL");

            }
        } catch (SQLException ex) {
            System.out.println("CANNOT SUM TOTALS. cannot be loaded." + this.getClass().toString() + " " + ex.toString());
        } finally {
            try {
                if (rs != null) rs.close();
                if (stmt != null) stmt.close();
                if (conn != null) conn.close();
            } catch (SQLException e) {
            }
        }

        
        return new double[]{_billed, _shipped, _unbilled, _itemTotal, _discountTotal, _taxTotal};
    
    
    }

    /**
     * Totals the billed, shipped and unbilled quantities in sub-units and formats each one with
     * StockFactory.getStockInString, using the item's unit data. LoadCount must run before the
     * loops, because it replaces the three lists they read.
     */
    public String[] getTotalCount(long ItemId, String VchType) {
        int billedQnty = 0;
        int shippedQnty = 0;
        int unbilledQnty = 0;
        
        LoadCount(ItemId, VchType);
        
        // This also overwrites the shared unit, subUnit and subUnitValue fields, which the loops
        // below compare against and multiply by.
        InvMaster master = new Master_Loader().getById(ItemId);
        unit = master.getUnit();
        subUnit = master.getSubUnit();
        subUnitValue = master.getSubUnitValue();
       
        //ADDING_BILLED
        for(InvVoucher item : billed){
            // A line in the master's main unit is scaled to sub-units, and any other unit string
            // is taken as already in sub-units. With subUnitValue 12, a line of 3 in the main unit
            // adds 36 and a line of 5 in another unit adds 5, giving 41.
            if (item.getUnit().equals(unit)){
                int a = item.getQntyBilledd() * subUnitValue;
                billedQnty += a;
            }
            else{
                billedQnty += item.getQntyBilledd();
            }
        }
        
        //ADDING_SHIPPED
        for (InvVoucher item : shipped){
            if (item.getUnit().equals(unit)){
                int a = item.getQntyShipped() * subUnitValue;
                shippedQnty += a;
            } else{
                shippedQnty += item.getQntyShipped();
            }
        }
        
        //ADDING_UNBILLED
        for (InvVoucher item : unBilled){
            if (item.getUnit().equals(unit)){
                int a = item.getQntyUnbilled() * subUnitValue;
                unbilledQnty += a;
            }
            else{
                unbilledQnty += item.getQntyUnbilled();
            }
        }
        
        StockFactory sf = new StockFactory();
        String __billed = sf.getStockInString(subUnitValue, billedQnty, unit, subUnit);
        String __shipped = sf.getStockInString(subUnitValue, shippedQnty, unit, subUnit);
        String __unbilled = sf.getStockInString(subUnitValue, unbilledQnty, unit, subUnit);
        
        // Index 0 holds billed, 1 shipped and 2 unbilled, each as a formatted string.
        return new String[]{__billed, __shipped, __unbilled};
    }
    
    
    
    /**
     * Computes the same totals as getTotalCount across the direction's two voucher types. They are
     * returned as raw sub-unit counts in the order billed, shipped, unbilled, not as formatted
     * strings.
     */
    public int[] getTotalIO(long ItemId, boolean isOutward) {
        int billedQnty = 0;
        int shippedQnty = 0;
        int unbilledQnty = 0;
        
        LoadIOCount(ItemId, isOutward);
        
        InvMaster master = new Master_Loader().getById(ItemId);
        unit = master.getUnit();
        subUnit = master.getSubUnit();
        subUnitValue = master.getSubUnitValue();
        
        //ADDING_BILLED
        for(InvVoucher item : billed){
            if (item.getUnit().equals(unit)){
                int a = item.getQntyBilledd() * subUnitValue;
                billedQnty += a;
            }
            else{
                billedQnty += item.getQntyBilledd();
            }
        }
        
        //ADDING_SHIPPED
        for (InvVoucher item : shipped){
            if (item.getUnit().equals(unit)){
                int a = item.getQntyShipped() * subUnitValue;
                shippedQnty += a;
            } else{
                shippedQnty += item.getQntyShipped();
            }
        }
        
        //ADDING_UNBILLED
        for (InvVoucher item : unBilled){
            if (item.getUnit().equals(unit)){
                int a = item.getQntyUnbilled() * subUnitValue;
                unbilledQnty += a;
            }
            else{
                unbilledQnty += item.getQntyUnbilled();
            }
        }
        
        return new int[]{billedQnty, shippedQnty, unbilledQnty};
    }
    
    
    /**
     * Replaces the three shared lists, then fills each from its own query on one connection. Each
     * matching row becomes an InvVoucher that holds only that quantity and its UNIT. The lists are
     * created before the try, so after an SQLException they stay usable and hold whatever rows
     * were read before the failure.
     */
    protected void LoadCount(long ItemId, String VchType) {
        billed = new ArrayList<InvVoucher>();
        shipped = new ArrayList<InvVoucher>();
        unBilled = new ArrayList<InvVoucher>();
        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(COUNT_BILLED_QNTY);
            stmt.setLong(1, ItemId);
            stmt.setString(2, VchType);
            rs = stmt.executeQuery();
            while (rs.next()) {
                InvVoucher vch = new InvVoucher();
                vch.setQntyBilledd(rs.getInt("QNTY_BILLED"));
                vch.setUnit(rs.getString("UNIT"));
                billed.add(vch);
            }
            stmt = conn.prepareStatement(COUNT_SHIPPED_QNTY);
            stmt.setLong(1, ItemId);
            stmt.setString(2, VchType);
            rs = stmt.executeQuery();
            while (rs.next()) {
                InvVoucher vch = new InvVoucher();
                vch.setQntyShipped(rs.getInt("QNTY_SHIPPED"));
                vch.setUnit(rs.getString("UNIT"));
                shipped.add(vch);
            }
            stmt = conn.prepareStatement(COUNT_UNBILLED_QNTY);
            stmt.setLong(1, ItemId);
            stmt.setString(2, VchType);
            rs = stmt.executeQuery();
            while (rs.next()) {
                InvVoucher vch = new InvVoucher();
                vch.setQntyUnbilled(rs.getInt("QNTY_UNBILLED"));
                vch.setUnit(rs.getString("UNIT"));
                unBilled.add(vch);
            }
        } catch (SQLException ex) {
            System.out.println("CANNOT SUM TOTALS. cannot be loaded." + this.getClass().toString() + " " + ex.toString());
        } finally {
            try {
                if (rs != null) rs.close();
                if (stmt != null) stmt.close();
                if (conn != null) conn.close();
            } catch (SQLException e) {
            }
        }
        
    }

    
        /**
         * Works like LoadCount, but each query matches either of two voucher types: SALE or
         * PURCHASE RETURN when isOut is true, otherwise PURCHASE or SALE RETURN.
         */
        protected void LoadIOCount(long ItemId, boolean isOut) {
        billed = new ArrayList<InvVoucher>();
        shipped = new ArrayList<InvVoucher>();
        unBilled = new ArrayList<InvVoucher>();
        
        
        String vch_1 = "SALE"; //OUTWARD
        String vch_2 = "PURCHASE RETURN"; //OUTWARD
        
        if (!isOut){
            vch_1 = "PURCHASE";
            vch_2 = "SALE RETURN";
        }
        
        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(COUNT_BILLED_QNTY_IO);
            stmt.setLong(1, ItemId);
            stmt.setString(2, vch_1);
            stmt.setString(3, vch_2);
            rs = stmt.executeQuery();
            while (rs.next()) {
                InvVoucher vch = new InvVoucher();
                vch.setQntyBilledd(rs.getInt("QNTY_BILLED"));
                vch.setUnit(rs.getString("UNIT"));
                billed.add(vch);
            }
            stmt = conn.prepareStatement(COUNT_SHIPPED_QNTY_IO);
            stmt.setLong(1, ItemId);
            stmt.setString(2, vch_1);
            stmt.setString(3, vch_2);
            rs = stmt.executeQuery();
            while (rs.next()) {
                InvVoucher vch = new InvVoucher();
                vch.setQntyShipped(rs.getInt("QNTY_SHIPPED"));
                vch.setUnit(rs.getString("UNIT"));
                shipped.add(vch);
            }
            stmt = conn.prepareStatement(COUNT_UNBILLED_QNTY_IO);
            stmt.setLong(1, ItemId);
            stmt.setString(2, vch_1);
            stmt.setString(3, vch_2);
            rs = stmt.executeQuery();
            while (rs.next()) {
                InvVoucher vch = new InvVoucher();
                vch.setQntyUnbilled(rs.getInt("QNTY_UNBILLED"));
                vch.setUnit(rs.getString("UNIT"));
                unBilled.add(vch);
            }
        } catch (SQLException ex) {
            System.out.println("CANNOT SUM TOTALS. cannot be loaded." + this.getClass().toString() + " " + ex.toString());
        } finally {
            try {
                if (rs != null) rs.close();
                if (stmt != null) stmt.close();
                if (conn != null) conn.close();
            } catch (SQLException e) {
            }
        }

    }
    
    
    /**
     * The connection, statement and result set are shared by every method, and each method
     * reassigns them when it starts and closes them when done. Calls on one instance must
     * therefore not overlap.
     */
    Connection conn = null;
    DatabaseMetaData md = null;
    ResultSet rs = null;
    Statement stmtt = null;
    PreparedStatement stmt = null;
    /**
     * Unit data of the item last loaded by getTotalCount or getTotalIO; these stay empty and 0
     * until one of them runs.
     */
    String unit = "";
    String subUnit = "";
    int subUnitValue = 0;
    /**
     * Quantity lines from the last LoadCount or LoadIOCount call; null until one of them runs, so
     * the total methods depend on loading first.
     */
    ArrayList<InvVoucher> billed, shipped, unBilled;
    

    /**
     * The queries below bind by position: the item id first, then one voucher type, or two for the
     * _IO forms joined with OR.
     */
    String TOTAL_INVOICE = "SELECT COUNT(*) AS TOTAL "
            + " FROM VIEW_INV_VOUCHER "
            + " WHERE ITEM_ID = ? AND VCH_TYPE = ? ";
    String SUM = "SELECT SUM(BILLED_AMOUNT) AS BILLED_AMOUNT , SUM(SHIPPED_AMOUNT) AS SHIPPED_AMOUNT,  "
            + " SUM(UNBILLED_AMOUNT) AS UNBILLED_AMOUNT , SUM(TOTAL_AMOUNT) AS ITEM_TOTAL, "
            + " SUM(DISC_AMOUNT) AS DISCOUNT_TOTAL , SUM(TAX_AMOUNT) AS TAX_TOTAL  "
            + " FROM VIEW_INV_VOUCHER WHERE ITEM_ID = ? AND VCH_TYPE = ? ";
    String SUM_IO = "SELECT SUM(BILLED_AMOUNT) AS BILLED_AMOUNT , SUM(SHIPPED_AMOUNT) AS SHIPPED_AMOUNT,  "
            + " SUM(UNBILLED_AMOUNT) AS UNBILLED_AMOUNT , SUM(TOTAL_AMOUNT) AS ITEM_TOTAL, "
            + " SUM(DISC_AMOUNT) AS DISCOUNT_TOTAL , SUM(TAX_AMOUNT) AS TAX_TOTAL  "
            + " FROM VIEW_INV_VOUCHER WHERE ITEM_ID = ? AND ( VCH_TYPE = ?  OR VCH_TYPE = ? )";
    /**
     * These row-per-line queries feed the three quantity lists. Each returns the quantity with its
     * UNIT, so the caller can convert line by line.
     */
    String COUNT_BILLED_QNTY = "SELECT QNTY_BILLED, UNIT FROM VIEW_INV_VOUCHER WHERE ITEM_ID = ? AND VCH_TYPE = ? ";
    String COUNT_SHIPPED_QNTY = "SELECT QNTY_SHIPPED, UNIT FROM VIEW_INV_VOUCHER WHERE ITEM_ID = ? AND VCH_TYPE = ? ";
    String COUNT_UNBILLED_QNTY = "SELECT QNTY_UNBILLED, UNIT FROM VIEW_INV_VOUCHER WHERE ITEM_ID = ? AND VCH_TYPE = ? ";
    String COUNT_BILLED_QNTY_IO = "SELECT QNTY_BILLED, UNIT FROM VIEW_INV_VOUCHER WHERE ITEM_ID = ? AND (VCH_TYPE = ? OR VCH_TYPE = ? )";
    String COUNT_SHIPPED_QNTY_IO = "SELECT QNTY_SHIPPED, UNIT FROM VIEW_INV_VOUCHER WHERE ITEM_ID = ? AND (VCH_TYPE = ? OR VCH_TYPE = ? )";
    String COUNT_UNBILLED_QNTY_IO = "SELECT QNTY_UNBILLED, UNIT FROM VIEW_INV_VOUCHER WHERE ITEM_ID = ? AND (VCH_TYPE = ? OR VCH_TYPE = ? )";

}
