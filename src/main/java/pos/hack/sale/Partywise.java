/*
 * Lists the sale vouchers of one ledger within a date range, shows their totals in labels, and
 * binds keys to open, search, print and close. setupUI(JTable) styles the table, and setupUI with
 * the date pickers stores the search panel and presets the range from the first of the month
 * through today. setUI stores the total labels. All three must run before loadByDate, which
 * fetches the vouchers into list, redraws the table through loadTable and refreshes the labels
 * through countTotal. print and the L key reuse the ledger id and the label texts left by the last
 * load, so the report matches what is on screen.
 */
package pos.hack.sale;

import accounts.db.ledger.LedgerLoader;
import accounts.hack.common.WinActions;
import accounts.models.Ledgers;
import accounts.v2.account.ledger.ui.Ledger_Statement;

import app.comp.db.CompanyData;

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
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.JFileChooser;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.filechooser.FileSystemView;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

import pos.parts.common.VchTypeLedger_Search;

import printPreview.Print_JTable;

import px.tipple.db.models.InvVoucherMaster;
import px.tipple.db.pos.sale.SaleMaster__Loader;

import uiAction.table.TableKeys;
import uiAction.win.WinKeys;
import uiAction.win.WindowOpener;

import uistyle.fileChooser.DirectoryChooser;
import uistyle.table.style.TableStyle;

public class Partywise {

    public Partywise(JInternalFrame frame) {
        this.frame = frame;
    }

    /**
     * Column 0 holds the voucher id and is hidden. Columns 3 to 8, the weight and money columns,
     * are right aligned, and autoResize runs after the rest of the styling.
     */
    public void setupUI(JTable table) {
        this.table = table;
        model = (DefaultTableModel) table.getModel();
        ts = new TableStyle(table);
        ts.changeHeader();
        ts.ClearRows();
        ts.HideColumn(0);
        ts.cellAlign(3, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(4, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(5, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(6, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(7, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(8, TableStyle.CELL_ALIGN_RIGHT);
        ts.autoResize();
    }

    public void setupUI(JXDatePicker dateFrom, JXDatePicker dateTo, VchTypeLedger_Search panel) {
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;
        this.glass = panel;
        TF_Search = glass.getTF_Search();
        ds.setFirstDateOfMonth(dateFrom);
        ds.setDateToday(dateTo);
    }

    /**
     * The early return stops a second F3 from installing the panel again while a glass pane is
     * already showing. The panel replaces the frame's glass pane, and focus moves to its search
     * field so typing goes straight into the search.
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
     * ledgerId is kept so that print and the L key later act on the same party. The range runs
     * from the first millisecond of the start day to the last millisecond of the end day.
     */
    public void loadByDate(long ledgerId) {
        this.ledgerId = ledgerId;
        list = new SaleMaster__Loader().loadByDateAndLedger(ledgerId, ds.getFirstMillisOfDay(dateFrom), ds.getLastMillisOfDay(dateTo));
        loadTable();
        countTotal();
    }

    /**
     * The totals are local and rebuilt from list on each call, so calling this twice never double
     * counts. With an empty list every amount label shows 0.00 and the count shows 0. The count is
     * list.size(), which equals the table row count because loadTable adds one row per item.
     */
    public void countTotal() {
        BigDecimal basic = new BigDecimal("0.00");
        BigDecimal discount = new BigDecimal("0.00");
        BigDecimal adjustment = new BigDecimal("0.00");
        BigDecimal charged = new BigDecimal("0.00");
        BigDecimal totaAmount = new BigDecimal("0.00");

        for (InvVoucherMaster item : list) {
            basic = basic.add(new BigDecimal(item.getTotalAmountBilled()));
            discount = discount.add(new BigDecimal(item.getDiscountAmount()));
            adjustment = adjustment.add(new BigDecimal(item.getAdjustment()));
            charged = charged.add(new BigDecimal(item.getChargedAmount()));
            totaAmount = totaAmount.add(new BigDecimal(item.getGrandTotal()));
        }
        L_Billed.setText(df.format(basic));
        L_Discount.setText(df.format(discount));
        L_Ajustment.setText(df.format(adjustment));
        L_Charged.setText(df.format(charged));
        L_GrandTotal.setText(df.format(totaAmount));
        L_InvoiceCount.setText("" + list.size());
    }

    /**
     * setupUI must have run first, because the focus helpers and key bindings are given the table
     * and date picker held at this moment.
     */
    public void shortCuts() {
        // focus option
        WinActions action = new WinActions(frame);
        action.setFocusOnTable(table);
        action.setFocusDuration(dateFrom);

        // enter key 
        new TableKeys(table).setKey(KeyEvent.VK_ENTER, "ENTER").setAction(new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // The row index is used as the list index; loadTable adds rows in list order, so
                // row i is list.get(i). That voucher's id is then used to open the sale entry
                // window.
                int row = table.getSelectedRow();
                long id = list.get(row).getId();
                new WindowOpener(frame).OpenDown(new px.tipple.pos.entr.ui.Sale(id));
            }
        });

        // F3 key
        new WinKeys(frame).setKey(KeyEvent.VK_F3, "F3").setAction(new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                showGlass();
            }
        });

        // escape key;
        new WinKeys(frame).setKey(KeyEvent.VK_ESCAPE, "ESCAPE").setAction(new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Escape first dismisses the search panel if it is showing. Only a press made
                // while no glass pane is visible closes the frame.
                if (frame.getGlassPane().isVisible()) {
                    frame.getGlassPane().setVisible(false);
                } else {
                    frame.doDefaultCloseAction();
                }
            }
        });

