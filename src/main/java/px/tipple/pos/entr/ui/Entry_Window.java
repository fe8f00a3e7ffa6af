/*
 * The shared base of the entry forms. The constructor only stores the voucher settings and builds
 * the common layout. start() then fills a new master, connects POS_Components, the POS_Item_Entry3
 * layer, uiAction and printing, and, for a stored voucher, schedules the reload. As the
 * POS_Observer of POS_Components it receives updateUI, notifyMaster and setLedger and writes their
 * values into the labels and party fields. LoadDefault dereferences uiAction, so calling start()
 * before a form assigns uiAction fails with a NullPointerException. The hooks prepareActions,
 * tcsAllowed and loading let each form add its own steps.
 */
package px.tipple.pos.entr.ui;

import accounts.db.ledger.loader.LedgerListLoader__POS;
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
import java.text.DecimalFormat;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.Timer;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

import pos.hack.common.POS_UI;
import pos.hack.common.Pos_EntryUI;

import px.tipple.db.models.InvVoucherMaster;
import px.tipple.db.models.InvVoucherType;
import px.tipple.db.pos.loaders.vchMaster.MasterLoader;
import px.tipple.db.pos.vchtype.VchType_Loader;
import px.tipple.pos.entr.parts.POS_Item_Entry3;
import px.tipple.pos.entr.util.POS_Components;
import px.tipple.pos.entr.util.POS_Ledger;
import px.tipple.pos.entr.util.POS_Observer;
import px.tipple.pos.entr.util.POS_Print;
import px.tipple.pos.entr.util.POS_UIActions;

import styles.TF;

import uiAction.win.AdminAccess;

/**
 * The window the purchase and stock entry forms share, set up as Sale and StockAdjst_In are: the
 * party and date, the item search, the 9-column item table, the totals and PRINT. Items are
 * entered at their cost (POS_Item_Entry3). The form adds its own fields to Panel_Party,
 * Panel_Totals and Panel_Buttons, sets uiAction, then calls start().
 */
abstract class Entry_Window extends JInternalFrame implements POS_Observer {

    /**
     * This runs before the subclass constructor body, so the subclass's own fields are still
     * unset; initComponents uses only this class's fields.
     */
    Entry_Window(long masterId, String voucherType, String category, String ioType, String taxIo, int ledgerVchType,
            String printType, String title) {
        this.masterId = masterId;
        VOUCHER_TYPE = voucherType;
        CATEGORY = category;
        IO_TYPE = ioType;
        TAX_IO = taxIo;
        LEDGER_VCH_TYPE = ledgerVchType;
        PRINT_TYPE = printType;
        initComponents(title);
    }

    /**
     * Sets the new voucher up; a stored one (masterId above 0) replaces it 800 ms later, as in
     * Sale.
     */
    void start() {
        // pack runs here rather than in the constructor so that the size includes the components
        // the form added after super() returned.
        pack();
        LoadDefault();
        // masterId 0 means a new voucher. setRepeats(false) fires the reload once, on the event
        // dispatch thread, after the defaults below are in place.
        if (masterId > 0) {
            Timer editTimer = new Timer(800, e -> Load_for_Edit());
            editTimer.setRepeats(false);
            editTimer.start();
        }
    }

    /**
     * The order of Sale.LoadDefault: the master and its voucher type first, then the components,
     * the entry layer and the actions built on them.
     */
    private void LoadDefault() {
        // Must run first: it fills vchMaster and vType, which the next calls hand to the
        // components.
        setMasterDefault();
        posComponent.setupUI(item_table);
        posComponent.setMaster(vchMaster);
        posComponent.setInvVchType(vType);
        posComponent.setLedgerVchType(LEDGER_VCH_TYPE);
        posComponent.TCSAllowed(tcsAllowed());
        posComponent.setIOType(IO_TYPE);
        posComponent.setGodown(GODOWN_ID);
        // The entry layer is built only after the components have their master, types and godown,
        // and before prepareActions, because the subclass hands itemEntry to uiAction there.
        itemEntry = new POS_Item_Entry3(posComponent);
        uiAction.setPosComponent(posComponent);
        prepareActions();
        uiAction.setAction(item_table);
        uiAction.changeDate(inv_date);
        posPrint = new POS_Print(this, posComponent);
        posPrint.printWithShortcut(PRINT_TYPE);
    }

