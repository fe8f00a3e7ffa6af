/*
 * Lists purchase vouchers in a date range with their advance levy, fee and VAT, sums those three
 * amounts as BigDecimal, and shows the sums plus the row count in labels. Both setupUI overloads
 * and setUI must run before LoadDatewise. LoadDatewise loads vouchers from the start of the
 * from-date to the end of the to-date, rebuilds the table, and then updates the labels. The list
 * field is shared with the Enter handler, which opens the purchase voucher for the selected row's
 * id.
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
import java.util.Calendar;

import javax.swing.AbstractAction;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

import px.tipple.db.models.InvVoucherMaster;
import px.tipple.db.pos.purchase.Purchase_Master_Loader;
import px.tipple.pos.entr.ui.Purchase;

import uiAction.table.TableKeys;
import uiAction.win.WindowOpener;

import uistyle.table.style.TableStyle;

public class Tax__Summary__Excise {

	JInternalFrame frame;
	JTable table;
	/**
	 * Defaulted by setupUI to the first date of the year and to today.
	 */
	JXDatePicker dateFrom, dateTo;
	JLabel L_Adv_Lavy, L_Fee, L_Vat, L_LedgerBalance;
	JTextField TF_Search;
	DefaultTableModel model;
	TableStyle ts;
	SimpleDateFormat sdf = new SimpleDateFormat(Application.DATE_FORMAT);
	DecimalFormat df = new DecimalFormat("0.00");
	DateSetter ds = new DateSetter();
	ArrayList<InvVoucherMaster> list = new ArrayList<InvVoucherMaster>();
	long ledgerId;
	/*** TOTAL Variables ****/

	BigDecimal advLavy;
	BigDecimal fee;
	BigDecimal vat;

	public Tax__Summary__Excise(JInternalFrame frame) {
		this.frame = frame;
	}

	public void setupUI(JTable table) {
		this.table = table;
		model = (DefaultTableModel) table.getModel();
		ts = new TableStyle(table);
		ts.changeHeader();
		ts.ClearRows();
		// Columns 0 and 3 carry the voucher id and the ledger id. They stay in the model but are
		// hidden from view.
		ts.HideColumn(0);
		ts.HideColumn(3);
		ts.cellAlign(7, TableStyle.CELL_ALIGN_CENTER);
		ts.cellAlign(8, TableStyle.CELL_ALIGN_RIGHT);
		ts.cellAlign(9, TableStyle.CELL_ALIGN_RIGHT);
		ts.cellAlign(10, TableStyle.CELL_ALIGN_RIGHT);
		ts.cellAlign(11, TableStyle.CELL_ALIGN_RIGHT);
		ts.autoResize();
	}

	public void setupUI(JXDatePicker dateFrom, JXDatePicker dateTo, JTextField TF_Search) {
		this.dateFrom = dateFrom;
		this.dateTo = dateTo;
		this.TF_Search = TF_Search;
		ds.setFirstDateOfYear(dateFrom);
		ds.setDateToday(dateTo);
	}

	public void setUI(JLabel L_Adv_Lavy, JLabel L_Fee, JLabel L_Vat, JLabel L_LedgerBalance) {
		this.L_Adv_Lavy = L_Adv_Lavy;
		this.L_Fee = L_Fee;
		this.L_Vat = L_Vat;
		this.L_LedgerBalance = L_LedgerBalance;
	}

	public void LoadDatewise() {
		long from = ds.getFirstMillisOfDay(dateFrom);
		long to = ds.getLastMillisOfDay(dateTo);

		// Sums restart at zero on each load. loadTable adds to them, so this reset must come
		// before it.
		advLavy = new BigDecimal("0.00");
		fee = new BigDecimal("0.00");
		vat = new BigDecimal("0.00");

		list = new Purchase_Master_Loader().loadByDate(from, to);
		loadTable();
		setTotal();
	}

	private void setTotal() {
		L_Adv_Lavy.setText(df.format(advLavy));
		L_Fee.setText(df.format(fee));
		L_Vat.setText(df.format(vat));
		// This label receives the row count, which is the number of vouchers loaded.
		L_LedgerBalance.setText(table.getRowCount() + "");
	}

	public void shortCuts() {

		WinActions action = new WinActions(frame);
		action.setFocusOnTable(table);
		action.setFocusOnSearch(TF_Search);
		action.setFocusDuration(dateFrom);
		new TableKeys(table).setKey(KeyEvent.VK_ENTER, "ENTER").setAction(new AbstractAction() {

			@Override
			public void actionPerformed(ActionEvent e) {
				int row = table.getSelectedRow();
				// The table row index is used directly as the list index, so table rows must stay
				// in list order.
				final long id = list.get(row).getId();
				new WindowOpener(frame).OpenDown(new Purchase(id));
			}
		});

	}

	public void loadTable() {
		ts.ClearRows();
		Calendar cl;
		if (list.size() > 0) {
			for (InvVoucherMaster item : list) {
				String permit_Type = "";
				cl = Calendar.getInstance();
				cl.setTimeInMillis(item.getLongDate());
				// A voucher whose fee is exactly zero is marked CS, and any other voucher is
				// marked IMFL.
				permit_Type = item.getFees() == 0.0 ? "CS" : "IMFL";

				// new BigDecimal(double) keeps the exact binary value of each amount. For example,
				// 0.1 adds 0.1000000000000000055..., and df rounds the shown sum to 0.10.
				advLavy = advLavy.add(new BigDecimal(item.getAdvLevy()));
				fee = fee.add(new BigDecimal(item.getFees()));
				vat = vat.add(new BigDecimal(item.getVat()));

				// Row layout: id, date, voucher number, ledger id as text, ledger name, order
				// date, order number, permit type, weight, then the three amounts to two decimals
				// in columns 9 to 11.
				model.addRow(new Object[] { item.getId(), sdf.format(cl.getTimeInMillis()), item.getVoucherNo(),
						String.valueOf(item.getLedgerId()), item.getLedgerName(), item.getOrderDate(),item.getOrderNo() ,permit_Type,
						item.getWeight(), df.format(item.getAdvLevy()), df.format(item.getFees()),
						df.format(item.getVat()) });
			}
		}
	}
}
