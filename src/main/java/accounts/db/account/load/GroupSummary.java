/*
 * Builds a per-group summary for a date range: each group's opening amount, its debit and credit
 * inside the range, and the closing balance with a Dr/Cr side. loadByDate runs two grouped queries
 * into opList and groupList, then walks opList and pairs each entry with the groupList row that
 * has the same group id. Groups found only in the period results are left out of the output. A
 * group with no period row keeps its opening figures as its balance.
 */
package accounts.db.account.load;

import accounts.models.Accounts;

import app.db.query.DbLoader;
import app.db.query.OnLoad;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

public class GroupSummary {
    
    public ArrayList<Accounts> loadByDate ( long from, long to ) {
        // Passing from together with "<" in the query means everything before from counts
        // as opening.
        opening( from );
        all( from, to );
        
        ArrayList<Accounts> sList = new ArrayList<>();
        // Example: an opening of debit 500 and credit 800 gives _b = -300. That value is stored
        // signed as the opening and shown as a balance of 300 Cr.
        for ( int i = 0; i < opList.size(); i++ ) {
            Accounts op = opList.get(i);
            
            BigDecimal _d = new BigDecimal( op.getDebit() );
            BigDecimal _c = new BigDecimal( op.getCredit() );
            BigDecimal _b = _d.subtract( _c );
            
            Accounts accounts = new Accounts();
            accounts.setGroupId( op.getGroupId() );
            accounts.setGroupName( op.getGroupName() );
            accounts.setNature( op.getNature() );
            accounts.setOpening( _b.doubleValue() );
            // Compares the raw doubles. An opening of exactly zero is marked Cr here, while the
            // closing check below marks zero as Dr.
            accounts.setCrdr((op.getDebit() - op.getCredit()) <= 0 ? "Cr" : "Dr" );
            accounts.setBalance( _b.doubleValue() < 0 ? _b.doubleValue() * -1 : _b.doubleValue() );
            
            // If the group moved debit 1000 and credit 200 in the period, the closing is 800 +
            // (-300) = 500, shown as 500 Dr. This overwrites the balance and side set above.
            for ( Accounts acc : groupList ) {
                if ( acc.getGroupId() == op.getGroupId() ) {
                    accounts.setDebit( acc.getDebit() );
                    accounts.setCredit( acc.getCredit() );

                    BigDecimal _debit = new BigDecimal( accounts.getDebit() );
                    BigDecimal _credit = new BigDecimal( accounts.getCredit() );
                    BigDecimal _balan = (_debit.subtract( _credit )).add( _b );

                    accounts.setCrdr( _balan.doubleValue() < 0 ? "Cr" : "Dr" );
                    accounts.setBalance( _balan.doubleValue() < 0 ? _balan.doubleValue() * -1 : _balan.doubleValue() );                    
                }
            }
            
            sList.add( accounts );
        }
        
        return sList;
    }
    
    /**
     * t is the range start. Rows dated before it, plus every opening-balance voucher whatever its
     * date, are summed per group.
     */
    private void opening ( long t ) {
        DbLoader loader = new DbLoader()
            .setQuery( LOAD_OPENING ).bindParam( 1, t );
        loader.load( new OnLoad()
        {
            @Override
            public void result ( ResultSet rs )
            {
                opList = addToList( rs );
            }
        });
    }
    
    private void all ( long f, long t ) {
        DbLoader loader = new DbLoader()
            .setQuery( LOAD_TRANSACTION )
                .bindParam( 1, f )
                .bindParam( 2, t );
        
        loader.load( new OnLoad()
        {
            @Override
            public void result ( ResultSet rs )
            {
                groupList = addToList( rs );
            }
        });
    }
    
    /**
     * Maps rows by column name. On an SQLException it logs the error and returns the rows read so
     * far, which may be none.
     */
    private ArrayList<Accounts> addToList ( ResultSet r ) {
        ArrayList<Accounts> list = new ArrayList<>();
        try {
            while( r.next() ) {
                Accounts lg = new Accounts();
                lg.setGroupId( r.getLong("LEDGER_GROUP") );
                lg.setGroupName( r.getString("GROUP_NAME") );
                lg.setNature( r.getString("NATURE") );
                lg.setDebit( r.getDouble("DEBIT") );
                lg.setCredit( r.getDouble("CREDIT") );

                list.add( lg );
            }
        } catch (SQLException ex) {
            Logger.getLogger( GroupSummary.class.getName() ).log( Level.SEVERE, null, ex);
        }
        
        return list;
    }
    
    String LOAD_OPENING = "SELECT LEDGER_GROUP, GROUP_NAME, NATURE,  SUM(DEBIT) AS DEBIT, SUM(CREDIT) AS CREDIT  FROM VIEW_LEDGER_ACCOUNT  WHERE VOUCHER_TYPE = 'OPP. BALANCE' OR  LONGDATE < ?  GROUP BY LEDGER_GROUP, GROUP_NAME, NATURE" ; 
    /**
     * Inclusive upper bound, like the inclusive "<=" used by the statement classes.
     */
    String LOAD_TRANSACTION = "SELECT LEDGER_GROUP, GROUP_NAME, NATURE,  SUM(DEBIT) AS DEBIT, SUM(CREDIT) AS CREDIT  FROM VIEW_LEDGER_ACCOUNT  WHERE VOUCHER_TYPE != 'OPP. BALANCE' AND ( LONGDATE >= ? AND LONGDATE <= ? )  GROUP BY LEDGER_GROUP, GROUP_NAME, NATURE";
    
    /**
     * Filled by the load callbacks; loadByDate reads them only after both queries have run.
     */
    ArrayList<Accounts> groupList, opList;
}
