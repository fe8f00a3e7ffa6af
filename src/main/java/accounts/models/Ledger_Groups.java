/*
 * Holds one ledger group row and the SQL for it. Each setter carries @Column naming the result
 * column it fills, so code reading VIEW_LEDGER_GROUP can match columns to setters by name; the
 * getters carry no annotation. Writes go to LEDGER_GROUP and reads come from the view.
 */
package accounts.models;

import app.db.schema.Column;

public class Ledger_Groups {

    public static String QUERY_INSERT = "INSERT INTO LEDGER_GROUP(PARENT_ID , GROUP_NAME , NATURE , HAS_ADDRESS , INTEREST) VALUES ( ? , ? , ? , ? , ?) ";
    public static String QUERY_UPDATE = "UPDATE LEDGER_GROUP SET PARENT_ID = ?, GROUP_NAME = ?, NATURE = ?, HAS_ADDRESS = ?, INTEREST = ? WHERE ID = ? ";
    public static String QUERY_DELETE = "DELETE FROM LEDGER_GROUP WHERE ID = ? ";
    public static String QUERY_SELECT_ALL = "SELECT * FROM VIEW_LEDGER_GROUP ";
    public static String QUERY_SELECT_ALL_BY_NATURE = "SELECT * FROM VIEW_LEDGER_GROUP WHERE NATURE = ?";
    /**
     * Same text as QUERY_SELECT_BY_GROUP_NAME; the caller supplies any wildcards in the bound
     * value.
     */
    public static String QUERY_SEARCH_GROUP = "SELECT * FROM VIEW_LEDGER_GROUP WHERE GROUP_NAME LIKE ? ";
    public static String QUERY_SELECT_ALL_BY_ID = "SELECT * FROM VIEW_LEDGER_GROUP WHERE ID = ?";
    public static String QUERY_SELECT_ALL_BY_PARENT_ID = "SELECT * FROM VIEW_LEDGER_GROUP WHERE PARENT_ID = ?";
    /**
     * Natures are matched as literal upper-case strings, and results come newest ID first.
     */
    public static String QUERY_SELECT_ASSET_N_LIBABILITY = "SELECT * FROM VIEW_LEDGER_GROUP  WHERE NATURE = 'ASSET' OR NATURE = 'LIABILITY' ORDER BY ID DESC ";
    public static String QUERY_SELECT_EXPENSE_N_INCOME = "SELECT * FROM VIEW_LEDGER_GROUP  WHERE NATURE = 'EXPENSES' OR NATURE = 'INCOME' ORDER BY ID DESC ";
    /**
     * Returns the groups that share a parent with the given group, the group itself included. For
     * an unknown ID the subquery yields NULL, PARENT_ID = NULL matches nothing, and the result is
     * empty.
     */
    public static String QUERY_SELECT_ALL_BY_ID_PARENT_DETAILS = "SELECT * FROM VIEW_LEDGER_GROUP WHERE PARENT_ID = (SELECT PARENT_ID FROM LEDGER_GROUP AS LG WHERE ID = ?) ";
    public static String QUERY_SELECT_BY_GROUP_NAME = "SELECT * FROM VIEW_LEDGER_GROUP WHERE GROUP_NAME LIKE ?";

    private long id = 0;
    private long parentId = 0;
    private String parentGroupNmae = "";
    private String groupNmae = "";
    private String nature = "";
    /**
     * hasAddress and interest are held as strings and bound as such by the insert and update.
     */
    private String hasAddress = "";
    private String interest = "";

    @Column(name = "ID")
    public void setId(long id) {
        this.id = id;
    }

    @Column(name = "PARENT_ID")
    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    /**
     * This column exists only in the view; neither QUERY_INSERT nor QUERY_UPDATE writes it.
     */
    @Column(name = "PARENT_GROUP_NAME")
    public void setParentGroupNmae(String parentGroupNmae) {
        this.parentGroupNmae = parentGroupNmae;
    }

    @Column(name = "GROUP_NAME")
    public void setGroupNmae(String groupNmae) {
        this.groupNmae = groupNmae;
    }

    @Column(name = "NATURE")
    public void setNature(String nature) {
        this.nature = nature;
    }

    @Column(name = "HAS_ADDRESS")
    public void setHasAddress(String hasAddress) {
        this.hasAddress = hasAddress;
    }

    @Column(name = "INTEREST")
    public void setInterest(String interest) {
        this.interest = interest;
    }

    public long getId() {
        return id;
    }

    public long getParentId() {
        return parentId;
    }

    public String getParentGroupNmae() {
        return parentGroupNmae;
    }

    public String getGroupNmae() {
        return groupNmae;
    }

    public String getNature() {
        return nature;
    }

    public String getHasAddress() {
        return hasAddress;
    }

    public String getInterest() {
        return interest;
    }

}
