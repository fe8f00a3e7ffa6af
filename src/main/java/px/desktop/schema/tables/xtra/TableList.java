/*
 * Names four tables, as plain strings, listed under DROPABLE_TABLES_ON_FY_CHANGE.
 */
package px.desktop.schema.tables.xtra;

public interface TableList {

  public static final String[] DROPABLE_TABLES_ON_FY_CHANGE = {
    "AC_VOUCHER",
    "INV_VOUCHER",
    "INV_VOUCHER_MASTER",
    "INV_VOUCHER_REBATE"
  };
}
