/*
 * Reads ledger rows from the database over JDBC and turns each row into a ViewModel_LedgerMaster.
 * Every public method opens its own connection from Kanexon.db() and runs one query, which is
 * mostly a query constant inherited from ViewModel_LedgerMaster. It then either hands the result
 * set to addToList or copies the first row into a single object. The connection, statement and
 * result set live in shared fields that each call reassigns and closes in its finally block. A
 * SQLException is printed to standard output and never rethrown, so list methods return an empty
 * or partly filled list and the by-id methods leave fields unset.
 */
package accounts.ledger_master;

import accounts.models.ViewModel_LedgerMaster;

import data.Kanexon;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

/**
 * Extends the view model so that the query constants and the ledger fields and setters are
 * inherited; after LoadBy_Id an instance of this loader itself carries the loaded ledger's values.
 */
public class Ledger_MasterLoader extends ViewModel_LedgerMaster {
    /**
     * Database Operation.
     */
    Connection conn = null;
    DatabaseMetaData md = null;
    /**
     * These handles are fields rather than locals: each method overwrites the ones it uses when it
     * starts and closes them in finally, and any value left by an earlier call is simply replaced.
     */
    ResultSet rs = null;
    Statement stmtt = null;
    PreparedStatement stmt = null;

    /**
     * Load All Ledger
     */
    public ArrayList<ViewModel_LedgerMaster> LoadAll() {
        // Starts empty and is the very object that addToList fills, so it comes back empty when
        // the connection or the query fails before any row is read.
        ArrayList<ViewModel_LedgerMaster> list = new ArrayList<>();
        try {
            conn = new Kanexon().db();
            // Opens a scrollable, read-only statement; addToList only walks the result forward
            // with next().
            stmtt = conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
            rs = stmtt.executeQuery(QUERY_LOAD_ALL);
            // addToList appends to this same list and returns it, so if a SQLException hits on,
            // say, the third row, the two rows already added stay in the list that is returned.
            list = addToList(list, rs);
        } catch (SQLException ex) {
            System.out.println("Error in Class : " + getClass().getName() + " : Function : LoadAll.");
            System.out.println("Cannot Load from ledger master." + ex);
        } finally {
            // All three close calls share one try, so if one of them throws, the later ones are
            // skipped and the exception is dropped.
            try {
                if (stmtt != null) stmtt.close();
                if (conn != null) conn.close();
                if (rs != null) {
                    rs.close();
                }
            } catch (SQLException ex) {

            }
        }
        return list;
    }

