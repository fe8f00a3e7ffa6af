/*
 * Builds a running-balance statement for one account group, taking rows whose LEDGER_GROUP or
 * PARENT_GROUP_ID equals the group id. getStatement chains three queries: the summed
 * opening-balance vouchers, the summed vouchers dated before the start date, and the single
 * vouchers in the inclusive date range ordered by date. The first two are folded into one opening
 * row at the head of the list, and a second pass gives every row a cumulative Dr/Cr side and
 * absolute balance. Each query method reuses the shared loader and result fields and sets its own
 * target field from inside the load callback, so those fields are read only after load returns.
 */
package accounts.db.account.load;

import accounts.models.Accounts;

import app.db.query.DbLoader;
import app.db.query.OnLoad;
import app.db.query.Result;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.util.ArrayList;

public class GroupStatement {
    public GroupStatement ( long groupId ) {
        this.groupId = groupId;
    }
    
    /**
     * The totals are reset first so getCrDr and getBalance start clean. After the call, T_DEBIT
     * and T_CREDIT hold the grand totals of the returned rows, which getTotalDebit and
     * getTotalCredit then report.
     */
    public ArrayList<Accounts> getStatement ( long f, long t ) {
        T_DEBIT = BigDecimal.ZERO;
        T_CREDIT = BigDecimal.ZERO;
        list = new ArrayList<>();
        opening();
        // Vouchers dated strictly before f count toward the opening. Those dated exactly f fall
        // into transact's inclusive range, so no voucher is counted in both.
        opTransaction ( f );
        
        // transact replaces the list field with the loaded rows, so the empty list created above
        // remains only if the callback never runs.
        transact ( f, t );
        // new BigDecimal(double) keeps each double's exact binary value, the sums are made in
        // BigDecimal, and doubleValue converts them back. Example: opening vouchers of debit 1000
        // and credit 200, plus earlier vouchers of debit 300 and credit 100, give an opening row
        // of debit 1300 and credit 300.
        BigDecimal _opDebit = new BigDecimal( opRow.getDebit() );
        BigDecimal _opCredit = new BigDecimal( opRow.getCredit() );
        BigDecimal _trDebit = new BigDecimal( opTrns.getDebit() );
        BigDecimal _trCredit = new BigDecimal( opTrns.getCredit() );
        _opDebit = _opDebit.add( _trDebit );
        _opCredit = _opCredit.add( _trCredit );
        
        T_DEBIT = _opDebit;
        T_CREDIT = _opCredit;

        // With those numbers the opening row shows a balance of 1000 Dr.
        opRow.setDebit( _opDebit.doubleValue() );
        opRow.setCredit( _opCredit.doubleValue() );
        opRow.setCrdr( getCrDr() );
        opRow.setBalance( getBalance() );
        opRow.setParticulars( "OPENING BALANCE" );
        opRow.setVoucher_type( "OPP. BALANCE" );
        opRow.setVoucher_no( "N/A" );
        // Inserting at index 0 makes the running pass below start from the opening totals.
        list.add( 0, opRow );
        
        // The totals are reset because the opening row is now in the list and would otherwise be
        // added twice. Continuing the example, a next row with credit 1500 brings the totals to
        // 1300 against 1800, so that row shows 500 Cr.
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
                .bindParam( 1, groupId )
                .bindParam( 2, groupId )
                .bindParam( 3, dateFrom )
                .bindParam( 4, dateTo );
        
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
            .setQuery( OPENING_BALANCE ).bindParam( 1, groupId )
            .bindParam( 2, groupId );
        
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
                .bindParam( 1, groupId )
                .bindParam( 2, groupId )
                .bindParam( 3, dateTo );
        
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
     * Returns only the summed opening-balance vouchers, without the earlier-dated transactions
     * that getStatement adds to them.
     */
    public Accounts getOpening () {
        opening();
        
        return opRow;
    }
    
    /**
     * Returns the debit and credit sums for the inclusive range and leaves the list and the
     * running totals untouched.
     */
    public Accounts getTransaction ( long f, long t ) {
        trns = new Accounts();
        loader = new DbLoader()
            .setQuery( TRANSACTION_SUM )
                .bindParam( 1, groupId )
                .bindParam( 2, groupId )
                .bindParam( 3, f )
                .bindParam( 4, t );
        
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
     * A difference of exactly zero reports Dr.
     */
    public String getCrDr () {
        BigDecimal bal = T_DEBIT.subtract( T_CREDIT );
        
        return bal.compareTo( ZERO ) < 0 ? "Cr" : "Dr";
    }
    
    /**
     * Gives the magnitude of debit minus credit; the side comes from getCrDr.
     */
    public double getBalance () {
        BigDecimal bal = T_DEBIT.subtract( T_CREDIT );
        BigDecimal newBal = bal.compareTo( ZERO ) < 0 ? bal.multiply( MINUS_ONE ) : bal;
        
        return newBal.doubleValue();
    }
    
    /**
     * The SUM queries yield one row, which the callers read through getModel. TRANSACTIONS yields
     * one row per voucher, which is read through getList.
     */
    String OPENING_BALANCE = "SELECT SUM(DEBIT) AS DEBIT, SUM(CREDIT) AS CREDIT FROM VIEW_LEDGER_ACCOUNT WHERE ( LEDGER_GROUP = ? OR PARENT_GROUP_ID = ? ) AND VOUCHER_TYPE = 'OPP. BALANCE'";
    String OPENING_TRANSACTION = "SELECT SUM(DEBIT) AS DEBIT, SUM(CREDIT) AS CREDIT FROM VIEW_LEDGER_ACCOUNT WHERE ( LEDGER_GROUP = ? OR PARENT_GROUP_ID = ? ) AND LONGDATE< ? AND VOUCHER_TYPE != 'OPP. BALANCE' ";
    String TRANSACTIONS = "SELECT * FROM VIEW_LEDGER_ACCOUNT WHERE ( LEDGER_GROUP = ? OR PARENT_GROUP_ID = ? ) AND (LONGDATE>= ? AND LONGDATE<=?) AND VOUCHER_TYPE != 'OPP. BALANCE' ORDER BY LONGDATE ASC ";
    String TRANSACTION_SUM = "SELECT SUM(DEBIT) AS DEBIT, SUM(CREDIT) AS CREDIT FROM VIEW_LEDGER_ACCOUNT WHERE ( LEDGER_GROUP = ? OR PARENT_GROUP_ID = ? ) AND (LONGDATE>= ? AND LONGDATE<=?) AND VOUCHER_TYPE != 'OPP. BALANCE' ";
    /**
     * Every query binds this id twice, once against LEDGER_GROUP and once against PARENT_GROUP_ID.
     */
    long groupId;
    DbLoader loader;
    
    Result<Accounts> result;
    Accounts opRow;
    Accounts opTrns;
    Accounts trns;
    
    ArrayList<Accounts> list;
    BigDecimal MINUS_ONE = new BigDecimal("-1");
    
    BigDecimal ZERO = BigDecimal.ZERO;
    BigDecimal T_DEBIT = BigDecimal.ZERO;
    BigDecimal T_CREDIT = BigDecimal.ZERO;
}
