/*
 * Lists the purchase vouchers dated within a chosen range in a Swing table and sums their amounts
 * into summary labels. Callers first wire in the table, labels and date pickers through the three
 * setUI overloads, because loading reads all of them. Load_ByDate then resets the running totals
 * and fetches the vouchers. LoadTable clears the table, refills it and accumulates the totals, and
 * LoadTotal writes those totals to the labels. shortCut binds Enter to open the selected voucher
 * in the Purchase window and Ctrl+P to preview its printed invoice. exportToXL writes a chosen
 * subset of columns to a spreadsheet.
 */
package pos.hack.purchase;

import conf.Application;

import exporter.Table_To_Excel;

import globals.DateSetter;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JFileChooser;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.filechooser.FileSystemView;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

import print.PrintParameter;

import printDb.PrintSetup_Loader;

import px.tipple.db.inv.stock.StockFactory;
import px.tipple.db.models.InvVoucherMaster;
import px.tipple.db.pos.loaders.items.ItemSummary;
import px.tipple.db.pos.loaders.purchase.PurchaseLoader;
import px.tipple.pos.entr.ui.Purchase;
import px.tipple.pos.entr.util.POS_Print;

import uiAction.table.TableKeys;
import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

import uistyle.fileChooser.DirectoryChooser;
import uistyle.table.style.TableStyle;

public class Datewise {

	JInternalFrame frame;
	JTable table;
	DefaultTableModel model;

	/**
	 * The frame is kept as the owner for the window key bindings and for the windows opened from
	 * the table.
	 */
	public Datewise(JInternalFrame frame) {
		this.frame = frame;
	}

	/**
	 * The model must be a DefaultTableModel, or this cast throws. The id and ledger id columns are
	 * only hidden from view: they stay in the model, so getIdCol and the Ctrl+P action can still
	 * read the id from column 0.
	 */
	public void setUI(JTable table) {
		this.table = table;
		this.model = (DefaultTableModel) table.getModel();

		TableStyle ts = new TableStyle(table);
		ts.changeHeader();
		ts.HideColumn(TCOL_ID);
		ts.HideColumn(TCOL_LEDGER_ID);

		ts.cellAlign(TCOL_QNTY, TableStyle.CELL_ALIGN_RIGHT);
		ts.cellAlign(TCOL_ITEM_TOTAL, TableStyle.CELL_ALIGN_RIGHT);
		ts.cellAlign(TCOL_TOTAL_TAX, TableStyle.CELL_ALIGN_RIGHT);
		ts.cellAlign(TCOL_BILLED, TableStyle.CELL_ALIGN_RIGHT);
		ts.cellAlign(TCOL_TCS, TableStyle.CELL_ALIGN_RIGHT);
		ts.cellAlign(TCOL_GTOTAL, TableStyle.CELL_ALIGN_RIGHT);
		ts.autoResize();
	}

	public void setUI(JTextField TF_Search, JLabel L_ItemTotal, JLabel L_TotalTax, JLabel L_Billed, JLabel L_Tcs,
			JLabel L_GrandTotal, JLabel L_TotalQnty, JLabel L_TotalItem) {
		this.TF_Search = TF_Search;
		this.L_ItemTotal = L_ItemTotal;
		this.L_TotalTax = L_TotalTax;
		this.L_Billed = L_Billed;
		this.L_Tcs = L_Tcs;
		this.L_GrandTotal = L_GrandTotal;
		this.L_TotalQnty = L_TotalQnty;
		this.L_TotalItem = L_TotalItem;
	}

	/**
	 * The pickers first default to the first date of the year and to today. A positive from or to
	 * then overrides the matching default, while zero or a negative value keeps it.
	 */
	public void setUI(JXDatePicker dateFrom, JXDatePicker dateTo, long from, long to) {
		this.dateFrom = dateFrom;
		this.dateTo = dateTo;
		ds.setFirstDateOfYear(dateFrom);
		ds.setDateToday(dateTo);
		if (from > 0)
			dateFrom.setDateInMillis(from);
		if (to > 0)
			dateTo.setDateInMillis(to);
	}

