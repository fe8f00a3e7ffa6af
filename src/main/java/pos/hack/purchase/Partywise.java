/*
 * Lists the purchase vouchers of one party ledger within a date range, shows the column totals and
 * a row count in labels, and offers a printed report. Keys open the selected voucher, open the
 * ledger statement, or show a search glass pane. Setup goes setupUI(table), setupUI(dates, panel),
 * setUI(labels), then shortCuts. LoadDatewise then stores the ledger, resets the totals, loads
 * through PurchaseMaster__Loader, and calls loadTable, which fills the rows and then calls
 * setTotal. The stored ledgerId and list are shared by the key actions and print, so these reflect
 * the most recent load.
 */
package pos.hack.purchase;

import accounts.db.ledger.LedgerLoader;
import accounts.hack.common.WinActions;
import accounts.models.Ledgers;
import accounts.v2.account.ledger.ui.Ledger_Statement;

import app.comp.db.CompanyData;

import conf.Application;

import globals.DateSetter;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

import pos.parts.common.VchTypeLedger_Search;

import printPreview.Print_JTable;

import px.tipple.db.models.InvVoucherMaster;
import px.tipple.db.pos.purchase.PurchaseMaster__Loader;
import px.tipple.pos.entr.ui.Purchase;

import uiAction.table.TableKeys;
import uiAction.win.WinKeys;
import uiAction.win.WindowOpener;

import uistyle.table.style.TableStyle;

public class Partywise {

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

    JTextField TF_Search;

    DefaultTableModel model;
    TableStyle ts;

    public Partywise(JInternalFrame frame) {
        this.frame = frame;
    }

    /**
     * Column 0 holds the hidden voucher id. Columns 1 (date) and 2 (voucher number) keep the
     * default alignment, and columns 3–12 are right-aligned.
     */
    public void setupUI(JTable table) {
        this.table = table;
        this.model = (DefaultTableModel) table.getModel();
        ts = new TableStyle(table);
        ts.changeHeader();
        this.ts.ClearRows();
        this.ts.HideColumn(0);

        this.ts.cellAlign(3, TableStyle.CELL_ALIGN_RIGHT);
        this.ts.cellAlign(4, TableStyle.CELL_ALIGN_RIGHT);
        this.ts.cellAlign(5, TableStyle.CELL_ALIGN_RIGHT);
        this.ts.cellAlign(6, TableStyle.CELL_ALIGN_RIGHT);
        this.ts.cellAlign(7, TableStyle.CELL_ALIGN_RIGHT);
        this.ts.cellAlign(8, TableStyle.CELL_ALIGN_RIGHT);
        this.ts.cellAlign(9, TableStyle.CELL_ALIGN_RIGHT);
        this.ts.cellAlign(10, TableStyle.CELL_ALIGN_RIGHT);
        this.ts.cellAlign(11,TableStyle.CELL_ALIGN_RIGHT);
        this.ts.cellAlign(12,TableStyle.CELL_ALIGN_RIGHT);

        this.ts.autoResize();
    }

    /**
     * The search field is taken from the panel, and the same panel is later installed as the glass
     * pane, so the panel must not be null.
     */
    public void setupUI(JXDatePicker dateFrom, JXDatePicker dateTo, VchTypeLedger_Search panel) {
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;
        this.glass = panel;
        this.TF_Search = glass.getTF_Search();
        ds.setFirstDateOfYear(this.dateFrom);
        ds.setDateToday(this.dateTo);
    }

    /**
     * L_LedgerBalance is used for the number of table rows, not for a balance.
     */
    public void setUI(JLabel L_Item_Total, JLabel L_Adv_Lavy, JLabel L_Fee, JLabel L_Vat, JLabel L_Billed, JLabel L_Tcs, JLabel L_GrandTotal, JLabel L_LedgerBalance) {
        this.L_Item_Total = L_Item_Total;
        this.L_Adv_Lavy = L_Adv_Lavy;
        this.L_Fee = L_Fee;
        this.L_Vat = L_Vat;
        this.L_Billed = L_Billed;
        this.L_Tcs = L_Tcs;
        this.L_GrandTotal = L_GrandTotal;
        this.L_LedgerBalance = L_LedgerBalance;
    }

