/*
 * Computes the total stock value for a date range by summing ITEM_VALUE times STOCK over
 * VIEW_STOCK_STATEMENT rows whose LONGDATE lies in the range, both ends included. Each getValue
 * call opens and closes its own connection.
 */
package px.tipple.db.inv.stock_value;

import data.Kanexon;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class StockStatementCounter {

    Connection conn = null;
    DatabaseMetaData md = null;
    ResultSet rs = null;
    Statement stmtt = null;
    PreparedStatement stmt = null;

    String COUNT_VALUE = "SELECT SUM(ITEM_VALUE * STOCK) AS TOTAL FROM VIEW_STOCK_STATEMENT "
            + " WHERE LONGDATE >= ? AND LONGDATE <= ?";
            
            

    public StockStatementCounter() {

    }

    public void getStock(long dateFrom, long dateTo) {

    }

    public double getValue(long dateFrom, long dateTo) {
        
        double total = 0.0;

        try {
            conn = new Kanexon().db();

            stmt = conn.prepareStatement(COUNT_VALUE);
            stmt.setLong(1, dateFrom);
            stmt.setLong(2, dateTo);
            rs = stmt.executeQuery();

            // With no matching rows, SUM yields SQL NULL, which getDouble reads as 0.0. For
            // example, rows of value 10.0 with stock 3 and value 2.5 with stock 4 give 40.0.
            if (rs.next()) {
                total = rs.getDouble("TOTAL");
            }

        } catch (SQLException ex) {
            // A query error is printed and 0.0 is returned, the same result as an empty range.
            System.out.println("INVENTORY_STOCK cannot be loaded." + ex.toString());
        } finally {
            try {
                if (rs != null) {
                    rs.close();
                }
                if (stmt != null) {
                    stmt.close();
                }
                if (conn != null) {
                    conn.close();
                }
            } catch (SQLException ex) {

            }
        }

        return total;
    }

}