	SimpleDateFormat sdf = new SimpleDateFormat(Application.DATE_FORMAT);
	DecimalFormat df = new DecimalFormat("0.00");
	DateSetter ds = new DateSetter();
	/**
	 * Load_ByDate replaces this list on each load, and getList hands out the current reference.
	 */
	ArrayList<InvVoucherMaster> list = new ArrayList<>();
	JXDatePicker dateFrom;
	JXDatePicker dateTo;

	JTextField TF_Search;
	JLabel L_ItemTotal;
	JLabel L_TotalTax;
	JLabel L_Billed;
	JLabel L_Tcs;
	JLabel L_GrandTotal;
	JLabel L_TotalQnty;
	JLabel L_TotalItem;

	/**
	 * The range runs from the first millisecond of the start day to the last millisecond of the
	 * end day, so both end dates are included in full.
	 */
	public void Load_ByDate() {

		long from = ds.getFirstMillisOfDay(dateFrom);
		long to = ds.getLastMillisOfDay(dateTo);
		totalCount = list.size();

		// The totals must be reset before LoadTable, because LoadTable adds onto them; without the
		// reset a second load would double every figure.
		mrpTotal = BigDecimal.ZERO;
		totalTax = new BigDecimal("0");
		billed = new BigDecimal("0");
		tcs = new BigDecimal("0");
		grandTotal = new BigDecimal("0");

		list = new PurchaseLoader().loadByDate(from, to).get();
		LoadTable();
		LoadTotal(from, to);
	}

	/**
	 * Each total is shown with exactly two decimals, so a total of 1234.5 appears as "1234.50".
	 * The item count is the table's row count. The quantity is not summed from the rows: it comes
	 * from a separate ItemSummary query for "PURCHASE" over the same f to t range.
	 */
	public void LoadTotal(long f, long t) {
		L_ItemTotal.setText(df.format(mrpTotal.doubleValue()));
		L_TotalTax.setText(df.format(totalTax.doubleValue()));
		L_Billed.setText(df.format(billed.doubleValue()));
		L_Tcs.setText(df.format(tcs.doubleValue()));
		L_GrandTotal.setText(df.format(grandTotal.doubleValue()));

		ItemSummary sum = new ItemSummary("PURCHASE");
		L_TotalItem.setText(table.getRowCount() + "");
		L_TotalQnty.setText(sf.StrQntyBtl(sum.getTotalQnty(f, t)));

	}

	/**
	 * This needs the table, dateFrom and TF_Search already set through setUI, since it binds focus
	 * keys to them.
	 */
	public void shortCut() {
		WinKeysAction wKey = new WinKeysAction(frame);
		wKey.setFocusOnTable(table);
		wKey.setFocusDuration(dateFrom);
		wKey.setFocusOnSearch(TF_Search);

		Action __enter = new AbstractAction() {

			@Override
			public void actionPerformed(ActionEvent e) {
				// Enter reads the voucher id from hidden column 0 of the selected row. With no row
				// selected, getSelectedRow returns -1 and the lookup throws.
				Purchase add = new Purchase(getIdCol());
				new WindowOpener(frame).OpenDown(add);
			}
		};

		Action __ctrl_p = new AbstractAction() {

			@Override
			public void actionPerformed(ActionEvent e) {
				// The report path is relative, built as info/print/ plus the default
				// purchase-invoice print name plus ".jasper". The selected voucher id is passed to
				// the report under the key "ID".
				long id = Long.parseLong(table.getValueAt(table.getSelectedRow(), 0).toString());
				String dir = System.getProperty("user.dir");
				String filePath = "info/print/";
				String FileName = filePath + new PrintSetup_Loader().LoadDefaultPrint(POS_Print.PURCHASE_INVOICE).getFileName()
						+ ".jasper";
				PrintParameter pp = new PrintParameter();
				HashMap<String, Long> map = new HashMap<>();
				map.put("ID", id);
				pp.printPreview(FileName, map);
			}
		};

		new TableKeys(table).setKey(KeyEvent.VK_ENTER, "ENTER").setAction(__enter);
		new TableKeys(table).setKey(KeyEvent.VK_P, KeyEvent.CTRL_DOWN_MASK, "CTRL_P").setAction(__ctrl_p);
	}

