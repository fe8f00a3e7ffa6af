/*
 * Builds the sale datewise window and hands its table, search field, totals and date pickers to a
 * controller of the same simple name in the sale utils package. That controller loads the rows,
 * exports them and sets the shortcuts. Each Load first passes the chosen category to the
 * controller. The email and SMS buttons build a fresh summary of the picked dates every time they
 * are pressed.
 */
package px.tipple.pos.sale.ui;

import app.comp.db.CompanyData;

import globals.DateSetter;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import px.tipple.db.pos.sale.Sale_Summary;
import px.tipple.pos.reports.Report_Window;

import uiAction.table.TableRowFilter;

/**
 * The sales (all, bulk or counter) from one day to another, with their totals; Enter opens the
 * sale. The summary of those days (sales by kind, discounts, charges, receipts) can be mailed or
 * sent as a message through the server.
 */
public class Datewise extends Report_Window {

    public Datewise() {
        this(0, 0);
    }

    /**
     * 0, 0 is today.
     */
    public Datewise(long from, long to) {
        super(new String[]{"ID", "DATE", "INVOICE NO.", "CATEGORY", "LEDGER ID", "PARTY", "QNTY", "ITEM TOTAL", "DISC.",
            "ADJUSTMENT", "GRAND TOTAL"}, "ITEM TOTAL", "DISC. + ADJUSTMENT", "GRAND TOTAL", "INVOICES");
        L_Title.setText("SALE | DATEWISE");
        CB_Category = new JComboBox<>(new String[]{"ALL", "SALE", "COUNTER SALE"});
        // Index 0 places the category choice before the FROM label.
        Panel_Top.add(CB_Category, 0);
        ctl = new px.tipple.pos.sale.utils.Datewise(this);
        ctl.setUI(table);
        // The four totals are handed over in the order of the names passed to super: item total,
        // discount plus adjustment, grand total, then invoices.
        ctl.setUI(TF_Search, totals[0], totals[1], totals[2], totals[3]);
        ctl.setUI(dt_from, dt_to, from, to);
        new TableRowFilter(table).filterOnKeyPress(TF_Search);
        Btn_Load.addActionListener(e -> load());
        button("EXCEL", () -> ctl.exportToXL());
        button("EMAIL SUMMARY", () -> share().sendEmail());
        button("SMS SUMMARY", () -> share().sendSMS());
        // The first load runs inside the constructor, after every setUI call has given the
        // controller the parts it writes to.
        load();
        ctl.shortCut();
    }

    private void load() {
        // The combo text ALL, SALE or COUNTER SALE is passed as it stands on every load, so a
        // change of category takes effect only on the next Load.
        ctl.setCategory(CB_Category.getSelectedItem().toString());
        ctl.Load_ByDate();
    }

    /**
     * The days' sales as the shared summary lists them: particulars and amount.
     */
    private ShareSalesSummary share() {
        DateSetter ds = new DateSetter();
        DecimalFormat df = new DecimalFormat("0.00");
        // The query covers the first millisecond of the from day through the last millisecond of
        // the to day. Both are read from the pickers when the button is pressed, not from the last
        // Load.
        Sale_Summary sum = new Sale_Summary(ds.getFirstMillisOfDay(dt_from), ds.getLastMillisOfDay(dt_to));
        Object[][] lines = {{"SALE", sum.getSaleBulkTotal()}, {"COUNTER SALE", sum.getSaleCounterTotal()},
            {"DISCOUNT", sum.getDiscountTotal()}, {"ADJUSTMENT", sum.getAdjustmentTotal()},
            {"OTHER CHARGES", sum.getOtherChargeTotal()}, {"DELIVERY CHARGES", sum.getDeliveryTotal()},
            {"RECEIVED IN CASH", sum.getReceiptCash()}, {"RECEIVED IN BANK", sum.getReceiptBank()},
            {"TOTAL BILLED", sum.getSaleGrandTotal()}};
        DefaultTableModel rows = new DefaultTableModel(new Object[]{"PARTICULARS", "AMOUNT"}, 0);
        for (Object[] line : lines) {
            // Each amount is formatted to two places; for example, 1234.5 becomes 1234.50.
            rows.addRow(new Object[]{line[0], df.format(line[1])});
        }
        Map map = new HashMap();
        map.put("COMPANY_NAME", CompanyData.getCompany().getCompanyName());
        map.put("ADDRESS", CompanyData.getCompany().getAddress());
        // The header dates come from the pickers' own millis, converted to text, while the query
        // above used the day bounds.
        map.put("DATE_FROM", ds.LongToStrDate(dt_from.getDateInMillis()));
        map.put("DATE_TO", ds.LongToStrDate(dt_to.getDateInMillis()));
        return new ShareSalesSummary(map, new JTable(rows));
    }

    px.tipple.pos.sale.utils.Datewise ctl;
    JComboBox<String> CB_Category;
}
