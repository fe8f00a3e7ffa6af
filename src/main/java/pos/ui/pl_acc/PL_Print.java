/*
 * Collects report parameters and opens a print preview of the profit and loss table. setupUI must
 * run before print, because print reads the table and both date pickers from the fields it sets.
 * print fills a map with the company name, the address, the date range as text and the column
 * headers. It then passes the map, the table and a compiled Jasper report path to Print_JTable,
 * which is shown through WindowOpener.
 */
package pos.ui.pl_acc;

import app.comp.db.CompanyData;

import globals.DateSetter;

import java.util.HashMap;
import java.util.Map;

import javax.swing.JInternalFrame;
import javax.swing.JTable;

import org.jdesktop.swingx.JXDatePicker;

import printPreview.Print_JTable;

import uiAction.win.WindowOpener;

public class PL_Print {

    JInternalFrame frame;
    JTable table;
    JXDatePicker dt_from, dt_to;

    public PL_Print(JInternalFrame frame) {
	this.frame = frame;
    }

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public PL_Print setupUI(JTable table, JXDatePicker dt_from, JXDatePicker dt_to) {
	this.table = table;
	this.dt_from = dt_from;
	this.dt_to = dt_to;

	return this;
    }

    public void print() {

	Map<String, String> hm = new HashMap<>();
	hm.put("COMPANY_NAME", "" + CompanyData.getCompany().getCompanyName());
        hm.put("ADDRESS", "" + CompanyData.getCompany().getAddress());
        hm.put("DATE_FROM", "" + ds.LongToStrDate(dt_from.getDateInMillis()));
        hm.put("DATE_TO", "" + ds.LongToStrDate(dt_to.getDateInMillis()));

	// Passes each of the eight column headers to the report as COLUMN_n; the table needs at least
	// eight columns.
	for (int col = 0; col < 8; col++) {
	    hm.put("COLUMN_" + col, table.getColumnName(col));
	}

	String fileName = "info/print/001_pl_account.jasper";
	Print_JTable PT = new Print_JTable("PROFIT AND LOSS ACCOUNT", fileName, hm, table);

        new WindowOpener(frame).OpenDown(PT);
    }

    DateSetter ds = new DateSetter();
}
