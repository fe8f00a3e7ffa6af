/*
 * Models a LEDGER_MASTER row as a bean of name, group ids, nature and audit fields, plus SQL to
 * insert, update, find by name and delete. The insert assigns ID as the current highest ID plus
 * one (1 on an empty table), so callers bind ten values that end with IS_VISIBLE. The update
 * leaves CREATE_ON, CREATE_BY and IS_VISIBLE as they are and takes the ID as its eighth value. The
 * class has no id field, so the ID that update and delete need must come from somewhere else, such
 * as the name lookup.
 */
package accounts.models;

/**
 * A LEDGER_MASTER row as the older ledger saver writes it.
 */
public class Ledger_Master {

    public static String QUERY_INSERT = "INSERT INTO LEDGER_MASTER (LEDGER_NAME, LEDGER_ALIAS, PARENT_GROUP_ID, CHILD_GROUP_ID, NATURE, CREATE_ON, CREATE_BY, MODIFY_ON, MODIFY_BY, IS_VISIBLE, ID) "
            + "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, (SELECT COALESCE(MAX(ID), 0) + 1 FROM LEDGER_MASTER))";
    /**
     * Seven SET values followed by the row ID; a ledger's creation audit and visibility cannot be
     * changed through this statement.
     */
    public static String QUERY_UPDATE = "UPDATE LEDGER_MASTER SET LEDGER_NAME = ?, LEDGER_ALIAS = ?, PARENT_GROUP_ID = ?, CHILD_GROUP_ID = ?, NATURE = ?, MODIFY_ON = ?, MODIFY_BY = ? WHERE ID = ?";
    /**
     * Matches the exact stored name, so it returns every row with that name and none when the
     * spelling differs.
     */
    public static String QUERY_CHECK_ALREADY_EXIT = "SELECT ID FROM LEDGER_MASTER WHERE LEDGER_NAME = ?";
    public static String QUERY_DELETE = "DELETE FROM LEDGER_MASTER WHERE ID = ?";

    private String ledgerName = "";
    private String ledgerAlias = "";
    private long parentGroupId;
    private long childGroupId;
    private String nature = "";
    /**
     * Creation and modification times are held as long values, while the users who made them are
     * held as strings.
     */
    private long createOn;
    private String createBy = "";
    private long modifyOn;
    private String modifyBy = "";
    /**
     * Visibility is a string rather than a boolean and defaults to empty, so whatever the caller
     * sets is what gets bound.
     */
    private String isVisible = "";

    public String getLedgerName() {
        return ledgerName;
    }

    public void setLedgerName(String ledgerName) {
        this.ledgerName = ledgerName;
    }

    public String getLedgerAlias() {
        return ledgerAlias;
    }

    public void setLedgerAlias(String ledgerAlias) {
        this.ledgerAlias = ledgerAlias;
    }

    public long getParentGroupId() {
        return parentGroupId;
    }

    public void setParentGroupId(long parentGroupId) {
        this.parentGroupId = parentGroupId;
    }

    public long getChildGroupId() {
        return childGroupId;
    }

    public void setChildGroupId(long childGroupId) {
        this.childGroupId = childGroupId;
    }

    public String getNature() {
        return nature;
    }

    public void setNature(String nature) {
        this.nature = nature;
    }

    public long getCreateOn() {
        return createOn;
    }

    public void setCreateOn(long createOn) {
        this.createOn = createOn;
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public long getModifyOn() {
        return modifyOn;
    }

    public void setModifyOn(long modifyOn) {
        this.modifyOn = modifyOn;
    }

    public String getModifyBy() {
        return modifyBy;
    }

    public void setModifyBy(String modifyBy) {
        this.modifyBy = modifyBy;
    }

    public String getIsVisible() {
        return isVisible;
    }

    public void setIsVisible(String isVisible) {
        this.isVisible = isVisible;
    }
}
