/*
 * Shows one row per item purchased from a party ledger within a date range, with totals across all
 * the rows. After setupUI and setUI, LoadAll stores the ledger, loads the per-item lines with
 * byParty, fills the table while summing, and writes the labels. F3 shows the ledger search panel
 * as the frame's glass pane. Enter opens an Itemwise_By_Party window for the selected item, using
 * the stored ledger and the date range.
 */
package pos.hack.purchase;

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
import pos.report.stockio.ui.Itemwise_By_Party;

import px.tipple.db.inv.stock.StockFactory;
import px.tipple.db.models.InvVoucher;
import px.tipple.db.pos.vchitem.Inv_Voucher_Items_Loader;

import uiAction.table.TableKeys;
import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

import uistyle.table.style.TableStyle;

public class Item__Summary__ByParty {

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

	public Item__Summary__ByParty(JInternalFrame frame) {
		this.frame = frame;
	}

	/**
	 * Only the item id in column 0 is hidden, and it stays readable for the Enter action. Column 2
	 * is centred and every column from 3 onward is right-aligned, matching the nine-cell rows.
	 */
	public void setupUI(JTable table) {
		this.table = table;
		this.model = (DefaultTableModel) table.getModel();
		this.ts = new TableStyle(table);
		ts.changeHeader();
		ts.ClearRows();

		ts.HideColumn(0);// item ID

		ts.cellAlign(2, TableStyle.CELL_ALIGN_CENTER);
		for (int i = 3; table.getColumnCount() > i; i++) {
			ts.cellAlign(i, TableStyle.CELL_ALIGN_RIGHT);
		}

		ts.autoResize();
	}

	/**
	 * The search field comes from the panel, and the dates default to the first date of the year
	 * and to today.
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
	 * This returns early when a glass pane is already visible, so it neither swaps the panel nor
	 * moves focus again.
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
	 * The ledger id is kept because the Enter action passes it to the detail window, so Enter is
	 * meaningful only after a LoadAll. The totals restart at 0.00 before PopulateTable adds onto
	 * them.
	 */
	public void LoadAll(long ledgerId) {
		this.ledgerId=ledgerId;
		long f = ds.getFirstMillisOfDay(dateFrom);
		long t = ds.getLastMillisOfDay(dateTo);

		itemTotal = new BigDecimal("0.00");
		advLavy = new BigDecimal("0.00");
		fee = new BigDecimal("0.00");
		vat = new BigDecimal("0.00");
		grandTotal = new BigDecimal("0.00");
		qnty = 0;

		list = new Inv_Voucher_Items_Loader().byParty(VCH_TYPE, IO_TYPE, ledgerId, f, t);
		PopulateTable();
		setTotal();
	}

	/**
	 * The item count is the number of rows in the table, and the quantity is the summed sub-unit
	 * int formatted by StockFactory.
	 */
	private void setTotal() {
		L_Item_Total.setText(df.format(itemTotal));
		L_Adv_Lavy.setText(df.format(advLavy));
		L_Fee.setText(df.format(fee));
		L_Vat.setText(df.format(vat));
		L_GrandTotal.setText(df.format(grandTotal));
		L_ItemCount.setText(table.getRowCount() + "");
		L_Qnty.setText(sf.StrQntyBtl(qnty));
	}

	private void PopulateTable() {
		ts.ClearRows();

		// Each row adds its amounts and sub-unit quantity to the totals. The cells are formatted
		// strings, so the labels show sums of the unrounded values rather than sums of the
		// displayed two-decimal cells.
		for (InvVoucher vch : list) {
			itemTotal = itemTotal.add(new BigDecimal(vch.getProductValue()));
			advLavy = advLavy.add(new BigDecimal(vch.getAdvLavyAmount()));
			fee = fee.add(new BigDecimal(vch.getFees()));
			vat = vat.add(new BigDecimal(vch.getVatAmount()));
			grandTotal = grandTotal.add(new BigDecimal(vch.getTotalAmount()));
			qnty += vch.getIoQntySubUnit();

			this.model.addRow(new Object[] { vch.getItemId(), vch.getItemName(), String.valueOf(vch.getPacking()),
					sf.StrQntyBtl(vch.getIoQntySubUnit()), df.format(vch.getProductValue()),
					df.format(vch.getAdvLavyAmount()), df.format(vch.getFees()), df.format(vch.getVatAmount()),
					df.format(vch.getTotalAmount()) });
		}
	}

	/**
	 * This blanks the id, name and packing cells of any row whose item id equals the id of the row
	 * directly above it. It walks upward so that each comparison still sees the original value
	 * above. For ids 3,3,4, only row 1 is blanked.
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

	public void shortcuts() {
		WinKeysAction actions = new WinKeysAction(frame);
		actions.setFocusOnTable(table);
		actions.setFocusDuration(dateFrom);
		actions.runOnKey(KeyEvent.VK_F3, "F3", this::showGlass);

		new TableKeys(table).setKey(KeyEvent.VK_ENTER, "ENTER").setAction(new AbstractAction() {

			@Override
			public void actionPerformed(ActionEvent e) {
				// The range is read from the pickers when the key is pressed, not at load time, so
				// changed pickers send the new range to the detail window. With no row selected,
				// the lookups at -1 throw.
				long f = ds.getFirstMillisOfDay(dateFrom);
				long t = ds.getLastMillisOfDay(dateTo);
				long itemId = Long.parseLong(table.getValueAt(table.getSelectedRow(), 0).toString());
				String name = table.getValueAt(table.getSelectedRow(), 1).toString();

				new WindowOpener().open(frame.getDesktopPane(),
						new Itemwise_By_Party(itemId, ledgerId, VCH_TYPE, f, t, name));
			}
		});
	}
}
