/*
 * Builds a point-of-sale sale entry window that runs inside a desktop pane, with a party block
 * (ledger name, address and date), an item search bar, an item table that cannot be edited through
 * its cells, summary totals and a shortcut legend. Both constructors run initComponents and then
 * LoadDefault. LoadDefault fills a default voucher master from the SALE voucher type and passes
 * that master, the table and the fields to one POS_Components object, which POS_UIActions,
 * POS_Item_Entry and POS_Print also receive. The edit constructor also schedules Load_for_Edit,
 * which swaps in a stored master by id and fills the party fields. As a POS_Observer the frame
 * takes callbacks: notifyMaster and updateUI send the summary labels to POS_UI, and setLedger
 * records a chosen party.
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

import px.tipple.db.models.InvVoucherMaster;
import px.tipple.db.models.InvVoucherType;
import px.tipple.db.pos.loaders.vchMaster.MasterLoader;
import px.tipple.db.pos.vchtype.VchType_Loader;
import px.tipple.pos.entr.parts.POS_Item_Entry;
import px.tipple.pos.entr.parts.XtraWin_Sales;
import px.tipple.pos.entr.util.POS_Components;
import px.tipple.pos.entr.util.POS_Ledger;
import px.tipple.pos.entr.util.POS_Observer;
import px.tipple.pos.entr.util.POS_Print;
import px.tipple.pos.entr.util.POS_UIActions;

import styles.TF;

import uiAction.win.AdminAccess;
import uiAction.win.WindowOpener;

/**
 * Extends JInternalFrame, so the button handlers pass getDesktopPane() on to the window openers.
 * That call returns null until the frame has been added to a desktop pane, so the child windows
 * need the frame to be shown in one first.
 */
public class Sale extends JInternalFrame implements POS_Observer {

    /**
     * Opens an empty sale. masterId keeps its initial 0, so jButton13ActionPerformed later returns
     * without opening anything for this frame.
     */
    public Sale() {
        // initComponents must come first. LoadDefault reads inv_date and both checkboxes, and it
        // hands item_table, the text fields and Panel_Party to helpers. All of these are null
        // until initComponents assigns them.
        initComponents();
        LoadDefault();
    }

