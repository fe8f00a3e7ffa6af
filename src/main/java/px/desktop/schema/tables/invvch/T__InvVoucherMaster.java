/*
 * Names the INV_VOUCHER_MASTER table and its columns as string constants, and each @DataType
 * string gives the SQL type text for its column. The columns cover voucher numbering, party,
 * order, bill and delivery details, summed quantities and amounts, and tax and charge figures.
 * They also cover rebate and receipt figures, a group of ACID_ identifier columns, and creation
 * and modification fields. Only GODOWN_ID, LONGDATE and LEDGER_ID are marked @Index.
 */
package px.desktop.schema.tables.invvch;

import app.db.schema.DataType;
import app.db.schema.Index;
import app.db.schema.Table;

@Table(tableName = "INV_VOUCHER_MASTER")
public interface T__InvVoucherMaster {
    @DataType(type = "BIGINT PRIMARY KEY")
    public static final String ID = "ID";
    /**
     * PARENT_ID is a plain BIGINT with no key constraint, so it can hold any value, including one
     * that matches no ID.
     */
    @DataType(type = "BIGINT")
    public static final String PARENT_ID = "PARENT_ID";
    /**
     * FYEAR is text of at most 10 characters, not a number.
     */
    @DataType(type = "VARCHAR(10)")
    public static final String FYEAR = "FYEAR";
    @DataType(type = "VARCHAR(50)")
    public static final String VCH_TYPE = "VCH_TYPE";
    /**
     * SL_NO is an INTEGER, PREFIX is text of up to 10 characters and VOUCHER_NO is text of up to
     * 30. The schema derives none of them from the others.
     */
    @DataType(type = "INTEGER")
    public static final String SL_NO = "SL_NO";
    @DataType(type = "VARCHAR(10)")
    public static final String PREFIX = "PREFIX";
    @DataType(type = "VARCHAR(30)")
    public static final String CATEGORY = "CATEGORY";
    @Index
    @DataType(type = "BIGINT")
    public static final String GODOWN_ID = " GODOWN_ID";
    @DataType(type = "VARCHAR(30)")
    public static final String VOUCHER_NO = "VOUCHER_NO";
    /**
     * LONGDATE is a BIGINT, while ORDER_DATE and BILL_DATE below are free text of up to 50
     * characters, so only LONGDATE orders and compares as a number.
     */
    @Index
    @DataType(type = "BIGINT")
    public static final String LONGDATE = "LONGDATE";
    @Index
    @DataType(type = "BIGINT")
    public static final String LEDGER_ID = "LEDGER_ID";
    @DataType(type = "VARCHAR(100)")
    public static final String ORDER_NO = "ORDER_NO";
    @DataType(type = "VARCHAR(50)")
    public static final String ORDER_DATE = "ORDER_DATE";
    /**
     * The party's name, address and phone are stored as text on this row, beside the LEDGER_ID
     * value, so editing them here changes no other row.
     */
    @DataType(type = "VARCHAR(100)")
    public static final String NAME = "NAME";
    @DataType(type = "VARCHAR(200)")
    public static final String ADDRESS = "ADDRESS";
    @DataType(type = "VARCHAR(100)")
    public static final String PHONE_NO = "PHONE_NO";
    @DataType(type = "VARCHAR(50)")
    public static final String BILL_NO = "BILL_NO";
    @DataType(type = "VARCHAR(50)")
    public static final String BILL_DATE = "BILL_DATE";
    @DataType(type = "VARCHAR(20)")
    public static final String CONVERTED = "CONVERTED";
    @DataType(type = "VARCHAR(100)")
    public static final String WEIGHT = "WEIGHT";
    @DataType(type = "INTEGER")
    public static final String PKT = "PKT";
    @DataType(type = "VARCHAR(50)")
    public static final String DELIVERY_MODE = "DELIVERY_MODE";
    @DataType(type = "VARCHAR(50)")
    public static final String DELIVERY_ADDRESS = "DELIVERY_ADDRESS";
    @DataType(type = "VARCHAR(50)")
    public static final String DELIVERY_NOTE = "DELIVERY_NOTE";
    @DataType(type = "VARCHAR(50)")
    public static final String OTHER_NOTE = "OTHER_NOTE";

