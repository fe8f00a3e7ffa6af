/*
 * An internal Swing window for entering a stock "adjustment in" voucher, or for reopening a saved
 * one. Each constructor first builds the layout and then calls LoadDefault. LoadDefault fills a
 * fresh voucher master from the ADJUSTMENT-IN voucher type and gives one shared POS_Components
 * object to the item-entry part, the UI-action helper and the print helper. When a master id is
 * given, a one-shot timer later loads that saved voucher into the shared component and the ledger
 * fields, and may then lock those fields behind admin access. The frame implements POS_Observer,
 * so notifyMaster, updateUI and setLedger are the points where the component pushes a new master,
 * summary labels or a chosen ledger back into this window.
 */
package px.tipple.pos.entr.ui;

import accounts.models.Ledgers;

import app.db.query.AutoIncrement;

import conf.Application;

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
import javax.swing.Timer;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

import pos.hack.common.POS_UI;
import pos.hack.common.Pos_EntryUI;

import printDb.PrintSetup;

import px.tipple.db.models.InvVoucherMaster;
import px.tipple.db.models.InvVoucherType;
import px.tipple.db.pos.loaders.vchMaster.MasterLoader;
import px.tipple.db.pos.vchtype.VchType_Loader;
import px.tipple.pos.entr.parts.POS_Item_Entry3;
import px.tipple.pos.entr.util.POS_Components;
import px.tipple.pos.entr.util.POS_Ledger;
import px.tipple.pos.entr.util.POS_Observer;
import px.tipple.pos.entr.util.POS_Print;
import px.tipple.pos.entr.util.UIActions_Adjstment;

import styles.TF;

import uiAction.win.AdminAccess;

/**
 * Passes itself to POS_Components and UIActions_Adjstment as owner. It receives their updates
 * through the POS_Observer callbacks below.
 */
public class StockAdjst_In extends JInternalFrame implements POS_Observer
{

  /**
   * Opens a blank voucher. masterId stays 0 and no edit load is scheduled. initComponents must
   * come before LoadDefault, because LoadDefault hands item_table, inv_date, the text fields and
   * the checkboxes to helpers and reads the picker's date; in the reverse order those fields would
   * still be null.
   */
  public StockAdjst_In()
  {
    initComponents();
    LoadDefault();
  }

  /**
   * Opens an existing voucher. masterId is stored first because Load_for_Edit reads it later, when
   * the timer fires. The blank default setup still runs in full, so the window is usable before
   * the saved data replaces the blank master.
   */
  public StockAdjst_In(long masterId)
  {
    this.masterId = masterId;
    initComponents();
    LoadDefault();
    // the saved voucher is loaded with a short delay, once the default setup is in place, on the
    // event thread
    Timer editTimer = new Timer(800, new ActionListener()
    {
      @Override
      public void actionPerformed(ActionEvent e)
      {
        // Calls the Runnable field directly, so Load_for_Edit runs on the timer's event thread,
        // not on a new thread.
        load_to_edit.run();
      }
    });
    // Without this the Swing Timer would fire every 800 ms and reload the saved voucher over and
    // over, wiping out anything typed since the last load.
    editTimer.setRepeats(false);
    editTimer.start();
  }

