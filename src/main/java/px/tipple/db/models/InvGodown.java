/*
 * Describes a godown record and holds the SQL used to create, change, list and count rows in
 * INVENTORY_GODOWN. Callers bind the query placeholders from this object's getters, and the
 * setters carry the column names they map to.
 */
package px.tipple.db.models;

import app.db.schema.Column;

public class InvGodown {
    	
    public static final String TABLE_NAME = "INVENTORY_GODOWN";
	/**
	 * Parameter order is name, description, active flag, code, then the new ID (not an identity
	 * column).
	 */
	public static String QUERY_INSERT = "INSERT INTO INVENTORY_GODOWN(GODOWN_NAME , DESCRIPTION, IS_ACTIVE, CODE, ID)" + " VALUES ( ? , ? , ?, ?, ?) ";
	/**
	 * Update binds the code before the active flag, the reverse of the insert order, and the id
	 * last.
	 */
	public static String QUERY_UPDATE = "UPDATE INVENTORY_GODOWN SET GODOWN_NAME = ?, DESCRIPTION = ?, CODE = ?, IS_ACTIVE = ? WHERE ID = ? ";
	public static String QUERY_SELECT_ALL = "SELECT * FROM INVENTORY_GODOWN";
	/**
	 * Active rows are matched by the literal 'YES', the same string the other models here use as
	 * their active default.
	 */
	public static String QUERY_SELECT_ACTIVE = "SELECT * FROM INVENTORY_GODOWN WHERE IS_ACTIVE = 'YES'";
	/**
	 * Returns just ID and CODE, ordered by ascending id.
	 */
	public static String QUERY_GODOWN_LIST_MIN = "SELECT ID, CODE FROM INVENTORY_GODOWN ORDER BY ID ASC ";
        public static String QUERY_SELECT_ALL_BY_ID = "SELECT * FROM INVENTORY_GODOWN WHERE ID = ? ";
        public static String QUERY_GODOWN_COUNT = "SELECT COUNT(*) AS TOTAL FROM INVENTORY_GODOWN WHERE IS_ACTIVE = 'YES' ";
        
        private long id = 0L;
	private String godownName = "";
	private String description = "";
	private String code = "";
	/**
	 * The active flag defaults to an empty string, so a godown inserted without setting it is left
	 * out of QUERY_SELECT_ACTIVE and QUERY_GODOWN_COUNT.
	 */
	private String isActive = "";

        public long getId() {
            return id;
        }

        @Column(name = "ID")
        public void setId(long id) {
            this.id = id;
        }

        public String getGodownName() {
            return godownName;
        }

        @Column(name = "GODOWN_NAME")
        public void setGodownName(String name) {
            this.godownName = name;
        }

        public String getDescription() {
            return description;
        }

        @Column(name = "DESCRIPTION")
        public void setDescription(String description) {
            this.description = description;
        }

        public String getIsActive() {
            return isActive;
        }

        @Column(name = "IS_ACTIVE")
        public void setIsActive(String isActive) {
            this.isActive = isActive;
        }

        public String getCode() {
            return code;
        }
        
        @Column(name = "CODE")
        public void setCode(String code) {
            this.code = code;
        }
	
}
