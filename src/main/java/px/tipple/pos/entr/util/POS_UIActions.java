/*
 * Wires keyboard, mouse and focus behaviour for a point-of-sale entry window held in a
 * JInternalFrame. The owner first passes the frame, then the POS_Components, the text fields, the
 * combo boxes and the Pos_EntryUI item entry layer, and only then calls setAction and the other
 * binders. prepareGlass reads the godown from pos and the code field from the entry layer, and
 * setAction adds listeners to the item search field, the layer closer and the layer panel, so
 * those must be set first. The entry layer is a panel that ShowLayer adds to the frame's modal
 * layer and HideLayer removes, and while it is shown their layerIdVisible flag blocks the table
 * Enter, Ctrl+Space and Ctrl+F keys. Picks from the ledger and inventory search popups return
 * through LedgerGlass and InvGlass.
 */
package px.tipple.pos.entr.util;

import accounts.models.Ledgers;

import globals.WindowOpen;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.AbstractAction;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

import org.jdesktop.swingx.JXDatePicker;

import pos.hack.common.Pos_EntryUI;

import preference.ui.Preference_Setup_Sale;

import px.tipple.db.models.ViewInventory;
import px.tipple.pos.entr.parts.Glass_Inventory_Search;
import px.tipple.pos.entr.parts.Glass_Ledger_Search;

import styles.ComboBoxItem;

import uiAction.focus.CBox;
import uiAction.focus.OnEnter;
import uiAction.focus.TField;
import uiAction.table.TableKeys;
import uiAction.win.WinKeys;

public class POS_UIActions {
    
    POS_Components pos;
    JInternalFrame frame;
    JPanel layerPanel;
    JTextField TF_LedgerName;
    JTextField TF_Address;
    JTextField TF_ItemSearch;
    
    JTextField TF_Code;
    JTextField TF_Qnty;
    
    JComboBox Box_Batch;
    
    
    JComboBox boxLedger;
    JComboBox boxGodown1;
    JComboBox boxGodown2;
    
    JLabel L_LayerCloser;
    Pos_EntryUI itemEntry;

    public POS_UIActions(JInternalFrame frame) {
        this.frame =frame;
    }


    public void setPosComponent(POS_Components comp) {
        this.pos = comp;
    }

    
    public void prepareTextField(JTextField TF_LedgerName,
                                 JTextField TF_Address, JTextField TF_ItemSearch) {
        this.TF_LedgerName = TF_LedgerName;
        this.TF_Address = TF_Address;
        this.TF_ItemSearch = TF_ItemSearch;

        new TField(TF_LedgerName).moveTo(TF_Address);
        new TField(TF_Address,TF_LedgerName).moveTo(TF_ItemSearch);
        
        new TField(TF_ItemSearch).remember(TF_Address);
    }
    
    public void prepareTextField(JTextField TF_ItemSearch) {
        this.TF_ItemSearch = TF_ItemSearch;
        this.TF_ItemSearch.grabFocus();
    }
    
    /**
     * Only boxLedger and boxGodown1 get OnEnter callbacks, which copy the selected ComboBoxItem id
     * into the master voucher as ledger id and godown id; boxGodown2 is only stored.
     */
    public void prepareCombobox(JComboBox boxLedger, JComboBox boxGodown1, JComboBox boxGodown2) {
        this.boxLedger = boxLedger;
        this.boxGodown1 = boxGodown1;
        this.boxGodown2 = boxGodown2;
        
        new CBox(boxLedger).moveTo(boxGodown1, new OnEnter() {
            @Override
            public void run() {
                ComboBoxItem item = (ComboBoxItem) boxLedger.getSelectedItem();
                pos.getMaster().setLedgerId(item.getId());
            }
        });

        new CBox(boxGodown1).moveTo(boxGodown2, new OnEnter() {
            @Override
            public void run() {
                ComboBoxItem item = (ComboBoxItem) boxGodown1.getSelectedItem();
                pos.getMaster().setGoDown_id(item.getId());
            }
        });
        
    }

    
    /**
     * Attaches a ledger search popup to the ledger name field and inventory search popups to both
     * the item search and item code fields. Both inventory searches report to a new InvGlass and
     * receive pos.getGodown(), so pos must be set and prepareEntryLayer already called, because
     * TF_Code comes from the entry layer.
     */
    public void prepareGlass(){
        Glass_Ledger_Search lSearch = new Glass_Ledger_Search().build(
                        TF_LedgerName, frame);
        lSearch.addAction(new LedgerGlass());
                        
        Glass_Inventory_Search iLoader = new Glass_Inventory_Search().build(
                TF_ItemSearch, frame);
        iLoader.AddAction(new InvGlass(), pos.getGodown());
        
        Glass_Inventory_Search lLoader = new Glass_Inventory_Search().build(
                TF_Code, frame);
        lLoader.AddAction(new InvGlass(), pos.getGodown());
    }
    