    /**
     * ITEM_QNTY is a whole-number INTEGER, while BL_TOTAL and LPL_TOTAL keep six decimals and
     * MRP_TOTAL keeps two.
     */
    @DataType(type = "INTEGER")
    public static final String ITEM_QNTY = "ITEM_QNTY";
    @DataType(type = "DECIMAL(30, 6)")
    public static final String BL_TOTAL = "BL_TOTAL";
    @DataType(type = "DECIMAL(30, 6)")
    public static final String LPL_TOTAL = "LPL_TOTAL";
    @DataType(type = "DECIMAL(30, 2)")
    public static final String MRP_TOTAL = "MRP_TOTAL";
    @DataType(type = "DECIMAL(30, 6)")
    public static final String PRODUCT_TOTAL = "PRODUCT_TOTAL";
    @DataType(type = "DECIMAL(30, 6)")
    public static final String ITEM_TOTAL = "ITEM_TOTAL";
    @DataType(type = "DECIMAL(30, 6)")
    public static final String ITEM_DISCOUNT = "ITEM_DISCOUNT";
    @DataType(type = "DECIMAL(30, 6)")
    public static final String TOTAL_AMOUNT_BILLED = "TOTAL_AMOUNT_BILLED";
    @DataType(type = "DECIMAL(30, 6)")
    public static final String TOTAL_AMOUNT_SHIPPED = "TOTAL_AMOUNT_SHIPPED";
    @DataType(type = "DECIMAL(30, 6)")
    public static final String TOTAL_AMOUNT_UNBILLED = "TOTAL_AMOUNT_UNBILLED";

    /**
     * The levy, fee, VAT and TCS figures each have their own DECIMAL(30, 6) column beside
     * TOTAL_TAX. The schema does not compute TOTAL_TAX from them, so whoever writes the row must
     * keep them consistent.
     */
    @DataType(type = "DECIMAL(30, 6)")
    public static final String ADV_LEVY = "ADV_LEVY";
    @DataType(type = "DECIMAL(30, 6)")
    public static final String FEES = "FEES";
    @DataType(type = "DECIMAL(30, 6)")
    public static final String VAT = "VAT";
    @DataType(type = "DECIMAL(30, 6)")
    public static final String TCS = "TCS";
    @DataType(type = "DECIMAL(30, 6)")
    public static final String TOTAL_TAX = "TOTAL_TAX";
    /**
     * TAX_IO holds at most three characters.
     */
    @DataType(type = "VARCHAR(3)")
    public static final String TAX_IO = "TAX_IO";

    @DataType(type = "DECIMAL(30, 6)")
    public static final String DISCOUNT_PERCENTAGE = "DISCOUNT_PERCENTAGE";
    @DataType(type = "DECIMAL(30, 6)")
    public static final String DISCOUNT_AMOUNT = "DISCOUNT_AMOUNT";
    @DataType(type = "DECIMAL(30, 6)")
    public static final String AMOUNT_AFTER_DISCOUNT = "AMOUNT_AFTER_DISCOUNT";
    @DataType(type = "DECIMAL(30, 6)")
    public static final String DELIVERY_CHARGE = "DELIVERY_CHARGE";
    /**
     * OTHER_CHARGE is text of up to 100 characters, not a DECIMAL like the charge columns around
     * it, so any numeric use of it needs a conversion.
     */
    @DataType(type = " VARCHAR(100)")
    public static final String OTHER_CHARGE = "OTHER_CHARGE";

