/*
 * Writes rebate records: save checks whether a row already exists for the voucher master id, then
 * updates it or inserts a new one. Each operation opens its own connection through the shared
 * instance fields, turns off auto-commit, runs one batched prepared statement, commits and closes
 * resources in a finally block. Failures are printed to standard output and reported only through
 * a false return or, for the lookup, a zero id.
 */
package px.tipple.db.pos.rebate;

import app.db.query.AutoIncrement;

import data.Kanexon;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import px.tipple.db.models.Rebate;

public class Rebate_Save {

    Connection conn = null;
    DatabaseMetaData md = null;
    ResultSet rs = null;
    Statement stmtt = null;
    PreparedStatement stmt = null;

    /**
     * Returns the ID column of the first row found for the master id, or 0 when none exists or the
     * query fails, so save treats a failed lookup as a new rebate.
     */
    public long CheckAlreadyExits(long master_id) {
        long id = 0;
        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(Rebate.QUERY_SELECT_BY_MASTER_ID);
            stmt.setLong(1, master_id);
            rs = stmt.executeQuery();
            if (rs.next()) {
                id = rs.getLong("ID");
            }
        } catch (SQLException ex) {
            System.out.println("REBATE cannot be loaded." + ex.toString());
        } finally {
            try {
                {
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
        return id;
    }

    /**
     * Returns true only after the commit succeeds; the order of the first five values must match
     * the placeholders in Rebate.QUERY_INSERT.
     */
    public boolean Insert(Rebate rebate) {
        boolean success = false;
        try {
            conn = new Kanexon().db();
            conn.setAutoCommit(false);

            stmt = conn.prepareStatement(Rebate.QUERY_INSERT);
            stmt.setLong(1, rebate.getMasterId());
            stmt.setLong(2, rebate.getRebateLegerId());
            stmt.setLong(3, rebate.getPartyLegerId());
            stmt.setDouble(4, rebate.getRebateAmount());
            stmt.setString(5, rebate.getIsActive());
            // The sixth value comes from AutoIncrement, not from the rebate passed in.
            stmt.setLong(6, AutoIncrement.get().getId());
            stmt.addBatch();
            stmt.executeBatch();

            conn.commit();
            success = true;
        } catch (SQLException ex) {
            System.out.println("Failed To InSter In Rebate");
        } finally {
            try {
                {
                    if (stmt != null) stmt.close();
                    if (conn != null) conn.close();
                    if (conn != null) conn.setAutoCommit(true);
                }
            } catch (SQLException e) {

            }

        }
        return success;
    }

    /**
     * The active flag is always written as "YES" whatever the rebate holds, and the row is matched
     * by master id in the fifth parameter.
     */
    public boolean Update(Rebate rebate) {
        boolean success = false;
        try {
            conn = new Kanexon().db();
            conn.setAutoCommit(false);

            stmt = conn.prepareStatement(Rebate.QUERY_UPDATE);
            stmt.setLong(1, rebate.getRebateLegerId());
            stmt.setLong(2, rebate.getPartyLegerId());
            stmt.setDouble(3, rebate.getRebateAmount());
            stmt.setString(4, "YES");
            stmt.setLong(5, rebate.getMasterId());

            stmt.addBatch();
            stmt.executeBatch();

            conn.commit();
            success = true;
        } catch (SQLException ex) {
            System.out.println("Failed To InSter In Rebate");
        } finally {
            try {
                {
                    if (stmt != null) stmt.close();
                    if (conn != null) conn.close();
                    if (conn != null) conn.setAutoCommit(true);
                }
            } catch (SQLException e) {

            }

        }
        return success;
    }

    /**
     * The lookup and the write use two separate connections, and the boolean result of Update or
     * Insert is discarded, so callers cannot tell whether the save failed.
     */
    public void save(Rebate rebate) {
        if (CheckAlreadyExits(rebate.getMasterId()) > 0) {
            Update(rebate);
        } else {
            Insert(rebate);
        }
    }

    /**
     * Success is true once the commit returns, even if no row matched the master id.
     */
    public boolean Delete(long masterId) {
        boolean success = false;
        try {
            conn = new Kanexon().db();
            conn.setAutoCommit(false);

            stmt = conn.prepareStatement(Rebate.QUERY_DELETE);
            stmt.setLong(1, masterId);
            stmt.addBatch();
            stmt.executeBatch();

            conn.commit();
            success = true;
        } catch (SQLException ex) {
            System.out.println("Failed to delete rebate");
        } finally {
            try {
                {
                    if (stmt != null) stmt.close();
                    if (conn != null) conn.close();
                    if (conn != null) conn.setAutoCommit(true);
                }
            } catch (SQLException e) {

            }

        }
        return success;
    }

}