    /**
     * Returns early while any glass pane is visible, so pressing F3 again neither replaces the
     * shown pane nor moves focus again.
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
     * ledgerId is stored first, so the L key and print use it even when nothing is found. The
     * totals are reset here because loadTable only adds to them. The range covers whole days, with
     * both ends included.
     */
    public void LoadDatewise(long ledgerId) {
        this.ledgerId = ledgerId;
        long from = ds.getFirstMillisOfDay(dateFrom);
        long to = ds.getLastMillisOfDay(dateTo);

        itemTotal = new BigDecimal("0.00");
        advLavy = new BigDecimal("0.00");
        fee = new BigDecimal("0.00");
        vat = new BigDecimal("0.00");
        billed = new BigDecimal("0.00");
        tcs = new BigDecimal("0.00");
        grandTotal = new BigDecimal("0.00");

        list = new PurchaseMaster__Loader().loadByDateAndLedger(ledgerId, from, to);
        loadTable();
    }

    /**
     * The row count is read from the table after the rows are added, so it equals the list size,
     * or 0 when the list is empty.
     */
    private void setTotal() {
        L_Item_Total.setText(df.format(itemTotal));
        L_Adv_Lavy.setText(df.format(advLavy));
        L_Fee.setText(df.format(fee));
        L_Vat.setText(df.format(vat));
        L_Billed.setText(df.format(billed));
        L_Tcs.setText(df.format(tcs));
        L_GrandTotal.setText(df.format(grandTotal));
        L_LedgerBalance.setText(table.getRowCount() + "");
    }

