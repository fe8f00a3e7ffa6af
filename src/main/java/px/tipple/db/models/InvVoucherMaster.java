/*
 * Holds one voucher record from INV_VOUCHER_MASTER: numbering, party and delivery text, discount,
 * charge, tax, receipt and total amounts, account ids and audit stamps. Most setters carry a
 * @Column annotation that pairs them with a database column; getters carry none. The static
 * strings name the table, the tax summary table and the view, and hold two SQL statements: one
 * lists recent rows from the view and one updates the CONVERTED column by id. A new instance
 * starts with empty strings, zero amounts and ids, and the fiscal year and user name from
 * Application. Its creation and modification times are stamped when it is built. No setter
 * computes or checks a value; each stores its argument unchanged.
 */
package px.tipple.db.models;

import app.db.schema.Column;

import conf.Application;

public class InvVoucherMaster {

    public static final String TABLE_NAME = "INV_VOUCHER_MASTER";
    /**
     * Holds the same table name as InvVoucherTaxSummary.TABLE_NAME, so the two constants must be
     * changed together or code using one will miss rows written through the other.
     */
    public static final String TABLE_TAX_SUMMARY = "INV_VOUCHER_TAX_SUMMARY";
    /**
     * QUERY_SELECT_ALL spells this view name out literally instead of using this constant, so
     * renaming the view means editing both strings.
     */
    public static final String VIEW_NAME = "VIEW_INV_VOUCHER_MASTER";
    /**
     * Binds two positional parameters in order: the new CONVERTED value first, then the row ID.
     * Swapping the binds writes the id into CONVERTED and matches the wrong row or none.
     */
    public static String QUERY_UPDATE_CONVERT = "UPDATE INV_VOUCHER_MASTER SET CONVERTED = ? WHERE ID = ? ";

    /**
     * Sorts by ID descending and stops after 1000 rows, so callers see only the highest 1000 ids;
     * a table with 1500 rows leaves its 500 lowest ids out. FETCH FIRST n ROWS ONLY is the
     * SQL-standard limit clause, so the database must accept that syntax.
     */
    public static String QUERY_SELECT_ALL = "SELECT * FROM VIEW_INV_VOUCHER_MASTER " +
            "ORDER BY ID DESC FETCH FIRST 1000 ROWS ONLY ";

    /**
     * Ids, account ids and time values are kept as long. createOn and ModifyOn are filled from
     * System.currentTimeMillis() and so hold epoch milliseconds; longDate, fromDate and toDate
     * start at 0 and hold whatever the caller or column supplies.
     */
    private long id, parentId,
            ledgerId,
            longDate, goDown_id,
            createOn, ModifyOn,
            acIdAccount, acIdParty, acIdTax, acIdRebateDr, acIdRebateCr,
            acIdCashRcpt, acIdBankRcpt,
            fromDate, toDate,
            rebateLedger;
    /**
     * Dates such as orderDate and billDate are plain text, so nothing here parses or validates
     * them. All of these start as "" except fYear, otherCharge, createBy, MOdifyBy and isActive,
     * which get set defaults in the constructor.
     */
    private String fYear, vchType, perFix, category, voucherNo, ledgerName, orderNo, orderDate, name,
            address, phoneNo, billNo, billDate, convered, weight,
            deliveryMode, deliveryAdderss, deliveryNote, otherNote,
            otherCharge,
            createBy, MOdifyBy, isActive, PanNo, taxIo;
    private int slNo, pkt, itemQnty, invoiceCount;
    /**
     * Amounts are binary doubles, so sums can carry tiny errors (0.1 + 0.2 gives
     * 0.30000000000000004). The class rounds nothing; grandTotal, roundOff and the rest hold
     * exactly what the caller computed.
     */
    private double discountPercentage, discountAmount, amountAfterDiscount,
            blTotal, lplTotal, MRPTotal, productTotal, ItemTotal, itemDiscount,
            chargedAmount, deliveryCharge, taxAmount, adjustment, roundOff,
            grandTotal,
            rcptToCash, rcptToBank, rcptTotal,
            totalAmountShipped, totalAmountBilled, totalAmountUnbilled,
            advLevy, fees,vat, tcs,
            totalTax,
            rebateAmount;

