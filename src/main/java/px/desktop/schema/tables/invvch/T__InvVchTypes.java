/*
 * Names the INV_VOUCHER_TYPES table and its columns as string constants, and each @DataType string
 * gives the SQL type text for its column. A row holds naming and numbering settings for a voucher
 * type, plus one BIGINT column for each named ledger role and two more for cash and bank ledgers.
 */
package px.desktop.schema.tables.invvch;

import app.db.schema.DataType;
import app.db.schema.Table;

@Table(tableName = "INV_VOUCHER_TYPES")
public interface T__InvVchTypes {
    @DataType(type = "BIGINT PRIMARY KEY")
    public static final String ID = "ID";
    @DataType(type = "VARCHAR(50)")
    public static final String CATEGORY_NAME = "CATEGORY_NAME";
    @DataType(type = "VARCHAR(50)")
    public static final String VOUCHER_NAME = "VOUCHER_NAME";
    @DataType(type = "VARCHAR(50)")
    public static final String ALIAS_NAME = "ALIAS_NAME";
    /**
     * A VARCHAR(3) flag like this one holds at most three characters, so 'YES' fits exactly and a
     * longer word would not.
     */
    @DataType(type = "VARCHAR(3)")
    public static final String AUTO_NUMBERING = "AUTO_NUMBERING";
    @DataType(type = "INTEGER")
    public static final String START_NO = "START_NO";
    /**
     * VOUCHER_PREFIX allows 100 characters, but PREFIX in INV_VOUCHER_MASTER allows only 10, so
     * any prefix copied into that column must stay within 10.
     */
    @DataType(type = "VARCHAR(100)")
    public static final String VOUCHER_PREFIX = "VOUCHER_PREFIX";
    @DataType(type = "VARCHAR(3)")
    public static final String ADD_FISCAL_YEAR = "ADD_FISCAL_YEAR";
    @DataType(type = "VARCHAR(50)")
    public static final String PRINT_NAME = "PRINT_NAME";
    @DataType(type = "VARCHAR(50)")
    public static final String DESCRIPTION = "DESCRIPTION";
    /**
     * Rows inserted without a value here get 1.
     */
    @DataType(type = "INTEGER DEFAULT 1")
    public static final String DEFAULT_LOCATION = "DEFAULT_LOCATION";
    // LEDGER ID's
    @DataType(type = "BIGINT")
    public static final String PARTY_LEDGER_ID = "PARTY_LEDGER_ID";
    /**
     * Like the other ledger columns, this is a plain BIGINT with no declared key constraint, so
     * the schema itself does not check that the value matches any row.
     */
    @DataType(type = "BIGINT")
    public static final String AC_LEDGER_ID = "AC_LEDGER_ID";
    @DataType(type = "BIGINT")
    public static final String VAT_LEDGER_ID = "VAT_LEDGER_ID";
    @DataType(type = "BIGINT")
    public static final String ADV_LEDGER_ID = "ADV_LEDGER_ID";
    @DataType(type = "BIGINT")
    public static final String TPF_LEDGER_ID = "TPF_LEDGER_ID";
    @DataType(type = "BIGINT")
    public static final String TCS_LEDGER_ID = "TCS_LEDGER_ID";
    @DataType(type = "BIGINT")
    public static final String REBATE_LEDGER_ID = "REBATE_LEDGER_ID";
    @DataType(type = "BIGINT")
    public static final String EXTRA_CHARGE_LEDGER_ID = "EXTRA_CHARGE_LEDGER_ID";
    @DataType(type = "BIGINT")
    public static final String DELIVERY_LEDGER_ID = "DELIVERY_LEDGER_ID";
    @DataType(type = "BIGINT")
    public static final String ADJUSTMENT_LEDGER_ID = "ADJUSTMENT_LEDGER_ID";
    @DataType(type = "BIGINT")
    public static final String ROUND_OFF_LEDGER_ID = "ROUND_OFF_LEDGER_ID";

    @DataType(type = "BIGINT")
    public static final String CASH_LEDGER_ID = "CASH_LEDGER_ID";
    @DataType(type = "BIGINT")
    public static final String BANK_LEDGER_ID = "BANK_LEDGER_ID";
    @DataType(type = "BIGINT")
    public static final String APPLY_FROM = "APPLY_FROM";
    /**
     * This table defaults IS_ACTIVE to 'YES', while INV_VOUCHER_MASTER and EXCISE_UPLOAD_HIST
     * default to 'Y', so a filter on this column has to use the value of the table it reads.
     */
    @DataType(type = "VARCHAR(3) DEFAULT 'YES'")
    public static final String IS_ACTIVE = "IS_ACTIVE";
}
