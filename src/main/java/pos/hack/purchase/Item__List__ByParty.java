/*
 * Lists every purchase item line for one party ledger within a date range, one row per item per
 * voucher, and totals the amounts and quantities. Callers wire in the table, the date pickers with
 * the search panel, and the labels through setupUI and setUI before calling LoadAll. LoadAll
 * resets the totals and loads the lines. PopulateTableWithInvoice fills the rows and sums,
 * removeDuplicate blanks repeated item cells, and setTotal writes the labels. Enter maps the
 * selected row back to the loaded list by index and opens that line's voucher.
 */
package pos.hack.purchase;

import accounts.hack.common.WinActions;

import conf.Application;

import globals.DateSetter;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import javax.swing.AbstractAction;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

import pos.parts.common.VchTypeLedger_Search;

import px.tipple.db.inv.stock.StockFactory;
import px.tipple.db.models.InvVoucher;
import px.tipple.db.pos.vchitem.Inv_Voucher_Items_Loader;
import px.tipple.pos.entr.ui.Purchase;

import uiAction.table.TableKeys;
import uiAction.win.WindowOpener;

import uistyle.table.style.TableStyle;

public class Item__List__ByParty {

	/**
	 * These are the voucher type and in/out filters passed to the loader.
	 */
	String VCH_TYPE = "PURCHASE";
	String IO_TYPE = "I";

	JInternalFrame frame;
	JTable table;
	JXDatePicker dateFrom;
	JXDatePicker dateTo;
	VchTypeLedger_Search glass;
	JLabel L_Item_Total;
	JLabel L_Adv_Lavy;
	JLabel L_Fee;
	JLabel L_Vat;
	JLabel L_Billed;
	JLabel L_Tcs;
	JLabel L_GrandTotal;
	JLabel L_LedgerBalance;
	JLabel L_ItemCount;
	JLabel L_Qnty;
	JTextField TF_Search;

	DefaultTableModel model;
	TableStyle ts;

	SimpleDateFormat sdf = new SimpleDateFormat(Application.DATE_FORMAT);
	DecimalFormat df = new DecimalFormat("0.00");
	DateSetter ds = new DateSetter();
	ArrayList<InvVoucher> list;
	StockFactory sf = new StockFactory();
	long ledgerId;

	BigDecimal itemTotal;
	BigDecimal advLavy;
	BigDecimal fee;
	BigDecimal vat;
	BigDecimal grandTotal;
	int qnty;

	public Item__List__ByParty(JInternalFrame frame) {
		this.frame = frame;
	}

	/**
	 * Column 0 holds the item id and column 3 the voucher id, both hidden from view but kept in
	 * the model. Column 2 is centred, and every column from 6 onward is right-aligned.
	 */
	public void setupUI(JTable table) {
		this.table = table;
		this.model = (DefaultTableModel) table.getModel();
		this.ts = new TableStyle(table);
		ts.changeHeader();
		ts.ClearRows();

		ts.HideColumn(0);// item ID
		ts.HideColumn(3);// Vch ID

		ts.cellAlign(2, TableStyle.CELL_ALIGN_CENTER);
		for (int i = 6; table.getColumnCount() > i; i++) {
			ts.cellAlign(i, TableStyle.CELL_ALIGN_RIGHT);
		}

		ts.autoResize();
	}

	/**
	 * The search field is taken from the panel itself, so the panel must be non-null. The dates
	 * default to the first date of the year and to today.
	 */
	public void setupUI(JXDatePicker dateFrom, JXDatePicker dateTo, VchTypeLedger_Search panel) {
		this.dateFrom = dateFrom;
		this.dateTo = dateTo;
		this.glass = panel;
		this.TF_Search = glass.getTF_Search();
		ds.setFirstDateOfYear(dateFrom);
		ds.setDateToday(dateTo);
	}

	public void setUI(JLabel L_Item_Total, JLabel L_Adv_Lavy, JLabel L_Fee, JLabel L_Vat, JLabel L_Billed,
			JLabel L_GrandTotal, JLabel L_ItemCount, JLabel L_Qnty) {
		this.L_Item_Total = L_Item_Total;
		this.L_Adv_Lavy = L_Adv_Lavy;
		this.L_Fee = L_Fee;
		this.L_Vat = L_Vat;
		this.L_Billed = L_GrandTotal;
		this.L_GrandTotal = L_GrandTotal;
		this.L_ItemCount = L_ItemCount;
		this.L_Qnty = L_Qnty;
	}