  /**
   * Order matters here. setMasterDefault must run first, because it sets vType and GODOWN_ID,
   * which the next lines pass to the component. The component must be fully configured before
   * POS_Item_Entry3 and uiAction receive it, so that they see the final voucher type, IO type and
   * location.
   */
  private void LoadDefault()
  {
    // Reads inv_date's current value into the master, so it relies on initComponents having
    // created the picker.
    setMasterDefault();
    posComponent.setupUI(item_table);
    posComponent.setMaster(vchMaster);
    posComponent.setInvVchType(vType);
    posComponent.setLedgerVchType(0);
    posComponent.TCSAllowed(false);
    posComponent.setIOType(IO_TYPE);
    // Uses the location taken from the voucher type's default in setMasterDefault, not the field's
    // initial value of 1.
    posComponent.setGodown(GODOWN_ID);
    // The entry part is created only here, after the component has its master, voucher type, IO
    // type and location.
    itemEntry = new POS_Item_Entry3(posComponent);
    uiAction.setPosComponent(posComponent);
    // The two location checkboxes go to the action helper along with the text fields; updateUI
    // later fixes their selection from the component's godown.
    uiAction.prepareUI(TF_LedgerName, TF_Address, TF_ItemSearch, chk_Main, chk_Counter);
    uiAction.prepareEntryLayer(itemEntry);
    uiAction.prepareGlass();
    // Attaches the helper's actions to the item table. The table model itself allows no cell
    // editing, so row changes come through code, not through in-cell edits.
    uiAction.setAction(item_table);
    uiAction.changeDate(inv_date);

    // Built last, with this frame and the same shared component, so printing sees the same master
    // and items as the screen. The footer hint advertises CTRL+P for printing, and the print
    // shortcut is registered with the TAX_INVOICE setup.
    posPrint = new POS_Print(this, posComponent);
    posPrint.printWithShortcut(PrintSetup.TAX_INVOICE);
  }

  /**
   * A field rather than a local, so it exists before any constructor body runs and is ready when
   * the edit timer fires.
   */
  Runnable load_to_edit = new Runnable()
  {
    @Override
    public void run()
    {
      Load_for_Edit();
    }
  };
  /**
   * Of the L_ summary labels, seven (item count, quantity, invoice number, total billed,
   * adjustment, charged amount, grand total) are handed to POS_UI in updateUI. L_ItemTotal and
   * L_Discount keep their initial text in the shown code.
   */
  private JLabel L_Adjustment;
  private JLabel L_ChargedAmount;
  private JLabel L_Discount;
  private JLabel L_GrandTotal;
  private JLabel L_InvoiceNo;
  private JLabel L_ItemTotal;
  private JLabel L_TotalAmount;
  private JLabel L_TotalItems;
  private JLabel L_TotalQnty;
  private JLabel L_ViewCategories;
  private JLabel L_ViewCategories1;
  private JPanel Panel_Party;
  /**
   * Sits beside the "Ledger Group" caption, but setLedger and Load_for_Edit fill it with the
   * ledger's address.
   */
  private JTextField TF_Address;
  private JTextField TF_ItemSearch;
  private JTextField TF_LedgerName;
  /**
   * chk_Main and chk_Counter show the stock location: updateUI ticks Main for godown 1 and Counter
   * for godown 2, then disables both.
   */
  private JCheckBox chk_Counter;
  private JCheckBox chk_Main;
  /**
   * Starts at the current time; setMasterDefault copies its value into the new master, and
   * Load_for_Edit passes the picker to POS_UI.
   */
  private JXDatePicker inv_date;
  /**
   * Its model (built in initComponents) has nine fixed columns and marks every cell read-only.
   */
  private JTable item_table;
  private JButton jButton12;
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

  /**
   * Replaces the blank default master with the stored one, reloads its items, and refills the date
   * and ledger fields. blockAccess runs last, so the restriction is applied after the fields hold
   * the saved values.
   */
  private void Load_for_Edit()
  {
    // Looks up the voucher by the id given to the second constructor.
    vchMaster = new MasterLoader().byId(masterId).get();
    // The component receives the loaded master before it is asked to reload items. The vchMaster
    // field is updated as well, so both point to the same loaded object.
    posComponent.setMaster(vchMaster); posComponent.reloadItems();
    // Passes the date picker to the component's POS_UI.
    posComponent.getPosUI().setInvoiceDate(inv_date);

    // setLedgerDetail returns the POS_Ledger itself, which is why it can be chained to the
    // constructor. The two calls after it fill the name and address fields from the loaded master.
    POS_Ledger l = new POS_Ledger(vchMaster).setLedgerDetail();
    l.setLedgerName(TF_LedgerName);
    l.setLedgerAddress(TF_Address);
    blockAccess();
  }

