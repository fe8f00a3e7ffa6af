/*
 * Builds a running-balance statement for a single ledger over an inclusive date range.
 * getStatement takes the ledger's opening-balance record and adds the summed vouchers dated before
 * the start. It then loads the vouchers in range ordered by date, puts the combined opening row
 * first, and gives every row the cumulative Dr/Cr side and absolute balance. The query methods
 * share the loader and result fields and set their target field from inside the load callback.
 */
package accounts.db.account.load;

import accounts.models.Accounts;

import app.db.query.DbLoader;
import app.db.query.OnLoad;
import app.db.query.Result;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.util.ArrayList;

public class StatementLoader {
    public StatementLoader ( long ledgerId ) {
        this.ledgerId = ledgerId;
    }
    
    /**
     * Example: an opening record with debit 0 and credit 2000, plus earlier vouchers of debit 500,
     * gives an opening row of 1500 Cr. A next voucher with debit 1500 brings the totals level, so
     * that row shows 0 Dr.
     */
    public ArrayList<Accounts> getStatement ( long f, long t ) {
        T_DEBIT = BigDecimal.ZERO;
        T_CREDIT = BigDecimal.ZERO;
        list = new ArrayList<>();
        opening();
        // The strict < in OPENING_TRANSACTION and the >= in TRANSACTIONS split the vouchers at f,
        // so none is counted in both.
        opTransaction ( f );
        
        transact ( f, t );
        // The opening record's debit and credit come back as doubles and are widened to
        // BigDecimal, so the additions are not done in floating point.
        BigDecimal _opDebit = new BigDecimal( opRow.getDebit() );
        BigDecimal _opCredit = new BigDecimal( opRow.getCredit() );
        BigDecimal _trDebit = new BigDecimal( opTrns.getDebit() );
        BigDecimal _trCredit = new BigDecimal( opTrns.getCredit() );
        _opDebit = _opDebit.add( _trDebit );
        _opCredit = _opCredit.add( _trCredit );
        
        T_DEBIT = _opDebit;
        T_CREDIT = _opCredit;

        opRow.setDebit( _opDebit.doubleValue() );
        opRow.setCredit( _opCredit.doubleValue() );
        opRow.setCrdr( getCrDr() );
        opRow.setBalance( getBalance() );
        // Unlike the group statement, this opening row keeps the particulars and voucher fields
        // read from the opening-balance record.
        list.add( 0, opRow);

        // The totals are reset because the opening row is now the first list entry, and the loop
        // starts the running sum from it.
        T_DEBIT = BigDecimal.ZERO;
        T_CREDIT = BigDecimal.ZERO;
        for ( Accounts ac : list) {
            T_DEBIT = T_DEBIT.add(new BigDecimal(ac.getDebit()) );
            T_CREDIT = T_CREDIT.add(new BigDecimal(ac.getCredit()) );
            ac.setCrdr( getCrDr() );
            ac.setBalance( getBalance() );
        }
        
        return list;
    }

    private void transact ( long dateFrom, long dateTo ) {
        loader = new DbLoader()
            .setQuery( TRANSACTIONS )
                .bindParam( 1, ledgerId )
                .bindParam( 2, dateFrom )
                .bindParam( 3, dateTo );
        
        loader.load( new OnLoad()
        {
            @Override
            public void result ( ResultSet rs )
            {
                result = new Result<>( Accounts.class )
                    .setResult( rs ).build();
                list = result.getList();
            }
        });
    }

    private void opening () {
        opRow = new Accounts();
        loader = new DbLoader()
            .setQuery( OPENING_BALANCE ).bindParam( 1, ledgerId );
        
        loader.load( new OnLoad()
        {
            @Override
            public void result ( ResultSet rs )
            {
                result = new Result( Accounts.class )
                    .setResult( rs ).build();
                opRow = result.getModel();
            }
        });
    }
    