    /**
     * The form's part of LoadDefault: uiAction's text fields, entry layer and glass, in its order.
     */
    abstract void prepareActions();

    /**
     * The default keeps TCS off; Purchase overrides it.
     */
    boolean tcsAllowed() {
        return false;
    }

    /**
     * As Sale.Load_for_Edit: the stored voucher, in its own godown, its items, date and party; then
     * the form's own fields (loaded) and, for a user who is not the admin, the locks.
     */
    void Load_for_Edit() {
        // The loaded master replaces the new one from setMasterDefault, and its own godown
        // replaces the voucher type's default.
        vchMaster = new MasterLoader().byId(masterId).get();
        posComponent.setMaster(vchMaster);
        posComponent.setGodown(vchMaster.getGoDown_id());
        // The hook sees the stored master before reloadItems, so a form can adjust it before the
        // items and totals are rebuilt.
        loading();
        posComponent.reloadItems();
        posComponent.getPosUI().setInvoiceDate(inv_date);
        POS_Ledger l = new POS_Ledger(vchMaster).setLedgerDetail();
        l.setLedgerName(TF_LedgerName);
        l.setLedgerAddress(TF_Address);
        // The locks apply only when the components report a restricted user; otherwise every field
        // stays editable.
        if (posComponent.isRestricted()) {
            AdminAccess acces = new AdminAccess();
            acces.requires(inv_date);
            acces.requires(TF_ItemSearch);
            acces.requires(TF_LedgerName);
            acces.requires(TF_Address);
            acces.requires(item_table);
        }
    }

    /**
     * Runs on the stored master before its items load.
     */
    void loading() {
    }

    /**
     * The voucher type's party ledger (CASH, or STOCK IN HAND for a transfer) and default godown;
     * ids as in Sale.
     */
    private void setMasterDefault() {
        // vType is looked up by CATEGORY. A party ledger id of 0 or below falls back to ledger 1,
        // so a type with getPartyLedgerId() 0 opens on ledger 1.
        vType = VchType_Loader.getVchType(CATEGORY);
        GODOWN_ID = vType.getDefaultLocation();
        Ledgers party = new LedgerListLoader__POS().getById(vType.getPartyLedgerId() > 0 ? vType.getPartyLedgerId() : 1L);
        vchMaster.setLedgerId(party.getId());
        vchMaster.setLedgerName(party.getLedgerName());
        TF_LedgerName.setText(party.getLedgerName());
        vchMaster.setGoDown_id(GODOWN_ID);
        vchMaster.setVchType(VOUCHER_TYPE);
        vchMaster.setCategory(CATEGORY);
        vchMaster.setPerFix(vType.getVchPrefix());
        // Taken from the picker, which starts at the current time.
        vchMaster.setLongDate(inv_date.getDateInMillis());
        vchMaster.setTaxIo(TAX_IO);
        // Eight AutoIncrement calls: one for the voucher and one for each of seven postings
        // (party, account, tax, rebate debit, rebate credit, cash receipt, bank receipt).
        vchMaster.setId(AutoIncrement.get().getId());
        vchMaster.setAcIdParty(AutoIncrement.get().getId());
        vchMaster.setAcIdAccount(AutoIncrement.get().getId());
        vchMaster.setAcIdTax(AutoIncrement.get().getId());
        vchMaster.setAcIdRebateDr(AutoIncrement.get().getId());
        vchMaster.setAcIdRebateCr(AutoIncrement.get().getId());
        vchMaster.setAcIdCashRcpt(AutoIncrement.get().getId());
        vchMaster.setAcIdBankRcpt(AutoIncrement.get().getId());
    }

    /**
     * The preview of the voucher's layout.
     */
    private void print() {
        // Any PRINT_TYPE not matched here falls through to the sale layout.
        if (POS_Print.PURCHASE_INVOICE.equals(PRINT_TYPE)) {
            posPrint.Purchase(true);
        } else if (POS_Print.PURCHASE_ORDER.equals(PRINT_TYPE)) {
            posPrint.PurchaseOrder(true);
        } else if (POS_Print.CHALLAN.equals(PRINT_TYPE)) {
            posPrint.Challan(true);
        } else {
            posPrint.Sale(true);
        }
    }

