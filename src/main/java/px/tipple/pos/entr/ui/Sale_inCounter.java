/*
 * Runs counter sales in a Swing internal frame. The constructor builds the layout, then
 * LoadDefault fills a cash voucher master with fresh ids and hands it, the voucher type, the
 * godown and the bill table to POS_Components. It then wires Counter_UIActions and POS_Print onto
 * the fields and tables. POS_Components calls back through the POS_Observer methods, which give it
 * the total labels to write into and take the master it reports. For a stored voucher the defaults
 * are built first, and a one-shot timer then swaps in the loaded master and reloads its lines.
 * Each setup step reads state that the earlier ones set, so their order matters.
 */
package px.tipple.pos.entr.ui;

import accounts.models.Ledgers;

import app.db.query.AutoIncrement;

import conf.Application;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

import pos.hack.common.POS_UI;
import pos.hack.common.Pos_EntryUI;

import px.tipple.db.models.InvVoucherMaster;
import px.tipple.db.models.InvVoucherType;
import px.tipple.db.pos.loaders.vchMaster.MasterLoader;
import px.tipple.db.pos.vchtype.VchType_Loader;
import px.tipple.pos.entr.parts.POS_Item_Entry;
import px.tipple.pos.entr.util.Counter_UIActions;
import px.tipple.pos.entr.util.POS_Components;
import px.tipple.pos.entr.util.POS_Observer;
import px.tipple.pos.entr.util.POS_Print;

import styles.TF;

/**
 * The counter sale: each scan (or Enter on the stock list) adds one bottle to the bill, a second
 * scan of the same item raises its quantity. F8 takes the cash and bank receipt, F2 in the bill
 * opens the next counter sale.
 */
public class Sale_inCounter extends JInternalFrame implements POS_Observer {

    /**
     * masterId stays 0 here, so LoadDefault tells posComponent it is not in edit mode.
     */
    public Sale_inCounter() {
        initComponents();
        LoadDefault();
    }

    /**
     * Opens a stored counter sale; it keeps its number, and the stored voucher replaces the
     * defaults 800 ms later, as in Sale.
     */
    public Sale_inCounter(long masterId) {
        // Must be set before LoadDefault, whose setEditMode(masterId > 0) reads it.
        this.masterId = masterId;
        initComponents();
        LoadDefault();
        // A Swing Timer fires on the event thread; without setRepeats(false) Load_for_Edit would
        // reload the master every 800 ms.
        Timer editTimer = new Timer(800, e -> Load_for_Edit());
        editTimer.setRepeats(false);
        editTimer.start();
    }

    /**
     * The order of Counter_UIActions: the components, text fields and entry layer before the
     * table actions.
     */
    private void LoadDefault() {
        // Runs first because it fills vType and GODOWN_ID, which the following posComponent calls
        // read; later, they would get the empty InvVoucherType and godown 1.
        setMasterDefault();
        posComponent.setupUI(item_table);
        posComponent.setMaster(vchMaster);
        posComponent.setInvVchType(vType);
        posComponent.setLedgerVchType(1);
        posComponent.TCSAllowed(false);
        posComponent.setIOType(IO_TYPE);
        posComponent.setGodown(GODOWN_ID);
        posComponent.setEditMode(masterId > 0);

        // Built only after posComponent is fully configured, then handed to
        // uiAction.prepareEntryLayer below.
        itemEntry = new POS_Item_Entry(posComponent);

        // uiAction needs posComponent before any of its prepare calls.
        uiAction.setPosComponent(posComponent);
        uiAction.prepareTextField(TF_ItemSearch, BtnReceipt);
        uiAction.prepareEntryLayer(itemEntry);
        uiAction.prepareCounterSale(inv_table);
        uiAction.setAction(item_table, inv_table);
        uiAction.fullScreen(Panel_Party);
        uiAction.changeDate(inv_date);
        uiAction.externalWindows();
        uiAction.setNewVchNo(L_InvoiceNo);

        // The PRINT button's listener reads posPrint when clicked, so the button depends on this
        // assignment, which both constructors reach right after initComponents.
        posPrint = new POS_Print(this, posComponent);
        posPrint.printWithShortcut(POS_Print.TAX_INVOICE);
        // once the window is shown, the scanner types into the search field
        SwingUtilities.invokeLater(() -> TF_ItemSearch.requestFocusInWindow());
    }

    /**
     * Replaces the default master, including the ids made in setMasterDefault, with the stored
     * one; posComponent then reloads that voucher's lines and sets the date picker from it.
     */
    private void Load_for_Edit() {
        vchMaster = new MasterLoader().byId(masterId).get();
        posComponent.setMaster(vchMaster);
        posComponent.reloadItems();
        posComponent.getPosUI().setInvoiceDate(inv_date);
    }