    private void opTransaction ( long dateTo ) {
        opTrns = new Accounts();
        loader = new DbLoader()
            .setQuery( OPENING_TRANSACTION )
                .bindParam( 1, ledgerId )
                .bindParam( 2, dateTo );
        
        loader.load( new OnLoad()
        {
            @Override
            public void result ( ResultSet rs )
            {
                result = new Result( Accounts.class )
                    .setResult( rs ).build();
                opTrns = result.getModel();
            }
        });
    }
    
    /**
     * Returns the opening-balance record alone, without the earlier transactions.
     */
    public Accounts getOpening () {
        opening();
        
        return opRow;
    }
    
    /**
     * Sums the inclusive range and leaves the statement list and the running totals as they were.
     */
    public Accounts getTransaction ( long f, long t ) {
        trns = new Accounts();
        loader = new DbLoader()
            .setQuery( TRANSACTION_SUM )
                .bindParam( 1, ledgerId )
                .bindParam( 2, f )
                .bindParam( 3, t );
        
        loader.load( new OnLoad()
        {
            @Override
            public void result ( ResultSet rs )
            {
                result = new Result( Accounts.class )
                    .setResult( rs ).build();
                trns = result.getModel();
            }
        });
        
        return trns;
    }
    
    public double getTotalDebit () {
        return T_DEBIT.doubleValue();
    }
    
    public double getTotalCredit () {
        return T_CREDIT.doubleValue();
    }
    
    /**
     * A zero difference reports Dr.
     */
    public String getCrDr () {
        BigDecimal bal = T_DEBIT.subtract( T_CREDIT );
        
        return bal.compareTo( ZERO ) < 0 ? "Cr" : "Dr";
    }
    
    /**
     * A negative difference is multiplied by MINUS_ONE, so only the magnitude is returned.
     */
    public double getBalance () {
        BigDecimal bal = T_DEBIT.subtract( T_CREDIT );
        BigDecimal newBal = bal.compareTo( ZERO ) < 0 ? bal.multiply( MINUS_ONE ) : bal;
        
        return newBal.doubleValue();
    }
    
    /**
     * OPENING_BALANCE selects whole rows, not sums, and opening reads a single model from the
     * result.
     */
    String OPENING_BALANCE = "SELECT * FROM VIEW_LEDGER_ACCOUNT WHERE LEDGER_ID = ? AND VOUCHER_TYPE = 'OPP. BALANCE'";
    String OPENING_TRANSACTION = "SELECT SUM(DEBIT) AS DEBIT, SUM(CREDIT) AS CREDIT FROM VIEW_LEDGER_ACCOUNT WHERE LEDGER_ID = ? AND LONGDATE< ? AND VOUCHER_TYPE != 'OPP. BALANCE' ";
    String TRANSACTIONS = "SELECT * FROM VIEW_LEDGER_ACCOUNT WHERE LEDGER_ID = ? AND (LONGDATE>= ? AND LONGDATE<=?) AND VOUCHER_TYPE != 'OPP. BALANCE' ORDER BY LONGDATE ASC ";
    String TRANSACTION_SUM = "SELECT SUM(DEBIT) AS DEBIT, SUM(CREDIT) AS CREDIT FROM VIEW_LEDGER_ACCOUNT WHERE LEDGER_ID = ? AND (LONGDATE>= ? AND LONGDATE<=?) AND VOUCHER_TYPE != 'OPP. BALANCE' ";
    long ledgerId;
    DbLoader loader;
    
    Result<Accounts> result;
    Accounts opRow;
    Accounts opTrns;
    Accounts trns;
    
    ArrayList<Accounts> list;
    BigDecimal MINUS_ONE = new BigDecimal("-1");
    
    BigDecimal ZERO = BigDecimal.ZERO;
    /**
     * These hold the running totals during getStatement and the final totals after it.
     */
    BigDecimal T_DEBIT = BigDecimal.ZERO;
    BigDecimal T_CREDIT = BigDecimal.ZERO;
}
