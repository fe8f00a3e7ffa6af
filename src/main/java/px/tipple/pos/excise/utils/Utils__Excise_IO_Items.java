/*
 * Builds a per-item inward/outward summary table for a date range. Load_All fetches voucher items
 * by date and keeps only sale and purchase vouchers. It then adds one row per distinct item id,
 * fills in name and packing, and sums quantity, BL and LPL for IO types "I" and "O" into the row.
 * Grand totals are written to labels. Callers must call setupTable, the three setupUI methods and
 * createProgress before Load_All, since it uses the model, labels, pickers and progress layer they
 * set. shortCuts and setTableFilter attach key handling that reads the same shared fields.
 */
package px.tipple.pos.excise.utils;

import app.utils.xtra.Decimals;
import app.utils.xtra.Duration;

import exporter.Table_To_Excel;

import globals.DateSetter;

import inventory.ui.stock.Stock_By_InvId;

import java.awt.event.ActionEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.AbstractAction;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.filechooser.FileSystemView;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

import px.tipple.db.inv.stock.StockFactory;
import px.tipple.db.models.InvVoucher;
import px.tipple.db.models.StockIO;
import px.tipple.db.pos.vchitem.VchItem_List;

import uiAction.table.TableKeys;
import uiAction.table.TableRowFilter;
import uiAction.win.WinKeys;
import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

import uistyle.dialog.ui.InfoLayer;
import uistyle.fileChooser.DirectoryChooser;
import uistyle.table.style.TableStyle;

public class Utils__Excise_IO_Items {

    public Utils__Excise_IO_Items(JInternalFrame frame) {
        this.frame = frame;
    }

    StockFactory sf = new StockFactory();
    DecimalFormat df = new DecimalFormat("0.00");
    DecimalFormat dff = new DecimalFormat("0.000");

    ArrayList<InvVoucher> vchItems = new ArrayList<>();
    /**
     * The sale/purchase subset that every per-item lookup and sum scans, and itemIdList, which
     * decides which rows the table gets.
     */
    ArrayList<InvVoucher> vchIOList = new ArrayList<>();
    List<Object[]> tblRows = new ArrayList<>();
    ArrayList<StockIO> sList = new ArrayList<>();
    ArrayList<StockIO> iList = new ArrayList<>();
    ArrayList<StockIO> oList = new ArrayList<>();
    List<Long> itemIdList = new ArrayList<>();

    /**
     * Grand totals, reset to zero at the start of each Load_All and added to by the calculate
     * methods.
     */
    BigDecimal inBl, inLPL, inAmount;
    BigDecimal outBl, outLPL, outAmount;

    JXDatePicker dt_from, dt_to;
    JTextField TF_Search;
    JLabel LTotalItem, L_IQnty, L_OQnty, L_Ibl, L_Obl;
    JInternalFrame frame;
    JTable table;
    DefaultTableModel model;

    DateSetter ds = new DateSetter();
    TableStyle ts;
    InfoLayer infoLayer;

    int inQnty, outQnty;

    /**
     * Model column indexes. They must match the table's column order and the header order used by
     * exportToXL.
     */
    static final int TCOL_ITEM_ID = 0;
    static final int TCOL_ITEM_NAME = 1;
    static final int TCOL_PACKING = 2;
    static final int TCOL_IN_QNTY = 3;
    static final int TCOL_IN_BL = 4;
    static final int TCOL_IN_LPL = 5;
    static final int TCOL_OUT_QNTY = 6;
    static final int TCOL_OUT_BL = 7;
    static final int TCOL_OUT_LPL = 8;

    public void createProgress() {
        infoLayer = new InfoLayer(frame, false).build("Please wait..");
    }

