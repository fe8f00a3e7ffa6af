/*
 * Totals the debit-minus-credit balances of a ledger list into eight sums, four keyed by group id
 * and four by nature. It uses BigDecimal so repeated additions do not accumulate binary rounding.
 * sumList resets every total before walking the list, so the getters report only the last list
 * summed and return null before the first call. getStrBalance turns any total into a two-decimal
 * string tagged Dr or Cr.
 */
package accounts.db.ledger.loader;

import accounts.models.DefaultLedgerGroups;
import accounts.models.Ledgers;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class ListSum implements DefaultLedgerGroups {
    private BigDecimal debtorTotal;
    private BigDecimal creditorTotal;
    private BigDecimal cashTotal;
    private BigDecimal bankTotal;
    private BigDecimal assetTotal;
    private BigDecimal liabilityTotal;
    private BigDecimal incomeTotal;
    private BigDecimal expenseTotal;
    private ArrayList<Ledgers> list;
    
    
    /**
     * Passes each ledger to both calculateGroup and calculateNature, so one ledger adds to a group
     * total and a nature total. An empty list leaves every total at zero.
     */
    public void sumList(ArrayList<Ledgers> list){
        this.list = list;
        debtorTotal = BigDecimal.ZERO;
        creditorTotal = BigDecimal.ZERO;
        cashTotal = BigDecimal.ZERO;
        bankTotal = BigDecimal.ZERO;

        assetTotal = BigDecimal.ZERO;
        liabilityTotal = BigDecimal.ZERO;
        incomeTotal = BigDecimal.ZERO;
        expenseTotal = BigDecimal.ZERO;
        
        
        for(Ledgers l : list){
            
            //DEBTORS, CREDITORS, CASH, BANK
            this.calculateGroup(
                    l.getParentGroupId(), 
                    l.getChildGroupId(), 
                    l.getDebit(), 
                    l.getCredit());
            
            //ASSET, LIABILITY, INCOME,EXPENSE
            this.calculateNature(
                    l.getNature(), 
                    l.getDebit(), 
                    l.getCredit());
        }
    }
    
    /**
     * The checks are separate ifs, so a ledger whose child and parent groups fall in different
     * categories counts in both. For example, child 16 with parent 13 adds to both cash and bank.
     */
    private void calculateGroup(long pgroupId, long groupId, double dr, double cr){
        // Going through String.valueOf keeps the decimal as printed, so 0.1 becomes exactly 0.1
        // rather than the long binary expansion that new BigDecimal(0.1) would give.
        BigDecimal debit = new BigDecimal(String.valueOf(dr));
        BigDecimal credit = new BigDecimal(String.valueOf(cr));
        
        // group ids: 26 debtors, 25 creditors, 16 cash, 13 bank
        if( groupId == 26L || pgroupId == 26L ){
            debtorTotal = debtorTotal.add(debit.subtract(credit));
        }if( groupId == 25L || pgroupId == 25L ){
            creditorTotal = creditorTotal.add(debit.subtract(credit));
        }
       if( groupId == 16L || pgroupId == 16L ){
            cashTotal = cashTotal.add(debit.subtract(credit));
        }
        if( groupId == 13L || pgroupId == 13L ){
            bankTotal = bankTotal.add(debit.subtract(credit));
        }
        
        
    }
   
    /**
     * Matching is exact and case-sensitive, and nature must be non-null because equals is called
     * on it. A nature other than the four strings checked adds to no total. The expense label
     * matched is EXPENSES.
     */
    private void calculateNature(String nature, double dr, double cr){
        BigDecimal debit = new BigDecimal(String.valueOf(dr));
        BigDecimal credit = new BigDecimal(String.valueOf(cr));

        if( nature.equals("ASSET") ){
            // Every nature total adds debit minus credit, so a credit-heavy ledger lowers it. For
            // example, debit 0 and credit 1000 adds -1000.
            assetTotal = assetTotal.add(debit.subtract(credit));
        }if( nature.equals("LIABILITY") ){
            liabilityTotal = liabilityTotal.add(debit.subtract(credit));
        }if( nature.equals("INCOME") ){
            incomeTotal = incomeTotal.add(debit.subtract(credit));
        }if( nature.equals("EXPENSES") ){
            expenseTotal = expenseTotal.add(debit.subtract(credit));
        }
        
    }

    public BigDecimal getDebtorTotal() {
        return debtorTotal;
    }

    public BigDecimal getCreditorTotal() {
        return creditorTotal;
    }

    public BigDecimal getCashTotal() {
        return cashTotal;
    }

    public BigDecimal getBankTotal() {
        return bankTotal;
    }

    public BigDecimal getAssetTotal() {
        return assetTotal;
    }

    public BigDecimal getLiabilityTotal() {
        return liabilityTotal;
    }

    public BigDecimal getIncomeTotal() {
        return incomeTotal;
    }

    public BigDecimal getExpenseTotal() {
        return expenseTotal;
    }
    
    /**
     * Zero and positive values are tagged Dr, and negatives are tagged Cr with the sign dropped.
     * For example, -250.5 gives "250.50 Cr" and 0 gives "0.00 Dr". The value passes through double
     * and is rounded half-even by the default DecimalFormat mode.
     */
    public String getStrBalance(BigDecimal bal){
        return (bal.doubleValue() >= 0 ? df2.format(bal.doubleValue()) + " Dr" : df2.format(bal.doubleValue() * -1) + " Cr");
    }
    
    /**
     * DecimalFormat is not thread-safe, so one ListSum must not format balances from several
     * threads at once.
     */
    DecimalFormat df2 = new DecimalFormat("0.00");
    
}