    /**
     * Kept apart from acIdCashRcpt and acIdBankRcpt. Those map to ACID_CASH_RECEIPT and
     * ACID_BANK_RECEIPT, while these map to RECEIPT_CASH_LEDGER_ID and RECEIPT_BANK_LEDGER_ID, so
     * the pairs must not be swapped.
     */
    private long rcptCashLedgerId, rcptBankLedgerId;


    /**
     * Gives every field a starting value so a fresh object has no null strings, apart from any
     * null read from Application. fYear, createBy and MOdifyBy copy Application.FISCAL_YEAR and
     * Application.USERNAME as they stand at this moment. An object built before those static
     * values change keeps the old ones.
     */
    public InvVoucherMaster() {
        this.id = 0;
        this.parentId = 0;
        this.fYear = Application.FISCAL_YEAR;
        this.vchType = "";
        this.slNo = 0;
        this.perFix = "";
        this.category = "";
        this.voucherNo = "";
        this.longDate = 0;
        this.ledgerId = 0;
        this.ledgerName = "";
        this.orderNo = "";
        this.orderDate = "";
        this.name = "";
        this.address = "";
        this.phoneNo = "";
        this.billNo = "";
        this.billDate = "";
        this.convered = "";
        this.weight = "";
        this.pkt = 0;
        this.deliveryMode = "";
        this.deliveryAdderss = "";
        this.deliveryNote = "";
        this.otherNote = "";

        this.discountPercentage = 0.00;
        this.discountAmount = 0.00;
        this.amountAfterDiscount = 0.00;
        this.itemQnty = 0;
        this.blTotal = 0.00;
        this.lplTotal = 0.00;
        this.MRPTotal = 0.00;
        this.productTotal = 0.00;
        this.ItemTotal = 0.00;
        this.itemDiscount = 0.00;
        // The charge label starts as "Freight" while chargedAmount starts at 0, so a new voucher
        // carries a label with no amount until setChargedAmount is called.
        this.otherCharge = "Freight";
        this.chargedAmount = 0.00;
        this.deliveryCharge = 0.00;
        this.taxAmount = 0.00;
        this.adjustment = 0.00;
        this.roundOff = 0.00;
        this.grandTotal = 0.00;


        this.rcptCashLedgerId = 0;
        this.rcptBankLedgerId = 0;
        this.rcptToCash = 0.00;
        this.rcptToBank = 0.00;
        this.rcptTotal = 0.00;
        // The clock is read twice, so ModifyOn can come out a millisecond or more later than
        // createOn. Code must not assume the two are equal on a new object.
        this.createOn = System.currentTimeMillis();
        this.createBy = Application.USERNAME;
        this.ModifyOn = System.currentTimeMillis();
        this.MOdifyBy = Application.USERNAME;
        // Starts at 1 rather than 0, so a voucher whose godown is never set through setGoDown_id
        // stays tied to id 1.
        this.goDown_id = 1;

        this.rebateLedger = 0;
        this.rebateAmount = 0.00;

        this.acIdAccount = 0;
        this.acIdParty = 0;
        this.acIdTax = 0;
        this.acIdRebateDr = 0;
        this.acIdRebateCr = 0;
        this.acIdCashRcpt = 0;
        this.acIdBankRcpt = 0;
        // Active flag defaults to "Y"; InvVoucherTaxSummary uses "YES" for the same default, so
        // code comparing flags must use each class's own value.
        this.isActive = "Y";


        this.totalAmountBilled = 0;
        this.totalAmountShipped = 0;
        // Computed once, from the two zeros just assigned, so it is 0. The setters do not
        // recompute it: after setTotalAmountShipped(500) and setTotalAmountBilled(200) it still
        // reads 0 until setTotalAmountUnbilled(300) is called.
        this.totalAmountUnbilled = totalAmountShipped - totalAmountBilled;

        this.PanNo = "";
        this.taxIo = "";

        this.advLevy = 0;
        this.fees = 0;
        this.vat = 0;
        this.tcs = 0;
        this.totalTax = 0;
        this.invoiceCount = 0;
        this.fromDate = 0;
        this.toDate = 0;
    }

