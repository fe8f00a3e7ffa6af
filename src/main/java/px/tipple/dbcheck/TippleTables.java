/*
 * Creates the Tipple tables by passing each table's class to DbTables.createTable, one call per
 * table. The calls are grouped by area: sync and server logs, company, users, preferences, ledger
 * accounts, account vouchers, inventory, and inventory vouchers. CheckDatabase runs this after all
 * views are dropped and before CheckUpgrade, so the upgrade step and the later view and trigger
 * rebuilds run after every table here has been through createTable.
 */
package px.tipple.dbcheck;

import app.db.schema.DbTables;

import px.desktop.schema.tables.acc.T__AcVoucher;
import px.desktop.schema.tables.acc.T__AddressBook;
import px.desktop.schema.tables.acc.T__LedgerAccount;
import px.desktop.schema.tables.acc.T__LedgerDetail;
import px.desktop.schema.tables.acc.T__LedgerGroup;
import px.desktop.schema.tables.acc.T__LedgerMaster;
import px.desktop.schema.tables.inv.T__InvCategory;
import px.desktop.schema.tables.inv.T__InvConfig;
import px.desktop.schema.tables.inv.T__InvGodown;
import px.desktop.schema.tables.inv.T__InvMaster;
import px.desktop.schema.tables.inv.T__InvPricing;
import px.desktop.schema.tables.inv.T__InvStock;
import px.desktop.schema.tables.inv.T__InvTax;
import px.desktop.schema.tables.inv.T__InvType;
import px.desktop.schema.tables.invvch.T__ExciseUpload;
import px.desktop.schema.tables.invvch.T__InvVchTypes;
import px.desktop.schema.tables.invvch.T__InvVoucher;
import px.desktop.schema.tables.invvch.T__InvVoucherMaster;
import px.desktop.schema.tables.invvch.T__InvVoucherRebate;
import px.desktop.schema.tables.xtra.T__Company;
import px.desktop.schema.tables.xtra.T__CompanyInfo;
import px.desktop.schema.tables.xtra.T__Preference;
import px.desktop.schema.tables.xtra.T__PrintPrefs;
import px.desktop.schema.tables.xtra.T__ServerLog;
import px.desktop.schema.tables.xtra.T__Statutory;
import px.desktop.schema.tables.xtra.T__SyncLog;
import px.desktop.schema.tables.xtra.T__UserLogin;
import px.desktop.schema.tables.xtra.T__Users;

/**
 *
 *


 check, create Tables for Tipple


 */
public class TippleTables {

    public void check() {
        // One DbTables instance serves every call below, so adding a table means importing its
        // class and adding a createTable line in the matching group.
        DbTables dbt = new DbTables();
        // Sync tables
        dbt.createTable(T__SyncLog.class);
        dbt.createTable(T__ServerLog.class);
        // company
        dbt.createTable(T__Company.class);
        dbt.createTable(T__CompanyInfo.class);
        // User
        dbt.createTable(T__Users.class);
        dbt.createTable(T__UserLogin.class);
        //preferences
        dbt.createTable(T__Preference.class);
        dbt.createTable(T__PrintPrefs.class);
        // Account Ledger
        dbt.createTable(T__LedgerGroup.class);
        // Within the ledger group, the group table comes before the master, and the master before
        // the detail, address book, account and statutory tables.
        dbt.createTable(T__LedgerMaster.class);
        dbt.createTable(T__LedgerDetail.class);
        dbt.createTable(T__AddressBook.class);
        dbt.createTable(T__LedgerAccount.class);
        dbt.createTable(T__Statutory.class);
        // AC vouchers
        dbt.createTable(T__AcVoucher.class);
        // Inventory
        dbt.createTable(T__InvCategory.class);
        dbt.createTable(T__InvType.class);
        dbt.createTable(T__InvGodown.class);
        // The category, type and godown tables are created before the item master, which is
        // followed by its config, pricing, tax and stock tables.
        dbt.createTable(T__InvMaster.class);
        dbt.createTable(T__InvConfig.class);
        dbt.createTable(T__InvPricing.class);
        dbt.createTable(T__InvTax.class);
        dbt.createTable(T__InvStock.class);
        //Inv Vch Master
        dbt.createTable(T__InvVchTypes.class);
        // Voucher types are created before the voucher, voucher master, rebate and excise upload
        // tables.
        dbt.createTable(T__InvVoucher.class);
        dbt.createTable(T__InvVoucherMaster.class);
        dbt.createTable(T__InvVoucherRebate.class);
        dbt.createTable(T__ExciseUpload.class);

    }
}
