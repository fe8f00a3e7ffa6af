/*
 * Builds a Swing internal frame for entering a proforma voucher. It has a party block with ledger
 * name, address and date, an item table, summary labels and action buttons. Each constructor runs
 * initComponents to create the widgets, then LoadDefault, which fills a default InvVoucherMaster
 * and hands it, along with the table and fields, to a shared POS_Components, POS_UIActions,
 * POS_Item_Entry and POS_Print. The constructor that takes an id also schedules a one-shot Swing
 * timer that swaps in the stored master and reloads its items and ledger. After that the frame
 * acts as the POS_Observer: notifyMaster and setLedger write into the component's current master,
 * and updateUI passes the summary labels to the component's POS_UI.
 */
package px.tipple.pos.entr.ui;

import accounts.models.Ledgers;

import app.db.query.AutoIncrement;

import conf.Application;

import globals.WindowOpen;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.Timer;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

import pos.hack.common.POS_UI;
import pos.hack.common.Pos_EntryUI;
import pos.ui.extra.Add_Party;
import pos.ui.mixed.PrintFormat_Invoice;

import printDb.PrintSetup;

import px.tipple.db.models.InvVoucher;
import px.tipple.db.models.InvVoucherMaster;
import px.tipple.db.pos.loaders.vchMaster.MasterLoader;
import px.tipple.db.pos.vchtype.VchType_Loader;
import px.tipple.inv.entr.ui.Inventory_Master;
import px.tipple.pos.entr.parts.POS_Item_Entry;
import px.tipple.pos.entr.parts.XtraWin_Sales;
import px.tipple.pos.entr.util.POS_Components;
import px.tipple.pos.entr.util.POS_Ledger;
import px.tipple.pos.entr.util.POS_Observer;
import px.tipple.pos.entr.util.POS_Print;
import px.tipple.pos.entr.util.POS_UIActions;

import styles.TF;

import uiAction.win.WindowOpener;

/**
 * Proforma entry window.<br>
 * 
 * <p>
 * Whenever the items, charges or adjustments of the master change, the UI is refreshed
 * through the {@link POS_Observer} callbacks.
 * 
 * @see POS_UIActions
 * @see POS_Components
 * @see POS_Observer
 */
public class Proforma extends JInternalFrame implements POS_Observer{

    /**
     * Id of the stored voucher to edit. Only the id constructor assigns it, so a window built with
     * no arguments keeps 0, and jButton13 treats 0 as having no stored voucher to reformat.
     */
    long masterId=0;

    /**
     * VOUCHER_TYPE and CATEGORY hold the same text. CATEGORY is also used to look up the inventory
     * voucher type in LoadDefault, and setMasterDefault copies both onto the default master.
     */
    String VOUCHER_TYPE = "PROFORMA";
    String VOUCHER_NO = "";
    /**
     * IO_TYPE goes to posComponent.setIOType in LoadDefault. TAX_IO becomes the master's tax
     * setting in setMasterDefault.
     */
    String IO_TYPE = "N/A";
    String TAX_IO = "N/A";
    String CATEGORY = "PROFORMA";

    /**
     * Builds a blank voucher. initComponents must come before LoadDefault, because LoadDefault
     * reads inv_date and hands the text fields, table, panel and checkbox to the helpers, and all
     * of these are still null until initComponents has created them.
     */
    public Proforma() {
        initComponents();
        LoadDefault();
    }