    @Column(name = "ID")
    public void setId(long id) {
        this.id = id;
    }

    @Column(name = "PARENT_ID")
    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    @Column(name = "FYEAR")
    public void setfYear(String fYear) {
        this.fYear = fYear;
    }

    @Column(name = "VCH_TYPE")
    public void setVchType(String vchType) {
        this.vchType = vchType;
    }

    @Column(name = "SL_NO")
    public void setSlNo(int slNo) {
        this.slNo = slNo;
    }

    /**
     * The column is PREFIX, although the field and accessors are spelled perFix; search by the
     * column name when tracing where this value comes from.
     */
    @Column(name = "PREFIX")
    public void setPerFix(String perFix) {
        this.perFix = perFix;
    }

    @Column(name = "CATEGORY")
    public void setCategory(String category) {
        this.category = category;
    }

    /**
     * GODOWN_ID maps to the field goDown_id; without this call the constructor's default of 1
     * stays in place.
     */
    @Column(name = "GODOWN_ID")
    public void setGoDown_id(long goDown_id) {
        this.goDown_id = goDown_id;
    }

    @Column(name = "VOUCHER_NO")
    public void setVoucherNo(String voucherNo) {
        this.voucherNo = voucherNo;
    }

    @Column(name = "LONGDATE")
    public void setLongDate(long longDate) {
        this.longDate = longDate;
    }

    @Column(name = "LEDGER_ID")
    public void setLedgerId(long ledgerId) {
        this.ledgerId = ledgerId;
    }

    @Column(name = "LEDGER_NAME")
    public void setLedgerName(String ledgerName) {
        this.ledgerName = ledgerName;
    }

    @Column(name = "ORDER_NO")
    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    @Column(name = "ORDER_DATE")
    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    @Column(name = "NAME")
    public void setName(String name) {
        this.name = name;
    }

    @Column(name = "ADDRESS")
    public void setAddress(String address) {
        this.address = address;
    }

    @Column(name = "PHONE_NO")
    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    @Column(name = "BILL_NO")
    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    @Column(name = "BILL_DATE")
    public void setBillDate(String billDate) {
        this.billDate = billDate;
    }

    @Column(name = "WEIGHT")
    public void setWeight(String weight) {
        this.weight = weight;
    }

    @Column(name = "PKT")
    public void setPkt(int pkt) {
        this.pkt = pkt;
    }

    @Column(name = "DELIVERY_MODE")
    public void setDeliveryMode(String deliveryMode) {
        this.deliveryMode = deliveryMode;
    }

    /**
     * The column is DELIVERY_ADDRESS, while the field and accessors keep the spelling
     * deliveryAdderss.
     */
    @Column(name = "DELIVERY_ADDRESS")
    public void setDeliveryAdderss(String deliveryAdderss) {
        this.deliveryAdderss = deliveryAdderss;
    }

    @Column(name = "DELIVERY_NOTE")
    public void setDeliveryNote(String deliveryNote) {
        this.deliveryNote = deliveryNote;
    }

    @Column(name = "OTHER_NOTE")
    public void setOtherNote(String otherNote) {
        this.otherNote = otherNote;
    }

    @Column(name = "ITEM_QNTY")
    public void setItemQnty(int itemQnty) {
        this.itemQnty = itemQnty;
    }

    @Column(name = "MRP_TOTAL")
    public void setMRPTotal(double MRPTotal) {
        this.MRPTotal = MRPTotal;
    }

    @Column(name = "PRODUCT_TOTAL")
    public void setProductTotal(double productTotal) {
        this.productTotal = productTotal;
    }

    @Column(name = "ITEM_TOTAL")
    public void setItemTotal(double ItemTotal) {
        this.ItemTotal = ItemTotal;
    }


    @Column(name = "ITEM_DISCOUNT")
    public void setItemDiscount(double itemDiscount) {
        this.itemDiscount = itemDiscount;
    }

