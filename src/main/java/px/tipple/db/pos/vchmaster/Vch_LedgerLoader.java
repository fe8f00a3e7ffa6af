/*
 * Loads the distinct parties (ledger id, name, address, phone) that appear on vouchers of a given
 * type. It returns either all of them or only those whose name contains a search text. Both public
 * methods open a connection from Kanexon, run a prepared query held in a string field and turn the
 * rows into VchLedger objects through getList. They close the JDBC objects in finally. The
 * connection, statement and result set are instance fields that each call overwrites.
 */
package px.tipple.db.pos.vchmaster;

import data.Kanexon;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

import javax.swing.JOptionPane;

import px.tipple.db.models.VchLedger;

public class Vch_LedgerLoader {

    public ArrayList<VchLedger> getLedgers(String vchType) {
        ArrayList<VchLedger> list = new ArrayList<>();
        try {            
            Kanexon exe = new Kanexon();    
            conn = exe.db();
            stmt = conn.prepareStatement(QUERY_ALL);
            stmt.setString(1, vchType);
            rs = stmt.executeQuery();
            list = getList(rs);
        } catch (SQLException ex) {
            javax.swing.JOptionPane.showMessageDialog(null, ""+ex);
        } finally {
            // Exceptions thrown while closing are swallowed, so they never replace the returned
            // list.
            try {
                if (stmt != null) stmt.close();
                if (conn != null) conn.close();
                if (rs != null) rs.close();
            } catch (SQLException e) {
            }
        }
        return list;
    }
    
    public ArrayList<VchLedger> getSearchResult(String vchType, String name) {
        ArrayList<VchLedger> list = new ArrayList<>();
        try {            
            Kanexon exe = new Kanexon();    
            conn = exe.db();
            stmt = conn.prepareStatement(QUERY_SEARCH);
            stmt.setString(1, vchType);
            // The text is wrapped in % wildcards, so "ram" matches any name containing it. A null
            // name becomes the literal pattern %null%.
            stmt.setString(2, "%"+name+"%");
            rs = stmt.executeQuery();
            list = getList(rs);
        } catch (SQLException ex) {
            javax.swing.JOptionPane.showMessageDialog(null, ""+ex);
        } finally {
            try {
                if (stmt != null) stmt.close();
                if (conn != null) conn.close();
                if (rs != null) rs.close();
            } catch (SQLException e) {
            }
        }
        return list;
    }
    
    /**
     * Reads every remaining row, building one VchLedger per row from the column names both queries
     * select. An empty result gives an empty list.
     */
    protected ArrayList<VchLedger> getList(ResultSet rs) throws SQLException {
        ArrayList<VchLedger> list = new ArrayList<>();
        while (rs.next()) {
            VchLedger ledger = new VchLedger();
            ledger.setLedgerId(rs.getLong("LEDGER_ID"));
            ledger.setLedgerName(rs.getString("LEDGER_NAME"));
            ledger.setLedgerAddress(rs.getString("ADDRESS"));
            ledger.setLedgerPhone(rs.getString("PHONE_NO"));
            list.add(ledger);
        }
        return list;
    }
    
    /**
     * Only the first row is read. With no rows, the ledger is returned freshly constructed, with
     * none of its setters called.
     */
    protected VchLedger setModel(ResultSet rs) throws SQLException{
        VchLedger ledger = new VchLedger();
        if(rs.next()){
            ledger.setLedgerId(rs.getLong("LEDGER_ID"));
            ledger.setLedgerName(rs.getString("LEDGER_NAME"));
            ledger.setLedgerAddress(rs.getString("ADDRESS"));
            ledger.setLedgerPhone(rs.getString("PHONE_NO"));           
        }
        return ledger;
    }
    
    /**
     * The inner join to ADDRESS_BOOK drops ledgers that have no address row. DISTINCT applies to
     * the whole row, so a ledger with two different address rows appears twice.
     */
    String QUERY_ALL = "SELECT DISTINCT "
            + "MASTER.LEDGER_ID, LM.LEDGER_NAME, AB.ADDRESS, AB.PHONE_NO "
            + "FROM INV_VOUCHER_MASTER MASTER "
            + "INNER JOIN LEDGER_MASTER LM ON LM.ID = MASTER.LEDGER_ID "
            + " INNER JOIN ADDRESS_BOOK AB ON AB.LEDGER_ID = MASTER.LEDGER_ID " // <-- to get address & phone
            + " WHERE MASTER.VCH_TYPE = ? ";

    String QUERY_SEARCH = "SELECT DISTINCT "
            + "MASTER.LEDGER_ID, LM.LEDGER_NAME, AB.ADDRESS, AB.PHONE_NO "
            + "FROM INV_VOUCHER_MASTER MASTER "
            + "INNER JOIN LEDGER_MASTER LM ON LM.ID = MASTER.LEDGER_ID "
            + " INNER JOIN ADDRESS_BOOK AB ON AB.LEDGER_ID = MASTER.LEDGER_ID " // <-- to get address & phone
            + " WHERE MASTER.VCH_TYPE = ? AND LEDGER_NAME LIKE ? ";
    
    Connection conn = null;
    DatabaseMetaData md = null;
    ResultSet rs = null;
    Statement stmtt = null;
    PreparedStatement stmt = null;
    
}