	/**
	 * The early return keeps a repeated call from replacing a glass pane that is already showing,
	 * or from pulling focus back to the search field.
	 */
	public void showGlass() {

		if (frame.getGlassPane().isVisible()) {
			return;
		}
		frame.setGlassPane(glass);
		frame.getGlassPane().setVisible(true);
		TF_Search.grabFocus();
	}

	/**
	 * The range covers both end dates in full. The order of steps matters: removeDuplicate only
	 * blanks cells and never removes rows, so the item count in setTotal still counts every line.
	 */
	public void LoadAll(long ledgerId) {
		long f = ds.getFirstMillisOfDay(dateFrom);
		long t = ds.getLastMillisOfDay(dateTo);

		itemTotal = new BigDecimal("0.00");
		advLavy = new BigDecimal("0.00");
		fee = new BigDecimal("0.00");
		vat = new BigDecimal("0.00");
		grandTotal = new BigDecimal("0.00");
		qnty = 0;

		list = new Inv_Voucher_Items_Loader().byPartyAllItems(VCH_TYPE, IO_TYPE, ledgerId, f, t);
		PopulateTableWithInvoice();
		removeDuplicate();
		setTotal();
	}

	private void setTotal() {
		L_Item_Total.setText(df.format(itemTotal));
		L_Adv_Lavy.setText(df.format(advLavy));
		L_Fee.setText(df.format(fee));
		L_Vat.setText(df.format(vat));
		L_GrandTotal.setText(df.format(grandTotal));
		L_ItemCount.setText(table.getRowCount() + "");
		L_Qnty.setText(sf.StrQntyBtl(qnty));

	}

	/**
	 * The quantity is summed as an int of sub-units, and StockFactory formats it for display both
	 * per row and in the total.
	 */
	private void PopulateTableWithInvoice() {
		ts.ClearRows();

		for (InvVoucher vch : list) {
			itemTotal = itemTotal.add(new BigDecimal(vch.getProductValue()));
			advLavy = advLavy.add(new BigDecimal(vch.getAdvLavyAmount()));
			fee = fee.add(new BigDecimal(vch.getFees()));
			vat = vat.add(new BigDecimal(vch.getVatAmount()));
			grandTotal = grandTotal.add(new BigDecimal(vch.getTotalAmount()));
			qnty += vch.getIoQntySubUnit();

			this.model.addRow(new Object[] { vch.getItemId(), vch.getItemName(), String.valueOf(vch.getPacking()),
					vch.getId(), vch.getVchNo(), ds.LongToStrDate(vch.getLongDate()),
					sf.StrQntyBtl(vch.getIoQntySubUnit()), df.format(vch.getProductValue()),
					df.format(vch.getAdvLavyAmount()), df.format(vch.getFees()), df.format(vch.getVatAmount()),
					df.format(vch.getTotalAmount()) });
		}
	}

	/**
	 * The walk goes from the bottom up, comparing each row's item id with the row above it. That
	 * row is still unblanked when it is compared, so a run such as ids 5,5,5 blanks rows 2 and 1
	 * and keeps row 0. Only adjacent rows are compared, so it relies on the loader returning an
	 * item's lines together. An empty or one-row table changes nothing.
	 */
	public void removeDuplicate() {
		int rows = table.getRowCount();
		if (rows == 0)
			return;
		for (int i = rows - 1; i > 0; i--) {
			String curStr = table.getValueAt(i, 0).toString();
			String prev = table.getValueAt(i - 1, 0).toString();
			if (curStr.equals(prev)) {
				table.setValueAt("", i, 0);
				table.setValueAt("", i, 1);
				table.setValueAt("", i, 2);
			}
		}
	}

	public void shortCuts() {
		WinActions action = new WinActions(frame);
		action.setFocusOnTable(table);
		action.setFocusDuration(dateFrom);
		action.setFocusOnSearch(TF_Search);

		new TableKeys(table).setKey(KeyEvent.VK_ENTER, "ENTER").setAction(new AbstractAction() {

			@Override
			public void actionPerformed(ActionEvent e) {
				// The selected row indexes straight into list. This holds because rows are added
				// in list order and are never removed, provided the view is not re-sorted. With no
				// selection the index is -1, and get throws.
				int row = table.getSelectedRow();
				long id = list.get(row).getMasterId();
				new WindowOpener(frame).OpenDown(new Purchase(id));
			}
		});
	}
}
