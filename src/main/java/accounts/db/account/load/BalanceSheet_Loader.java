/*
 * Gathers data for a balance sheet over a fixed date range given to the constructor. getBalance
 * sums the BALANCE values of one ledger group from V_BALANCE_SHEET. loadAll reads the
 * asset-and-liability groups and the expense-and-income groups through GroupListLoader. It orders
 * each set into a final list that the two getters return.
 */
package accounts.db.account.load;

import accounts.db.lgroup.GroupListLoader;
import accounts.models.Accounts;
import accounts.models.Ledger_Groups;

import app.db.query.DbLoader;

import java.util.ArrayList;

public class BalanceSheet_Loader
{
    public BalanceSheet_Loader(long dateFrom, long dateTo)
    {
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;
    }

    public double getBalance(long group)
    {
        balance = 0.0D;
        // dateFrom is inclusive and dateTo exclusive: with 100 and 200, LONGDATE 100 through 199
        // is counted and 200 is not.
        loader = new DbLoader().setQuery(BS_BALANCE)
                .bindParam(1, group)
                .bindParam(2, dateFrom)
                .bindParam(3, dateTo);

        balance = loader.getSum();

        return balance;
    }

    /**
     * A group counts as primary when its parent id is 1. Each primary group is appended, followed
     * right away by its direct children.
     */
    public void loadAll()
    {
        gListAL = new GroupListLoader().assetNLiability().get();
        gListIE = new GroupListLoader().expenseNIncome().get();
        //after this,
        //get primary acount
        for (Ledger_Groups gls : gListAL)
        {
            if (gls.getParentId() == 1)
            {
                System.out.println("Primary Group: " + gls.getGroupNmae());
                aL.add(gls);
                
                addChildAL(gls.getId());
            }
        }

        for (Ledger_Groups gls : gListIE)
        {
            if (gls.getParentId() == 1)
            {
                System.out.println("Primary Group: " + gls.getGroupNmae());
                iE.add(gls);
                
                addChildIE(gls.getId());
            }
        }
    }

    /**
     * Only one level of children is added. With groups A (id 5, parent 1), B (id 7, parent 5) and
     * C (id 9, parent 7), the list gets A then B, and C is left out. Children keep their order
     * from gListAL.
     */
    private void addChildAL(long pId)
    {
        for (Ledger_Groups gg : gListAL)
        {
            if (pId == gg.getParentId())
            {
                System.out.println("Child Group: " + gg.getGroupNmae());
                aL.add(gg);
            }
        }
    }

    private void addChildIE(long pId)
    {
        for (Ledger_Groups gg : gListIE)
        {
            if (pId == gg.getParentId())
            {
                System.out.println("Child Group: " + gg.getGroupNmae());
                iE.add(gg);
            }
        }
    }

    public ArrayList<Ledger_Groups> getAssetNLiability()
    {
        return aL;
    }
    
    public ArrayList<Ledger_Groups> getIncomeNExpense()
    {
        return iE;
    }

    /**
     * The upper date bound uses a strict less-than, unlike the inclusive bounds in the ledger
     * summary queries.
     */
    String BS_BALANCE = "SELECT SUM(BALANCE) AS TOTAL FROM V_BALANCE_SHEET WHERE LEDGER_GROUP = ? AND ( LONGDATE >= ? AND LONGDATE < ? ) ";

    double balance = 0.0D;
    DbLoader loader;

    ArrayList<Accounts> primaryList = new ArrayList<>();
    ArrayList<Ledger_Groups> gListAL = new ArrayList<>();
    ArrayList<Ledger_Groups> gListIE = new ArrayList<>();
    //FINAL LIST
    ArrayList<Ledger_Groups> aL = new ArrayList<>();
    ArrayList<Ledger_Groups> iE = new ArrayList<>();
    
    long dateFrom;
    long dateTo;
}