	/**
	 * Each voucher adds its five amounts to the running totals and appends one row. The row cells
	 * are strings formatted to two decimals, while the totals keep full BigDecimal precision until
	 * LoadTotal formats them.
	 */
	private void LoadTable() {

		new TableStyle(table).ClearRows();

		for (InvVoucherMaster item : list) {
			mrpTotal = mrpTotal.add(new BigDecimal(item.getProductTotal()));
			totalTax = totalTax.add(new BigDecimal(item.getTotalTax()));
			billed = billed.add(new BigDecimal(item.getTotalAmountBilled()));
			tcs = tcs.add(new BigDecimal(item.getTcs()));
			grandTotal = grandTotal.add(new BigDecimal(item.getGrandTotal()));

			// The cell order must match the TCOL_* indexes, because the hiding, the alignment and
			// the export all address columns by those numbers.
			model.addRow(new Object[] { item.getId(), ds.LongToStrDate(item.getLongDate()), item.getVoucherNo(),
					item.getCategory(), String.valueOf(item.getLedgerId()), item.getLedgerName(), item.getWeight(),
					df.format(item.getProductTotal()), df.format(item.getTotalTax()),
					df.format(item.getTotalAmountBilled()), df.format(item.getTcs()),
					df.format(item.getGrandTotal()) });

		}
	}

	/**
	 * Nothing is written unless the user approves the dialog. The header and columns arrays are
	 * parallel, nine entries each, and they leave out the hidden id columns and the TCS column.
	 * The file name is the chosen directory followed by a fixed base name.
	 */
	public void exportToXL() {
		DirectoryChooser dc = new DirectoryChooser(FileSystemView.getFileSystemView().getHomeDirectory());
		int retValue = dc.showSaveDialog(null);
		if (retValue == JFileChooser.APPROVE_OPTION) {
			String header[] = { "DATE", "INVOICE NO.", "VOUCHER TYPE", "PARTY/LEDGER Ac.", "QNTY", "ITEM TOTAL", "TOTAL TAX",
					"BILLED", "TOTAL" };

			int columns[] = { TCOL_DATE, TCOL_INVNO, TCOL_CATEGORY, TCOL_LEDGER_NAME, TCOL_QNTY, TCOL_ITEM_TOTAL,
					TCOL_TOTAL_TAX, TCOL_BILLED, TCOL_GTOTAL };

			Table_To_Excel toEx = new Table_To_Excel().setColumnNames(header).setColumns(columns)
					.setFileName(dc.getSelectedFile() + "/DatewiseSale").setTable(table);
			toEx.export();
		}
	}

	private long getIdCol() {
		return Long.parseLong(table.getValueAt(table.getSelectedRow(), 0).toString());
	}

	public ArrayList<InvVoucherMaster> getList() {
		return list;
	}

	int totalCount = 0;

	/**
	 * These are the running sums for the current load: Load_ByDate resets them and LoadTable adds
	 * to them.
	 */
	BigDecimal mrpTotal = new BigDecimal("0");
	BigDecimal totalTax = new BigDecimal("0");
	BigDecimal billed = new BigDecimal("0");
	BigDecimal tcs = new BigDecimal("0");
	BigDecimal grandTotal = new BigDecimal("0");

	/**
	 * These are column indexes into the table model, matching the cell order in LoadTable's
	 * addRow.
	 */
	int TCOL_ID = 0;
	int TCOL_DATE = 1;
	int TCOL_INVNO = 2;
	int TCOL_CATEGORY = 3;
	int TCOL_LEDGER_ID = 4;
	int TCOL_LEDGER_NAME = 5;
	int TCOL_QNTY = 6;
	int TCOL_ITEM_TOTAL = 7;
	int TCOL_TOTAL_TAX = 8;
	int TCOL_BILLED = 9;
	int TCOL_TCS = 10;
	int TCOL_GTOTAL = 11;
	StockFactory sf = new StockFactory();
}
