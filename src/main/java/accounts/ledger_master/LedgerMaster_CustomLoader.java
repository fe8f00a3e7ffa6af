/*
 * Holds two deprecated loaders that read ledger rows into LedgerMaster_Sale objects with ID, name,
 * address, phone and group name. The SQL comes from the LOAD_ALL and LOAD_SEARCH constants on
 * LedgerMaster_Sale. The no-argument version runs LOAD_ALL through a plain Statement. The other
 * binds one wildcard-wrapped name into LOAD_SEARCH. Both print any SQLException and return the
 * rows gathered so far.
 */
package accounts.ledger_master;

import accounts.models.LedgerMaster_Sale;

import data.Kanexon;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

public class LedgerMaster_CustomLoader {

    @Deprecated
    public ArrayList<LedgerMaster_Sale> loadListWithAddress(){
        ArrayList<LedgerMaster_Sale> list = new ArrayList<LedgerMaster_Sale>();

        try {
            conn = new Kanexon().db();
            
            // The result set is opened scroll-insensitive and read-only, but the loop below only
            // moves forward through it.
            stmtt = conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
            
            rs = stmtt.executeQuery(LedgerMaster_Sale.LOAD_ALL);

            // Rows are added one at a time, so an SQLException partway through leaves the earlier
            // rows in the returned list.
            while (rs.next()) {
                LedgerMaster_Sale sale = new LedgerMaster_Sale();

                sale.setId(rs.getLong("ID"));
                sale.setLedgerName(rs.getString("LEDGER_NAME"));
                sale.setAddress(rs.getString("ADDRESS"));
                sale.setPhoneNo(rs.getString("PHONE_NO"));
                sale.setLedgerGroupName(rs.getString("GROUP_NAME"));

                list.add(sale);
            }
        } catch (SQLException ex) {
            System.out.println("Error in Class : " + getClass().getName() + " : Function : LoadforSale.");
            System.out.println("Cannot Load from ledger master." + ex);
        } finally {
            try {
                if (stmtt != null) stmtt.close();
                if (conn != null) conn.close();
                if (rs != null) rs.close();
            } catch (SQLException ex) {

            }
        }

        return list;
    }

    @Deprecated
    public ArrayList<LedgerMaster_Sale> loadListWithAddress(String ledgerName) {
        ArrayList<LedgerMaster_Sale> list = new ArrayList<LedgerMaster_Sale>();

        try {
            conn = new Kanexon().db();
            
            stmt = conn.prepareStatement(LedgerMaster_Sale.LOAD_SEARCH);
            // LOAD_SEARCH must take exactly one placeholder. The name is wrapped as "%name%" for a
            // substring match, so an empty name matches every non-null value.
            stmt.setString(1, "%" + ledgerName + "%");

            rs = stmt.executeQuery();

            while (rs.next()) {
                LedgerMaster_Sale sale = new LedgerMaster_Sale();

                sale.setId(rs.getLong("ID"));
                sale.setLedgerName(rs.getString("LEDGER_NAME"));
                sale.setAddress(rs.getString("ADDRESS"));
                sale.setPhoneNo(rs.getString("PHONE_NO"));
                sale.setLedgerGroupName(rs.getString("GROUP_NAME"));

                list.add(sale);
            }
        } catch (SQLException ex) {
            System.out.println("Error in Class : " + getClass().getName() + " : Function : loadListWithAddress.");
            System.out.println("Cannot Load from ledger master." + ex);
        } finally {
            try {
                if (stmt != null) stmt.close();
                if (rs != null) {
                    rs.close();
                }
                if (conn != null) conn.close();
            } catch (SQLException ex) {

            }
        }

        return list;
    }

    /**
     * Each loader stores its connection, statement and result set in these shared fields and
     * closes them in its finally block.
     */
    Connection conn = null;
    DatabaseMetaData md = null;
    ResultSet rs = null;
    Statement stmtt = null;
    PreparedStatement stmt = null;

}