    /**
     * A cash bill of the "COUNTER SALE" voucher type, in its godown; ids as in Sale.
     */
    private void setMasterDefault() {
        // The voucher type is looked up by the category "COUNTER SALE", and its default location
        // replaces the field's starting godown of 1.
        vType = VchType_Loader.getVchType(CATEGORY);
        GODOWN_ID = vType.getDefaultLocation();
        // The bill is made out to ledger 1 under the name CASH; setLedger can later change only
        // the id.
        vchMaster.setLedgerId(1L);
        vchMaster.setLedgerName("CASH");
        vchMaster.setGoDown_id(GODOWN_ID);
        vchMaster.setVchType(VOUCHER_TYPE);
        vchMaster.setCategory(CATEGORY);
        vchMaster.setPerFix(vType.getVchPrefix());
        // Reads the picker, which initComponents set to the current time, so this must run after
        // initComponents.
        vchMaster.setLongDate(inv_date.getDateInMillis());
        vchMaster.setTaxIo(TAX_IO);
        // One AutoIncrement call per id field, the master and seven account ids; for a stored
        // voucher Load_for_Edit replaces all of them.
        vchMaster.setId(AutoIncrement.get().getId());
        vchMaster.setAcIdParty(AutoIncrement.get().getId());
        vchMaster.setAcIdAccount(AutoIncrement.get().getId());
        vchMaster.setAcIdTax(AutoIncrement.get().getId());
        vchMaster.setAcIdRebateDr(AutoIncrement.get().getId());
        vchMaster.setAcIdRebateCr(AutoIncrement.get().getId());
        vchMaster.setAcIdCashRcpt(AutoIncrement.get().getId());
        vchMaster.setAcIdBankRcpt(AutoIncrement.get().getId());
    }

    //call back notification
    @Override
    public void updateUI(POS_UI pui) {
        // Gives the POS_UI the five display labels so it can write the current counts and totals
        // into them.
        pui.setItemCount(L_TotalItems);
        pui.setTotalQnty(L_TotalQnty);
        pui.setInvoiceNo(L_InvoiceNo);
        pui.setTotalBilled(L_TotalAmount);
        pui.setGrandTotal(L_GrandTotal);
    }

    @Override
    public void notifyMaster(InvVoucherMaster master) {
        // posComponent takes the reported master first, so that updateUI writes totals from the
        // new state.
        posComponent.setMaster(master);
        updateUI(posComponent.getPosUI());
    }

    @Override
    public void setLedger(Ledgers ledger) {
        // Only the id on posComponent's master changes; the vchMaster field and the ledger name
        // are left as they were.
        posComponent.getMaster().setLedgerId(ledger.getId());
    }

