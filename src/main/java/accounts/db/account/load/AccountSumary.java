/*
 * Builds per-ledger debit and credit totals from VIEW_LEDGER_ACCOUNT as Ledgers models. Both
 * getAll methods open a connection, run one grouped query and pass the result set to addToList.
 * They then close the result set, the statement and the connection, which are held in shared
 * fields. One overload covers all rows; the other covers only the opening-balance rows plus the
 * postings between two dates.
 */
package accounts.db.account.load;

import accounts.db.query.Q_Account;
import accounts.models.Ledgers;
import accounts.models.Voucher_Names;

import data.Kanexon;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

public class AccountSumary implements Q_Account
{
    ArrayList<Ledgers> ledgerList;

    public ArrayList<Ledgers> getAll()
    {
        // The list is created fresh on each call. If the query fails, the caller gets this list,
        // empty or partly filled.
        ledgerList = new ArrayList<>();
        try
        {
            conn = new Kanexon().db();
            // Each ledger gives one row. A ledger posted with debits of 100 and 50 and a credit of
            // 30 yields DEBIT 150 and CREDIT 30.
            stmt = conn.prepareStatement("SELECT LEDGER_ID, LEDGER_NAME, LEDGER_GROUP, GROUP_NAME, NATURE,  SUM(DEBIT) AS DEBIT, SUM(CREDIT) AS CREDIT "
                    + " FROM VIEW_LEDGER_ACCOUNT  GROUP BY LEDGER_ID, LEDGER_NAME, LEDGER_GROUP, GROUP_NAME, NATURE",
                    ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);

            rs = stmt.executeQuery();
            ledgerList = addToList(ledgerList, rs);
        }
        catch (SQLException ex)
        {
            System.out.println("Error in Class : " + this.getClass().getName() + " : Function : getAll.");
            System.out.println("Cannot Load from ledger master." + ex);
        }
        finally
        {
            try
            {
                // rs, stmt and conn are closed in that order, each only if it was opened.
                if (rs != null)
                {
                    rs.close();
                }
            }
            catch (SQLException e)
            {
            }
            // Each close has its own try, so a failure closing one resource does not stop the
            // others from closing.
            try
            {
                if (stmt != null)
                {
                    stmt.close();
                }
            }
            catch (SQLException e)
            {
            }
            try
            {
                if (conn != null)
                {
                    conn.close();
                }
            }
            catch (SQLException e)
            {
            }
        }
        return ledgerList;
    }

    /**
     * The opening rows and the postings from f to t, both days included.
     */
    public ArrayList<Ledgers> getAll(long f, long t)
    {
        ledgerList = new ArrayList<>();
        try
        {
            conn = new Kanexon().db();
            // Opening-balance rows are included whatever their LONGDATE, and every other row must
            // fall between f and t inclusive. The OR means a row matching either test is summed
            // once.
            stmt = conn.prepareStatement("SELECT LEDGER_ID, LEDGER_NAME, LEDGER_GROUP, GROUP_NAME, NATURE,  SUM(DEBIT) AS DEBIT, SUM(CREDIT) AS CREDIT "
                    + " FROM VIEW_LEDGER_ACCOUNT WHERE VOUCHER_TYPE = ? OR (LONGDATE >= ? AND LONGDATE <= ?) "
                    + " GROUP BY LEDGER_ID, LEDGER_NAME, LEDGER_GROUP, GROUP_NAME, NATURE",
                    ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
            // The first placeholder takes the opening-balance voucher type from Voucher_Names.
            stmt.setString(1, Voucher_Names.OPENING_BALANCE);
            stmt.setLong(2, f);
            stmt.setLong(3, t);

            rs = stmt.executeQuery();
            ledgerList = addToList(ledgerList, rs);
        }
        catch (SQLException ex)
        {
            System.out.println("Error in Class : " + this.getClass().getName() + " : Function : getAll.");
            System.out.println("Cannot Load from ledger master." + ex);
        }
        finally
        {
            try
            {
                if (rs != null)
                {
                    rs.close();
                }
            }
            catch (SQLException e)
            {
            }
            try
            {
                if (stmt != null)
                {
                    stmt.close();
                }
            }
            catch (SQLException e)
            {
            }
            try
            {
                if (conn != null)
                {
                    conn.close();
                }
            }
            catch (SQLException e)
            {
            }
        }
        return ledgerList;
    }

    /**
     * addToList copies the current row of each step into a new Ledgers and appends it to the list
     * it was given, which it then returns. A SQL NULL in DEBIT or CREDIT reads as 0.0 through
     * getDouble.
     */
    private ArrayList<Ledgers> addToList(ArrayList<Ledgers> list, ResultSet r) throws SQLException
    {
        while (r.next())
        {
            Ledgers lg = new Ledgers();
            lg.setId(r.getLong("LEDGER_ID"));
            lg.setLedgerName(r.getString("LEDGER_NAME"));
            lg.setChildGroupId(r.getLong("LEDGER_GROUP"));
            lg.setGroupName(r.getString("GROUP_NAME"));
            lg.setNature(r.getString("NATURE"));
            lg.setDebit(r.getDouble("DEBIT"));
            lg.setCredit(r.getDouble("CREDIT"));

            list.add(lg);
        }
        return list;
    }

    Connection conn = null;
    ResultSet rs = null;
    PreparedStatement stmt = null;
}
