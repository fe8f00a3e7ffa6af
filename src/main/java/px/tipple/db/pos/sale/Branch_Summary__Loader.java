/*
 * Totals sales for a date range per godown and prefix by grouping the sale view, returning one
 * InvVoucherMaster per group with its invoice count and summed grand total. The query runs on a
 * fresh connection, rows are mapped inline and resources are closed in a finally block.
 */
package px.tipple.db.pos.sale;

import data.Kanexon;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

import px.tipple.db.models.InvVoucherMaster;

public class Branch_Summary__Loader {

    Connection conn = null;
    DatabaseMetaData md = null;
    ResultSet rs = null;
    Statement stmtt = null;
    PreparedStatement stmt = null;

    /**
     * Both date bounds are inclusive long values; a SQL error is printed and the rows read so far
     * are returned, so an empty list can mean either no sales or a failure.
     */
    public ArrayList<InvVoucherMaster> LoadAll(long fromDate, long toDate) {
        ArrayList<InvVoucherMaster> list = new ArrayList<InvVoucherMaster>();
        // COUNT(ID) becomes the invoice count and SUM of GRAND_TOTAL the amount; for example,
        // invoices of 100, 250 and 50 under one godown and prefix give INVOICE 3 and AMOUNT 400.
        String QUERY = "SELECT GODOWN_ID, PREFIX, "
                + "COUNT(ID) AS INVOICE, "
                + "SUM (GRAND_TOTAL) AS AMOUNT "
                + " FROM VIEW_SALE_MASTER "
                + "WHERE LONGDATE >= ? AND LONGDATE <= ? "
                + "GROUP BY GODOWN_ID, PREFIX";

        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(QUERY);
            stmt.setLong(1, fromDate);
            stmt.setLong(2, toDate);
            rs = stmt.executeQuery();
            while (rs.next()) {
                InvVoucherMaster master = new InvVoucherMaster();
                master.setGoDown_id(rs.getLong("GODOWN_ID"));
                master.setPerFix(rs.getString("PREFIX"));
                master.setInvoiceCount(rs.getInt("INVOICE"));
                master.setGrandTotal(rs.getDouble("AMOUNT"));

                list.add(master);
            }

        } catch (SQLException ex) {
            System.out.println("Cannot load latest sales. " + ex.toString());
        } finally {
            try {
                {
                    // A failed connect leaves stmt null, so each close is skipped when its
                    // resource was never opened.
                    if (rs != null) {
                        rs.close();
                    }
                    if (stmt != null) {
                        stmt.close();
                    }
                    if (conn != null) {
                        conn.close();
                    }

                }
            } catch (SQLException e) {

            }

        }

        return list;
    }

}