    /**
     * Call this after both setupUI methods, so that table, TF_Search and dateFrom are already set.
     */
    public void shortCuts() {

        WinActions action = new WinActions(frame);
        action.setFocusOnTable(table);
        action.setFocusOnSearch(TF_Search);
        action.setFocusDuration(dateFrom);

        new TableKeys(table).setKey(KeyEvent.VK_ENTER, "ENTER")
                .setAction(new AbstractAction() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        // The selected row is used as the list index, which relies on the rows
                        // being in list order. The id is the voucher id, the same value as hidden
                        // column 0.
                        int row = table.getSelectedRow();
                        long id = list.get(row).getId();
                        new WindowOpener(frame).OpenDown(new Purchase(id));
                    }
                });

        new WinKeys(frame).setKey(KeyEvent.VK_F3, "F3")
                .setAction(new AbstractAction() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        showGlass();
                    }
                });
        new WinKeys(frame).setKey(KeyEvent.VK_ESCAPE, "ESCAPE")
                .setAction(new AbstractAction() {
                    @Override
                    public void actionPerformed(ActionEvent e) {

                        // The first Escape hides a visible glass pane, and a second Escape closes
                        // the frame.
                        if (frame.getGlassPane().isVisible()) {
                            frame.getGlassPane().setVisible(false);
                        } else {
                            frame.doDefaultCloseAction();
                        }
                    }
                });

        new TableKeys(table).setKey(KeyEvent.VK_L, "L")
                .setAction(new AbstractAction() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        // Uses the ledgerId from the last LoadDatewise, and opens with Open rather
                        // than OpenDown.
                        new WindowOpener(frame).Open(new Ledger_Statement(ledgerId));
                    }
                });
    }

    /**
     * With an empty list it still calls setTotal, so the labels show the freshly reset zeros and a
     * count of 0.
     */
    public void loadTable() {
        this.ts.ClearRows();

        if (list.isEmpty()) {
            setTotal();
            return;
        }

        for (InvVoucherMaster item : list) {

            // For example, vouchers with VAT of 12.5 and 7.5 give a vat total of 20, shown as
            // "20.00".
            itemTotal = itemTotal.add(new BigDecimal(item.getProductTotal()));
            advLavy = advLavy.add(new BigDecimal(item.getAdvLevy()));
            fee = fee.add(new BigDecimal(item.getFees()));
            vat = vat.add(new BigDecimal(item.getVat()));
            billed = billed.add(new BigDecimal(item.getTotalAmountBilled()));
            tcs = tcs.add(new BigDecimal(item.getTcs()));
            grandTotal = grandTotal.add(new BigDecimal(item.getGrandTotal()));

            model.addRow(new Object[]{
                item.getId(),
                ds.LongToStrDate(item.getLongDate()),
                item.getVoucherNo(),
                item.getOrderNo(),
                item.getOrderDate(),
                item.getWeight(),
                df.format(item.getProductTotal()),
                df.format(item.getAdvLevy()),
                df.format(item.getFees()),
                df.format(item.getVat()),
                df.format(item.getTotalAmountBilled()),
                df.format(item.getTcs()),
                df.format(item.getGrandTotal())
            });
        }
        // After the batch of addRow calls, listeners are told that the whole model changed.
        model.fireTableDataChanged();
        setTotal();
    }

    /**
     * The report parameters are built from the stored ledgerId, the picker dates and the label
     * text, so call this only after a load has filled the labels. TOTAL_INVOICE is the list size.
     */
    public void print() {

        Ledgers ledger = new LedgerLoader().getLedger(ledgerId);

        Map<String, String> hm = new HashMap<>();
        hm.put("HEADLINE", "PURCHASE REPORT BY PARTY");
        // Concatenating with "" turns each value into a String, so a null value becomes the text
        // "null".
        hm.put("COMPANY_NAME", "" + CompanyData.getCompany().getCompanyName());
        hm.put("ADDRESS", "" + CompanyData.getCompany().getAddress());
        hm.put("LEDGER_NAME", "" + ledger.getLedgerName());
        hm.put("LEDGER_ADDRESS", "" + ledger.getAddress());
        // These dates come straight from the pickers' millisecond values and are shown as dates
        // only, without the start-of-day or end-of-day adjustment used for loading.
        hm.put("DATE_FROM", "" + ds.LongToStrDate(dateFrom.getDateInMillis()));
        hm.put("DATE_TO", "" + ds.LongToStrDate(dateTo.getDateInMillis()));
        hm.put("TOTAL_INVOICE", "" + list.size());
        hm.put("ITEM_TOTAL", "" + L_Item_Total.getText());
        hm.put("TOTAL_LAVY", "" + L_Adv_Lavy.getText());
        hm.put("TOTAL_FEES", "" + L_Fee.getText());
        hm.put("TOTAL_VAT", "" + L_Vat.getText());
        hm.put("TOTAL_BILLED", "" + L_Billed.getText());
        hm.put("TOTAL_TCS", "" + L_Tcs.getText());
        hm.put("GRAND_TOTAL", "" + L_GrandTotal.getText());

        // Passes each of the first 12 column names as a COLUMN_n key. The table must have at least
        // 12 columns. A thirteenth column, if present, is left unmapped.
        for (int col = 0; col < 12; col++) {
            hm.put("COLUMN_" + col, table.getColumnName(col));
        }

        String fileName = "info/print/" + "001_Purchase_Partywise.jasper";
        // The report is built from the compiled template at the relative path, the parameter map,
        // and the rows of the live table.
        Print_JTable PT = new Print_JTable("SALE PARTYWISE REPORT", fileName, hm, table);
        new WindowOpener(frame).OpenDown(PT);
    }

    SimpleDateFormat sdf = new SimpleDateFormat(Application.DATE_FORMAT);
    /**
     * The pattern gives two fixed decimals and no grouping, so 1234.5 becomes "1234.50" in both
     * the rows and the labels.
     */
    DecimalFormat df = new DecimalFormat("0.00");
    DateSetter ds = new DateSetter();
    ArrayList<InvVoucherMaster> list = new ArrayList<>();
    long ledgerId;
    BigDecimal itemTotal;
    BigDecimal advLavy;
    BigDecimal fee;
    BigDecimal vat;
    BigDecimal billed;
    BigDecimal tcs;
    BigDecimal grandTotal;

}