    @DataType(type = "DECIMAL(30, 6)")
    public static final String CHARGED_AMOUNT = "CHARGED_AMOUNT";
    @DataType(type = "DECIMAL(30, 6)")
    public static final String TAX_AMOUNT = "TAX_AMOUNT";
    @DataType(type = "DECIMAL(30, 6)")
    public static final String ADJUSTMENT = "ADJUSTMENT";
    @DataType(type = "DECIMAL(30, 6)")
    public static final String ROUND_OFF = "ROUND_OFF";
    /**
     * GRAND_TOTAL keeps six decimals, like the other totals in this group.
     */
    @DataType(type = "DECIMAL(30, 6)")
    public static final String GRAND_TOTAL = "GRAND_TOTAL";
    @DataType(type = "BIGINT")
    public static final String REBATE_LEDGER_ID = "REBATE_LEDGER_ID";
    /**
     * The rebate and receipt amounts use two decimals, unlike the six-decimal totals above. A
     * figure of 100.123456 placed into RECEIPT_TOTAL would keep only 100.12.
     */
    @DataType(type = "DECIMAL(30, 2)")
    public static final String REBATE_AMOUNT = "REBATE_AMOUNT";
    @DataType(type = "BIGINT")
    public static final String RECEIPT_CASH_LEDGER_ID = "RECEIPT_CASH_LEDGER_ID";
    @DataType(type = "BIGINT")
    public static final String RECEIPT_BANK_LEDGER_ID = "RECEIPT_BANK_LEDGER_ID";
    @DataType(type = "DECIMAL(30, 2)")
    public static final String RECEIPT_TO_CASH = "RECEIPT_TO_CASH";
    @DataType(type = "DECIMAL(30, 2)")
    public static final String RECEIPT_TO_BANK = "RECEIPT_TO_BANK";
    @DataType(type = "DECIMAL(30, 2)")
    public static final String RECEIPT_TOTAL = "RECEIPT_TOTAL";

    /**
     * CALCULATE_POINT holds at most three characters.
     */
    @DataType(type = "VARCHAR(3)")
    public static final String CALCULATE_POINT = "CALCULATE_POINT";
    /**
     * The ACID_ columns are plain BIGINT values, and the schema declares no link from them to any
     * other table.
     */
    @DataType(type = "BIGINT")
    public static final String ACID_ACCOUNT = "ACID_ACCOUNT";
    @DataType(type = "BIGINT")
    public static final String ACID_PARTY = "ACID_PARTY";
    @DataType(type = "BIGINT")
    public static final String ACID_TAX = "ACID_TAX";
    @DataType(type = "BIGINT")
    public static final String ACID_REBATE_CR = "ACID_REBATE_CR";
    @DataType(type = "BIGINT")
    public static final String ACID_REBATE_DR = "ACID_REBATE_DR";
    @DataType(type = "BIGINT")
    public static final String ACID_CASH_RECEIPT = "ACID_CASH_RECEIPT";
    @DataType(type = "BIGINT")
    public static final String ACID_BANK_RECEIPT = "ACID_BANK_RECEIPT";

    /**
     * CREATE_ON and MODIFY_ON are BIGINT values, while CREATE_BY and MODIFY_BY are text of up to
     * 100 characters.
     */
    @DataType(type = " BIGINT")
    public static final String CREATE_ON = "CREATE_ON";
    @DataType(type = " BIGINT")
    public static final String MODIFY_ON = "MODIFY_ON";
    @DataType(type = "VARCHAR(100)")
    public static final String CREATE_BY = " CREATE_BY";
    @DataType(type = "VARCHAR(100)")
    public static final String MODIFY_BY = "MODIFY_BY";
    /**
     * Rows inserted without this column read 'Y', not the 'YES' default used by INV_VOUCHER and
     * INV_VOUCHER_TYPES.
     */
    @DataType(type = "VARCHAR(3) DEFAULT 'Y'")
    public static final String IS_ACTIVE = "IS_ACTIVE";
}
