/*
 * Holds one inventory delivery record together with ledger and order details taken from its parent
 * voucher master. QUERY_SELECT_ALL_DATEWISE returns every column of INV_VOUCHER_DELIVERY. It also
 * returns the ledger id, ledger name, order date and order number, reached through MASTER_ID, and
 * these four extra values have their own fields at the end of the class. Everything else is plain
 * getters and setters with no annotations and no logic.
 */
package px.tipple.db.models;

import conf.Application;

public class InvVoucher_Delivery {

    /**
     * The query below writes the table name out itself rather than building it from this constant.
     */
    public static final String TABLE_NAME = "INV_VOUCHER_DELIVERY";
    /**
     * Takes two parameters, the lower and upper DATE_OF_DELIVERY bounds, and both are inclusive.
     * With bounds 100 and 200, for example, deliveries dated exactly 100 or 200 are returned. The
     * inner joins drop any delivery whose master row, or whose master's ledger row, is missing.
     * Rows come back with the highest delivery id first.
     */
    public static String QUERY_SELECT_ALL_DATEWISE = "SELECT IVD.*, IVM.LEDGER_ID, LM.LEDGER_NAME, IVM.ORDER_DATE, IVM.ORDER_NO "
            + " FROM INV_VOUCHER_DELIVERY IVD "
            + " INNER JOIN INV_VOUCHER_MASTER IVM ON IVM.ID = IVD.MASTER_ID "
            + " INNER JOIN LEDGER_MASTER LM ON LM.ID = IVM.LEDGER_ID "
            + " WHERE IVD.DATE_OF_DELIVERY >= ? AND IVD.DATE_OF_DELIVERY <= ?"
            + " ORDER BY IVD.ID DESC";
    private long id = 0;
    /**
     * Copied from Application.FISCAL_YEAR when the object is built. A later change to that static
     * does not reach instances that already exist.
     */
    private String fYear = Application.FISCAL_YEAR;
    private String vchType = "";
    private int slNo = 0;
    private String prefix = "";
    private String voucherNo = "";
    /**
     * The delivery date is a long, matching the query's numeric bounds, while orderDate further
     * down is held as text.
     */
    private long dateOfDelivery = 0;
    private long masterId = 0;
    private String shippedTo = "";
    private String shippedAddress = "";
    private String shippedPhone = "";
    /**
     * Both delivery fields default to "Transport". isDelivered defaults to "NO" and isActive to
     * "YES", so these flags are text.
     */
    private String deliveryMode = "Transport";
    private String deliveryBy = "Transport";
    private String vehicleDetail = "";
    private String note = "";
    /**
     * totalItem is an int count, but totalQnty, totalBl and totalLpl are held as strings and are
     * never parsed in this class.
     */
    private int totalItem = 0;
    private String totalQnty = "";
    private String totalBl = "";
    private String totalLpl = "";
    private String isDelivered = "NO";
    private String isActive = "YES";

    /**
     * These four correspond to the extra columns the query selects from INV_VOUCHER_MASTER and
     * LEDGER_MASTER: IVM.LEDGER_ID, LM.LEDGER_NAME, IVM.ORDER_DATE and IVM.ORDER_NO.
     */
    private long ledgerId = 0;
    private String orderNo = "";
    private String orderDate = "";
    private String ledgerName = "";

    public long getId() {
        return id;
    }

    public String getfYear() {
        return fYear;
    }

    public String getVchType() {
        return vchType;
    }

    public int getSlNo() {
        return slNo;
    }

    public String getPrefix() {
        return prefix;
    }

    public String getVoucherNo() {
        return voucherNo;
    }

    public long getDateOfDelivery() {
        return dateOfDelivery;
    }

    public long getMasterId() {
        return masterId;
    }

    public String getShippedTo() {
        return shippedTo;
    }

    public String getShippedAddress() {
        return shippedAddress;
    }

    public String getShippedPhone() {
        return shippedPhone;
    }

    public String getDeliveryMode() {
        return deliveryMode;
    }

    public String getDeliveryBy() {
        return deliveryBy;
    }

    public String getVehicleDetail() {
        return vehicleDetail;
    }

    public String getNote() {
        return note;
    }

    public String getIsDelivered() {
        return isDelivered;
    }

    public String getIsActive() {
        return isActive;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setfYear(String fYear) {
        this.fYear = fYear;
    }

    public void setVchType(String vchType) {
        this.vchType = vchType;
    }

    public void setSlNo(int slNo) {
        this.slNo = slNo;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public void setVoucherNo(String voucherNo) {
        this.voucherNo = voucherNo;
    }

    public void setDateOfDelivery(long dateOfDelivery) {
        this.dateOfDelivery = dateOfDelivery;
    }

    public void setMasterId(long masterId) {
        this.masterId = masterId;
    }

    public void setShippedTo(String shippedTo) {
        this.shippedTo = shippedTo;
    }

    public void setShippedAddress(String shippedAddress) {
        this.shippedAddress = shippedAddress;
    }

    public void setShippedPhone(String shippedPhone) {
        this.shippedPhone = shippedPhone;
    }

    public void setDeliveryMode(String deliveryMode) {
        this.deliveryMode = deliveryMode;
    }

    public void setDeliveryBy(String deliveryBy) {
        this.deliveryBy = deliveryBy;
    }

    public void setVehicleDetail(String vehicleDetail) {
        this.vehicleDetail = vehicleDetail;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setIsDelivered(String isDelivered) {
        this.isDelivered = isDelivered;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public int getTotalItem() {
        return totalItem;
    }

    public String getTotalQnty() {
        return totalQnty;
    }

    public String getTotalBl() {
        return totalBl;
    }

    public void setTotalItem(int totalItem) {
        this.totalItem = totalItem;
    }

    public void setTotalQnty(String totalQnty) {
        this.totalQnty = totalQnty;
    }

    public void setTotalBl(String totalBl) {
        this.totalBl = totalBl;
    }

    public String getTotalLpl() {
        return totalLpl;
    }

    public void setTotalLpl(String totalLpl) {
        this.totalLpl = totalLpl;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public String getLedgerName() {
        return ledgerName;
    }

    public void setLedgerName(String ledgerName) {
        this.ledgerName = ledgerName;
    }

    public long getLedgerId() {
        return ledgerId;
    }

    public void setLedgerId(long ledgerId) {
        this.ledgerId = ledgerId;
    }
    
}
