/*
 * Reads rebate records from the database, either one by voucher master id or every active rebate
 * of a voucher type within a date range. Each public method opens its own connection, runs a
 * prepared query, hands the cursor to a mapping step and closes resources in a finally block. The
 * connection, statement and result set are instance fields shared by both methods, so one instance
 * should not run two loads at once. SQL errors are shown in a dialog, and the method still returns
 * its default result.
 */
package px.tipple.db.pos.rebate;

import data.Kanexon;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

import javax.swing.JOptionPane;

import px.tipple.db.models.Rebate;

public class Rebate_Loader {

    Connection conn = null;
    DatabaseMetaData md = null;
    ResultSet rs = null;
    Statement stmtt = null;
    PreparedStatement stmt = null;

    /**
     * Returns a Rebate even when no row matches or the query fails; in those cases its fields keep
     * the defaults of a new Rebate.
     */
    public Rebate loadById(long masterId) {
        Rebate master = new Rebate();
        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(Rebate.QUERY_SELECT_BY_MASTER_ID);
            stmt.setLong(1, masterId);
            rs = stmt.executeQuery();
            master = setModel(master, rs);
        } catch (SQLException ex) {
            JOptionPane.showMessageDialog(null ,""+ ex);
        } finally {
            // If opening the connection or preparing the statement failed, stmt or conn is null
            // here, so each close is skipped when its handle is null.
            try {
                {
                    try {
                        if (stmt != null) stmt.close();
                    } finally {
                        if (conn != null) conn.close();
                    }
                    if (rs != null) rs.close();
                }
            } catch (SQLException e) {

            }

        }
        return master;
    }
    
    /**
     * Both date bounds are inclusive long values, only rows flagged IS_ACTIVE = 'YES' are
     * returned, and they are ordered by date ascending. On a SQL error the partly filled list is
     * returned, because rows are appended in place before the exception.
     */
    public ArrayList<Rebate> getByDate(long dateFrom, long dateTo, String VchType) {
        ArrayList<Rebate> list = new ArrayList<Rebate>();                
        String query = "SELECT RBT.MASTER_ID, RBT.REBATE_AMOUNT , RBT.IS_ACTIVE, IVM.LEDGER_ID,  LM.LEDGER_NAME, IVM.VCH_TYPE, IVM.VOUCHER_NO, IVM.LONGDATE,  IVM.GRAND_TOTAL  FROM INV_VOUCHER_REBATE RBT  INNER JOIN INV_VOUCHER_MASTER IVM ON IVM.ID =  RBT.MASTER_ID  INNER JOIN LEDGER_MASTER LM ON LM.ID = IVM.LEDGER_ID  WHERE IVM.VCH_TYPE = ? AND  (IVM.LONGDATE >= ? AND IVM.LONGDATE <= ? ) AND RBT.IS_ACTIVE = 'YES'  ORDER BY IVM.LONGDATE ASC ";
        try {
            conn = new Kanexon().db();
            
            stmt = conn.prepareStatement(query);
            stmt.setString(1, VchType);
            stmt.setLong(2, dateFrom);
            stmt.setLong(3, dateTo);
            rs = stmt.executeQuery();
            
            list = new RebateList().getList(list, rs);
        } catch (SQLException ex) {
            JOptionPane.showMessageDialog(null, "" + ex);
        } finally {
            try {
                {
                    try {
                        if (stmt != null) stmt.close();
                    } finally {
                        if (conn != null) conn.close();
                    }
                    if (rs != null) rs.close();
                }
            } catch (SQLException e) {
            }

        }
        return list;
    }

    /**
     * Only the first row is read, so further rows with the same master id are ignored; an empty
     * result leaves the rebate untouched.
     */
    private Rebate setModel(Rebate rebate, ResultSet rs) throws SQLException {
        if (rs.next()) {
            rebate.setId(rs.getLong("ID"));
            rebate.setMasterId(rs.getLong("MASTER_ID"));
            rebate.setPartyLegerId(rs.getLong("PARTY_LEDGER_ID"));
            rebate.setRebateLegerId(rs.getLong("REBATE_LEDGER_ID"));
            rebate.setRebateAmount(rs.getDouble("REBATE_AMOUNT"));
            rebate.setIsActive(rs.getString("IS_ACTIVE"));
        }
        return rebate;
    }

}
