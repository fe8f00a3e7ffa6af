/*
 * Holds one INVENTORY_TYPE row, together with the SQL used to read, add, rename and deactivate
 * such rows.
 */
package px.tipple.db.models;

/**
 * An inventory type (INVENTORY_TYPE). ID is no identity column, so an insert takes the next free one.
 */
public class InvType {

    public static String QUERY_SELECT_ALL = "SELECT * FROM INVENTORY_TYPE";
    /**
     * COALESCE covers the empty table: there MAX(ID) is NULL, so the first row gets 1, and with
     * IDs 1, 2 and 5 the next row gets 6. The binds are NAME, then IS_ACTIVE.
     */
    public static String QUERY_INSERT = "INSERT INTO INVENTORY_TYPE (ID, NAME, IS_ACTIVE) VALUES ((SELECT COALESCE(MAX(ID), 0) + 1 FROM INVENTORY_TYPE), ?, ?)";
    /**
     * Binds the new NAME first, then the ID.
     */
    public static String QUERY_UPDATE = "UPDATE INVENTORY_TYPE SET NAME = ? WHERE ID = ?";
    /**
     * Deactivates a row rather than deleting it. Binds the new IS_ACTIVE value first, then the ID.
     */
    public static String QUERY_DEL = "UPDATE INVENTORY_TYPE SET IS_ACTIVE = ? WHERE ID = ?";

    private long id;
    private String name = "";
    private String isActive = "";

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIsActive() {
        return isActive;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }
}