  /**
   * Does nothing unless the component reports the voucher as restricted. In that case it registers
   * the date picker, both text fields, the search field and the item table with one AdminAccess
   * instance.
   */
  private void blockAccess()
  {
    if (posComponent.isRestricted())
    {
      AdminAccess acces = new AdminAccess();
      acces.requires(inv_date);
      acces.requires(TF_ItemSearch);
      acces.requires(TF_LedgerName);
      acces.requires(TF_Address);
      acces.requires(item_table);
    }
  }

  /**
   * Builds the whole layout on GridBagLayout. jPanel1 fills the content pane and stacks four rows:
   * the header with the close label and invoice number (row 0), a separator (row 1), the
   * ledger/date/grand-total panel (row 2) and the item section (row 3). The item section holds the
   * add-item bar, the table, the totals and the shortcut hints.
   */
  private void initComponents()
  {

    jPanel1 = new JPanel();
    jSeparator1 = new JSeparator();
    Panel_Party = new JPanel();
    jPanel4 = new JPanel();
    jLabel13 = new JLabel();
    // Text fields come from the TF style factory's TF2 method, not from plain JTextField
    // constructors.
    TF_LedgerName = new TF().TF2();
    jLabel14 = new JLabel();
    TF_Address = new TF().TF2();
    inv_date = new JXDatePicker(System.currentTimeMillis());
    jLabel16 = new JLabel();
    jPanel6 = new JPanel();
    jLabel42 = new JLabel();
    L_GrandTotal = new JLabel();
    jPanel3 = new JPanel();
    jScrollPane1 = new JScrollPane();
    item_table = new JTable();
    jPanel7 = new JPanel();
    jLabel45 = new JLabel();
    jLabel19 = new JLabel();
    TF_ItemSearch = new TF().TF2();
    chk_Main = new JCheckBox();
    chk_Counter = new JCheckBox();
    jPanel8 = new JPanel();
    jPanel9 = new JPanel();
    jLabel46 = new JLabel();
    L_TotalItems = new JLabel();
    jButton12 = new JButton();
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

    // The content pane holds a single cell, jPanel1, which takes all extra space through weightx
    // and weighty of 1.0 further below.
    getContentPane().setLayout(new GridBagLayout());

    jPanel1.setLayout(new GridBagLayout());

    GridBagConstraints gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 1;
    gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
    // Row 1 places the separator between the header (row 0) and the party panel (row 2).
    jPanel1.add(jSeparator1, gridBagConstraints);

    // The party strip keeps a fixed 100-pixel height at both minimum and preferred size; the table
    // area below takes the vertical stretch.
    Panel_Party.setMinimumSize(new Dimension(661, 100));
    Panel_Party.setPreferredSize(new Dimension(661, 100));
    Panel_Party.setLayout(new GridBagLayout());

    jPanel4.setBorder(BorderFactory.createEtchedBorder());
    jPanel4.setLayout(new GridBagLayout());

    // JLabels are not opaque by default, so setOpaque(true) is what makes the grey caption
    // background actually paint.
    jLabel13.setBackground(new Color(204, 204, 204));
    jLabel13.setFont(new Font("Tahoma", 0, 16)); // NOI18N
    jLabel13.setText(" Stock Ledger");
    jLabel13.setOpaque(true);
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 0;
    gridBagConstraints.fill = GridBagConstraints.BOTH;
    gridBagConstraints.ipadx = 6;
    gridBagConstraints.ipady = 6;
    gridBagConstraints.insets = new Insets(10, 10, 1, 1);
    jPanel4.add(jLabel13, gridBagConstraints);

    TF_LedgerName.setFont(new Font("Tahoma", 0, 16)); // NOI18N
    gridBagConstraints = new GridBagConstraints();
    // The ledger name gets weightx 1.0, so it absorbs extra width in row 0. The date caption and
    // picker sit at columns 3 and 4, and column 2 has no component.
    gridBagConstraints.gridx = 1;
    gridBagConstraints.gridy = 0;
    gridBagConstraints.fill = GridBagConstraints.BOTH;
    gridBagConstraints.ipadx = 6;
    gridBagConstraints.ipady = 6;
    gridBagConstraints.weightx = 1.0;
    gridBagConstraints.insets = new Insets(10, 1, 1, 1);
    jPanel4.add(TF_LedgerName, gridBagConstraints);

    jLabel14.setBackground(new Color(204, 204, 204));
    jLabel14.setFont(new Font("Tahoma", 0, 16)); // NOI18N
    jLabel14.setText(" Ledger Group");
    jLabel14.setOpaque(true);
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 1;
    gridBagConstraints.fill = GridBagConstraints.BOTH;
    gridBagConstraints.ipadx = 6;
    gridBagConstraints.ipady = 6;
    gridBagConstraints.insets = new Insets(1, 10, 10, 1);
    jPanel4.add(jLabel14, gridBagConstraints);

    TF_Address.setFont(new Font("Tahoma", 0, 16)); // NOI18N
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 1;
    gridBagConstraints.gridy = 1;
    // gridwidth 4 lets the address field span columns 1 to 4, under the name, the date caption and
    // the picker.
    gridBagConstraints.gridwidth = 4;
    gridBagConstraints.fill = GridBagConstraints.BOTH;
    gridBagConstraints.ipadx = 6;
    gridBagConstraints.ipady = 6;
    gridBagConstraints.weightx = 1.0;
    gridBagConstraints.insets = new Insets(1, 1, 10, 10);
    jPanel4.add(TF_Address, gridBagConstraints);

    inv_date.setFont(new Font("Tahoma", 0, 14));
    // Minimum, preferred and maximum are all 150x25, so the picker keeps one fixed size whatever
    // the window width.
    inv_date.setMaximumSize(new Dimension(150, 25));
    inv_date.setMinimumSize(new Dimension(150, 25));
    inv_date.setPreferredSize(new Dimension(150, 25));
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 4;
    gridBagConstraints.gridy = 0;
    gridBagConstraints.fill = GridBagConstraints.BOTH;
    gridBagConstraints.insets = new Insets(10, 1, 1, 10);
    jPanel4.add(inv_date, gridBagConstraints);
    // Display and parse format come from the application-wide date format constant.
    inv_date.setFormats(new String[]{Application.DATE_FORMAT}
    );

    jLabel16.setBackground(new Color(204, 204, 204));
    jLabel16.setFont(new Font("Tahoma", 0, 16)); // NOI18N
    jLabel16.setText(" Date");
    jLabel16.setOpaque(true);
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 3;
    gridBagConstraints.gridy = 0;
    gridBagConstraints.fill = GridBagConstraints.BOTH;
    gridBagConstraints.ipadx = 6;
    gridBagConstraints.ipady = 6;
    gridBagConstraints.insets = new Insets(10, 1, 1, 1);
    jPanel4.add(jLabel16, gridBagConstraints);

    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 0;
    gridBagConstraints.fill = GridBagConstraints.BOTH;
    gridBagConstraints.weightx = 1.0;
    gridBagConstraints.weighty = 1.0;
    gridBagConstraints.insets = new Insets(5, 10, 5, 5);
    Panel_Party.add(jPanel4, gridBagConstraints);

    jPanel6.setBorder(BorderFactory.createEtchedBorder());
    jPanel6.setMinimumSize(new Dimension(200, 127));
    // Preferred height 0 with weighty 1.0 in the party panel means the grand-total box takes its
    // height from the row, while its width stays at 200.
    jPanel6.setPreferredSize(new Dimension(200, 0));
    jPanel6.setLayout(new GridBagLayout());

    jLabel42.setBackground(new Color(204, 204, 204));
    jLabel42.setFont(new Font("Tahoma", 1, 16)); // NOI18N
    jLabel42.setForeground(new Color(0, 102, 102));
    jLabel42.setHorizontalAlignment(0);
    jLabel42.setText("Grand Total");
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 0;
    gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints.ipadx = 5;
    gridBagConstraints.ipady = 5;
    gridBagConstraints.weightx = 1.0;
    jPanel6.add(jLabel42, gridBagConstraints);

    L_GrandTotal.setBackground(new Color(204, 204, 204));
    L_GrandTotal.setFont(new Font("Tahoma", 0, 20)); // NOI18N
    L_GrandTotal.setForeground(new Color(0, 102, 102));
    L_GrandTotal.setHorizontalAlignment(0);
    L_GrandTotal.setText("0.00");
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 1;
    gridBagConstraints.fill = GridBagConstraints.BOTH;
    gridBagConstraints.ipadx = 5;
    gridBagConstraints.ipady = 5;
    gridBagConstraints.weightx = 1.0;
    jPanel6.add(L_GrandTotal, gridBagConstraints);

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
    // Column order (SL, item id, description, packing, price, disc %, quantity, unit, total) is
    // fixed here, and the width rules below rely on these indexes.
    item_table.setModel(new DefaultTableModel(
            new Object[][]
            {

            },
            new String[]
            {
              "SL", "ITEM ID", "ITEM / DESCRIPTION", "PACKING", "PRICE", "DISC %", "QUANTITY", "UNIT", "TOTAL AMOUNT"
            }
    )
    {
      boolean[] canEdit = new boolean[]
      {
        false, false, false, false, false, false, false, false, false
      };

      // Looks up the flag by column index. Every flag is false, so JTable never starts a cell
      // editor.
      public boolean isCellEditable(int rowIndex, int columnIndex)
      {
        return canEdit[columnIndex];
      }
    }
    );
    item_table.setFillsViewportHeight(true);
    item_table.setRowHeight(30);
    jScrollPane1.setViewportView(item_table);
    // The model above always has nine columns, so this block always runs. Column 2, the
    // description, gets no width limits, which lets it take whatever width the fixed columns
    // leave.
    if (item_table.getColumnModel().getColumnCount() > 0)
    {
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
    // The scroll pane is the only part of the item section with weighty 1.0, so it takes all extra
    // height when the window grows.
    jPanel3.add(jScrollPane1, gridBagConstraints);

    jPanel7.setBackground(new Color(255, 255, 204));
    jPanel7.setBorder(BorderFactory.createEtchedBorder());
    jPanel7.setLayout(new GridBagLayout());

    jLabel45.setBackground(new Color(204, 204, 204));
    jLabel45.setFont(new Font("Tahoma", 1, 16)); // NOI18N
    jLabel45.setForeground(new Color(0, 102, 102));
    jLabel45.setHorizontalAlignment(2);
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

    // Main Location starts ticked and Counter does not; both are re-set and disabled in updateUI
    // once the component reports its location.
    chk_Main.setBackground(new Color(255, 204, 0));
    chk_Main.setFont(new Font("Tahoma", 0, 14)); // NOI18N
    chk_Main.setMnemonic('D');
    chk_Main.setSelected(true);
    chk_Main.setText("Main Location");
    chk_Main.setContentAreaFilled(false);
    chk_Main.setMaximumSize(new Dimension(129, 25));
    chk_Main.setMinimumSize(new Dimension(129, 25));
    chk_Main.setOpaque(true);
    chk_Main.setPreferredSize(new Dimension(129, 25));
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 2;
    gridBagConstraints.gridy = 1;
    gridBagConstraints.fill = GridBagConstraints.BOTH;
    gridBagConstraints.insets = new Insets(1, 1, 10, 1);
    jPanel7.add(chk_Main, gridBagConstraints);

    chk_Counter.setBackground(new Color(255, 204, 0));
    chk_Counter.setFont(new Font("Tahoma", 0, 14)); // NOI18N
    chk_Counter.setMnemonic('D');
    chk_Counter.setText("Counter");
    chk_Counter.setContentAreaFilled(false);
    chk_Counter.setMaximumSize(new Dimension(120, 25));
    chk_Counter.setMinimumSize(new Dimension(120, 25));
    chk_Counter.setOpaque(true);
    chk_Counter.setPreferredSize(new Dimension(120, 25));
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 3;
    gridBagConstraints.gridy = 1;
    gridBagConstraints.fill = GridBagConstraints.BOTH;
    gridBagConstraints.insets = new Insets(1, 1, 10, 10);
    jPanel7.add(chk_Counter, gridBagConstraints);

    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 0;
    gridBagConstraints.fill = GridBagConstraints.BOTH;
    gridBagConstraints.weightx = 1.0;
    gridBagConstraints.insets = new Insets(0, 10, 0, 10);
    jPanel3.add(jPanel7, gridBagConstraints);

    jPanel8.setLayout(new GridBagLayout());

    jPanel9.setLayout(new GridBagLayout());

    jLabel46.setBackground(new Color(204, 204, 204));
    jLabel46.setFont(new Font("Tahoma", 1, 16)); // NOI18N
    jLabel46.setForeground(new Color(0, 102, 102));
    jLabel46.setHorizontalAlignment(2);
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
    L_TotalItems.setHorizontalAlignment(2);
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

    jButton12.setFont(new Font("Tahoma", 0, 14)); // NOI18N
    // The icon is loaded from the classpath; getResource gives null if the image is absent, and
    // the ImageIcon URL constructor then throws, so construction fails.
    jButton12.setIcon(new ImageIcon(getClass().getResource("/pos/assets/print.png"))); // NOI18N
    jButton12.setText("PRINT");
    jButton12.setBorder(BorderFactory.createLineBorder(new Color(153, 153, 153)));
    jButton12.setContentAreaFilled(false);
    // The PRINT button forwards to jButton12ActionPerformed, which prints through posPrint.
    jButton12.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent evt)
      {
        jButton12ActionPerformed(evt);
      }
    }
    );
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 5;
    gridBagConstraints.gridy = 0;
    gridBagConstraints.fill = GridBagConstraints.BOTH;
    gridBagConstraints.ipadx = 8;
    gridBagConstraints.ipady = 8;
    gridBagConstraints.insets = new Insets(5, 5, 5, 0);
    jPanel9.add(jButton12, gridBagConstraints);

    L_TotalQnty.setBackground(new Color(204, 204, 204));
    L_TotalQnty.setFont(new Font("Tahoma", 1, 16)); // NOI18N
    L_TotalQnty.setForeground(new Color(0, 102, 102));
    L_TotalQnty.setHorizontalAlignment(2);
    // Initial text only; updateUI gives this label to POS_UI as the quantity display.
    L_TotalQnty.setText("0 CASE");
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 4;
    gridBagConstraints.gridy = 0;
    gridBagConstraints.fill = GridBagConstraints.BOTH;
    gridBagConstraints.ipadx = 5;
    gridBagConstraints.ipady = 5;
    gridBagConstraints.weightx = 1.0;
    gridBagConstraints.insets = new Insets(5, 5, 5, 5);
    // weightx 1.0 lets the quantity label take the row's spare width, so the PRINT button is
    // pushed to the right edge.
    jPanel9.add(L_TotalQnty, gridBagConstraints);

    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 0;
    gridBagConstraints.fill = GridBagConstraints.BOTH;
    gridBagConstraints.weightx = 1.0;
    gridBagConstraints.insets = new Insets(0, 10, 0, 10);
    jPanel8.add(jPanel9, gridBagConstraints);

    // The totals row uses columns 0-3, 6-7 and 10-13. GridBagLayout gives empty columns zero
    // width, so the gaps add no space.
    jPanel10.setLayout(new GridBagLayout());

    L_TotalAmount.setBackground(new Color(204, 204, 204));
    L_TotalAmount.setFont(new Font("Tahoma", 0, 14)); // NOI18N
    L_TotalAmount.setHorizontalAlignment(2);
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
    jLabel54.setHorizontalAlignment(4);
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
    L_Adjustment.setHorizontalAlignment(2);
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
    jLabel56.setHorizontalAlignment(4);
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
    L_ChargedAmount.setHorizontalAlignment(2);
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
    jLabel49.setHorizontalAlignment(2);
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
    L_ItemTotal.setHorizontalAlignment(2);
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
    jLabel51.setHorizontalAlignment(4);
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
    jLabel52.setHorizontalAlignment(4);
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
    L_Discount.setHorizontalAlignment(2);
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

    // The pale strip at row 4 of jPanel8 lists the keyboard hints; its labels are static text with
    // no listeners.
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

    jPanel12.setLayout(new GridBagLayout());

    jLabel1.setFont(new Font("Tahoma", 0, 14)); // NOI18N
    jLabel1.setText("[x]");
    jLabel1.setCursor(new Cursor(Cursor.HAND_CURSOR));
    // The "[x]" label works as a close button through a mouse-click listener.
    jLabel1.addMouseListener(new MouseAdapter()
    {
      public void mouseClicked(MouseEvent evt)
      {
        jLabel1MouseClicked(evt);
      }
    }
    );
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 0;
    gridBagConstraints.gridwidth = 2;
    // Anchored east with weightx 1.0, so the close label sits at the right edge of the header.
    gridBagConstraints.anchor = GridBagConstraints.EAST;
    gridBagConstraints.weightx = 1.0;
    gridBagConstraints.insets = new Insets(10, 10, 10, 10);
    jPanel12.add(jLabel1, gridBagConstraints);

    jLabel2.setFont(new Font("Tahoma", 0, 24)); // NOI18N
    jLabel2.setForeground(new Color(0, 102, 102));
    jLabel2.setText("STOCK ADJUSTMENT IN | INVOICE NO.");
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 1;
    gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints.insets = new Insets(0, 10, 5, 10);
    jPanel12.add(jLabel2, gridBagConstraints);

    L_InvoiceNo.setBackground(new Color(204, 204, 204));
    L_InvoiceNo.setFont(new Font("Tahoma", 0, 24)); // NOI18N
    L_InvoiceNo.setForeground(new Color(204, 0, 0));
    // Initial text only; updateUI gives this label to POS_UI as the invoice number display.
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
    jPanel1.add(jPanel12, gridBagConstraints);

    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 0;
    gridBagConstraints.fill = GridBagConstraints.BOTH;
    gridBagConstraints.weightx = 1.0;
    gridBagConstraints.weighty = 1.0;
    getContentPane().add(jPanel1, gridBagConstraints);

    // Sizes the frame to the preferred sizes set above.
    pack();
  }

  /**
   * doDefaultCloseAction applies the frame's default close operation, which this class never
   * changes, and fires the internal-frame closing event.
   */
  private void jLabel1MouseClicked(MouseEvent evt)
  {
    doDefaultCloseAction();
  }

  /**
   * Delegates to POS_Print with true; the printer and layout are decided there, using the shared
   * component's current master.
   */
  private void jButton12ActionPerformed(ActionEvent evt)
  {
    posPrint.Sale(true);
  }

  /**
   * Has a POS_UI parameter, so it is an overload of, not an override of, JComponent's no-argument
   * updateUI used for look-and-feel changes. It passes seven summary labels to POS_UI and then
   * shows the location as read-only checkboxes.
   */
  @Override
  public void updateUI(POS_UI pui)
  {
    pui.setItemCount(L_TotalItems);
    pui.setTotalQnty(L_TotalQnty);
    pui.setInvoiceNo(L_InvoiceNo);
    pui.setTotalBilled(L_TotalAmount);
    pui.setAdjustment(L_Adjustment);
    pui.setChargedAmount(L_ChargedAmount);
    pui.setGrandTotal(L_GrandTotal);
    // Godown 1 ticks Main and godown 2 ticks Counter. Any other id leaves both boxes unticked,
    // since each test is a separate equality check.
    chk_Main.setSelected(posComponent.getGodown() == 1);
    chk_Counter.setSelected(posComponent.getGodown() == 2);
    // Both boxes are disabled, so the location cannot be switched from this window after a master
    // is shown.
    chk_Main.setEnabled(false);
    chk_Counter.setEnabled(false);
  }

  /**
   * Hands the new master to the shared component, then refreshes the labels through the
   * component's POS_UI. The vchMaster field is not reassigned here.
   */
  @Override
  public void notifyMaster(InvVoucherMaster master)
  {
    posComponent.setMaster(master);
    updateUI(posComponent.getPosUI());
  }

  /**
   * Writes the ledger id into whatever master the component currently holds, which after
   * notifyMaster may not be the vchMaster field. A null ledger would throw at the first getter.
   */
  @Override
  public void setLedger(Ledgers ledger)
  {
    posComponent.getMaster().setLedgerId(ledger.getId());
    TF_LedgerName.setText(ledger.getLedgerName());
    TF_Address.setText(ledger.getAddress());
  }

  /**
   * Fills the blank master before any UI helper sees it. The voucher type is looked up by
   * CATEGORY, and its default location replaces GODOWN_ID's initial value of 1. The ledger
   * defaults to id 1 named "CASH", and the date is the picker's value at construction time.
   */
  private void setMasterDefault()
  {
    vType = VchType_Loader.getVchType(CATEGORY);
    GODOWN_ID = vType.getDefaultLocation();
    vchMaster.setLedgerId(1);
    vchMaster.setLedgerName("CASH");
    vchMaster.setGoDown_id(GODOWN_ID);
    vchMaster.setVchType(VOUCHER_TYPE);
    vchMaster.setCategory(CATEGORY);
    vchMaster.setPerFix(vType.getVchPrefix());
    vchMaster.setLongDate(inv_date.getDateInMillis());
    vchMaster.setTaxIo(TAX_IO);
    // The voucher id and each of the seven account-entry ids get their own
    // AutoIncrement.get().getId() call, eight calls in all.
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
   * Stays 0 for a new voucher. Only the second constructor sets it, and only that constructor
   * schedules Load_for_Edit.
   */
  long masterId = 0;
  // #VOUCHER SPECIFIC
  String VOUCHER_TYPE = "ADJUSTMENT";
  String VOUCHER_NO = "";
  /**
   * IO_TYPE goes to the component through setIOType, while TAX_IO and CATEGORY are stored on the
   * master.
   */
  String IO_TYPE = "I";
  String TAX_IO = "IN";
  String CATEGORY = "ADJUSTMENT-IN";
  /**
   * Replaced in setMasterDefault by the voucher type's default location before LoadDefault passes
   * it on.
   */
  long GODOWN_ID = 1;
  // #GLOBAL SETUP
  InvVoucherMaster vchMaster = new InvVoucherMaster();
  InvVoucherType vType = new InvVoucherType();
  /**
   * Created during field initialization, before initComponents, so it receives this frame while
   * all of its Swing fields are still null. It gets the table and other parts only later, through
   * the setters in LoadDefault.
   */
  POS_Components posComponent = new POS_Components(this, this);
  /**
   * Like the component, built before the layout exists; it receives its fields only through
   * prepareUI and the other calls in LoadDefault.
   */
  UIActions_Adjstment uiAction = new UIActions_Adjstment(this);
  /**
   * Assigned in LoadDefault once the component is configured, then passed to
   * uiAction.prepareEntryLayer.
   */
  Pos_EntryUI itemEntry;
  /**
   * Assigned in LoadDefault; the PRINT button and the print shortcut both use it, so neither works
   * before LoadDefault has run.
   */
  POS_Print posPrint;
}