        // print
        new WinKeys(frame).setKey(KeyEvent.VK_P, KeyEvent.CTRL_DOWN_MASK, "CTRL_P").setAction(new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                print();
            }
        });

        // open ledger statement
        new TableKeys(table).setKey(KeyEvent.VK_L, "L").setAction(new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Opens the statement for the ledger of the last loadByDate call; before any load,
                // ledgerId is 0.
                new WindowOpener(frame).Open(new Ledger_Statement(ledgerId));
            }
        });
    }

    public void setUI(JLabel L_Billed, JLabel L_Discount, JLabel L_Charged, JLabel L_Ajustment, JLabel L_GrandTotal, JLabel L_InvoiceCount) {
        this.L_Billed = L_Billed;
        this.L_Discount = L_Discount;
        this.L_Charged = L_Charged;
        this.L_Ajustment = L_Ajustment;
        this.L_GrandTotal = L_GrandTotal;
        this.L_InvoiceCount = L_InvoiceCount;
    }

    /**
     * The user picks a directory, starting at the home directory. On approval, the table columns
     * listed in columns are written under these headers to a file named Price_List inside that
     * directory; cancelling does nothing.
     */
    public void exportToXL() {
        DirectoryChooser dc = new DirectoryChooser(FileSystemView.getFileSystemView().getHomeDirectory());
        int retValue = dc.showSaveDialog(null);
        if (retValue == JFileChooser.APPROVE_OPTION) {
            String[] header = {"ITEM CODE", "ITEM NAME", "PACKING", "MRP",
                "COST", "PRODUCT VALUE", "EXCISE DUTY", "TP/IP FEES", "VAT", "PURCHASE PRICE", "SELL PRICE"
            };
            int[] columns = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11};

            Table_To_Excel toEx = new Table_To_Excel()
                    .setColumnNames(header)
                    .setColumns(columns)
                    .setFileName(dc.getSelectedFile() + "/Price_List")
                    .setTable(table);
            toEx.export();
        }
    }

    SimpleDateFormat sdf = new SimpleDateFormat(Application.DATE_FORMAT);
    DecimalFormat df = new DecimalFormat("0.00");
    DateSetter ds = new DateSetter();
    /**
     * Starts as an empty list rather than null, so countTotal, loadTable and the key handlers can
     * run before the first load.
     */
    ArrayList<InvVoucherMaster> list = new ArrayList<>();
    JInternalFrame frame;
    JTable table;
    JXDatePicker dateFrom;
    JXDatePicker dateTo;
    VchTypeLedger_Search glass;
    JLabel L_Billed;
    JLabel L_Discount;
    JLabel L_Charged;
    JLabel L_Ajustment;
    JLabel L_GrandTotal;
    JLabel L_InvoiceCount;
    JTextField TF_Search;
    DefaultTableModel model;
    TableStyle ts;
    long ledgerId;

    /**
     * Rows are cleared first, so a reload replaces the rows rather than appending to them. Column
     * order is id, date, voucher number and weight, then the five amounts, each printed with two
     * decimals.
     */
    public void loadTable() {
        ts.ClearRows();
        if (list.isEmpty()) {
            return;
        }
        for (InvVoucherMaster item : list) {
            model.addRow(new Object[]{
                item.getId(),
                ds.LongToStrDate(item.getLongDate()),
                item.getVoucherNo(),
                item.getWeight(),
                df.format(item.getTotalAmountBilled()),
                df.format(item.getDiscountAmount()),
                df.format(item.getAdjustment()),
                df.format(item.getChargedAmount()),
                df.format(item.getGrandTotal())
            });
        }
        model.fireTableDataChanged();
    }

    /**
     * Fills a parameter map for the report template at fileName and opens a print preview of the
     * table. The totals come from the label texts rather than from list, so they are the values
     * countTotal last wrote.
     */
    public void print() {

        Ledgers ledger = new LedgerLoader().getLedger(ledgerId);

        Map<String, String> hm = new HashMap<>();
        hm.put("HEADLINE", "SALE REPORT BY PARTY");
        hm.put("COMPANY_NAME", "" + CompanyData.getCompany().getCompanyName());
        hm.put("ADDRESS", "" + CompanyData.getCompany().getAddress());
        hm.put("LEDGER_NAME", "" + ledger.getLedgerName());
        hm.put("LEDGER_ADDRESS", "" + ledger.getAddress());
        // These dates use the pickers' own millis, not the day-bounded values that loadByDate used
        // for fetching.
        hm.put("DATE_FROM", "" + ds.LongToStrDate(dateFrom.getDateInMillis()));
        hm.put("DATE_TO", "" + ds.LongToStrDate(dateTo.getDateInMillis()));
        hm.put("TOTAL_INVOICE", "" + list.size());
        hm.put("ITEM_TOTAL", "" + L_Billed.getText());
        hm.put("TOTAL_DISCOUNT", "" + L_Discount.getText());
        hm.put("TOTAL_AJUSTMENT", "" + L_Ajustment.getText());
        hm.put("TOTAL_CHREGED", "" + L_Charged.getText());
        hm.put("TOTAl_AMOUNT", "" + L_GrandTotal.getText());

        // Each of the first 8 column titles is passed to the report under "COLUMN_n"; column 8 is
        // left out of this loop.
        for (int col = 0; col < 8; col++) {
            hm.put("COLUMN_" + col, table.getColumnName(col));
        }

        String fileName = "info/print/001_Sale_Partywise.jasper";
        Print_JTable PT = new Print_JTable("SALE PARTYWISE REPORT", fileName, hm, table);
        new WindowOpener(frame).OpenDown(PT);
    }
}
