/*
 * Holds one inventory item for INVENTORY_MASTER: code and names, links to group, category and
 * company, a type string, packing and measurement figures, unit and sub-unit labels, reorder
 * settings, audit stamps and two status flags. It has no query text of its own. Each setter is
 * tagged with the column name it corresponds to, and the fields start with defaults, so a freshly
 * built object already has units, flags and audit values filled in.
 */
package px.tipple.db.models;

import app.db.schema.Column;

import conf.Application;

public class InvMaster {
    
    public static final String TABLE_NAME = "INVENTORY_MASTER";

    private long id = 0L;
    private String code = "";
    private String name = "";
    private String shortName = "";
    /**
     * Group, category and company links default to 0, unlike InvCategory's group default of 1, so
     * an item whose links are never set points at id 0.
     */
    private long groupId = 0L;
    private long categoryId = 0L;
    private String invType = "";
    private long companyId = 0L;
    private String description = "";
    /**
     * Packing is a whole number, while the strength and volume figures below are doubles; all of
     * them start at zero.
     */
    private int packing = 0;
    private double strength = 0d;
    private double lProof = 0d;
    private double lplInUnit = 0d;
    private double blInUnit = 0d;
    private double lplInSubUnit = 0d;
    private double blInSubUnit = 0d;
    /**
     * A new item defaults to the unit "CASE" with sub-unit "BTLS" and one sub-unit per unit;
     * nothing here keeps subUnitValue in step with packing.
     */
    private String unit = "CASE";
    private String subUnit = "BTLS";
    private int subUnitValue = 1;
    private int rolQnty = 0;
    private int rolMinQnty = 0;
    private int rolMaxQnty = 0;
    private int rolDays = 0;
    /**
     * Both time stamps come from System.currentTimeMillis() when the object is built, in
     * milliseconds since the epoch, so createOn and modifyOn start nearly equal until the setters
     * overwrite them with stored values.
     */
    private long createOn = System.currentTimeMillis();
    /**
     * The creating and modifying user are both read from Application.USERNAME when the object is
     * constructed.
     */
    private String createBy = Application.USERNAME;
    private long modifyOn = System.currentTimeMillis();
    private String modifyBy = Application.USERNAME;
    /**
     * Two flag styles coexist: status defaults to the single letter "Y", while isActive uses
     * "YES".
     */
    private String status = "Y";
    private String isActive = "YES";
        
    public long getId() {
        return id;
    }
    
    @Column(name = "ID")
    public void setId(long id) {
        this.id = id;
    }
    
    public String getCode() {
        return code;
    }

    @Column(name = "CODE")
    public void setCode(String code) {
        this.code = code;
    }
    
    public String getName() {
        return name;
    }

    @Column(name = "NAME")
    public void setName(String name) {
        this.name = name;
    }
    
    public String getShortName() {
        return shortName;
    }

    @Column(name = "SHORT_NAME")
    public void setShortName(String shortName) {
        this.shortName = shortName;
    }
    
    public long getGroupId() {
        return groupId;
    }
    
    @Column(name = "GROUP_ID")
    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }
    
    public long getCategoryId() {
        return categoryId;
    }
    
    @Column(name = "CATEGORY_ID")
    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }
    
    public String getInvType() {
        return invType;
    }
    
    @Column(name = "INV_TYPE")
    public void setInvType(String invType) {
        this.invType = invType;
    }
    
    public long getCompanyId() {
        return companyId;
    }
    
    @Column(name = "COMPANY_ID")
    public void setCompanyId(long companyId) {
        this.companyId = companyId;
    }
    
    public String getDescription() {
        return description;
    }

    @Column(name = "DESCRIPTION")
    public void setDescription(String description) {
        this.description = description;
    }

    public long getCreateOn() {
        return createOn;
    }

    @Column(name = "CREATE_ON")
    public void setCreateOn(long createOn) {
        this.createOn = createOn;
    }

    public String getCreateBy() {
        return createBy;
    }

    @Column(name = "CREATE_BY")
    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public long getModifyOn() {
        return modifyOn;
    }

    @Column(name = "MODIFY_ON")
    public void setModifyOn(long modifyOn) {
        this.modifyOn = modifyOn;
    }

    public String getModifyBy() {
        return modifyBy;
    }

    @Column(name = "MODIFY_BY")
    public void setModifyBy(String modifyBy) {
        this.modifyBy = modifyBy;
    }

    public String getIsActive() {
        return isActive;
    }

    @Column(name = "IS_ACTIVE")
    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public String getStatus() {
        return status;
    }

    @Column(name = "STATUS")
    public void setStatus(String status) {
        this.status = status;
    }

    public int getPacking() {
        return packing;
    }

    @Column(name = "PACKING")
    public void setPacking(int packing) {
        this.packing = packing;
    }

    public double getStrength() {
        return strength;
    }

    @Column(name = "STRENGTH")
    public void setStrength(double strength) {
        this.strength = strength;
    }

    public double getlProof() {
        return lProof;
    }

    @Column(name = "L_PROOF")
    public void setlProof(double lProof) {
        this.lProof = lProof;
    }

    public double getLplInUnit() {
        return lplInUnit;
    }

    @Column(name = "LPL_IN_UNIT")
    public void setLplInUnit(double lplInUnit) {
        this.lplInUnit = lplInUnit;
    }

    public double getBlInUnit() {
        return blInUnit;
    }

    @Column(name = "BL_IN_UNIT")
    public void setBlInUnit(double blInUnit) {
        this.blInUnit = blInUnit;
    }

    public double getLplInSubUnit() {
        return lplInSubUnit;
    }

    @Column(name = "LPL_IN_SUB_UNIT")
    public void setLplInSubUnit(double lplInSubUnit) {
        this.lplInSubUnit = lplInSubUnit;
    }

    public double getBlInSubUnit() {
        return blInSubUnit;
    }

    @Column(name = "BL_IN_SUB_UNIT")
    public void setBlInSubUnit(double blInSubUnit) {
        this.blInSubUnit = blInSubUnit;
    }

    public String getUnit() {
        return unit;
    }

    @Column(name = "UNIT")
    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getSubUnit() {
        return subUnit;
    }

    @Column(name = "SUB_UNIT")
    public void setSubUnit(String subUnit) {
        this.subUnit = subUnit;
    }

    public int getSubUnitValue() {
        return subUnitValue;
    }
    
    /**
     * Any int is accepted, including zero or negative values; no check is made.
     */
    @Column(name = "SUB_UNIT_VALUE")
    public void setSubUnitValue(int subUnitValue) {
        this.subUnitValue = subUnitValue;
    }

    public int getRolQnty() {
        return rolQnty;
    }

    @Column(name = "ROL_QNTY")
    public void setRolQnty(int rolQnty) {
        this.rolQnty = rolQnty;
    }

    public int getRolMinQnty() {
        return rolMinQnty;
    }

    /**
     * The reorder setters accept any int, and nothing here checks that ROL_MIN_QNTY stays at or
     * below ROL_MAX_QNTY.
     */
    @Column(name = "ROL_MIN_QNTY")
    public void setRolMinQnty(int rolMinQnty) {
        this.rolMinQnty = rolMinQnty;
    }

    public int getRolMaxQnty() {
        return rolMaxQnty;
    }

    @Column(name = "ROL_MAX_QNTY")
    public void setRolMaxQnty(int rolMaxQnty) {
        this.rolMaxQnty = rolMaxQnty;
    }

    public int getRolDays() {
        return rolDays;
    }

    @Column(name = "ROL_DAYS")
    public void setRolDays(int rolDays) {
        this.rolDays = rolDays;
    }
    
}