    /**
     * Builds an existing voucher. masterId is stored first, and the default setup then runs
     * exactly as for a new voucher, so the window is usable before the stored data arrives.
     */
    public Proforma(long MasterId) {
        this.masterId = MasterId;
        initComponents();
        LoadDefault();
        
        //Loads the saved voucher for editing after a short delay, on the event thread
        Timer editTimer = new Timer(800, new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                load_to_edit.run();
            }
        });
        // A non-repeating timer fires its listener once, at least 800 ms after start and on the
        // event thread, after this constructor has returned. Load_for_Edit therefore always runs
        // after LoadDefault has finished, and it overwrites the default master instead of being
        // overwritten by it.
        editTimer.setRepeats(false);
        editTimer.start();
    }

    /**
     * Wires the helpers around the default master. setMasterDefault must fill VchMaster before it
     * is passed to posComponent. posComponent is fully configured before POS_Item_Entry, uiAction
     * and POS_Print receive it, so any setting they read when they receive it is already in place.
     */
    private void LoadDefault() {
        setMasterDefault();
        posComponent.setupUI(item_table);
        posComponent.setMaster(VchMaster);
        // The inventory voucher type is looked up by CATEGORY. The ledger voucher type 0, the TCS
        // flag false and the IO type are fixed values for this window.
        posComponent.setInvVchType(VchType_Loader.getVchType(CATEGORY));
        posComponent.setLedgerVchType(0);
        posComponent.TCSAllowed(false);
        posComponent.setIOType(IO_TYPE);

        // itemEntry stays null until this line, so SaveItem and EditItem cannot work before
        // LoadDefault has finished.
        itemEntry = new POS_Item_Entry(posComponent);

        // uiAction gets the component before any of the prepare and set calls that follow, in this
        // order.
        uiAction.setPosComponent(posComponent);
        uiAction.prepareEntryLayer(itemEntry);
        // TF_LedgerName and TF_Address are the same fields that setLedger and Load_for_Edit later
        // write the party name and address into.
        uiAction.prepareTextField(TF_LedgerName, TF_Address, TF_ItemSearch);
        uiAction.prepareGlass();
        uiAction.setAction(item_table);
        // Each of these widgets is handed to uiAction only here. If a widget is replaced in
        // initComponents, the matching call must receive the new one.
        uiAction.fullScreen(Panel_Party);
        uiAction.changeDate(inv_date);
        uiAction.setPartyDiscount(Chk_ByParty);
        uiAction.externalWindows();

        // POS_Print is built last, with this frame and the configured posComponent, and is given
        // PrintSetup.TAX_INVOICE for its keyboard shortcut. The footer legend advertises CTRL+P,
        // and jButton12 uses the same posPrint object.
        posPrint = new POS_Print(this, posComponent);
        posPrint.printWithShortcut(PrintSetup.TAX_INVOICE);
        
        
    }
    /**
     * Wraps Load_for_Edit so the edit timer's listener can call it. As a field initializer it
     * exists before any constructor body runs, so the timer never finds it null.
     */
    Runnable load_to_edit = new Runnable(){
            @Override public void run(){
                Load_for_Edit();
            }
        };
    /**
     * Runs on the Swing event thread, from the edit constructor's timer, and replaces the default
     * master set up by LoadDefault with the one stored under masterId.
     */
    private void Load_for_Edit(){
            // Replaces the VchMaster field, so the defaults and ids that setMasterDefault wrote
            // for the blank voucher give way to the stored values for this id.
            VchMaster = new MasterLoader().byId(masterId).get();
            // The component is repointed to the loaded master before reloadItems, so the reload
            // runs with the loaded master in place rather than the default one.
            posComponent.setMaster(VchMaster);
            posComponent.reloadItems();
            // The date picker is passed to the component's POS_UI only after the loaded master is
            // set. Until then the picker holds the current time it was created with.
            posComponent.getPosUI().setInvoiceDate(inv_date);
            // POS_Ledger is built from the loaded master and fills the same two party fields that
            // setLedger writes when a ledger is chosen.
            POS_Ledger l = new POS_Ledger(VchMaster).setLedgerDetail();
            l.setLedgerName(TF_LedgerName);
            l.setLedgerAddress(TF_Address);
    }
    /**
     * Central engine of the window, receiving this frame in both arguments, since Proforma is both
     * the JInternalFrame and the POS_Observer. Like every field initializer it runs before any
     * constructor body, so it already exists when LoadDefault starts.
     */
    POS_Components posComponent = new POS_Components(this, this);
    /**
     * Holds this frame and receives posComponent and the widgets in LoadDefault. EditItem asks it
     * which table row is being edited.
     */
    POS_UIActions uiAction = new POS_UIActions(this);
    /**
     * Assigned in LoadDefault from the configured posComponent. SaveItem and EditItem read
     * vouchers from it and reset it.
     */
    Pos_EntryUI itemEntry;
    /**
     * Assigned last in LoadDefault. jButton12 prints through it.
     */
    POS_Print posPrint;

    /**
     * Creates and lays out every widget. The content pane holds jPanel1, whose GridBag rows from
     * top to bottom are the title bar jPanel12, a separator, the party and grand-total block
     * Panel_Party, and the item area jPanel3. Only jPanel3 has vertical weight, so it takes any
     * extra height when the frame grows.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {
        jPanel1 = new JPanel();
        jSeparator1 = new JSeparator();
        Panel_Party = new JPanel();
        jPanel4 = new JPanel();
        jLabel40 = new JLabel();
        jLabel13 = new JLabel();
        TF_LedgerName = new TF().TF2();
        Btn_AddParty = new JButton();
        jLabel14 = new JLabel();
        TF_Address = new TF().TF2();
        // The picker starts at the current time, and setMasterDefault copies that time into the
        // master. Its display format is set from Application.DATE_FORMAT after it has been added
        // to jPanel4.
        inv_date = new JXDatePicker(System.currentTimeMillis());
        jLabel16 = new JLabel();
        jPanel6 = new JPanel();
        jLabel42 = new JLabel();
        L_GrandTotal = new JLabel();
        L_RoundOff = new JLabel();
        jPanel3 = new JPanel();
        jScrollPane1 = new JScrollPane();
        item_table = new JTable();
        jPanel7 = new JPanel();
        jLabel45 = new JLabel();
        jLabel19 = new JLabel();
        TF_ItemSearch = new TF().TF2();
        jButton9 = new JButton();
        jButton10 = new JButton();
        Chk_ByParty = new JCheckBox();
        jPanel8 = new JPanel();
        jPanel9 = new JPanel();
        jLabel46 = new JLabel();
        L_TotalItems = new JLabel();
        jButton11 = new JButton();
        jButton12 = new JButton();
        jButton13 = new JButton();
        L_TotalQnty = new JLabel();
        jPanel10 = new JPanel();
        L_TotalAmount = new JLabel();
        jLabel54 = new JLabel();
        L_Adjustment = new JLabel();
        jLabel56 = new JLabel();
        L_ChargedAmount = new JLabel();
        jLabel49 = new JLabel();
        L_ItemTotal = new JLabel();
        jLabel51 = new JLabel();
        jLabel52 = new JLabel();
        L_Discount = new JLabel();
        jPanel11 = new JPanel();
        jLabel7 = new JLabel();
        L_ViewCategories = new JLabel();
        jLabel20 = new JLabel();
        jLabel21 = new JLabel();
        jLabel22 = new JLabel();
        jLabel23 = new JLabel();
        jLabel8 = new JLabel();
        L_ViewCategories1 = new JLabel();
        jPanel12 = new JPanel();
        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        L_InvoiceNo = new JLabel();

        getContentPane().setLayout(new GridBagLayout());

        jPanel1.setLayout(new GridBagLayout());

        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        jPanel1.add(jSeparator1, gridBagConstraints);

        Panel_Party.setLayout(new GridBagLayout());

        jPanel4.setBorder(BorderFactory.createEtchedBorder());
        jPanel4.setLayout(new GridBagLayout());

        jLabel40.setBackground(new Color(204, 204, 204));
        // In the Font constructor the numeric style 1 is Font.BOLD and 0 is Font.PLAIN, so section
        // headings are bold and field captions plain.
        jLabel40.setFont(new Font("Tahoma", 1, 16)); // NOI18N
        jLabel40.setForeground(new Color(0, 102, 102));
        jLabel40.setHorizontalAlignment(SwingConstants.LEFT);
        jLabel40.setText("Ledger A/c");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 5;
        gridBagConstraints.ipady = 5;
        gridBagConstraints.weightx = 1.0;
        // Insets are top, left, bottom, right. The 10-pixel left inset lines the heading up with
        // the 10-pixel left margin of the caption labels in the rows below.
        gridBagConstraints.insets = new Insets(10, 10, 1, 1);
        jPanel4.add(jLabel40, gridBagConstraints);

        jLabel13.setBackground(new Color(204, 204, 204));
        jLabel13.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        jLabel13.setText(" Ledger Name/Party");
        // A JLabel is transparent by default, so setOpaque(true) is what lets the gray background
        // set above actually paint behind this caption.
        jLabel13.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 10, 1, 1);
        jPanel4.add(jLabel13, gridBagConstraints);

        TF_LedgerName.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel4.add(TF_LedgerName, gridBagConstraints);

        Btn_AddParty.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        // getResource returns null for a missing path, and ImageIcon then throws, so every icon
        // under /pos/assets must be on the classpath or the frame cannot be built.
        Btn_AddParty.setIcon(new ImageIcon(getClass().getResource("/pos/assets/add.png"))); // NOI18N
        // Mnemonic 'a' triggers the Add button with the look-and-feel's mnemonic modifier, usually
        // Alt.
        Btn_AddParty.setMnemonic('a');
        Btn_AddParty.setText("Add");
        Btn_AddParty.setBorder(BorderFactory.createLineBorder(new Color(153, 153, 153)));
        Btn_AddParty.setContentAreaFilled(false);
        Btn_AddParty.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                Btn_AddPartyActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 8;
        gridBagConstraints.ipady = 8;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel4.add(Btn_AddParty, gridBagConstraints);

        jLabel14.setBackground(new Color(204, 204, 204));
        jLabel14.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        jLabel14.setText(" Address");
        jLabel14.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 10, 10, 1);
        jPanel4.add(jLabel14, gridBagConstraints);

        TF_Address.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        // The address field spans grid columns 1 to 4, running under the ledger name, the Add
        // button, the Date caption and the date picker, so the second row is as wide as the first.
        gridBagConstraints.gridwidth = 4;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 1, 10, 10);
        jPanel4.add(TF_Address, gridBagConstraints);

        inv_date.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        // Minimum, maximum and preferred sizes are all 150 by 25, so the layout never stretches or
        // squeezes the picker.
        inv_date.setMaximumSize(new Dimension(150, 25));
        inv_date.setMinimumSize(new Dimension(150, 25));
        inv_date.setPreferredSize(new Dimension(150, 25));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.insets = new Insets(1, 1, 1, 10);
        jPanel4.add(inv_date, gridBagConstraints);
        // The format is applied after construction. A date typed into the picker is parsed with
        // this pattern.
        inv_date.setFormats(new String[] {Application.DATE_FORMAT});

        jLabel16.setBackground(new Color(204, 204, 204));
        jLabel16.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        jLabel16.setText(" Date");
        jLabel16.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel4.add(jLabel16, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(5, 10, 5, 5);
        Panel_Party.add(jPanel4, gridBagConstraints);

        // jPanel6 keeps a fixed 300-pixel width beside the party block. jPanel4 has weightx 1 and
        // takes all remaining width of Panel_Party.
        jPanel6.setBorder(BorderFactory.createEtchedBorder());
        jPanel6.setMinimumSize(new Dimension(300, 127));
        jPanel6.setPreferredSize(new Dimension(300, 0));
        jPanel6.setLayout(new GridBagLayout());

        jLabel42.setBackground(new Color(204, 204, 204));
        jLabel42.setFont(new Font("Tahoma", 1, 16)); // NOI18N
        jLabel42.setForeground(new Color(0, 102, 102));
        jLabel42.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel42.setText("Grand Total");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.ipadx = 5;
        gridBagConstraints.ipady = 5;
        gridBagConstraints.weighty = 1.0;
        jPanel6.add(jLabel42, gridBagConstraints);

        L_GrandTotal.setBackground(new Color(204, 204, 204));
        L_GrandTotal.setFont(new Font("Tahoma", 0, 20)); // NOI18N
        L_GrandTotal.setForeground(new Color(0, 102, 102));
        L_GrandTotal.setHorizontalAlignment(SwingConstants.CENTER);
        L_GrandTotal.setText("0.00");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 5;
        gridBagConstraints.ipady = 5;
        gridBagConstraints.weightx = 1.0;
        jPanel6.add(L_GrandTotal, gridBagConstraints);

        L_RoundOff.setBackground(new Color(204, 204, 204));
        L_RoundOff.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        L_RoundOff.setForeground(new Color(0, 102, 102));
        L_RoundOff.setHorizontalAlignment(SwingConstants.RIGHT);
        L_RoundOff.setText("0.00");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.ipadx = 5;
        gridBagConstraints.ipady = 5;
        // With weighty 1 and a SOUTH anchor, the round-off label sits at the bottom of the
        // grand-total box under the large total.
        gridBagConstraints.anchor = GridBagConstraints.SOUTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(2, 2, 2, 2);
        jPanel6.add(L_RoundOff, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(5, 5, 5, 10);
        Panel_Party.add(jPanel6, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        jPanel1.add(Panel_Party, gridBagConstraints);

        jPanel3.setLayout(new GridBagLayout());

        item_table.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        // The model starts with no rows and nine named columns. The table itself goes to
        // posComponent.setupUI and uiAction.setAction in LoadDefault.
        item_table.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                "SL", "ITEM ID", "ITEM / DESCRIPTION", "PACKING", "PRICE", "DISC %", "QUANTITY", "UNIT", "TOTAL AMOUNT"
            }
        ) {
            // One flag per column, all false, so isCellEditable rejects every cell and nothing can
            // be typed into the grid directly. The array length matches the nine column names, and
            // a column index past it would throw.
            boolean[] canEdit = new boolean [] {
                false, false, false, false, false, false, false, false, false
            };

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        // Filling the viewport height makes an empty table still cover the whole scroll pane area
        // rather than only its header.
        item_table.setFillsViewportHeight(true);
        item_table.setRowHeight(30);
        jScrollPane1.setViewportView(item_table);
        // Every column except 2, ITEM / DESCRIPTION, gets equal minimum, preferred and maximum
        // widths, so only the description column can grow. For example, in a 1000-pixel wide table
        // the fixed columns take 60+50+100+100+80+80+60+150 = 680 pixels, leaving 320 for the
        // description.
        if (item_table.getColumnModel().getColumnCount() > 0) {
            item_table.getColumnModel().getColumn(0).setMinWidth(60);
            item_table.getColumnModel().getColumn(0).setPreferredWidth(60);
            item_table.getColumnModel().getColumn(0).setMaxWidth(60);
            item_table.getColumnModel().getColumn(1).setMinWidth(50);
            item_table.getColumnModel().getColumn(1).setPreferredWidth(50);
            item_table.getColumnModel().getColumn(1).setMaxWidth(50);
            item_table.getColumnModel().getColumn(3).setMinWidth(100);
            item_table.getColumnModel().getColumn(3).setPreferredWidth(100);
            item_table.getColumnModel().getColumn(3).setMaxWidth(100);
            item_table.getColumnModel().getColumn(4).setMinWidth(100);
            item_table.getColumnModel().getColumn(4).setPreferredWidth(100);
            item_table.getColumnModel().getColumn(4).setMaxWidth(100);
            item_table.getColumnModel().getColumn(5).setMinWidth(80);
            item_table.getColumnModel().getColumn(5).setPreferredWidth(80);
            item_table.getColumnModel().getColumn(5).setMaxWidth(80);
            item_table.getColumnModel().getColumn(6).setMinWidth(80);
            item_table.getColumnModel().getColumn(6).setPreferredWidth(80);
            item_table.getColumnModel().getColumn(6).setMaxWidth(80);
            item_table.getColumnModel().getColumn(7).setMinWidth(60);
            item_table.getColumnModel().getColumn(7).setPreferredWidth(60);
            item_table.getColumnModel().getColumn(7).setMaxWidth(60);
            item_table.getColumnModel().getColumn(8).setMinWidth(150);
            item_table.getColumnModel().getColumn(8).setPreferredWidth(150);
            item_table.getColumnModel().getColumn(8).setMaxWidth(150);
        }

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(4, 10, 0, 10);
        // The scroll pane is row 1 of jPanel3 and the only child there with weight in both
        // directions, so the table absorbs the extra space between the add-item strip and the
        // totals.
        jPanel3.add(jScrollPane1, gridBagConstraints);

        // The add-item strip is row 0 of jPanel3, above the table, and is set off by its own
        // background colour.
        jPanel7.setBackground(new Color(255, 255, 204));
        jPanel7.setBorder(BorderFactory.createEtchedBorder());
        jPanel7.setLayout(new GridBagLayout());

        jLabel45.setBackground(new Color(204, 204, 204));
        jLabel45.setFont(new Font("Tahoma", 1, 16)); // NOI18N
        jLabel45.setForeground(new Color(0, 102, 102));
        jLabel45.setHorizontalAlignment(SwingConstants.LEFT);
        jLabel45.setText("Add Item");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 5;
        gridBagConstraints.ipady = 5;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(10, 10, 1, 1);
        jPanel7.add(jLabel45, gridBagConstraints);

        jLabel19.setBackground(new Color(204, 204, 204));
        jLabel19.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        jLabel19.setText(" Search Here");
        jLabel19.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 10, 10, 1);
        jPanel7.add(jLabel19, gridBagConstraints);

        TF_ItemSearch.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 1, 10, 1);
        jPanel7.add(TF_ItemSearch, gridBagConstraints);

        jButton9.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        jButton9.setIcon(new ImageIcon(getClass().getResource("/pos/assets/search.png"))); // NOI18N
        jButton9.setText("Search");
        jButton9.setBorder(BorderFactory.createLineBorder(new Color(153, 153, 153)));
        jButton9.setContentAreaFilled(false);
        jButton9.setEnabled(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 8;
        gridBagConstraints.ipady = 8;
        gridBagConstraints.insets = new Insets(1, 1, 10, 1);
        jPanel7.add(jButton9, gridBagConstraints);

        jButton10.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        jButton10.setIcon(new ImageIcon(getClass().getResource("/pos/assets/add.png"))); // NOI18N
        // Mnemonic 'i' for Add New Item, alongside 'a' for Add and 'd' for the discount checkbox.
        jButton10.setMnemonic('i');
        jButton10.setText("Add New Item");
        jButton10.setBorder(BorderFactory.createLineBorder(new Color(153, 153, 153)));
        jButton10.setContentAreaFilled(false);
        jButton10.setEnabled(false);
        jButton10.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton10ActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 8;
        gridBagConstraints.ipady = 8;
        gridBagConstraints.insets = new Insets(1, 1, 10, 10);
        jPanel7.add(jButton10, gridBagConstraints);

        // The mnemonic 'd' matches the ALT+D hint in the checkbox text. LoadDefault hands the box
        // to uiAction.setPartyDiscount.
        Chk_ByParty.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        Chk_ByParty.setMnemonic('d');
        Chk_ByParty.setText("Discount by Party [ALT+D]");
        Chk_ByParty.setContentAreaFilled(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.insets = new Insets(10, 1, 1, 10);
        jPanel7.add(Chk_ByParty, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(0, 10, 0, 10);
        jPanel3.add(jPanel7, gridBagConstraints);

        // jPanel8 stacks jPanel9 (counts and buttons) at row 0, jPanel10 (amounts) at row 1 and
        // the shortcut legend jPanel11 at row 4. Rows 2 and 3 hold nothing, and GridBagLayout
        // gives empty rows no height, so the legend sits directly under the amounts.
        jPanel8.setLayout(new GridBagLayout());

        jPanel9.setLayout(new GridBagLayout());

        jLabel46.setBackground(new Color(204, 204, 204));
        jLabel46.setFont(new Font("Tahoma", 1, 16)); // NOI18N
        jLabel46.setForeground(new Color(0, 102, 102));
        jLabel46.setHorizontalAlignment(SwingConstants.LEFT);
        jLabel46.setText("Total items");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 5;
        gridBagConstraints.ipady = 5;
        gridBagConstraints.insets = new Insets(5, 0, 5, 5);
        jPanel9.add(jLabel46, gridBagConstraints);

        L_TotalItems.setBackground(new Color(204, 204, 204));
        L_TotalItems.setFont(new Font("Tahoma", 1, 16)); // NOI18N
        L_TotalItems.setForeground(new Color(0, 102, 102));
        L_TotalItems.setHorizontalAlignment(SwingConstants.LEFT);
        L_TotalItems.setText("0");
        // Minimum, maximum and preferred sizes are all 80 by 20, so the item count keeps the same
        // width whatever number it shows.
        L_TotalItems.setMaximumSize(new Dimension(80, 20));
        L_TotalItems.setMinimumSize(new Dimension(80, 20));
        L_TotalItems.setPreferredSize(new Dimension(80, 20));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 5;
        gridBagConstraints.ipady = 5;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jPanel9.add(L_TotalItems, gridBagConstraints);

        jButton11.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        jButton11.setIcon(new ImageIcon(getClass().getResource("/pos/assets/more.png"))); // NOI18N
        jButton11.setText("Extra");
        jButton11.setBorder(BorderFactory.createLineBorder(new Color(153, 153, 153)));
        jButton11.setContentAreaFilled(false);
        jButton11.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton11ActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 8;
        gridBagConstraints.ipady = 8;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jPanel9.add(jButton11, gridBagConstraints);

        jButton12.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        jButton12.setIcon(new ImageIcon(getClass().getResource("/pos/assets/print.png"))); // NOI18N
        jButton12.setText("Print");
        jButton12.setBorder(BorderFactory.createLineBorder(new Color(153, 153, 153)));
        jButton12.setContentAreaFilled(false);
        jButton12.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton12ActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 6;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 8;
        gridBagConstraints.ipady = 8;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jPanel9.add(jButton12, gridBagConstraints);

        jButton13.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        jButton13.setIcon(new ImageIcon(getClass().getResource("/pos/assets/document.png"))); // NOI18N
        jButton13.setText("Change Print Format");
        jButton13.setBorder(BorderFactory.createLineBorder(new Color(153, 153, 153)));
        jButton13.setContentAreaFilled(false);
        jButton13.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton13ActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 7;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 8;
        gridBagConstraints.ipady = 8;
        gridBagConstraints.insets = new Insets(5, 5, 5, 0);
        jPanel9.add(jButton13, gridBagConstraints);

        L_TotalQnty.setBackground(new Color(204, 204, 204));
        L_TotalQnty.setFont(new Font("Tahoma", 1, 16)); // NOI18N
        L_TotalQnty.setForeground(new Color(0, 102, 102));
        L_TotalQnty.setHorizontalAlignment(SwingConstants.LEFT);
        L_TotalQnty.setText("0 CASE");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 5;
        gridBagConstraints.ipady = 5;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        // L_TotalQnty is the only cell of jPanel9 with horizontal weight, so it stretches and
        // pushes the Extra, Print and Change Print Format buttons to the right edge.
        jPanel9.add(L_TotalQnty, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(0, 10, 0, 10);
        jPanel8.add(jPanel9, gridBagConstraints);

        // jPanel10 places caption and value pairs at grid columns 0-3, 6-7 and 10-13. The unused
        // columns between them collapse, and the weighted captions Item Total, Discount,
        // Adjustment and Other Charge share the spare width.
        jPanel10.setLayout(new GridBagLayout());

        L_TotalAmount.setBackground(new Color(204, 204, 204));
        L_TotalAmount.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        L_TotalAmount.setHorizontalAlignment(SwingConstants.LEFT);
        L_TotalAmount.setText("0.00");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 5;
        gridBagConstraints.ipady = 5;
        gridBagConstraints.insets = new Insets(1, 10, 1, 1);
        // This value label sits after the "Total Amount" caption and is the one updateUI passes to
        // setTotalBilled.
        jPanel10.add(L_TotalAmount, gridBagConstraints);

        jLabel54.setBackground(new Color(204, 204, 204));
        jLabel54.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        jLabel54.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel54.setText("Adjustment");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 10;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 5;
        gridBagConstraints.ipady = 5;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 10, 1, 1);
        jPanel10.add(jLabel54, gridBagConstraints);

        L_Adjustment.setBackground(new Color(204, 204, 204));
        L_Adjustment.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        L_Adjustment.setHorizontalAlignment(SwingConstants.LEFT);
        L_Adjustment.setText("0.00");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 11;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 5;
        gridBagConstraints.ipady = 5;
        gridBagConstraints.insets = new Insets(1, 10, 1, 1);
        jPanel10.add(L_Adjustment, gridBagConstraints);

        jLabel56.setBackground(new Color(204, 204, 204));
        jLabel56.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        jLabel56.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel56.setText("Other Charge");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 12;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 5;
        gridBagConstraints.ipady = 5;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 10, 1, 1);
        jPanel10.add(jLabel56, gridBagConstraints);

        L_ChargedAmount.setBackground(new Color(204, 204, 204));
        L_ChargedAmount.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        L_ChargedAmount.setHorizontalAlignment(SwingConstants.LEFT);
        L_ChargedAmount.setText("0.00");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 13;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 5;
        gridBagConstraints.ipady = 5;
        gridBagConstraints.insets = new Insets(1, 10, 1, 1);
        jPanel10.add(L_ChargedAmount, gridBagConstraints);

        jLabel49.setBackground(new Color(204, 204, 204));
        jLabel49.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        jLabel49.setHorizontalAlignment(SwingConstants.LEFT);
        jLabel49.setText("Total Amount");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 5;
        gridBagConstraints.ipady = 5;
        gridBagConstraints.insets = new Insets(1, 10, 1, 1);
        jPanel10.add(jLabel49, gridBagConstraints);

        L_ItemTotal.setBackground(new Color(204, 204, 204));
        L_ItemTotal.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        L_ItemTotal.setHorizontalAlignment(SwingConstants.LEFT);
        L_ItemTotal.setText("0.00");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 5;
        gridBagConstraints.ipady = 5;
        gridBagConstraints.insets = new Insets(1, 10, 1, 1);
        jPanel10.add(L_ItemTotal, gridBagConstraints);

        jLabel51.setBackground(new Color(204, 204, 204));
        jLabel51.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        jLabel51.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel51.setText("Item Total");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 5;
        gridBagConstraints.ipady = 5;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 10, 1, 1);
        jPanel10.add(jLabel51, gridBagConstraints);

        jLabel52.setBackground(new Color(204, 204, 204));
        jLabel52.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        jLabel52.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel52.setText("Discount");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 6;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 5;
        gridBagConstraints.ipady = 5;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 10, 1, 1);
        jPanel10.add(jLabel52, gridBagConstraints);

        L_Discount.setBackground(new Color(204, 204, 204));
        L_Discount.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        L_Discount.setHorizontalAlignment(SwingConstants.LEFT);
        L_Discount.setText("0.00");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 7;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 5;
        gridBagConstraints.ipady = 5;
        gridBagConstraints.insets = new Insets(1, 10, 1, 1);
        jPanel10.add(L_Discount, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        jPanel8.add(jPanel10, gridBagConstraints);

        // The legend lists the key bindings for the item table: ENTER, CTRL+SPACE, DELETE and
        // CTRL+P, each caption in red followed by its action in teal.
        jPanel11.setBackground(new Color(255, 255, 153));
        jPanel11.setLayout(new GridBagLayout());

        jLabel7.setFont(new Font("Tahoma", 1, 16)); // NOI18N
        jLabel7.setForeground(new Color(204, 51, 0));
        jLabel7.setText("ENTER =");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(5, 10, 5, 0);
        jPanel11.add(jLabel7, gridBagConstraints);

        L_ViewCategories.setFont(new Font("Tahoma", 1, 16)); // NOI18N
        L_ViewCategories.setForeground(new Color(0, 102, 102));
        L_ViewCategories.setText("EDIT ITEM");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(5, 10, 5, 0);
        jPanel11.add(L_ViewCategories, gridBagConstraints);

        jLabel20.setFont(new Font("Tahoma", 1, 16)); // NOI18N
        jLabel20.setForeground(new Color(204, 51, 0));
        jLabel20.setText("DELETE =");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(5, 10, 5, 0);
        jPanel11.add(jLabel20, gridBagConstraints);

        jLabel21.setFont(new Font("Tahoma", 1, 16)); // NOI18N
        jLabel21.setForeground(new Color(0, 102, 102));
        jLabel21.setText("DELETE ITEM");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(5, 10, 5, 0);
        jPanel11.add(jLabel21, gridBagConstraints);

        jLabel22.setFont(new Font("Tahoma", 1, 16)); // NOI18N
        jLabel22.setForeground(new Color(204, 51, 0));
        jLabel22.setText("CTRL+P =");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 6;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(5, 10, 5, 0);
        jPanel11.add(jLabel22, gridBagConstraints);

        jLabel23.setFont(new Font("Tahoma", 1, 16)); // NOI18N
        jLabel23.setForeground(new Color(0, 102, 102));
        jLabel23.setText("PRINT");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 7;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(5, 10, 5, 0);
        jPanel11.add(jLabel23, gridBagConstraints);

        jLabel8.setFont(new Font("Tahoma", 1, 16)); // NOI18N
        jLabel8.setForeground(new Color(204, 51, 0));
        jLabel8.setText("CTRL+SPACE =");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(5, 10, 5, 0);
        jPanel11.add(jLabel8, gridBagConstraints);

        L_ViewCategories1.setFont(new Font("Tahoma", 1, 16)); // NOI18N
        L_ViewCategories1.setForeground(new Color(0, 102, 102));
        L_ViewCategories1.setText("SELECT ITEM");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(5, 10, 5, 0);
        jPanel11.add(L_ViewCategories1, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        jPanel8.add(jPanel11, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        jPanel3.add(jPanel8, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        jPanel1.add(jPanel3, gridBagConstraints);

        // Title bar: the close control sits in row 0, and the heading and invoice-number label
        // share row 1.
        jPanel12.setLayout(new GridBagLayout());

        jLabel1.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        // The "[x]" label acts as a close control. It spans both header columns and is anchored
        // EAST, so it stays at the right edge.
        jLabel1.setText("[x]");
        jLabel1.setCursor(new Cursor(Cursor.HAND_CURSOR));
        jLabel1.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                jLabel1MouseClicked(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(10, 10, 10, 10);
        jPanel12.add(jLabel1, gridBagConstraints);

        jLabel2.setFont(new Font("Tahoma", 0, 24)); // NOI18N
        jLabel2.setForeground(new Color(0, 102, 102));
        jLabel2.setText("PROFORMA | INVOICE NO.");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(0, 10, 5, 10);
        jPanel12.add(jLabel2, gridBagConstraints);

        L_InvoiceNo.setBackground(new Color(204, 204, 204));
        L_InvoiceNo.setFont(new Font("Tahoma", 0, 24)); // NOI18N
        L_InvoiceNo.setForeground(new Color(204, 0, 0));
        L_InvoiceNo.setText("2018-19/1");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 5;
        gridBagConstraints.ipady = 5;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(0, 10, 5, 10);
        // updateUI passes this label to the POS_UI's setInvoiceNo.
        jPanel12.add(L_InvoiceNo, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        jPanel1.add(jPanel12, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        getContentPane().add(jPanel1, gridBagConstraints);

        // pack sizes the frame to the preferred sizes set above, including the 300-pixel
        // grand-total box and the fixed table column widths.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Closes through doDefaultCloseAction, the same path as the frame's own close button, so
     * internal-frame closing listeners and the frame's default close operation apply.
     */
    private void jLabel1MouseClicked(MouseEvent evt) {//GEN-FIRST:event_jLabel1MouseClicked
       doDefaultCloseAction();
    }//GEN-LAST:event_jLabel1MouseClicked

    /**
     * Opens XtraWin_Sales on this frame's desktop pane with the same posComponent instance, so
     * anything that window changes acts on the master this window shows.
     */
    private void jButton11ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton11ActionPerformed
       new WindowOpener().openDown(getDesktopPane(), new XtraWin_Sales(posComponent));
    }//GEN-LAST:event_jButton11ActionPerformed

    /**
     * Prints through the POS_Print built in LoadDefault, the same object that received the
     * keyboard shortcut, so the button and the shortcut share one printer setup.
     */
    private void jButton12ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton12ActionPerformed
        posPrint.Sale(true);
    }//GEN-LAST:event_jButton12ActionPerformed

    /**
     * Reformatting needs a stored voucher id, so when masterId is 0 the click returns at once and
     * the button does nothing in a window opened without an id. PrintFormat_Invoice receives the
     * id under the key "ID"; for example, a window opened with new Proforma(42) passes a map
     * holding ID=42.
     */
    private void jButton13ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton13ActionPerformed
        if(masterId == 0) return;
        HashMap<String, Long> map = new HashMap<>();
        map.put("ID", masterId);
        new WindowOpen().openDown(new PrintFormat_Invoice(map), getDesktopPane());
    }//GEN-LAST:event_jButton13ActionPerformed

    /**
     * Focus moves to the item search field before the add-party window opens, and this frame is
     * passed to Add_Party along with the fixed long value.
     */
    private void Btn_AddPartyActionPerformed(ActionEvent evt) {//GEN-FIRST:event_Btn_AddPartyActionPerformed
        TF_ItemSearch.grabFocus();
        new WindowOpener().openDown(getDesktopPane(), new Add_Party((long)26,this));
    }//GEN-LAST:event_Btn_AddPartyActionPerformed

     /**
      * Opens the inventory master window on this frame's desktop pane through WindowOpen, the same
      * opener jButton13 uses.
      */
     private void jButton10ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton10ActionPerformed
        new WindowOpen().openDown(new Inventory_Master(), getDesktopPane());

    }//GEN-LAST:event_jButton10ActionPerformed

    /**
     * Takes the voucher built by itemEntry, clears the entry fields for the next item, then
     * appends the voucher through posComponent. Synchronized on this frame, so it cannot
     * interleave with EditItem from another thread.
     */
    private synchronized void SaveItem() {
        //New
        InvVoucher vch = itemEntry.getInvVoucher();
        // The voucher is read before resetFields runs, so the entered values are captured before
        // the entry is cleared.
        itemEntry.resetFields();
        posComponent.addItem(vch);
        
    }

    /**
     * Same sequence as SaveItem, but the voucher replaces the table row that uiAction reports as
     * being edited instead of being appended.
     */
    private synchronized void EditItem() {
        //Update
        InvVoucher vch = itemEntry.getInvVoucher();
        itemEntry.resetFields();
         posComponent.updateItem(vch, uiAction.getEditingRow());
    }

    // <editor-fold defaultstate="collapsed" desc="UI Actions">
    @Override
    public void updateUI(POS_UI pui) {
        // Hands the item count, total quantity, invoice-number and amount labels to the POS_UI so
        // it can write the current master's figures into them. notifyMaster calls this right after
        // swapping the master.
        pui.setItemCount(L_TotalItems);
        pui.setTotalQnty(L_TotalQnty);
        pui.setInvoiceNo(L_InvoiceNo);

        pui.setTotalBilled(L_TotalAmount);
        pui.setAdjustment(L_Adjustment);
        pui.setChargedAmount(L_ChargedAmount);
        pui.setRoundOff(L_RoundOff);
        pui.setGrandTotal(L_GrandTotal);
    }

    @Override
    public void notifyMaster(InvVoucherMaster master) {
     // The master is set on posComponent before updateUI, so the labels are filled from the new
     // master. The VchMaster field is not touched here, so after this call it and
     // posComponent.getMaster() can refer to different objects.
     posComponent.setMaster(master);
    updateUI(posComponent.getPosUI());
    }

    @Override
    public void setLedger(Ledgers ledger) {
      // Writes the ledger id to whatever master posComponent currently holds, not to the VchMaster
      // field, and shows the ledger's name and address in the two party fields.
      posComponent.getMaster().setLedgerId(ledger.getId());
       TF_LedgerName.setText(ledger.getLedgerName());
       TF_Address.setText(ledger.getAddress());
    }

    /**
     * Fills the default master with ledger 1 named CASH, the voucher type and category, the prefix
     * "Main", the date from inv_date, the tax setting TAX_IO and fresh ids. It must run after
     * initComponents, since it reads inv_date, and before posComponent.setMaster in LoadDefault.
     */
    private void setMasterDefault(){
    VchMaster.setLedgerId(1);//Default cash ledger
    VchMaster.setLedgerName("CASH");
    //Default
    VchMaster.setVchType(VOUCHER_TYPE);
    VchMaster.setCategory(CATEGORY);

    VchMaster.setPerFix("Main");//Prefix  Character
    // getDateInMillis reads the picker, which at this point still holds the time it was created
    // with in initComponents.
    VchMaster.setLongDate(inv_date.getDateInMillis());

    //No Tax for Proformas
    VchMaster.setTaxIo(TAX_IO);

    // The master id and each of the five account references that follow come from their own
    // AutoIncrement.get().getId() call, six calls in all, made in this order.
    VchMaster.setId(AutoIncrement.get().getId());

    //Auto Assigning Account xRef(s)
    VchMaster.setAcIdParty(AutoIncrement.get().getId());
    VchMaster.setAcIdAccount(AutoIncrement.get().getId());
    VchMaster.setAcIdTax(AutoIncrement.get().getId());
    VchMaster.setAcIdRebateDr(AutoIncrement.get().getId());
    VchMaster.setAcIdRebateCr(AutoIncrement.get().getId());
    }

    /**
     * Although declared here, this initializer runs with the other field initializers before any
     * constructor body, so setMasterDefault always finds an object to fill. Load_for_Edit later
     * replaces it with the stored master.
     */
    InvVoucherMaster VchMaster = new InvVoucherMaster();
    // </editor-fold>

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton Btn_AddParty;
    /**
     * Passed to uiAction.setPartyDiscount in LoadDefault.
     */
    private JCheckBox Chk_ByParty;
    private JLabel L_Adjustment;
    private JLabel L_ChargedAmount;
    private JLabel L_Discount;
    private JLabel L_GrandTotal;
    /**
     * Passed to setInvoiceNo in updateUI.
     */
    private JLabel L_InvoiceNo;
    private JLabel L_ItemTotal;
    private JLabel L_RoundOff;
    private JLabel L_TotalAmount;
    private JLabel L_TotalItems;
    private JLabel L_TotalQnty;
    private JLabel L_ViewCategories;
    private JLabel L_ViewCategories1;
    private JPanel Panel_Party;
    private JTextField TF_Address;
    private JTextField TF_ItemSearch;
    /**
     * Written by setLedger and by POS_Ledger in Load_for_Edit, and handed to
     * uiAction.prepareTextField together with the address and item search fields.
     */
    private JTextField TF_LedgerName;
    /**
     * Read by setMasterDefault, passed to uiAction.changeDate, and passed to the POS_UI's
     * setInvoiceDate in Load_for_Edit.
     */
    private JXDatePicker inv_date;
    /**
     * Shared with posComponent.setupUI and uiAction.setAction. Its model refuses every cell edit,
     * and all columns except the description have fixed widths.
     */
    private JTable item_table;
    private JButton jButton10;
    private JButton jButton11;
    private JButton jButton12;
    private JButton jButton13;
    private JButton jButton9;
    private JLabel jLabel1;
    private JLabel jLabel13;
    private JLabel jLabel14;
    private JLabel jLabel16;
    private JLabel jLabel19;
    private JLabel jLabel2;
    private JLabel jLabel20;
    private JLabel jLabel21;
    private JLabel jLabel22;
    private JLabel jLabel23;
    private JLabel jLabel40;
    private JLabel jLabel42;
    private JLabel jLabel45;
    private JLabel jLabel46;
    private JLabel jLabel49;
    private JLabel jLabel51;
    private JLabel jLabel52;
    private JLabel jLabel54;
    private JLabel jLabel56;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JPanel jPanel1;
    private JPanel jPanel10;
    private JPanel jPanel11;
    private JPanel jPanel12;
    private JPanel jPanel3;
    private JPanel jPanel4;
    private JPanel jPanel6;
    private JPanel jPanel7;
    private JPanel jPanel8;
    private JPanel jPanel9;
    private JScrollPane jScrollPane1;
    private JSeparator jSeparator1;
    // End of variables declaration//GEN-END:variables
}