    /**
     * Opens the entry layer only if it is closed, which keeps the panel from being added twice. It
     * moves focus to quantity, loads the picked item into the Pos_EntryUI with the POS components,
     * and hides any glass pane the popup left showing.
     */
    class InvGlass extends Glass_Inventory_Search implements InventorySetter {

        @Override
        public void setInventory(ViewInventory inv) {
            if (!layerIdVisible) {
                ShowLayer();
            }
            TF_Qnty.grabFocus();
            itemEntry.setInventory(inv);
            itemEntry.loadItemDetails();
            itemEntry.setComponent(pos);
            if (frame.getGlassPane().isVisible()) {
                frame.getGlassPane().setVisible(false);
            }
        }
    }

    /**
     * Fills name and address, sends focus to item search and records the ledger id and name on the
     * master. pos.updateAll runs only for a master with an id above zero; a master with id 0 is
     * changed only in memory.
     */
    class LedgerGlass extends Glass_Ledger_Search implements LedgerSetter {

        @Override
        public void setLedger(Ledgers ledger) {
            TF_LedgerName.setText(ledger.getLedgerName());
            TF_Address.setText(ledger.getAddress());
            TF_ItemSearch.grabFocus();
            if (frame.getGlassPane().isVisible()) {
                frame.getGlassPane().setVisible(false);
            }
            pos.getMaster().setLedgerId(ledger.getId());
            pos.getMaster().setLedgerName(ledger.getLedgerName());
            if(pos.getMaster().getId() > 0L){
                pos.updateAll();
            }
        }
    }
    
    
    /**
     * setAction, prepareGlass and the layer show and hide code all read these cached entry layer
     * parts.
     */
    public void prepareEntryLayer(Pos_EntryUI itemEntry){
        this.itemEntry = itemEntry;
        this.layerPanel = itemEntry.getGlassPanel();
        this.TF_Code = itemEntry.getTF_ItemCode();
        this.TF_Qnty = itemEntry.getTF_Qnty();
        this.L_LayerCloser = itemEntry.getL_LayerCloser();
    }
 
    
    public void setAction(final JTable itemTable) {
        /*
            Following actions are defined
        * 1. when pressed ENTER, the selected row is opened in the entry layer for editing
        * 2. when pressed Ctrl + Space, focus moves to the first row of the table
        * 3. when pressed backspace, focus moves to item search
        * 4. when pressed delete, row is deleted after confirmation.
        */

        new TableKeys(itemTable).setKey(KeyEvent.VK_ENTER, "ENTER").
                setAction(new AbstractAction() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        // While the entry layer is open, Enter does nothing here, so an edit in
                        // progress is not replaced by another row.
                        if (layerIdVisible) {
                            return;
                        }
                        // The selected row index is kept in EditingRow, where getEditingRow can
                        // read it, before the layer loads that row.
                        EditingRow = itemTable.getSelectedRow();
                        ShowLayer();
                        TF_Qnty.grabFocus();
                        itemEntry.LoadForEdit(EditingRow);
                }
        });

        new TableKeys(itemTable).setKey(KeyEvent.VK_DELETE, "DELETE").
            setAction(new AbstractAction() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    // showConfirmDialog returns 0 only for Yes, so No (1), Cancel (2) and closing
                    // the dialog (-1) all keep the item.
                    int ans = JOptionPane.showConfirmDialog(
                            null, "Item will be deleted. Proceed?");
                    if (ans != 0) {
                        return;
                    }
                    pos.deleteItem(itemTable.getSelectedRow());
            }
        });

        new TableKeys(itemTable).setKey(KeyEvent.VK_BACK_SPACE, "BACK_SPACE").
            setAction(new AbstractAction() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    TF_ItemSearch.grabFocus();
            }
        });
        
        // Bound through WinKeys on the frame, not the table, and ignored while the layer is open.
        // It focuses the table, selects row 0 and scrolls that cell into view.
        new WinKeys(frame).setKey(KeyEvent.VK_SPACE, KeyEvent.CTRL_DOWN_MASK, "CTRL_SPACE").
            setAction(new AbstractAction() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    if (layerIdVisible) {
                        return;
                    }
                    itemTable.requestFocus();
                    itemTable.grabFocus();
                    itemTable.setRowSelectionAllowed(true);
                    itemTable.setRowSelectionInterval(0, 0);
                    Rectangle r = itemTable.getCellRect(0, 0, true);
                    itemTable.scrollRectToVisible(r);
            }
        });
        
        
        // Each call adds another set of close listeners, so setAction needs prepareTextField and
        // prepareEntryLayer done beforehand.
        LayerHide();
    }
    
    
    /**
     * Each Ctrl+F flips inFullScreen, and partyPanel is shown only when it is false. From the
     * start state, the first press hides the panel and the second brings it back. The key is
     * ignored while the layer is open.
     */
    public void fullScreen(final JPanel partyPanel) {
        new WinKeys(frame).setKey(KeyEvent.VK_F,
                KeyEvent.CTRL_DOWN_MASK, "CTRL_F").setAction(new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                if (layerIdVisible) {
                    return;
                }
                inFullScreen = !inFullScreen;
                if (frame.getGlassPane().isVisible()) {
                    frame.getGlassPane().setVisible(false);
                }
                partyPanel.setVisible(!inFullScreen);
                frame.repaint();
                frame.getContentPane().repaint();
                frame.getContentPane().revalidate();
            }
        });
    }
    
    /**
     * Only the picker's commit action stores the date, as epoch milliseconds; as with a ledger
     * pick, updateAll runs only for a master with an id above zero.
     */
    public void changeDate(final JXDatePicker dt) {
        dt.addActionListener(e -> {
            if ("datePickerCommit".equals(e.getActionCommand())) {
                pos.getMaster().setLongDate(dt.getDateInMillis());
                if (pos.getMaster().getId() > 0L) {
                    pos.updateAll();
                }
                
            }
        });
    }
    
    
    /**
     * F12 works while focus is anywhere inside the frame, and opens the sale preference window on
     * the frame's desktop pane.
     */
    public void externalWindows() {
        KeyStroke F12 = KeyStroke.getKeyStroke(KeyEvent.VK_F12, 0, false);
        frame.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT)
                .put(F12, "F12");
        frame.getActionMap().put("F12", new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                new WindowOpen().openDown(
                        new Preference_Setup_Sale(), frame.getDesktopPane());
            }
        });

    }
    
    /**
     * The item listener fires on both check and uncheck and passes the box's current state, so pos
     * follows the box either way.
     */
    public void setPartyDiscount(JCheckBox box) {
        box.addItemListener(e -> {
            pos.setDiscountByParty(box.isSelected());
        });
    }

    public void setPickLastPrice(JCheckBox box) {
        box.addItemListener(e -> {
            pos.setPickLastPrice(box.isSelected());
        });
    }
    
    
    /**
     * Focus reaching item search, a click on the close label and Escape all go through HideLayer.
     * The click and Escape paths also clear the search text and return focus to it.
     */
    private void LayerHide() {
        TF_ItemSearch.addFocusListener(new FocusAdapter() {
            @Override
            public void focusGained(FocusEvent e) {
                HideLayer();
            }
        });

        L_LayerCloser.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                HideLayer();
                TF_ItemSearch.setText("");
                TF_ItemSearch.requestFocusInWindow();
                TF_ItemSearch.grabFocus();
            }

        });

        
        // Escape is mapped on the layer panel for focus inside it, so it acts only while the user
        // is working in the layer.
        layerPanel.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT)
                .put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false),
                        "ESCAPE");
        layerPanel.getActionMap().put("ESCAPE", new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                HideLayer();
                TF_ItemSearch.setText("");
                TF_ItemSearch.requestFocusInWindow();
                TF_ItemSearch.grabFocus();
            }
        });


    }
    
    /**
     * JLayeredPane has no layout manager, so the panel gets explicit bounds covering the whole
     * frame, placed at MODAL_LAYER above the content pane.
     */
    private void ShowLayer() {
        frame.getLayeredPane().add(layerPanel, JLayeredPane.MODAL_LAYER);
        layerPanel.setBounds(0, 0, frame.getWidth(), frame.getHeight());
        frame.getLayeredPane().revalidate();
        frame.getLayeredPane().repaint();
        frame.repaint();
        layerIdVisible = true;
    }
    
    /**
     * Removes the panel, hides any glass pane and clears layerIdVisible, which lets the Enter,
     * Ctrl+Space and Ctrl+F keys act again.
     */
    public void HideLayer() {
        frame.getLayeredPane().remove(layerPanel);
        frame.getLayeredPane().revalidate();
        frame.repaint();
        frame.getContentPane().repaint();
        frame.getContentPane().revalidate();
        if (frame.getGlassPane().isVisible()) {
            frame.getGlassPane().setVisible(false);
        }
        layerIdVisible = false;
    }
    
    public int getEditingRow() {
        return EditingRow;
    }
    
    public void setEditingRow(int row) {
        this.EditingRow = row;
    }
    
    /**
     * Last table row opened for editing; stays -1 until a row is opened or setEditingRow sets it.
     */
    int EditingRow = -1;
    /**
     * True between ShowLayer and HideLayer.
     */
    boolean layerIdVisible = false;
    boolean inFullScreen = false;
    JPanel p;
}