    /**
     * Must run before Load_All, which writes through model and ts. The item-id column is hidden
     * from view but stays in the model, where the row loops read it.
     */
    public void setupTable(JTable table) {
        this.table = table;
        model = (DefaultTableModel) table.getModel();
        ts = new TableStyle(table);
        ts.changeHeader();
        ts.ClearRows();
        ts.HideColumn(TCOL_ITEM_ID);
        ts.cellAlign(2, TableStyle.CELL_ALIGN_CENTER);
        ts.cellAlign(TCOL_IN_QNTY, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(TCOL_IN_BL, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(TCOL_IN_LPL, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(TCOL_OUT_QNTY, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(TCOL_OUT_BL, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(TCOL_OUT_LPL, TableStyle.CELL_ALIGN_RIGHT);
        ts.autoResize();
    }

    public void setupUI(JLabel LTotalItem, JLabel L_IQnty, JLabel L_OQnty, JLabel L_Ibl, JLabel L_Obl) {
        this.LTotalItem = LTotalItem;
        this.L_IQnty = L_IQnty;
        this.L_OQnty = L_OQnty;
        this.L_Ibl = L_Ibl;
        this.L_Obl = L_Obl;
    }

    public void setupUI(JTextField TF_Search) {
        this.TF_Search = TF_Search;
    }

    /**
     * Each bound is defaulted on its own: a zero f or t means the current month's start or end
     * from Duration. For example, f = 0 with a nonzero t gives the month start through t.
     */
    public void setupUI(JXDatePicker dt_from, JXDatePicker dt_to, long f, long t) {
        this.dt_from = dt_from;
        this.dt_to = dt_to;
        long[] duration = new Duration().getThisMonth();
        dt_from.setDateInMillis(f == 0 ? duration[0] : f);
        dt_to.setDateInMillis(t == 0 ? duration[1] : t);
    }

    private void setSummary() {
        inBl = new BigDecimal("0");
        inLPL = new BigDecimal("0");
        inAmount = new BigDecimal("0");
        outBl = new BigDecimal("0");
        outLPL = new BigDecimal("0");
        outAmount = new BigDecimal("0");
        inQnty = 0;
        outQnty = 0;
        // Shows the current row count as the item total after clearing the running totals.
        LTotalItem.setText(table.getRowCount() + "");
    }

    /**
     * The "from" date counts from its first millisecond and the "to" date up to its last.
     */
    public void Load_All() {
        ts.clearRows();
        infoLayer.setMessage("Please wait while loading..");
        infoLayer.setMessage("Please wait while loading transactions..");
        long f = ds.getFirstMillisOfDay(dt_from);
        long t = ds.getLastMillisOfDay(dt_to);
        vchItems = new VchItem_List().getByDate(f, t);
        infoLayer.setMessage(vchItems.size() + " rows found...");
        // Only SALE and PURCHASE vouchers reach the totals; every other voucher type loaded for
        // the range is dropped here.
        vchIOList = new ListExtractor(vchItems).getSalePurchaseOnly();
        infoLayer.setMessage(vchIOList.size() + " rows filtered. Checking items");

        // The ids come out of a HashSet, so table rows follow hash order, not voucher order.
        itemIdList = new ListExtractor(vchIOList).getItemIds();
        infoLayer.setMessage(itemIdList.size() + " Items found.");

        // The totals must be zeroed before loadTableData because the calculate methods only add to
        // them. Without this, each F5 reload would stack onto the previous figures.
        inBl = new BigDecimal("0");
        inLPL = new BigDecimal("0");
        inAmount = new BigDecimal("0");
        outBl = new BigDecimal("0");
        outLPL = new BigDecimal("0");
        outAmount = new BigDecimal("0");
        inQnty = 0;
        outQnty = 0;

        loadTableData();
        LTotalItem.setText(table.getRowCount() + "");
        L_IQnty.setText(sf.StrQntyBtl(inQnty));
        L_OQnty.setText(sf.StrQntyBtl(outQnty));
        L_Ibl.setText(Decimals.get5(inBl) + "");
        L_Obl.setText(Decimals.get5(outBl) + "");

        // Load_All needs createProgress to have run first; otherwise infoLayer is null at the
        // first setMessage.
        infoLayer.hideLayer();
    }

    /**
     * Builds the distinct ids of sList and also replaces itemIdList with a separate list of the
     * same ids.
     */
    private List<Long> getDistinctItem() {
        List<Long> list = new ArrayList<>();
        for (int i = 0; i < sList.size(); i++) {
            list.add(sList.get(i).getItemId());
        }
        Set<Long> itemList = new HashSet<>(list);
        list = new ArrayList<Long>(itemList);
        itemIdList = new ArrayList<Long>(itemList);
        return list;
    }

    /**
     * Each row starts with only the item id, stored as a String in column 0, and blanks elsewhere.
     * The later passes parse that id back to match vouchers, so model row i corresponds to
     * itemIdList index i.
     */
    private void loadTableData() {
        ts.clearRows();
        tblRows = new ArrayList<>();
        for (int i = 0; i < itemIdList.size(); i++) {
            Object[] obj = {
                String.valueOf(itemIdList.get(i)),
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
            };
            tblRows.add(obj);
            model.addRow(obj);
        }
        setItems();
        calCulateInward();
        calCulateOutWard();
    }

    private void setItems() {
        infoLayer.setMessage("Checking items..");
        int rowCount = model.getRowCount();
        for (int i = 0; i < rowCount; i++) {
            // Reads through the model, so an active row filter or sort does not limit or reorder
            // the rows this loop visits.
            long itemId = Long.parseLong(model.getValueAt(i, 0).toString());
            // Every voucher is scanned for every row. When several vouchers share an item id, the
            // last match in vchIOList sets the name and packing.
            for (InvVoucher io : vchIOList) {
                if (itemId == io.getItemId()) {
                    model.setValueAt(io.getItemName(), i, 1);
                    model.setValueAt(io.getPacking(), i, 2);
                }
            }
        }
    }

    /**
     * For each row, sums only vouchers of that item with IO type "I". For example, two inward
     * vouchers of 12 and 6 sub-units with BL 9.0 and 4.5 give iQnty 18 and ibl 13.5. The row's
     * quantity and BL are also added to inQnty and inBl.
     */
    private void calCulateInward() {
        infoLayer.setMessage("Calculating inward. Please wait...");
        int rowCount = model.getRowCount(), iQnty;
        BigDecimal ibl, ilpl;
        for (int i = 0; i < rowCount; i++) {
            long itemId = Long.parseLong(model.getValueAt(i, 0).toString());
            iQnty = 0;
            ibl = BigDecimal.ZERO;
            ilpl = BigDecimal.ZERO;
            for (InvVoucher vch : vchIOList) {
                if ((itemId == vch.getItemId()) && vch.getIoType().equals("I")) {
                    iQnty += vch.getIoQntySubUnit();
                    ibl = ibl.add(new BigDecimal(vch.getQntyBl()));
                    ilpl = ilpl.add(new BigDecimal(vch.getQntyLpl()));
                }
            }
            inQnty += iQnty;
            inBl = inBl.add(ibl);
            model.setValueAt(sf.StrQntyBtl(iQnty), i, TCOL_IN_QNTY);
            model.setValueAt(Decimals.get5(ibl), i, TCOL_IN_BL);
            model.setValueAt(Decimals.get5(ilpl), i, TCOL_IN_LPL);
        }
    }

    /**
     * Mirrors calCulateInward for IO type "O", filling the three outward columns and adding to
     * outQnty and outBl. Inward and outward use separate totals, so the order of the two calls
     * does not change the results.
     */
    private void calCulateOutWard() {
        infoLayer.setMessage("Calculating outward. Please wait...");
        int rowCount = model.getRowCount(), iQnty;
        BigDecimal ibl, ilpl;
        for (int i = 0; i < rowCount; i++) {
            long itemId = Long.parseLong(model.getValueAt(i, 0).toString());
            iQnty = 0;
            ibl = BigDecimal.ZERO;
            ilpl = BigDecimal.ZERO;
            for (InvVoucher vch : vchIOList) {
                if ((itemId == vch.getItemId()) && vch.getIoType().equals("O")) {
                    iQnty += vch.getIoQntySubUnit();
                    ibl = ibl.add(new BigDecimal(vch.getQntyBl()));
                    ilpl = ilpl.add(new BigDecimal(vch.getQntyLpl()));
                }
            }
            outQnty += iQnty;
            outBl = outBl.add(ibl);
            model.setValueAt(sf.StrQntyBtl(iQnty), i, TCOL_OUT_QNTY);
            model.setValueAt(Decimals.get5(ibl), i, TCOL_OUT_BL);
            model.setValueAt(Decimals.get5(ilpl), i, TCOL_OUT_LPL);
        }
    }

    public void shortCuts() {
        WinKeysAction actions = new WinKeysAction(frame);
        actions.setFocusOnTable(table);
        actions.setFocusDuration(dt_from);
        actions.setFocusOnSearch(TF_Search);
        // F5 reloads with whatever dates the pickers hold at that moment.
        new WinKeys(frame).setKey(KeyEvent.VK_F5, "F5").setAction(new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                Load_All();
            }
        });

        new TableKeys(table).setKey(KeyEvent.VK_ENTER, "ENTER").setAction(new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // table.getValueAt takes the view row index from getSelectedRow, so the opened
                // stock window follows the row as filtered or sorted on screen.
                new WindowOpener().openDown(frame.getDesktopPane(), new Stock_By_InvId(Long.parseLong(table.getValueAt(table.getSelectedRow(), 0).toString())));
            }
        });

    }

    public void setTableFilter() {
        TF_Search.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent e) {
                // The Down arrow moves focus into the table and selects the first row. Any other
                // key reapplies the filter with the field's text in upper case.
                if (e.getKeyCode() == KeyEvent.VK_DOWN) {
                    table.grabFocus();
                    table.setRowSelectionAllowed(true);
                    table.setRowSelectionInterval(0, 0);
                } else {
                    new TableRowFilter(table).filter(TF_Search.getText().toUpperCase());
                }
            }
        });
    }

    public void exportToXL() {
        DirectoryChooser dc = new DirectoryChooser(FileSystemView.getFileSystemView().getHomeDirectory());
        int retValue = dc.showSaveDialog(null);
        // Nothing is exported if the dialog is cancelled.
        if (retValue == dc.APPROVE_OPTION) {
            String[] header = {"INV ID", "ITEM NAME", "PACKING", "IN QNTY ", "IN BL ", "IN LPL", "OUT QNTY", "OUT BL", "OUT LPL"};
            // All nine model columns are exported, including the hidden item id, into a file named
            // Item_List_IO_DateWise inside the chosen directory.
            int[] columns = {0, 1, 2, 3, 4, 5, 6, 7, 8};
            Table_To_Excel toEx = new Table_To_Excel().setColumnNames(header).setColumns(columns).setFileName(dc.getSelectedFile() + "/Item_List_IO_DateWise").setTable(table);
            toEx.export();
        }
    }

}
