package accounts.v2.bsheet.utils;

/**
 * One row of the balance sheet for a ledger group. Flags are "Y"/"N" strings, not booleans, and
 * are compared with equals("Y").
 */
public class BSModel {

    long groupId        = 0;
    String isPrimary    = "N";
    String isAsset      = "N";
    String groupName    = "";
    double trBalance    = 0;
    /**
     * For a primary group this holds the running total of its own and its sub-groups' balances; it
     * stays 0 for sub-groups.
     */
    double balance      = 0;

    public long getGroupId() {
        return groupId;
    }

    public String getIsPrimary() {
        return isPrimary;
    }

    public String getIsAsset() {
        return isAsset;
    }

    public String getGroupName() {
        return groupName;
    }

    public double getBalance() {
        return balance;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setIsPrimary(String isPrimary) {
        this.isPrimary = isPrimary;
    }

    public void setIsAsset(String isAsset) {
        this.isAsset = isAsset;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }
    
    /*
    ONLY THE GROUP'S OWN TRANSACTION BALANCE,
    NOT THE SUM OF THE PRIMARY GROUP'S BALANCE
    */
    public double getTrBalance() {
        return trBalance;
    }
    
    /*
    ONLY THE GROUP'S OWN TRANSACTION BALANCE,
    NOT THE SUM OF THE PRIMARY GROUP'S BALANCE
    */
    public void setTrBalance(double trBalance) {
        this.trBalance = trBalance;
    }
    
}