    /**
     * Opens a stored voucher for editing. The field initializers, including masterId = 0,
     * posComponent and uiAction, run before this body, so the assignment below overrides that 0.
     * LoadDefault still builds the same default master as a new sale before the timer replaces it.
     */
    public Sale(long masterId) {
        this.masterId = masterId;
        initComponents();
        LoadDefault();
        // The reload runs 800 ms later on the event thread, from a one-shot Swing timer. By then
        // initComponents and LoadDefault have finished, so every field Load_for_Edit touches is
        // already assigned.
        Timer editTimer = new Timer(800, new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                load_to_edit.run();
            }
        });
        // Without this the timer would fire every 800 ms and rerun Load_for_Edit, reloading the
        // master and reapplying the access guards each time.
        editTimer.setRepeats(false);
        editTimer.start();
    }

    /**
     * Configures posComponent from the default master, then hands components to uiAction and
     * creates the printer. The steps run in this order because each later step uses what an
     * earlier one assigned.
     */
    private void LoadDefault() {

        // Runs before the posComponent setters because it reassigns vType and GODOWN_ID, which are
        // passed on below. Without it the setters would receive the initial field values: an empty
        // InvVoucherType and godown 1.
        setMasterDefault();
        posComponent.setupUI(item_table);
        posComponent.setMaster(vchMaster);
        posComponent.setInvVchType(vType);
        posComponent.setLedgerVchType(1);
        posComponent.TCSAllowed(false);
        // Only the checkboxes' states at this moment are read here. Chk_ByParty starts unselected
        // and Chk_PickPrice is selected in initComponents, so these two calls pass false and then
        // true. The boxes themselves are handed to uiAction further down.
        posComponent.setDiscountByParty(Chk_ByParty.isSelected());
        posComponent.setPickLastPrice(Chk_PickPrice.isSelected());
        posComponent.setIOType(IO_TYPE);

        // By now GODOWN_ID holds the voucher type's default location, set by setMasterDefault, not
        // the field's initial 1.
        posComponent.setGodown(GODOWN_ID);

        // Created only after every posComponent setter above has run, because it receives that
        // object. uiAction.prepareEntryLayer then takes this entry.
        itemEntry = new POS_Item_Entry(posComponent);

        // uiAction gets the same posComponent object that itemEntry received and that posPrint
        // receives below, so all three are given one master and one item table.
        uiAction.setPosComponent(posComponent);
        uiAction.prepareEntryLayer(itemEntry);
        uiAction.prepareTextField(TF_LedgerName, TF_Address, TF_ItemSearch);
        uiAction.prepareGlass();
        uiAction.setAction(item_table);
        uiAction.fullScreen(Panel_Party);
        uiAction.changeDate(inv_date);
        uiAction.setPartyDiscount(Chk_ByParty);
        uiAction.setPickLastPrice(Chk_PickPrice);
        uiAction.externalWindows();

        // posPrint is created last, with this frame and the configured posComponent.
        // jButton12ActionPerformed uses it, and it stays null until this line runs.
        posPrint = new POS_Print(this, posComponent);
        posPrint.printWithShortcut(PrintSetup.TAX_INVOICE);

        //check if admin credential required
        if (posComponent.isRestricted()) {
            // In a new sale only the date picker is guarded. blockAccess guards more components,
            // but it runs only on the edit path.
            new AdminAccess().requires(inv_date);
        }
    }

    /**
     * Scheduled by the edit constructor. It delegates so that the work runs on the event
     * thread.
     */
    Runnable load_to_edit = new Runnable() {

        @Override
        public void run() {
            Load_for_Edit();
        }
    };

    /**
     * Replaces the default master from setMasterDefault with the stored one for masterId. It hands
     * that master to posComponent before reloadItems, so the reload runs against the loaded
     * voucher. The party fields are then filled from the same loaded master, and the access guards
     * are applied last, after the fields hold their loaded values.
     */
    private void Load_for_Edit() {

        // The field itself is reassigned, so later reads of vchMaster see the loaded master. The
        // ids that setMasterDefault drew for the default master stay on the discarded object.
        vchMaster = new MasterLoader()
                .byId(masterId)
                .get();

        posComponent.setMaster(vchMaster);
        posComponent.reloadItems();
        posComponent.getPosUI().setInvoiceDate(inv_date);
        // The chained call returns the POS_Ledger that fills the name and address fields below,
        // built from the loaded master.
        POS_Ledger l = new POS_Ledger(vchMaster).setLedgerDetail();
        l.setLedgerName(TF_LedgerName);
        l.setLedgerAddress(TF_Address);
        blockAccess();
    }

    /**
     * When posComponent reports a restricted state, one AdminAccess guards the date, the item
     * search, both party fields, the item table and the MORE OPTION button. Otherwise the method
     * does nothing. The PRINT button and the [x] close label are not among the guarded components.
     */
    private void blockAccess() {
        if (posComponent.isRestricted()) {
            AdminAccess acces = new AdminAccess();
            acces.requires(inv_date);
            acces.requires(TF_ItemSearch);
            acces.requires(TF_LedgerName);
            acces.requires(TF_Address);
            acces.requires(item_table);
            acces.requires(btnMore);
        }
    }

    // Variables declaration - do not modify                     
    private JButton Btn_AddParty;
    /**
     * Its selection at the time LoadDefault runs becomes posComponent's party-discount setting.
     */
    private JCheckBox Chk_ByParty;
    /**
     * Starts selected, so last-price picking is on when LoadDefault reads it.
     */
    private JCheckBox Chk_PickPrice;
    /**
     * This label and the other value labels down to L_TotalQnty, together with L_InvoiceNo, hold
     * the totals. updateUI passes ten of them to POS_UI, and initComponents only gives them their
     * starting text.
     */
    private JLabel L_Adjustment;
    private JLabel L_ChargedAmount;
    private JLabel L_Discount;
    private JLabel L_GrandTotal;
    private JLabel L_InvoiceNo;
    private JLabel L_ItemTotal;
    private JLabel L_RoundOff;
    private JLabel L_TotalAmount;
    private JLabel L_TotalItems;
    private JLabel L_TotalQnty;
    /**
     * L_ViewCategories and L_ViewCategories1 are fixed legend text, EDIT ITEM and SELECT ITEM,
     * with no listener attached.
     */
    private JLabel L_ViewCategories;
    private JLabel L_ViewCategories1;
    /**
     * Holds the party grid and the grand total box, and is the panel that LoadDefault passes to
     * uiAction.fullScreen.
     */
    private JPanel Panel_Party;
    private JTextField TF_Address;
    private JTextField TF_ItemSearch;
    private JTextField TF_LedgerName;
    private JButton btnMore;
    /**
     * setMasterDefault reads this picker for the default master's date, and AdminAccess guards it
     * when posComponent is restricted.
     */
    private JXDatePicker inv_date;
    /**
     * Given to posComponent.setupUI and uiAction.setAction. Its model refuses cell edits for every
     * column.
     */
    private JTable item_table;
    /**
     * PRINT button. Its handler calls posPrint.Sale(true).
     */
    private JButton jButton12;
    /**
     * PRINT FORMATS button. It is created disabled, and its handler returns early for unsaved
     * vouchers.
     */
    private JButton jButton13;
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
    // End of variables declaration                   

    private void initComponents() {

        // Builds the whole form with GridBagLayout. jPanel1 stacks, top to bottom, the title row
        // jPanel12 (row 0), a separator (row 1), Panel_Party (row 2) and jPanel3 (row 3). jPanel3
        // is the only one given weighty, so extra height goes to the item area. Every component is
        // constructed here first and then configured and added. In the Font calls, style 1 is
        // Font.BOLD and style 0 is Font.PLAIN.
        jPanel1 = new JPanel();
        jSeparator1 = new JSeparator();
        Panel_Party = new JPanel();
        jPanel4 = new JPanel();
        jLabel40 = new JLabel();
        jLabel13 = new JLabel();
        // The three text fields are obtained from TF().TF2() rather than built as JTextField. Each
        // one still gets its own 16-point font below.
        TF_LedgerName = new TF().TF2();
        Btn_AddParty = new JButton();
        jLabel14 = new JLabel();
        TF_Address = new TF().TF2();
        // Starts at the current time. setMasterDefault later copies the picker's value into the
        // default master through getDateInMillis.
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
        Chk_ByParty = new JCheckBox();
        Chk_PickPrice = new JCheckBox();
        jPanel8 = new JPanel();
        jPanel9 = new JPanel();
        jLabel46 = new JLabel();
        L_TotalItems = new JLabel();
        btnMore = new JButton();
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

        // One variable is reused, but each component gets a freshly constructed
        // GridBagConstraints, so settings from the previous component never carry over. gridy 1
        // places the separator between the title row and the party block.
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        jPanel1.add(jSeparator1, gridBagConstraints);

        Panel_Party.setLayout(new GridBagLayout());

        // jPanel4 is the party grid. Row 0 holds the heading. Row 1 holds the name label, name
        // field, Add button, Date label and date picker in columns 0 to 4. Row 2 holds the address
        // label and field.
        jPanel4.setBorder(BorderFactory.createEtchedBorder());
        jPanel4.setLayout(new GridBagLayout());

        jLabel40.setBackground(new Color(204, 204, 204));
        jLabel40.setFont(new Font("Tahoma", 1, 16));
        jLabel40.setForeground(new Color(0, 102, 102));
        jLabel40.setHorizontalAlignment(SwingConstants.LEFT);
        jLabel40.setText("Ledger A/c");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        // The heading spans columns 0 and 1, so it lines up with the label and the name field
        // under it.
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 5;
        gridBagConstraints.ipady = 5;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(10, 10, 1, 1);
        jPanel4.add(jLabel40, gridBagConstraints);

        jLabel13.setBackground(new Color(204, 204, 204));
        jLabel13.setFont(new Font("Tahoma", 0, 16));
        jLabel13.setText(" Ledger Name/Party");
        jLabel13.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 10, 1, 1);
        jPanel4.add(jLabel13, gridBagConstraints);

        TF_LedgerName.setFont(new Font("Tahoma", 0, 16));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        // The name field is the only row-1 cell with weightx, so extra width goes to it while the
        // Add button, Date label and picker stay at their preferred widths.
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel4.add(TF_LedgerName, gridBagConstraints);

        Btn_AddParty.setFont(new Font("Tahoma", 0, 14));
        // getResource returns null when the icon is missing from the classpath, and ImageIcon then
        // throws NullPointerException. The frame therefore cannot be built without this image, and
        // the same holds for the more, print and document icons below.
        Btn_AddParty.setIcon(new ImageIcon(getClass().getResource("/pos/assets/add.png")));
        Btn_AddParty.setMnemonic('A');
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
        jLabel14.setFont(new Font("Tahoma", 0, 16));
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

        TF_Address.setFont(new Font("Tahoma", 0, 16));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        // gridwidth 4 spans columns 1 to 4, so the address field ends under the date picker's
        // right edge. Its right and bottom insets of 10 match the outer margin used on the other
        // edges.
        gridBagConstraints.gridwidth = 4;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 1, 10, 10);
        jPanel4.add(TF_Address, gridBagConstraints);

        inv_date.setFont(new Font("Tahoma", 0, 14));
        // Minimum and preferred size are both 150 by 25, so the layout starts the picker at that
        // size and does not shrink it below that size when space runs short.
        inv_date.setMaximumSize(new Dimension(150, 25));
        inv_date.setMinimumSize(new Dimension(150, 25));
        inv_date.setPreferredSize(new Dimension(150, 25));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.insets = new Insets(1, 1, 1, 10);
        jPanel4.add(inv_date, gridBagConstraints);
        // The picker's editor parses and displays dates using Application.DATE_FORMAT.
        inv_date.setFormats(new String[]{Application.DATE_FORMAT});

        jLabel16.setBackground(new Color(204, 204, 204));
        jLabel16.setFont(new Font("Tahoma", 0, 16));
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

        // jPanel4 takes column 0 of Panel_Party with both weights, so it absorbs extra space.
        // jPanel6 sits in column 2, and the empty column 1 takes no width.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(5, 10, 5, 5);
        Panel_Party.add(jPanel4, gridBagConstraints);

        jPanel6.setBorder(BorderFactory.createEtchedBorder());
        // Preferred height is 0 and minimum height is 127, so the box's height follows the row it
        // shares with jPanel4 under fill BOTH, while its preferred width is 300.
        jPanel6.setMinimumSize(new Dimension(300, 127));
        jPanel6.setPreferredSize(new Dimension(300, 0));
        jPanel6.setLayout(new GridBagLayout());

        jLabel42.setBackground(new Color(204, 204, 204));
        jLabel42.setFont(new Font("Tahoma", 1, 16));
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
        L_GrandTotal.setFont(new Font("Tahoma", 0, 20));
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
        L_RoundOff.setFont(new Font("Tahoma", 1, 12));
        L_RoundOff.setForeground(new Color(0, 102, 102));
        L_RoundOff.setHorizontalAlignment(SwingConstants.RIGHT);
        L_RoundOff.setText("0.00");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.ipadx = 5;
        gridBagConstraints.ipady = 5;
        // Anchored south with weighty 1, so the round-off figure sits at the bottom of the box,
        // below the grand total.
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

        item_table.setFont(new Font("Tahoma", 0, 16));
        // The model starts with no rows and nine named columns, from SL to TOTAL AMOUNT.
        item_table.setModel(new DefaultTableModel(
                new Object[][]{

                },
                new String[]{
                    "SL", "ITEM ID", "ITEM / DESCRIPTION", "PACKING", "PRICE", "DISC %", "QUANTITY", "UNIT", "TOTAL AMOUNT"
                }
        ) {
            // canEdit is indexed by column, so it must stay as long as the header array. A tenth
            // column without a tenth entry would make isCellEditable throw
            // ArrayIndexOutOfBoundsException. Every entry is false, so no cell editor ever opens.
            boolean[] canEdit = new boolean[]{
                false, false, false, false, false, false, false, false, false
            };

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit[columnIndex];
            }
        });
        // The table stretches to the scroll pane's full height even when it has no rows, so the
        // empty area below the last row still belongs to the table.
        item_table.setFillsViewportHeight(true);
        item_table.setRowHeight(30);
        jScrollPane1.setViewportView(item_table);
        // The guard holds here because the model was just given nine columns and the column model
        // is built from the model.
        if (item_table.getColumnModel().getColumnCount() > 0) {
            // Setting minimum, preferred and maximum to the same value pins a column's width, for
            // example 60 pixels for SL. Column 2, ITEM / DESCRIPTION, gets no limits, so it takes
            // whatever width the other columns leave.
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
            item_table.getColumnModel().getColumn(4).setMaxWidth(10);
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
        // The scroll pane is the only child of jPanel3 with weighty, so the table grows with the
        // window while the search bar above and the totals below keep their heights.
        jPanel3.add(jScrollPane1, gridBagConstraints);

        // Search bar. Row 0 holds the heading. Row 1 holds the search label, the search field,
        // Chk_ByParty and Chk_PickPrice in columns 0 to 3.
        jPanel7.setBackground(new Color(255, 255, 204));
        jPanel7.setBorder(BorderFactory.createEtchedBorder());
        jPanel7.setLayout(new GridBagLayout());

        jLabel45.setBackground(new Color(204, 204, 204));
        jLabel45.setFont(new Font("Tahoma", 1, 16));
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
        jLabel19.setFont(new Font("Tahoma", 0, 16));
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

        TF_ItemSearch.setFont(new Font("Tahoma", 0, 16));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 1, 10, 1);
        jPanel7.add(TF_ItemSearch, gridBagConstraints);

        Chk_ByParty.setBackground(new Color(255, 204, 0));
        Chk_ByParty.setFont(new Font("Tahoma", 0, 14));
        Chk_ByParty.setMnemonic('D');
        Chk_ByParty.setText("Discount by Party");
        // Content area fill is off but opaque is on, so the checkbox itself paints the orange
        // background behind its text and box.
        Chk_ByParty.setContentAreaFilled(false);
        Chk_ByParty.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.insets = new Insets(1, 1, 10, 1);
        jPanel7.add(Chk_ByParty, gridBagConstraints);

        Chk_PickPrice.setBackground(new Color(255, 204, 0));
        Chk_PickPrice.setFont(new Font("Tahoma", 0, 14));
        Chk_PickPrice.setMnemonic('D');
        Chk_PickPrice.setSelected(true);
        Chk_PickPrice.setText("Pick Last Price");
        Chk_PickPrice.setContentAreaFilled(false);
        Chk_PickPrice.setMaximumSize(new Dimension(131, 25));
        Chk_PickPrice.setMinimumSize(new Dimension(131, 25));
        Chk_PickPrice.setOpaque(true);
        Chk_PickPrice.setPreferredSize(new Dimension(131, 25));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.insets = new Insets(1, 1, 10, 10);
        jPanel7.add(Chk_PickPrice, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(0, 10, 0, 10);
        jPanel3.add(jPanel7, gridBagConstraints);

        // Totals area. jPanel9 is in row 0, jPanel10 in row 1 and the legend jPanel11 in row 4.
        // Rows 2 and 3 hold nothing, so the legend sits directly under the amounts.
        jPanel8.setLayout(new GridBagLayout());

        jPanel9.setLayout(new GridBagLayout());

        jLabel46.setBackground(new Color(204, 204, 204));
        jLabel46.setFont(new Font("Tahoma", 1, 16));
        jLabel46.setForeground(new Color(0, 102, 102));
        jLabel46.setHorizontalAlignment(SwingConstants.LEFT);
        jLabel46.setText("Total items");
        gridBagConstraints = new GridBagConstraints();
        // jPanel9 starts at column 2, leaving columns 0 and 1 empty. L_TotalQnty at column 4 is
        // its only weighted cell, which pushes the three buttons to the right edge.
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 5;
        gridBagConstraints.ipady = 5;
        gridBagConstraints.insets = new Insets(5, 0, 5, 5);
        jPanel9.add(jLabel46, gridBagConstraints);

        L_TotalItems.setBackground(new Color(204, 204, 204));
        L_TotalItems.setFont(new Font("Tahoma", 1, 16));
        L_TotalItems.setForeground(new Color(0, 102, 102));
        L_TotalItems.setHorizontalAlignment(SwingConstants.LEFT);
        L_TotalItems.setText("0");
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

        btnMore.setFont(new Font("Tahoma", 0, 14));
        btnMore.setIcon(new ImageIcon(getClass().getResource("/pos/assets/more.png")));
        btnMore.setText("MORE OPTION");
        btnMore.setBorder(BorderFactory.createLineBorder(new Color(153, 153, 153)));
        btnMore.setContentAreaFilled(false);
        btnMore.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnMoreActionPerformed(evt);
            }

        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 8;
        gridBagConstraints.ipady = 8;
        gridBagConstraints.insets = new Insets(5, 5, 5, 0);
        jPanel9.add(btnMore, gridBagConstraints);

        jButton12.setFont(new Font("Tahoma", 0, 14));
        jButton12.setIcon(new ImageIcon(getClass().getResource("/pos/assets/print.png")));
        jButton12.setText("PRINT");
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
        gridBagConstraints.insets = new Insets(5, 5, 5, 0);
        jPanel9.add(jButton12, gridBagConstraints);

        jButton13.setFont(new Font("Tahoma", 0, 14));
        jButton13.setIcon(new ImageIcon(getClass().getResource("/pos/assets/document.png")));
        jButton13.setText("PRINT FORMATS");
        jButton13.setBorder(BorderFactory.createLineBorder(new Color(153, 153, 153)));
        jButton13.setContentAreaFilled(false);
        // Created disabled, so a click cannot reach jButton13ActionPerformed until the button is
        // enabled.
        jButton13.setEnabled(false);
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
        L_TotalQnty.setFont(new Font("Tahoma", 1, 16));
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
        jPanel9.add(L_TotalQnty, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(0, 10, 0, 10);
        jPanel8.add(jPanel9, gridBagConstraints);

        // Amounts row. Columns 0, 1, 2, 3, 6, 7, 10, 11, 12 and 13 hold caption and value pairs,
        // and the unused columns take no width. The right-aligned captions carry weightx 1, so
        // spare width opens to the left of each caption and every value stays beside its caption.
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

        // Shortcut legend: pairs of red key text and teal action text in columns 0 to 7 of row 1.
        // These are plain labels with no listeners or key bindings attached in this class.
        jPanel11.setBackground(new Color(255, 255, 153));
        jPanel11.setLayout(new GridBagLayout());

        jLabel7.setFont(new Font("Tahoma", 1, 16));
        jLabel7.setForeground(new Color(204, 51, 0));
        jLabel7.setText("ENTER =");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(5, 10, 5, 0);
        jPanel11.add(jLabel7, gridBagConstraints);

        L_ViewCategories.setFont(new Font("Tahoma", 1, 16));
        L_ViewCategories.setForeground(new Color(0, 102, 102));
        L_ViewCategories.setText("EDIT ITEM");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(5, 10, 5, 0);
        jPanel11.add(L_ViewCategories, gridBagConstraints);

        jLabel20.setFont(new Font("Tahoma", 1, 16));
        jLabel20.setForeground(new Color(204, 51, 0));
        jLabel20.setText("DELETE =");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(5, 10, 5, 0);
        jPanel11.add(jLabel20, gridBagConstraints);

        jLabel21.setFont(new Font("Tahoma", 1, 16));
        jLabel21.setForeground(new Color(0, 102, 102));
        jLabel21.setText("DELETE ITEM");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(5, 10, 5, 0);
        jPanel11.add(jLabel21, gridBagConstraints);

        jLabel22.setFont(new Font("Tahoma", 1, 16));
        jLabel22.setForeground(new Color(204, 51, 0));
        jLabel22.setText("CTRL+P =");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 6;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(5, 10, 5, 0);
        jPanel11.add(jLabel22, gridBagConstraints);

        jLabel23.setFont(new Font("Tahoma", 1, 16));
        jLabel23.setForeground(new Color(0, 102, 102));
        jLabel23.setText("PRINT");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 7;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(5, 10, 5, 0);
        jPanel11.add(jLabel23, gridBagConstraints);

        jLabel8.setFont(new Font("Tahoma", 1, 16));
        jLabel8.setForeground(new Color(204, 51, 0));
        jLabel8.setText("CTRL+SPACE =");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(5, 10, 5, 0);
        jPanel11.add(jLabel8, gridBagConstraints);

        L_ViewCategories1.setFont(new Font("Tahoma", 1, 16));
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

        jPanel12.setLayout(new GridBagLayout());

        // This label is the close control, reached only by mouse through the listener below. It
        // shows a hand cursor but cannot take keyboard focus.
        jLabel1.setFont(new Font("Tahoma", 0, 14));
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
        // The EAST anchor with weightx 1 pushes [x] to the right end of the row above the title.
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(10, 10, 10, 10);
        jPanel12.add(jLabel1, gridBagConstraints);

        jLabel2.setFont(new Font("Tahoma", 0, 24));
        jLabel2.setForeground(new Color(0, 102, 102));
        jLabel2.setText("SALE | INVOICE NO.");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(0, 10, 5, 10);
        jPanel12.add(jLabel2, gridBagConstraints);

        L_InvoiceNo.setBackground(new Color(204, 204, 204));
        L_InvoiceNo.setFont(new Font("Tahoma", 0, 24));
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
        jPanel12.add(L_InvoiceNo, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        // jPanel12 sits in row 0 of jPanel1 with no weights, so the title row keeps its preferred
        // height.
        jPanel1.add(jPanel12, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        getContentPane().add(jPanel1, gridBagConstraints);

        // Sizes the frame to the preferred sizes set above. This runs before LoadDefault, so
        // sizing reflects only the components built here.
        pack();
    }

    /**
     * doDefaultCloseAction fires the internal-frame closing event and then applies the frame's
     * default close operation, so any closing listener runs before the frame goes away.
     */
    private void jLabel1MouseClicked(MouseEvent evt) {
        doDefaultCloseAction();
    }

    /**
     * XtraWin_Sales receives this frame's posComponent object and opens in the frame's desktop
     * pane.
     */
    private void btnMoreActionPerformed(ActionEvent evt) {
        new WindowOpener()
                .openDown(getDesktopPane(), new XtraWin_Sales(posComponent));
    }

    /**
     * Prints through the POS_Print that LoadDefault created with this frame and posComponent.
     */
    private void jButton12ActionPerformed(ActionEvent evt) {
        posPrint.Sale(true);
    }

    /**
     * Focus moves to the item search field first. Add_Party then opens in this frame's desktop
     * pane and receives this frame, whose POS_Observer method setLedger records a party.
     */
    private void Btn_AddPartyActionPerformed(ActionEvent evt) {
        TF_ItemSearch.grabFocus();
        new WindowOpener()
                .openDown(getDesktopPane(), new Add_Party(26L, this));
    }

    /**
     * Only edit frames carry an id. A frame opened with the no-argument constructor keeps masterId
     * 0 and returns here. Otherwise PrintFormat_Invoice receives a map with the single key ID; for
     * masterId 42 that map is {ID=42}.
     */
    private void jButton13ActionPerformed(ActionEvent evt) {
        if (masterId == 0) {
            return;
        }
        HashMap<String, Long> map = new HashMap<>();
        map.put("ID", masterId);
        // WindowOpen is a different opener from the WindowOpener used by the other buttons, and it
        // takes the desktop pane as its second argument.
        new WindowOpen().openDown(new PrintFormat_Invoice(map), getDesktopPane());
    }

    //call back notification
    @Override
    public void updateUI(POS_UI pui) {
        // The frame keeps no totals of its own. After a callback, every summary value shown,
        // including the invoice number, comes through these ten calls that hand each label to
        // POS_UI.
        pui.setItemCount(L_TotalItems);
        pui.setItemTotal(L_ItemTotal);
        pui.setDiscountAmount(L_Discount);
        pui.setTotalQnty(L_TotalQnty);
        pui.setInvoiceNo(L_InvoiceNo);
        pui.setTotalBilled(L_TotalAmount);
        pui.setAdjustment(L_Adjustment);
        pui.setChargedAmount(L_ChargedAmount);
        pui.setRoundOff(L_RoundOff);
        pui.setGrandTotal(L_GrandTotal);
    }

    /**
     * Sets the new master on posComponent and then refreshes the labels from posComponent's
     * POS_UI. The vchMaster field is not reassigned here, so setLedger writes to the master held
     * by posComponent, which after this call may differ from vchMaster.
     */
    @Override
    public void notifyMaster(InvVoucherMaster master) {
        posComponent.setMaster(master);
        updateUI(posComponent.getPosUI());
    }

    /**
     * Writes only the ledger id into posComponent's current master, then shows the ledger's name
     * and address in the two fields. A null ledger throws NullPointerException at getId, before
     * any field changes.
     */
    @Override
    public void setLedger(Ledgers ledger) {
        posComponent.getMaster().setLedgerId(ledger.getId());
        TF_LedgerName.setText(ledger.getLedgerName());
        TF_Address.setText(ledger.getAddress());
    }

    /**
     * 0 means a new, unsaved sale. The edit constructor sets this before initComponents, and
     * Load_for_Edit and jButton13ActionPerformed read it.
     */
    long masterId = 0;
    //set alteration here
    String VOUCHER_TYPE = "SALE";
    String VOUCHER_NO = "";
    /**
     * Passed unchanged to posComponent.setIOType in LoadDefault.
     */
    String IO_TYPE = "O";
    /**
     * Copied into the default master by setMasterDefault.
     */
    String TAX_IO = "IN";
    /**
     * Serves both as the key for VchType_Loader.getVchType and as the master's category.
     */
    String CATEGORY = "SALE";
    /**
     * Only an initial value. setMasterDefault replaces it with the voucher type's default location
     * before LoadDefault passes it on.
     */
    long GODOWN_ID = 1;
    /**
     * The default master, filled by setMasterDefault and handed to posComponent.setMaster in
     * LoadDefault. Load_for_Edit replaces this field; notifyMaster does not.
     */
    InvVoucherMaster vchMaster = new InvVoucherMaster();
    /**
     * Holds an empty voucher type until setMasterDefault loads the one for CATEGORY.
     */
    InvVoucherType vType = new InvVoucherType();
    /**
     * Created during field initialization, which runs before any constructor body, so it exists
     * when LoadDefault configures it. It receives this frame for both of its parameters at a point
     * when all of the frame's Swing components are still null.
     */
    POS_Components posComponent = new POS_Components(this, this);
    /**
     * Also built before initComponents. LoadDefault hands it its components later through the set
     * and prepare calls.
     */
    POS_UIActions uiAction = new POS_UIActions(this);
    /**
     * Assigned in LoadDefault only after posComponent has been configured.
     */
    Pos_EntryUI itemEntry;
    /**
     * Null until the end of LoadDefault.
     */
    POS_Print posPrint;

    /**
     * Fills the default cash-party sale master. inv_date must already exist, because its current
     * value becomes the voucher date. vType and GODOWN_ID are reassigned first because the prefix
     * and godown copied into the master come from them.
     */
    private void setMasterDefault() {
        vType = VchType_Loader.getVchType(CATEGORY);
        GODOWN_ID = vType.getDefaultLocation();
        // Ledger id 1, named CASH, stays the party until setLedger replaces the id.
        vchMaster.setLedgerId(1L);
        vchMaster.setLedgerName("CASH");
        vchMaster.setGoDown_id(GODOWN_ID);
        vchMaster.setVchType(VOUCHER_TYPE);
        vchMaster.setCategory(CATEGORY);
        vchMaster.setPerFix(vType.getVchPrefix());
        vchMaster.setLongDate(inv_date.getDateInMillis());
        vchMaster.setTaxIo(TAX_IO);

        // Each of these eight ids comes from its own AutoIncrement.get().getId() call, voucher id
        // first and bank receipt id last. They are drawn for every frame, including edit frames
        // whose master Load_for_Edit later replaces.
        vchMaster.setId(AutoIncrement.get().getId());
        vchMaster.setAcIdParty(AutoIncrement.get().getId());
        vchMaster.setAcIdAccount(AutoIncrement.get().getId());
        vchMaster.setAcIdTax(AutoIncrement.get().getId());
        vchMaster.setAcIdRebateDr(AutoIncrement.get().getId());
        vchMaster.setAcIdRebateCr(AutoIncrement.get().getId());
        vchMaster.setAcIdCashRcpt(AutoIncrement.get().getId());
        vchMaster.setAcIdBankRcpt(AutoIncrement.get().getId());
    }
}