    private void initComponents() {
        jLabel1 = new JLabel("[x]");
        jLabel2 = new JLabel("COUNTER SALE | INVOICE NO.");
        L_InvoiceNo = new JLabel(" ");
        Panel_Party = new JPanel(new FlowLayout(FlowLayout.LEFT, 8, 2));
        // The date starts at the current time; setMasterDefault copies it into the master.
        inv_date = new JXDatePicker(System.currentTimeMillis());
        TF_ItemSearch = new TF().TF2();
        inv_table = new JTable();
        item_table = new JTable();
        L_TotalItems = new JLabel("0");
        L_TotalQnty = new JLabel(" ");
        L_TotalAmount = new JLabel("0.00");
        L_GrandTotal = new JLabel("0.00");
        BtnReceipt = new JButton("RECEIPT (F8)");
        jButton12 = new JButton("PRINT");

        getContentPane().setLayout(new BorderLayout(5, 5));

        JPanel head = new JPanel(new BorderLayout());
        head.setBorder(BorderFactory.createEmptyBorder(5, 10, 0, 10));
        JPanel title = new JPanel(new FlowLayout(FlowLayout.LEFT, 10, 0));
        jLabel2.setFont(new Font("Tahoma", 0, 24));
        jLabel2.setForeground(new Color(0, 102, 102));
        L_InvoiceNo.setFont(new Font("Tahoma", 0, 24));
        L_InvoiceNo.setForeground(new Color(204, 0, 0));
        title.add(jLabel2);
        title.add(L_InvoiceNo);
        head.add(title, BorderLayout.WEST);
        jLabel1.setFont(new Font("Tahoma", 0, 14));
        jLabel1.setCursor(new Cursor(Cursor.HAND_CURSOR));
        // The "[x]" label works as the close button through the frame's default close action.
        jLabel1.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                doDefaultCloseAction();
            }
        });
        head.add(jLabel1, BorderLayout.EAST);
        Panel_Party.add(new JLabel("DATE"));
        Panel_Party.add(inv_date);
        inv_date.setFormats(Application.DATE_FORMAT);
        // Text only; no key is bound here.
        Panel_Party.add(new JLabel("   ENTER = ADD ONE  |  DELETE = REMOVE  |  F8 = RECEIPT  |  F2 = NEXT BILL  |  CTRL+P = PRINT"));
        head.add(Panel_Party, BorderLayout.SOUTH);
        getContentPane().add(head, BorderLayout.NORTH);

        JPanel stock = new JPanel(new BorderLayout(3, 3));
        TF_ItemSearch.setFont(new Font("Tahoma", 0, 16));
        stock.add(TF_ItemSearch, BorderLayout.NORTH);
        inv_table.setFont(new Font("Tahoma", 0, 14));
        inv_table.setRowHeight(24);
        stock.add(new JScrollPane(inv_table), BorderLayout.CENTER);

        // Nine bill columns, all read-only, so typing in the bill never changes a cell.
        item_table.setModel(new DefaultTableModel(new Object[]{"SL", "ITEM ID", "ITEM / DESCRIPTION", "PACKING", "PRICE",
            "DISC %", "QUANTITY", "UNIT", "TOTAL AMOUNT"}, 0) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        });
        item_table.setFont(new Font("Tahoma", 0, 14));
        item_table.setRowHeight(24);
        // no split pane: it would take F8 (the receipt) for itself
        JPanel lists = new JPanel(new GridLayout(1, 2, 6, 0));
        lists.add(stock);
        lists.add(new JScrollPane(item_table));
        lists.setPreferredSize(new Dimension(1150, 480));
        getContentPane().add(lists, BorderLayout.CENTER);

        JPanel foot = new JPanel(new FlowLayout(FlowLayout.RIGHT, 10, 2));
        foot.setBorder(BorderFactory.createEmptyBorder(5, 10, 10, 10));
        // Caption and value label pairs; only the value labels get the bold 16-point font.
        JLabel[][] totals = {{new JLabel("ITEMS"), L_TotalItems}, {new JLabel("QUANTITY"), L_TotalQnty},
            {new JLabel("BILLED"), L_TotalAmount}, {new JLabel("GRAND TOTAL"), L_GrandTotal}};
        for (JLabel[] pair : totals) {
            pair[0].setHorizontalAlignment(JLabel.RIGHT);
            pair[1].setFont(new Font("Tahoma", 1, 16));
            foot.add(pair[0]);
            foot.add(pair[1]);
        }
        L_GrandTotal.setForeground(new Color(204, 0, 0));
        // Prints the sale through posPrint, which is set in LoadDefault after this listener is
        // added.
        jButton12.addActionListener(e -> posPrint.Sale(true));
        // No listener is added here; the button is passed to uiAction.prepareTextField in
        // LoadDefault.
        foot.add(BtnReceipt);
        foot.add(jButton12);
        getContentPane().add(foot, BorderLayout.SOUTH);
        pack();
    }

    /**
     * 0 means a new bill; a stored voucher's id turns on edit mode and the delayed load.
     */
    long masterId = 0;
    String VOUCHER_TYPE = "SALE";
    String IO_TYPE = "O";
    String TAX_IO = "IN";
    String CATEGORY = "COUNTER SALE";
    /**
     * Starting value only; setMasterDefault replaces it with the voucher type's default location.
     */
    long GODOWN_ID = 1;
    InvVoucherMaster vchMaster = new InvVoucherMaster();
    InvVoucherType vType = new InvVoucherType();
    /**
     * Created with the frame, before any constructor body runs, so LoadDefault can configure it at
     * once.
     */
    POS_Components posComponent = new POS_Components(this, this);
    Counter_UIActions uiAction = new Counter_UIActions(this);
    /**
     * Assigned in LoadDefault once posComponent is ready.
     */
    Pos_EntryUI itemEntry;
    POS_Print posPrint;

    private JButton BtnReceipt;
    private JLabel L_GrandTotal;
    private JLabel L_InvoiceNo;
    private JLabel L_TotalAmount;
    private JLabel L_TotalItems;
    private JLabel L_TotalQnty;
    private JPanel Panel_Party;
    private JTextField TF_ItemSearch;
    private JXDatePicker inv_date;
    private JTable inv_table;
    private JTable item_table;
    private JButton jButton12;
    private JLabel jLabel1;
    private JLabel jLabel2;
}