    /**
     * Get Latest Ledger
     */
    public ArrayList<ViewModel_LedgerMaster> LoadLatest() {
        ArrayList<ViewModel_LedgerMaster> list = new ArrayList<>();
        try {
            conn = new Kanexon().db();
            stmtt = conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
            // Same flow as LoadAll; only the query constant differs, so which ledgers count as
            // latest is decided entirely by QUERY_LOAD_LATEST.
            rs = stmtt.executeQuery(QUERY_LOAD_LATEST);
            list = addToList(list, rs);
        } catch (SQLException ex) {
            System.out.println("Error in Class : " + getClass().getName() + " : Function : LoadLatest.");
            System.out.println("" + ex);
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

    /**
     * Search Ledger By Name
     *
     * @param str part of the ledger name
     */
    public ArrayList<ViewModel_LedgerMaster> LoadSearch(String str) {
        ArrayList<ViewModel_LedgerMaster> list = new ArrayList<>();
        // Has one placeholder, bound below, so the search text is passed as a parameter value and
        // is not spliced into the SQL string.
        String query = "SELECT * FROM VIEW_LEDGER_MASTER WHERE LEDGER_NAME LIKE ? ";
        try {
            conn = new Kanexon().db();
            // The PreparedStatement is also stored in stmtt so that the same finally block that
            // the other Statement-based loads use closes it.
            PreparedStatement search = conn.prepareStatement(query, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
            stmtt = search;
            // Wraps the upper-cased text in % wildcards, so "cash" becomes "%CASH%" and matches
            // names that contain it anywhere; only the pattern is upper-cased, and the column is
            // compared as stored. A null str throws NullPointerException here, which is not
            // caught, though finally still closes the connection.
            search.setString(1, "%" + str.toUpperCase() + "%");

            rs = search.executeQuery();
            list = addToList(list, rs);
        } catch (SQLException ex) {
            System.out.println("Error in Class : " + getClass().getName() + " : Function : LoadLatest.");
            System.out.println("" + ex);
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

    /**
     * Binds the group id as the only parameter of QUERY_LOAD_BY_GROUP; unlike the loads above, it
     * uses the stmt field and a default forward-only result set.
     */
    @Deprecated
    public ArrayList<ViewModel_LedgerMaster> LoadByGroup(long GroupId) {
        ArrayList<ViewModel_LedgerMaster> list = new ArrayList<>();
        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(QUERY_LOAD_BY_GROUP);
            stmt.setLong(1, GroupId);
            rs = stmt.executeQuery();
            list = addToList(list, rs);
        } catch (SQLException ex) {
            System.out.println("Error in Class : " + getClass().getName() + " : Function : LoadByGroup. param : " + GroupId);
            System.out.println("" + ex);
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
     * Load All Cash And Bank Ledger
     */
    public ArrayList<ViewModel_LedgerMaster> LoadCashAndBankList() {
        ArrayList<ViewModel_LedgerMaster> list = new ArrayList<>();
        try {
            conn = new Kanexon().db();
            // No parameter is bound, so QUERY_LOAD_CASH_AND_BANK has to be a query without
            // placeholders or executeQuery fails.
            stmt = conn.prepareStatement(QUERY_LOAD_CASH_AND_BANK);
            rs = stmt.executeQuery();
            list = addToList(list, rs);
        } catch (SQLException ex) {
            System.out.println("Error in Class : " + getClass().getName() + " : Function : LoadCashAndBankList.");
            System.out.println("" + ex);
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

    public ArrayList<ViewModel_LedgerMaster> LoadBankList() {
        ArrayList<ViewModel_LedgerMaster> list = new ArrayList<>();
        try {
            conn = new Kanexon().db();
            // Same pattern as LoadCashAndBankList, using QUERY_LOAD_BANK, which is likewise run
            // with no bound parameters.
            stmt = conn.prepareStatement(QUERY_LOAD_BANK);
            rs = stmt.executeQuery();
            list = addToList(list, rs);
        } catch (SQLException ex) {
            System.out.println("Error in Class : " + getClass().getName() + " : Function : LoadCashAndBankList.");
            System.out.println("" + ex);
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
     * Copies the matching row into this object's own inherited fields instead of returning a new
     * object; when no row matches or the query fails, those fields keep whatever values they held
     * before.
     */
    public void LoadBy_Id(long id) {
        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(QUERY_LOAD_BY_ID);
            stmt.setLong(1, id);
            rs = stmt.executeQuery();
            // Reads only the first row, so any further rows returned for the same id are ignored.
            if (rs.next()) {
                this.setId(rs.getLong("ID"));
                this.setLedgerName(rs.getString("LEDGER_NAME"));
                this.setLedgerAlias(rs.getString("LEDGER_ALIAS"));
                this.setParentGroupId(rs.getLong("PARENT_GROUP_ID"));
                this.setChildGroupId(rs.getLong("CHILD_GROUP_ID"));
                this.setNature(rs.getString("NATURE"));
                this.setGroupName(rs.getString("GROUP_NAME"));
                this.setCreateBy(rs.getString("CREATE_BY"));
                this.setCreateOn(rs.getLong("CREATE_ON"));
                this.setModifyBy(rs.getString("MODIFY_BY"));
                this.setModifyOn(rs.getLong("MODIFY_ON"));
                this.setIsActive(rs.getString("IS_ACTIVE"));
                this.setIsVisible(rs.getString("IS_VISIBLE"));
                this.setInventoryValue(rs.getString("INVENTORY_VALUE"));
                this.setCostCenter(rs.getString("COST_CENTER"));
                this.setTaxRate(rs.getDouble("TAX_RATE"));
                this.setInterestRate(rs.getDouble("INTEREST_RATE"));
                this.setCredit_limit(rs.getDouble("CREDIT_LIMIT"));
                this.setCan_edit_from_ledger_master(rs.getString("CAN_EDIT_FROM_LEDGER_MASTER"));
                this.setShow_in_ledger_master(rs.getString("SHOW_IN_LEDGER_MASTER"));
                this.setShow_in_sale(rs.getString("SHOW_IN_SALE"));
                this.setTotalDebit(rs.getDouble("TOTAL_DEBIT"));
                this.setTotalCredit(rs.getDouble("TOTAL_CREDIT"));
                this.setCrdr(rs.getString("CRDR"));
                this.setBalance(rs.getDouble("BALANCE"));
            }
        } catch (SQLException ex) {
            System.out.println("Error in Class : " + getClass().getName() + " : Function : LoadBy_Id.");
            System.out.println("" + ex);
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
    }

    /**
     * Uses the same query and column mapping as LoadBy_Id but fills a fresh
     * ViewModel_LedgerMaster, so when no row matches, the caller gets an object holding its
     * constructor defaults rather than null.
     */
    public ViewModel_LedgerMaster LoadLedgerBy_Id(long id) {
        ViewModel_LedgerMaster lm = new ViewModel_LedgerMaster();
        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(QUERY_LOAD_BY_ID);
            stmt.setLong(1, id);
            rs = stmt.executeQuery();
            if (rs.next()) {
                lm.setId(rs.getLong("ID"));
                lm.setLedgerName(rs.getString("LEDGER_NAME"));
                lm.setLedgerAlias(rs.getString("LEDGER_ALIAS"));
                lm.setParentGroupId(rs.getLong("PARENT_GROUP_ID"));
                lm.setChildGroupId(rs.getLong("CHILD_GROUP_ID"));
                lm.setNature(rs.getString("NATURE"));
                lm.setGroupName(rs.getString("GROUP_NAME"));
                lm.setCreateBy(rs.getString("CREATE_BY"));
                lm.setCreateOn(rs.getLong("CREATE_ON"));
                lm.setModifyBy(rs.getString("MODIFY_BY"));
                lm.setModifyOn(rs.getLong("MODIFY_ON"));
                lm.setIsActive(rs.getString("IS_ACTIVE"));
                lm.setIsVisible(rs.getString("IS_VISIBLE"));
                lm.setInventoryValue(rs.getString("INVENTORY_VALUE"));
                lm.setCostCenter(rs.getString("COST_CENTER"));
                lm.setTaxRate(rs.getDouble("TAX_RATE"));
                lm.setInterestRate(rs.getDouble("INTEREST_RATE"));
                lm.setCredit_limit(rs.getDouble("CREDIT_LIMIT"));
                lm.setCan_edit_from_ledger_master(rs.getString("CAN_EDIT_FROM_LEDGER_MASTER"));
                lm.setShow_in_ledger_master(rs.getString("SHOW_IN_LEDGER_MASTER"));
                lm.setShow_in_sale(rs.getString("SHOW_IN_SALE"));
                lm.setTotalDebit(rs.getDouble("TOTAL_DEBIT"));
                lm.setTotalCredit(rs.getDouble("TOTAL_CREDIT"));
                lm.setCrdr(rs.getString("CRDR"));
                lm.setBalance(rs.getDouble("BALANCE"));
            }
        } catch (SQLException ex) {
            System.out.println("Error in Class : " + getClass().getName() + " : Function : LoadBy_Id.");
            System.out.println("" + ex);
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
        return lm;
    }

    /**
     * Moves the result set forward with next() until it is exhausted, building one
     * ViewModel_LedgerMaster per row and appending it to the given list, which is also returned.
     * Every column name read here must exist in the rows the caller's query returns; a missing
     * column throws SQLException out to that caller's catch.
     */
    private ArrayList<ViewModel_LedgerMaster> addToList(ArrayList<ViewModel_LedgerMaster> list, ResultSet r) throws SQLException {
        while (r.next()) {
            ViewModel_LedgerMaster lg = new ViewModel_LedgerMaster();
            lg.setId(r.getLong("ID"));
            lg.setLedgerName(r.getString("LEDGER_NAME"));
            lg.setLedgerAlias(r.getString("LEDGER_ALIAS"));
            lg.setParentGroupId(r.getLong("PARENT_GROUP_ID"));
            lg.setChildGroupId(r.getLong("CHILD_GROUP_ID"));
            lg.setNature(r.getString("NATURE"));
            lg.setGroupName(r.getString("GROUP_NAME"));
            lg.setCreateBy(r.getString("CREATE_BY"));
            lg.setCreateOn(r.getLong("CREATE_ON"));
            lg.setModifyBy(r.getString("MODIFY_BY"));
            lg.setModifyOn(r.getLong("MODIFY_ON"));
            lg.setIsActive(r.getString("IS_ACTIVE"));
            lg.setIsVisible(r.getString("IS_VISIBLE"));
            lg.setInventoryValue(r.getString("INVENTORY_VALUE"));
            lg.setCostCenter(r.getString("COST_CENTER"));
            lg.setTaxRate(r.getDouble("TAX_RATE"));
            lg.setInterestRate(r.getDouble("INTEREST_RATE"));
            lg.setCredit_limit(rs.getDouble("CREDIT_LIMIT"));
            lg.setCan_edit_from_ledger_master(rs.getString("CAN_EDIT_FROM_LEDGER_MASTER"));
            lg.setShow_in_ledger_master(rs.getString("SHOW_IN_LEDGER_MASTER"));
            lg.setShow_in_sale(rs.getString("SHOW_IN_SALE"));
            lg.setTotalDebit(r.getDouble("TOTAL_DEBIT"));
            lg.setTotalCredit(r.getDouble("TOTAL_CREDIT"));
            lg.setCrdr(r.getString("CRDR"));
            lg.setBalance(r.getDouble("BALANCE"));
            list.add(lg);
        }
        return list;
    }
}
