/*
 * Names the INV_VOUCHER_REBATE table and its columns as string constants, with SQL type text given
 * through @DataType. Each row pairs a MASTER_ID value with a rebate ledger, a party ledger and an
 * amount.
 */
package px.desktop.schema.tables.invvch;

import app.db.schema.DataType;
import app.db.schema.Table;

@Table(tableName = "INV_VOUCHER_REBATE")
public interface T__InvVoucherRebate {
    @DataType(type = "BIGINT PRIMARY KEY")
    public static final String ID = "ID";
    @DataType(type = "BIGINT")
    public static final String MASTER_ID = "MASTER_ID";
    @DataType(type = "BIGINT")
    public static final String REBATE_LEDGER_ID = "REBATE_LEDGER_ID";
    @DataType(type = "BIGINT")
    public static final String PARTY_LEDGER_ID = "PARTY_LEDGER_ID";
    /**
     * REBATE_AMOUNT keeps two decimals, the same scale as REBATE_AMOUNT in INV_VOUCHER_MASTER.
     */
    @DataType(type = "DECIMAL(30, 2)")
    public static final String REBATE_AMOUNT = "REBATE_AMOUNT";
    /**
     * Rows inserted without this column read 'YES'.
     */
    @DataType(type = "VARCHAR(3) DEFAULT 'YES'")
    public static final String IS_ACTIVE = "IS_ACTIVE";
}
