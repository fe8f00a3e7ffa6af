/*
 * Builds a twelve-month purchase summary: one table row per month, oldest first, with each month's
 * figures fetched from a monthly summary query and running totals kept in fields. Call setupTable
 * first to bind and clear the table. Then call populateTable to add the month rows and fill their
 * figures, and then LoadTotal to copy the accumulated totals into labels. setShortcuts also needs
 * the table bound. Pressing Enter on a month row opens a datewise view bounded by that month's
 * first and last millisecond.
 */
package pos.hack.purchase;

import conf.Application;

import globals.DateSetter;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import pos.hack.globalActions.WinActions;
import pos.ui.purchase.Datewise;

import px.tipple.db.models.InvVoucherMaster;
import px.tipple.db.models.SaleMaster;
import px.tipple.db.pos.sale.Sale_Sum;

import styles.TableCellAlign;

import uiAction.table.TableKeys;
import uiAction.win.WindowOpener;

import uistyle.table.style.TableStyle;

public class Purchase__Monthly {
	
	/**
	 * Must match the literal pattern in getMonths, because the month labels made there are parsed
	 * back with this pattern.
	 */
	final String MONTH_YEAR = "MMM yyyy";

	JInternalFrame frame;
	JTable table;
	DefaultTableModel model;
	TableStyle ts;

	SimpleDateFormat sdf = new SimpleDateFormat(Application.DATE_FORMAT);
	DecimalFormat df = new DecimalFormat("0.00");

	DateSetter ds = new DateSetter();
	ArrayList<SaleMaster> list = new ArrayList<SaleMaster>();
	long ledgerId;
	/**
	 * Month labels in row order: table row i always describes mList.get(i).
	 */
	List<String> mList;
	int invoice = 0;
	/**
	 * Totals over all twelve months, rebuilt by setTotalInvoice and read by LoadTotal.
	 */
	double item_total = 0;
	double adv = 0;
	double fee = 0;
	double vat = 0;
	double billed = 0;
	double tcs = 0;
	double grandTotal = 0;

	public Purchase__Monthly(JInternalFrame frame) {
		this.frame = frame;
	}

	public void setShortcuts() {
		WinActions action = new WinActions(frame);
		action.setFocusOnTable(table);

		new TableKeys(table).setKey(KeyEvent.VK_ENTER, "ENTER").setAction(new AbstractAction() {

			@Override
			public void actionPerformed(ActionEvent e) {
				// Rows 0 to 11 map to months. Index 12 has no entry in mList, so it returns before
				// any lookup.
				if (table.getSelectedRow() == 12)
					return;

				// The selected row picks the month label, which is turned back into that month's
				// first and last millisecond for the datewise view.
				long[] millis = ds.getFirstAndLastMillisOfMonth(mList.get(table.getSelectedRow()), MONTH_YEAR);
				final long first = millis[0];
				final long last = millis[1];

				new WindowOpener(frame).Open(new Datewise(first, last));

			}
		});
	}

	public void setupTable(JTable table) {
		this.table = table;
		// Later row additions go through this cast model, so the table must be backed by a
		// DefaultTableModel.
		model = (DefaultTableModel) table.getModel();
		ts = new TableStyle(table);
		ts.ClearRows();
		TableCellAlign align = new TableCellAlign();
		// Column 2 holds invoice counts and columns 3 to 9 hold money amounts.
		align.alignCenter(table, 2);
		align.alignRight(table, 3);
		align.alignRight(table, 4);
		align.alignRight(table, 5);
		align.alignRight(table, 6);
		align.alignRight(table, 7);
		align.alignRight(table, 8);
		align.alignRight(table, 9);
	
	}

	public void populateTable() {
		mList = getMonths();

		// Only the serial number and month label are written here. setTotalInvoice then fills
		// columns 2 to 9 by row index, so these rows must exist first.
		DefaultTableModel mdl = (DefaultTableModel) table.getModel();
		int count = 1;
		for (String month : mList) {
			mdl.addRow(new Object[] { count + "", month });
			count++;
		}
		setTotalInvoice();

	}

	public void LoadTotal(JLabel L_Invoice, JLabel L_Item_Total, JLabel L_Adv_Lavy, JLabel L_Fee, JLabel L_Vat,
			JLabel L_Billed, JLabel L_Tcs, JLabel L_Grand_Total) {
		L_Invoice.setText(invoice + "");
		L_Item_Total.setText(df.format(item_total));
		L_Adv_Lavy.setText(df.format(adv));
		L_Fee.setText(df.format(fee));
		L_Vat.setText(df.format(vat));
		L_Billed.setText(df.format(billed));
		L_Tcs.setText(df.format(tcs));
		L_Grand_Total.setText(df.format(grandTotal));
	}

	public void setTotalInvoice() {
		Sale_Sum sum = new Sale_Sum("PURCHASE");
		InvVoucherMaster master;
		// Totals are zeroed first, so a second call rebuilds them instead of adding to the old
		// sums.
		invoice = 0;
		item_total = 0;
		adv = 0;
		fee = 0;
		vat = 0;
		billed = 0;
		tcs = 0;
		grandTotal = 0;
		long[] millis;
		for (int i = 0; i < mList.size(); i++) {
			millis = ds.getFirstAndLastMillisOfMonth(mList.get(i), MONTH_YEAR);
			final long first = millis[0];
			final long last = millis[1];
			// One summary query per month, so twelve queries for each call.
			master = sum.getMonthlySummary(first, last);

			invoice = invoice + (int) master.getInvoiceCount();
			item_total = item_total + master.getProductTotal();

			adv = adv + master.getAdvLevy();
			fee = fee + master.getFees();
			vat = vat + master.getVat();
			billed += master.getTotalAmountBilled();
			tcs += master.getTcs();
			grandTotal += master.getGrandTotal();

			// Writes row i in place with setValueAt, which needs that row already present.
			table.setValueAt(master.getInvoiceCount(), i, 2);
			table.setValueAt(df.format(master.getProductTotal()), i, 3);
			table.setValueAt(df.format(master.getAdvLevy()), i, 4);
			table.setValueAt(df.format(master.getFees()), i, 5);
			table.setValueAt(df.format(master.getVat()), i, 6);
			table.setValueAt(df.format(master.getTotalAmountBilled()), i, 7);
			table.setValueAt(df.format(master.getTcs()), i, 8);
			table.setValueAt(df.format(master.getGrandTotal()), i, 9);
		}
	}

	private List<String> getMonths() {
		long now = System.currentTimeMillis();
		List<String> monthList = new ArrayList<String>();

		SimpleDateFormat monthYear = new SimpleDateFormat("MMM yyyy");

		// last twelve months, oldest first, ending with the current month
		for (int i = 12; i > 0; i--) {
			Calendar cal = Calendar.getInstance();
			cal.setTimeInMillis(now);
			// i runs from 12 down to 1, so the offset runs from -11 up to 0: the first label is
			// eleven months before now and the last is the current month.
			cal.add(Calendar.MONTH, -i + 1);
			String Month = monthYear.format(cal.getTime());
			monthList.add(Month);
		}
		return monthList;
	}

}