    //call back notification
    @Override
    public void updateUI(POS_UI pui) {
        // The labels are handed to POS_UI, which fills them; forms add their own labels by
        // overriding this and calling super first.
        pui.setItemCount(L_TotalItems);
        pui.setTotalQnty(L_TotalQnty);
        pui.setInvoiceNo(L_InvoiceNo);
        pui.setTotalBilled(L_TotalAmount);
        pui.setGrandTotal(L_GrandTotal);
    }

    @Override
    public void notifyMaster(InvVoucherMaster master) {
        // The components get the new master before the refresh, so the labels show its values.
        posComponent.setMaster(master);
        updateUI(posComponent.getPosUI());
    }

    @Override
    public void setLedger(Ledgers ledger) {
        // Both the master and the visible party fields are updated, so the name shown matches the
        // ledger id that is saved.
        posComponent.getMaster().setLedgerId(ledger.getId());
        posComponent.getMaster().setLedgerName(ledger.getLedgerName());
        TF_LedgerName.setText(ledger.getLedgerName());
        TF_Address.setText(ledger.getAddress());
    }

    /**
     * A total of the form, shown before the grand total (the first one added).
     */
    void addTotal(String name, JLabel value) {
        // Inserts the pair just before the last two components. The first call, on an empty panel,
        // places GRAND TOTAL at 0 and 1 (max(-2, 0) = 0); ITEMS then goes at 0 (count 2) and
        // QUANTITY at 2 (count 4), so totals keep their call order and GRAND TOTAL stays last.
        JLabel label = new JLabel(name);
        label.setHorizontalAlignment(JLabel.RIGHT);
        // A label still empty, as new JLabel() is, starts as "0.00"; L_TotalItems keeps its "0".
        value.setText(value.getText().isEmpty() ? "0.00" : value.getText());
        value.setFont(new Font("Tahoma", 1, 15));
        int at = Math.max(Panel_Totals.getComponentCount() - 2, 0);
        Panel_Totals.add(label, at);
        Panel_Totals.add(value, at + 1);
    }