    @Column(name = "TOTAL_AMOUNT_BILLED")
    public void setTotalAmountBilled(double totalAmountBilled) {
        this.totalAmountBilled = totalAmountBilled;
    }

    @Column(name = "TOTAL_AMOUNT_SHIPPED")
    public void setTotalAmountShipped(double totalAmountShipped) {
        this.totalAmountShipped = totalAmountShipped;
    }

    /**
     * Overwrites the value computed in the constructor. Nothing ties it to the shipped and billed
     * totals, so callers that change those must set this too.
     */
    @Column(name = "TOTAL_AMOUNT_UNBILLED")
    public void setTotalAmountUnbilled(double totalAmountUnbilled) {
        this.totalAmountUnbilled = totalAmountUnbilled;
    }

    @Column(name = "DISCOUNT_PERCENTAGE")
    public void setDiscountPercentage(double discountPercentage) {
        this.discountPercentage = discountPercentage;
    }

    @Column(name = "DISCOUNT_AMOUNT")
    public void setDiscountAmount(double discountAmount) {
        this.discountAmount = discountAmount;
    }

    @Column(name = "AMOUNT_AFTER_DISCOUNT")
    public void setAmountAfterDiscount(double amountAfterDiscount) {
        this.amountAfterDiscount = amountAfterDiscount;
    }

    @Column(name = "OTHER_CHARGE")
     public void setOtherCharge(String otherCharge) {
        this.otherCharge = otherCharge;
    }

    @Column(name = "CHARGED_AMOUNT")
     public void setChargedAmount(double chargedAmount) {
        this.chargedAmount = chargedAmount;
    }

    @Column(name = "DELIVERY_CHARGE")
    public void setDeliveryCharge(double deliveryCharge) {
        this.deliveryCharge = deliveryCharge;
    }

    @Column(name = "TAX_AMOUNT")
    public void setTaxAmount(double taxAmount) {
        this.taxAmount = taxAmount;
    }

    @Column(name = "ADJUSTMENT")
    public void setAdjustment(double adjustment) {
        this.adjustment = adjustment;
    }

    @Column(name = "ROUND_OFF")
    public void setRoundOff(double roundOff) {
        this.roundOff = roundOff;
    }

    @Column(name = "GRAND_TOTAL")
    public void setGrandTotal(double grandTotal) {
        this.grandTotal = grandTotal;
    }

    @Column(name = "CREATE_ON")
    public void setCreateOn(long createOn) {
        this.createOn = createOn;
    }

    @Column(name = "CREATE_BY")
    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    @Column(name = "MODIFY_ON")
    public void setModifyOn(long ModifyOn) {
        this.ModifyOn = ModifyOn;
    }

    @Column(name = "MODIFY_BY")
    public void setMOdifyBy(String MOdifyBy) {
        this.MOdifyBy = MOdifyBy;
    }

