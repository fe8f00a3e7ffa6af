/*
 * Reads active ledger accounts, each joined with its group name, its ledger detail totals and its
 * address book entry, into ViewModel_LedgerMaster objects. Every public loader starts from the
 * shared Select text and may append a filter or an ordering. Each then runs it on a fresh
 * connection and passes the ResultSet to addToList. On an SQLException a loader prints the error
 * and returns whatever rows were already collected, which may be none.
 */
package accounts.ledger_master;

import accounts.models.ViewModel_LedgerMaster;

import data.Kanexon;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

public class Debtor_and_Creditor {

    public ArrayList<ViewModel_LedgerMaster> LoadLatest() {
        ArrayList<ViewModel_LedgerMaster>  list = new ArrayList<>();
        
        StringBuilder builder = new StringBuilder(Select);
        // Sorting by LM.ID descending and keeping the first 300 rows returns the 300 most recently
        // numbered ledgers, or fewer if fewer match.
        builder.append(" ORDER BY LM.ID DESC FETCH FIRST 300 ROWS ONLY ");
        
        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(builder.toString());
            rs = stmt.executeQuery();
            list = addToList(list, rs);

        } catch (SQLException ex) {
            System.out.println("Error in Class : " + getClass().getName() + " : Function : LoadAll");
            System.out.println("" + ex);
        } finally {
            try {
                if (stmt != null) stmt.close();
                if (rs != null) rs.close();
                if (conn != null) conn.close();
            } catch (SQLException ex) {

            }
        }

        return list;
    }

    public ArrayList<ViewModel_LedgerMaster> LoadAll() {
        ArrayList<ViewModel_LedgerMaster>  list = new ArrayList<>();

        try {
            conn = new Kanexon().db();
            // No ORDER BY is added here, so the rows come back in whatever order the database
            // produces.
            stmt = conn.prepareStatement(Select);
            rs = stmt.executeQuery();
            list = addToList(list, rs);

        } catch (SQLException ex) {
            System.out.println("Error in Class : " + getClass().getName() + " : Function : LoadAll");
            System.out.println("" + ex);
        } finally {
            try {
                if (stmt != null) stmt.close();
                if (rs != null) rs.close();
                if (conn != null) conn.close();
            } catch (SQLException ex) {

            }
        }

        return list;
    }
    
    public ArrayList<ViewModel_LedgerMaster> LoadSearch(String str){
        ArrayList<ViewModel_LedgerMaster> list = new ArrayList<>();

        StringBuilder builder = new StringBuilder(Select);
        // The clause starts with AND because Select already ends with a WHERE condition on
        // IS_ACTIVE. The parentheses keep that active-only condition applied to both LIKE tests.
        builder.append(" AND ( LM.LEDGER_NAME LIKE ? OR AB.PHONE_NO LIKE ? ) ");

        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(builder.toString());
            // The search text is wrapped for substring matching, so "ram" becomes "%ram%". An
            // empty string matches every non-null name or phone, and a null str is concatenated as
            // the text "null".
            stmt.setString(1, "%"+str+"%");
            stmt.setString(2, "%"+str+"%");

            rs = stmt.executeQuery();
            list = addToList(list, rs);
        } catch (SQLException ex) {
            System.out.println("Error in Class : " + getClass().getName() + " : Function : LoadAll");
            System.out.println("" + ex);
        } finally {
            try {
                if (stmt != null) stmt.close();
                if (rs != null) rs.close();
                if (conn != null) conn.close();
            } catch (SQLException ex) {

            }
        }

        return list;
    }

    
    public ArrayList<ViewModel_LedgerMaster> LoadByGroup(long Groupid){
        ArrayList<ViewModel_LedgerMaster> list = new ArrayList<>();

        StringBuilder builder = new StringBuilder(Select);
        // Keeps only ledgers whose child group equals Groupid, on top of the active-only
        // condition.
        builder.append(" AND LM.CHILD_GROUP_ID = ? ");

        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(builder.toString());
            stmt.setLong(1, Groupid);

            rs = stmt.executeQuery();
            list = addToList(list, rs);
        } catch (SQLException ex) {
            System.out.println("Error in Class : " + getClass().getName() + " : Function : LoadAll");
            System.out.println("" + ex);
        } finally {
            try {
                if (stmt != null) stmt.close();
                if (rs != null) rs.close();
                if (conn != null) conn.close();
            } catch (SQLException ex) {

            }
        }

        return list;
    }

    private ArrayList<ViewModel_LedgerMaster> addToList(ArrayList<ViewModel_LedgerMaster>  list, ResultSet r) throws SQLException{
        // Adds rows to the list the caller passed in and returns that same list. Rows added before
        // an SQLException therefore stay in the caller's list even though the exception skips the
        // assignment.
        while (r.next()) {
            ViewModel_LedgerMaster lg = new ViewModel_LedgerMaster();
            
            lg.setId(r.getLong("ID"));
            lg.setLedgerName(r.getString("LEDGER_NAME"));
            lg.setChildGroupId(r.getLong("CHILD_GROUP_ID"));
            lg.setGroupName(r.getString("GROUP_NAME"));
            lg.setAddress(r.getString("ADDRESS"));
            lg.setPhone(r.getString("PHONE_NO"));
            lg.setIsActive(r.getString("IS_ACTIVE"));
            // JDBC getDouble and getLong return 0 for SQL NULL, so a missing total or ID reads as
            // zero here.
            lg.setTotalDebit(r.getDouble("TOTAL_DEBIT"));
            lg.setTotalCredit(r.getDouble("TOTAL_CREDIT"));
            lg.setCrdr(r.getString("CRDR"));
            lg.setBalance(r.getDouble("BALANCE"));  
            
            list.add(lg);
        }
                
        return list;
    }
    
    /**
     * All three joins are INNER, so a ledger with no group, detail or address row is left out. A
     * ledger with several address rows appears once per address.
     */
    String Select = "SELECT LM.ID, LM.LEDGER_NAME, LM.CHILD_GROUP_ID, LG.GROUP_NAME,  AB.ADDRESS, AB.PHONE_NO , LD.TOTAL_DEBIT,"
                    + " LD.TOTAL_CREDIT, LD.CRDR, LD.BALANCE , LM.IS_ACTIVE "
                    + " FROM LEDGER_MASTER LM "
                    + "  INNER JOIN LEDGER_GROUP LG ON LG.ID = LM.CHILD_GROUP_ID"
                    + "  INNER JOIN LEDGER_DETAIL LD ON LD.LEDGER_ID = LM.ID"
                    + "  INNER JOIN ADDRESS_BOOK AB ON AB.LEDGER_ID = LM.ID"
                    + "  WHERE LM.IS_ACTIVE = 'YES' ";

    /**
     * Each loader overwrites these shared handles and closes them in its finally block.
     */
    Connection conn = null;
    Statement stmtt = null;
    ResultSet rs = null;
    PreparedStatement stmt = null;
}