    private void initComponents(String title) {
        jLabel1 = new JLabel("[x]");
        jLabel2 = new JLabel(title + " | VOUCHER NO.");
        L_InvoiceNo = new JLabel(" ");
        // Two rows of four; six cells are filled here, leaving two for the form before the grid
        // has to widen.
        Panel_Party = new JPanel(new GridLayout(2, 4, 8, 4));
        TF_LedgerName = new TF().TF2();
        TF_Address = new TF().TF2();
        inv_date = new JXDatePicker(System.currentTimeMillis());
        TF_ItemSearch = new TF().TF2();
        item_table = new JTable();
        // Zero rows with eight columns gives four label and value pairs per row, with as many rows
        // as needed.
        Panel_Totals = new JPanel(new GridLayout(0, 8, 8, 2));
        Panel_Buttons = new JPanel(new FlowLayout(FlowLayout.LEFT, 6, 0));
        L_TotalItems = new JLabel("0");
        L_TotalQnty = new JLabel(" ");
        L_TotalAmount = new JLabel();
        L_GrandTotal = new JLabel();
        jButton12 = new JButton("PRINT");

        setClosable(true);
        getContentPane().setLayout(new BorderLayout(5, 5));
        JPanel head = new JPanel(new BorderLayout(5, 5));
        head.setBorder(BorderFactory.createEmptyBorder(5, 10, 0, 10));
        JPanel caption = new JPanel(new FlowLayout(FlowLayout.LEFT, 10, 0));
        jLabel2.setFont(new Font("Tahoma", 0, 24));
        jLabel2.setForeground(new Color(0, 102, 102));
        L_InvoiceNo.setFont(new Font("Tahoma", 0, 24));
        L_InvoiceNo.setForeground(new Color(204, 0, 0));
        caption.add(jLabel2);
        caption.add(L_InvoiceNo);
        head.add(caption, BorderLayout.WEST);
        jLabel1.setFont(new Font("Tahoma", 0, 14));
        jLabel1.setCursor(new Cursor(Cursor.HAND_CURSOR));
        jLabel1.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                doDefaultCloseAction();
            }
        });
        head.add(jLabel1, BorderLayout.EAST);
        Panel_Party.setBorder(BorderFactory.createEtchedBorder());
        Panel_Party.add(new JLabel(" LEDGER / PARTY"));
        Panel_Party.add(TF_LedgerName);
        Panel_Party.add(new JLabel(" DATE"));
        inv_date.setFormats(Application.DATE_FORMAT);
        Panel_Party.add(inv_date);
        Panel_Party.add(new JLabel(" ADDRESS"));
        Panel_Party.add(TF_Address);
        head.add(Panel_Party, BorderLayout.SOUTH);
        getContentPane().add(head, BorderLayout.NORTH);

        JPanel items = new JPanel(new BorderLayout(3, 3));
        items.setBorder(BorderFactory.createEmptyBorder(0, 10, 0, 10));
        JPanel search = new JPanel(new BorderLayout(5, 0));
        search.add(new JLabel("ITEM SEARCH "), BorderLayout.WEST);
        TF_ItemSearch.setFont(new Font("Tahoma", 0, 16));
        search.add(TF_ItemSearch, BorderLayout.CENTER);
        items.add(search, BorderLayout.NORTH);
        // Nine columns, and isCellEditable returns false for every cell, so nothing can be typed
        // into the table directly.
        item_table.setModel(new DefaultTableModel(new Object[]{"SL", "ITEM ID", "ITEM / DESCRIPTION", "PACKING", "PRICE",
            "DISC %", "QUANTITY", "UNIT", "TOTAL AMOUNT"}, 0) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        });
        item_table.setFont(new Font("Tahoma", 0, 14));
        item_table.setRowHeight(24);
        JScrollPane scroll = new JScrollPane(item_table);
        scroll.setPreferredSize(new Dimension(1050, 360));
        items.add(scroll, BorderLayout.CENTER);
        getContentPane().add(items, BorderLayout.CENTER);

        JPanel foot = new JPanel(new BorderLayout(5, 5));
        foot.setBorder(BorderFactory.createEmptyBorder(5, 10, 10, 10));
        // GRAND TOTAL must be the first addTotal call, because that is what keeps it last.
        addTotal("GRAND TOTAL", L_GrandTotal);
        addTotal("ITEMS", L_TotalItems);
        addTotal("QUANTITY", L_TotalQnty);
        addTotal("BILLED", L_TotalAmount);
        L_GrandTotal.setForeground(new Color(204, 0, 0));
        foot.add(Panel_Totals, BorderLayout.CENTER);
        jButton12.addActionListener(e -> print());
        Panel_Buttons.add(jButton12);
        foot.add(Panel_Buttons, BorderLayout.SOUTH);
        getContentPane().add(foot, BorderLayout.SOUTH);
    }

    long masterId = 0;
    String VOUCHER_TYPE;
    String IO_TYPE;
    String TAX_IO;
    String CATEGORY;
    int LEDGER_VCH_TYPE;
    String PRINT_TYPE;
    /**
     * A placeholder until setMasterDefault sets the voucher type's default location.
     */
    long GODOWN_ID = 1;
    /**
     * The new voucher; Load_for_Edit replaces it with the stored one.
     */
    InvVoucherMaster vchMaster = new InvVoucherMaster();
    InvVoucherType vType = new InvVoucherType();
    /**
     * Created during field initialisation, before the constructor body, with this window as both
     * of its arguments.
     */
    POS_Components posComponent = new POS_Components(this, this);
    POS_UIActions uiAction;
    Pos_EntryUI itemEntry;
    POS_Print posPrint;
    DecimalFormat df = new DecimalFormat("0.00");

    JLabel L_GrandTotal;
    JLabel L_InvoiceNo;
    JLabel L_TotalAmount;
    JLabel L_TotalItems;
    JLabel L_TotalQnty;
    JPanel Panel_Buttons;
    JPanel Panel_Party;
    JPanel Panel_Totals;
    JTextField TF_Address;
    JTextField TF_ItemSearch;
    JTextField TF_LedgerName;
    JXDatePicker inv_date;
    JTable item_table;
    JButton jButton12;
    JLabel jLabel1;
    JLabel jLabel2;
}