    @Column(name = "IS_ACTIVE")
    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }


    @Column(name = "PAN_NO")
    public void setPanNo(String PanNo) {
        this.PanNo = PanNo;
    }

    @Column(name = "TAX_IO")
    public void setTaxIo(String taxIo) {
        this.taxIo = taxIo;
    }

    @Column(name = "ADV_LEVY")
    public void setAdvLevy(double advLevy) {
        this.advLevy = advLevy;
    }

    @Column(name = "FEES")
    public void setFees(double fees) {
        this.fees = fees;
    }

    @Column(name = "VAT")
    public void setVat(double vat) {
        this.vat = vat;
    }

    @Column(name = "TCS")
    public void setTcs(double tcs) {
        this.tcs = tcs;
    }

    @Column(name = "TOTAL_TAX")
    public void setTotalTax(double totalTax) {
        this.totalTax = totalTax;
    }

    //Getter Start

    public long getId() {
        return id;
    }

    public long getParentId() {
        return parentId;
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

    public String getPerFix() {
        return perFix;
    }


    public String getVoucherNo() {
        return voucherNo;
    }

    public long getLongDate() {
        return longDate;
    }

    public long getLedgerId() {
        return ledgerId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }


    public String getBillNo() {
        return billNo;
    }

    public String getBillDate() {
        return billDate;
    }

    public String getConvered() {
        return convered;
    }

    public void setConvered(String convered) {
        this.convered = convered;
    }


    public String getDeliveryMode() {
        return deliveryMode;
    }

    public String getDeliveryAdderss() {
        return deliveryAdderss;
    }

    public String getDeliveryNote() {
        return deliveryNote;
    }

    public String getOtherNote() {
        return otherNote;
    }

    public double getDiscountPercentage() {
        return discountPercentage;
    }

    public double getDiscountAmount() {
        return discountAmount;
    }

    public double getAmountAfterDiscount() {
        return amountAfterDiscount;
    }

    public String getOtherCharge() {
        return otherCharge;
    }

    public double getChargedAmount() {
        return chargedAmount;
    }

    public double getDeliveryCharge() {
        return deliveryCharge;
    }

    public double getTaxAmount() {
        return taxAmount;
    }

    public double getAdjustment() {
        return adjustment;
    }

    public double getGrandTotal() {
        return grandTotal;
    }

    public long getCreateOn() {
        return createOn;
    }

    public String getCreateBy() {
        return createBy;
    }

    public long getModifyOn() {
        return ModifyOn;
    }

    public String getMOdifyBy() {
        return MOdifyBy;
    }

    public String getIsActive() {
        return isActive;
    }

    public void getChargedAmount(double amount) {
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public String getWeight() {
        return weight;
    }

    public int getPkt() {
        return pkt;
    }

    public double getTotalAmountBilled() {
        return totalAmountBilled;
    }

    public double getTotalAmountShipped() {
        return totalAmountShipped;
    }

    public double getTotalAmountUnbilled() {
        return totalAmountUnbilled;
    }

    public double getItemTotal() {
        return ItemTotal;
    }


    public double getRoundOff() {
        return roundOff;
    }

    public String getLedgerName() {
        return ledgerName;
    }

    public long getGoDown_id() {
        return goDown_id;
    }

    public String getPanNo() {
        return PanNo;
    }

    public String getTaxIo() {
        return taxIo;
    }

    public double getAdvLevy() {
        return advLevy;
    }

    public double getFees() {
        return fees;
    }

    public double getVat() {
        return vat;
    }

    public double getTcs() {
        return tcs;
    }

    public double getTotalTax() {
        return totalTax;
    }

    public String getCategory() {
        return category;
    }

    public int getInvoiceCount() {
        return invoiceCount;
    }

    @Column(name = "INVOICE_COUNT")
    public void setInvoiceCount(int invoiceCount) {
        this.invoiceCount = invoiceCount;
    }

    public int getItemQnty() {
        return itemQnty;
    }

    public double getMRPTotal() {
        return MRPTotal;
    }

    public double getProductTotal() {
        return productTotal;
    }

    public double getItemDiscount() {
        return itemDiscount;
    }

    public long getFromDate() {
        return fromDate;
    }

    /**
     * FROM_DATE and TO_DATE fill fromDate and toDate; both stay 0 unless a value is supplied.
     */
    @Column(name = "FROM_DATE")
    public void setFromDate(long fromDate) {
        this.fromDate = fromDate;
    }

    public long getToDate() {
        return toDate;
    }

    @Column(name = "TO_DATE")
    public void setToDate(long toDate) {
        this.toDate = toDate;
    }

    public long getRebateLedger() {
        return rebateLedger;
    }

    /**
     * Feeds REBATE_LEDGER_ID into the field rebateLedger; the column name carries an _ID suffix
     * that the field lacks.
     */
    @Column(name = "REBATE_LEDGER_ID")
    public void setRebateLedger(long rebateLedger) {
        this.rebateLedger = rebateLedger;
    }

    public double getRebateAmount() {
        return rebateAmount;
    }

    @Column(name = "REBATE_AMOUNT")
    public void setRebateAmount(double rebateAmount) {
        this.rebateAmount = rebateAmount;
    }

    public long getAcIdAccount() {
        return acIdAccount;
    }

    @Column(name = "ACID_ACCOUNT")
    public void setAcIdAccount(long acIdAccount) {
        this.acIdAccount = acIdAccount;
    }

    public long getAcIdParty() {
        return acIdParty;
    }

    @Column(name = "ACID_PARTY")
    public void setAcIdParty(long acIdParty) {
        this.acIdParty = acIdParty;
    }

    public long getAcIdTax() {
        return acIdTax;
    }

    @Column(name = "ACID_TAX")
    public void setAcIdTax(long acIdTax) {
        this.acIdTax = acIdTax;
    }

    public long getAcIdRebateDr() {
        return acIdRebateDr;
    }

    /**
     * The parameter is named acIdRebate but fills acIdRebateDr only. The Cr side is a separate
     * field set through setAcIdRebateCr.
     */
    @Column(name = "ACID_REBATE_DR")
    public void setAcIdRebateDr(long acIdRebate) {
        this.acIdRebateDr = acIdRebate;
    }

    public long getAcIdRebateCr() {
        return acIdRebateCr;
    }

    @Column(name = "ACID_REBATE_CR")
    public void setAcIdRebateCr(long acIdRebateCr) {
        this.acIdRebateCr = acIdRebateCr;
    }

    /**
     * Maps to ACID_CASH_RECEIPT and, below, ACID_BANK_RECEIPT. These differ from the
     * RECEIPT_*_LEDGER_ID columns set further down.
     */
    @Column(name = "ACID_CASH_RECEIPT")
    public void setAcIdCashRcpt(long acIdCashRcpt) {
        this.acIdCashRcpt = acIdCashRcpt;
    }
    @Column(name = "ACID_BANK_RECEIPT")
    public void setAcIdBankRcpt(long acIdBankRcpt) {
        this.acIdBankRcpt = acIdBankRcpt;
    }

    public long getAcIdCashRcpt() {
        return acIdCashRcpt;
    }

    public long getAcIdBankRcpt() {
        return acIdBankRcpt;
    }


    /**
     * These five setters fill the receipt fields. rcptTotal is stored as given and is not derived
     * from rcptToCash plus rcptToBank; for example, 300 cash and 200 bank leave it at whatever
     * setRcptTotal last received.
     */
    @Column(name = "RECEIPT_CASH_LEDGER_ID")
    public void setRcptCashLedgerId(long rcptCashLedgerId) {
        this.rcptCashLedgerId = rcptCashLedgerId;
    }

    @Column(name = "RECEIPT_BANK_LEDGER_ID")
    public void setRcptBankLedgerId(long rcptBankLedgerId) {
        this.rcptBankLedgerId = rcptBankLedgerId;
    }

    @Column(name = "RECEIPT_TO_BANK")
    public void setRcptToBank(double rcptToBank) {
        this.rcptToBank = rcptToBank;
    }

    @Column(name = "RECEIPT_TO_CASH")
    public void setRcptToCash(double rcptToCash) {
        this.rcptToCash = rcptToCash;
    }

    @Column(name = "RECEIPT_TOTAL")
    public void setRcptTotal(double rcptTotal) {
        this.rcptTotal = rcptTotal;
    }

     public long getRcptCashLedgerId() {
        return rcptCashLedgerId;
    }

    public long getRcptBankLedgerId() {
        return rcptBankLedgerId;
    }

    public double getRcptToCash() {
        return rcptToCash;
    }

    public double getRcptToBank() {
        return rcptToBank;
    }

    public double getRcptTotal() {
        return rcptTotal;
    }

    /**
     * BL_TOTAL and LPL_TOTAL each feed their own double; neither is added into any other total
     * here.
     */
    @Column(name = "BL_TOTAL")
    public void setBlTotal(double blTotal) {
        this.blTotal = blTotal;
    }

    @Column(name = "LPL_TOTAL")
    public void setLplTotal(double lplTotal) {
        this.lplTotal = lplTotal;
    }

    public double getBlTotal() {
        return blTotal;
    }

    public double getLplTotal() {
        return lplTotal;
    }
}
