/*
 * Wires the keyboard, mouse and focus actions of a counter-sale window. setPosComponent,
 * prepareTextField and prepareEntryLayer store the shared components, and only then can
 * prepareCounterSale and setAction use them. setAction ends by attaching the listeners that close
 * the layer. An item-entry panel is laid over the frame in the modal layer to edit a row, and
 * while it is shown the layerIdVisible flag makes Enter, Ctrl+Space and Ctrl+F do nothing. Date
 * changes, voucher-number lookup and receipts all act on the master held by POS_Components.
 */
package px.tipple.pos.entr.util;

import globals.WindowOpen;

import java.awt.event.ActionEvent;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.AbstractAction;
import javax.swing.JButton;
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
import javax.swing.SwingWorker;

import org.jdesktop.swingx.JXDatePicker;

import pos.hack.common.Pos_EntryUI;

import preference.ui.Preference_Setup_Sale;

import px.tipple.db.pos.pos.VchNoUtils;
import px.tipple.pos.entr.parts.CounterSale_InvTable;
import px.tipple.pos.entr.parts.CounterSale_Receipt;
import px.tipple.pos.entr.ui.Sale_inCounter;

import uiAction.table.TableKeysAction;
import uiAction.win.LayerManager;
import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

import uistyle.glass.ui.DateSelectr;

public class Counter_UIActions {

    POS_Components pos;
    JInternalFrame frame;
    JPanel itemGlass;
    JPanel layerPanel;
    /**
     * The search field comes from prepareTextField; the code and quantity fields come from
     * prepareEntryLayer.
     */
    JTextField TF_ItemSearch, TF_Code, TF_Qnty;
    JComboBox Box_Batch;
    JButton BtnReceipt;
    JLabel L_LayerCloser;

    Pos_EntryUI itemEntry;
    CounterSale_Receipt receipt;
    LayerManager receiptLayer;

    public Counter_UIActions(JInternalFrame frame) {

        this.frame = frame;
    }

    public void setPosComponent(POS_Components comp) {
        this.pos = comp;
    }

    public void prepareTextField(JTextField TF_ItemSearch, JButton BtnReceipt) {
        this.TF_ItemSearch = TF_ItemSearch;
        this.BtnReceipt = BtnReceipt;
    }

    /**
     * Takes the overlay panel, the code and quantity fields and the close label from the entry
     * form; ShowLayer and LayerHide use them, so this must run before setAction.
     */
    public void prepareEntryLayer(Pos_EntryUI itemEntry) {
        this.itemEntry = itemEntry;
        layerPanel = itemEntry.getGlassPanel();
        TF_Code = itemEntry.getTF_ItemCode();
        TF_Qnty = itemEntry.getTF_Qnty();
        L_LayerCloser = itemEntry.getL_LayerCloser();

    }

    /**
     * Uses pos and TF_ItemSearch, so setPosComponent and prepareTextField must be called first.
     * When the table reports a choice, the chosen inventory is added to the sale on a new thread,
     * so setData returns at once, and the search text is then cleared.
     */
    public void prepareCounterSale(JTable invTable) {

        final CounterSale_InvTable cst = new CounterSale_InvTable(invTable, pos);
        cst.setActions(TF_ItemSearch, new GlassData() {
            @Override
            public void setData() {

                Thread th = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        POS_CounterSale posCS = new POS_CounterSale(pos);
                        posCS.setItem(cst.getInventory());
                        TF_ItemSearch.setText("");
                    }
                });
                th.start();
            }
        });
    }

    private void openReceipt() {
        // No receipt opens until the master has a non-zero id.
        if (pos.getMaster().getId() == 0) {
            return;
        }
        receipt = new CounterSale_Receipt(frame, pos);
        receiptLayer = new LayerManager(frame).build(receipt, false);
        receiptLayer.showLayer();
    }

    public void setAction(JTable itemTable, JTable invTable) {

        WinKeysAction wKey = new WinKeysAction(frame);
        TableKeysAction tKey = new TableKeysAction(itemTable);

        // Enter opens the entry layer for the selected row, moves focus to the quantity field and
        // loads that row into the form; EditingRow keeps the row index.
        tKey.setENTER(() -> {
            if (layerIdVisible) {
                return;
            }

            EditingRow = itemTable.getSelectedRow();
            ShowLayer();
            TF_Qnty.grabFocus();
            itemEntry.LoadForEdit(EditingRow);
        });

        tKey.setDELETE(() -> {
            // showConfirmDialog returns 0 only for Yes, so No, Cancel or closing the dialog keeps
            // the item.
            int ans = JOptionPane.showConfirmDialog(null, "Item will be deleted. Proceed?");
            if (ans != 0) {
                return;
            }
            pos.deleteItem(itemTable.getSelectedRow());
        });

        tKey.setBACK_SPACE(() -> {
            TF_ItemSearch.grabFocus();
        });

        tKey.setF2(() -> new WindowOpener(frame).Open(new Sale_inCounter()));

        // Ctrl+Space moves focus to the item table, then selects its first row and scrolls to it.
        wKey.setCtrlSPACE(() -> {
            if (layerIdVisible) {
                return;
            }
            itemTable.requestFocus();
            itemTable.grabFocus();
            itemTable.setRowSelectionAllowed(true);
            itemTable.setRowSelectionInterval(0, 0);
            itemTable.scrollRectToVisible(itemTable.getCellRect(0, 0, true));
        });

        wKey.setF8(() -> {
            openReceipt();
        });

        // Ctrl+D picks a date for the master. The date is saved with updateAll only when the
        // master already has an id above 0; otherwise it is only set on the object.
        wKey.setCtrlD(() -> {
            DateSelectr selectr
                    = new DateSelectr(
                            (long millis) -> {
                                pos.getMaster().setLongDate(millis);
                                if (pos.getMaster().getId() > 0) {
                                    pos.updateAll();
                                }
                            });
            new WindowOpener(frame).OpenDown(selectr);
        });

        BtnReceipt.addActionListener((ActionEvent e) -> {
            openReceipt();
        });

        // Each call attaches another set of focus, mouse and Escape listeners.
        LayerHide();
    }

    /**
     * Ctrl+F flips inFullScreen and hides the party panel while the flag is true, showing it again
     * when false. An open entry layer blocks the toggle, and any visible glass pane is hidden
     * first.
     */
    public void fullScreen(JPanel partyPanel) {
        KeyStroke CTRL_F = KeyStroke.getKeyStroke(KeyEvent.VK_F, InputEvent.CTRL_DOWN_MASK, false);
        frame.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(CTRL_F, "CTRL_F");
        frame.getActionMap().put("CTRL_F",
                new AbstractAction() {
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

    public void changeDate(JXDatePicker dt) {

        dt.addActionListener((ActionEvent e) -> {
            // Only a commit command changes the date, and as with Ctrl+D the master is saved only
            // when its id is above 0.
            if ("datePickerCommit".equals(e.getActionCommand())) {
                pos.getMaster().setLongDate(dt.getDateInMillis());
                if (pos.getMaster().getId() > 0) {
                    pos.updateAll();
                }
            }
        });
    }

    public void externalWindows() {
        // F12 opens the sale preference setup on the frame's desktop pane from anywhere inside the
        // frame.
        KeyStroke F12 = KeyStroke.getKeyStroke(KeyEvent.VK_F12, 0, false);
        frame.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(F12, "F12");
        frame.getActionMap().put("F12",
                new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                new WindowOpen().openDown(new Preference_Setup_Sale(), frame.getDesktopPane());
            }
        });
    }

    public void setNewVchNo(JLabel l_invNo) {
        // A voucher in edit mode keeps its number, so no new one is fetched.
        if (pos.isEditMode()) {
            return;
        }

        SwingWorker<String, String> worker = new SwingWorker<String, String>() {
            @Override
            protected String doInBackground() throws Exception {
                return new VchNoUtils().getNewVchNo(pos.getMaster().getVchType());
            }

            @Override
            protected void done() {

                // done runs on the event thread, so the label is set there; a failed lookup is
                // logged and leaves the label unchanged.
                try {
                    String text = get();
                    l_invNo.setText(text);
                } catch (InterruptedException | ExecutionException ex) {
                    Logger.getLogger(Counter_UIActions.class.getName()).log(Level.SEVERE, null, ex);
                }

            }
        };
        // The worker starts after a 100 ms delay on a new single-thread executor, which is shut
        // down once the delayed task has run.
        ScheduledExecutorService ses = Executors.newSingleThreadScheduledExecutor();
        ses.schedule(worker, 100, TimeUnit.MILLISECONDS);
        ses.shutdown();

    }

    /**
     * The entry layer closes three ways: focus reaching the search field, a click on the close
     * label, or Escape inside the layer. The last two also clear the search text and return focus
     * to the field.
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
            public void mouseClicked(MouseEvent evt) {

                HideLayer();
                TF_ItemSearch.setText("");
                TF_ItemSearch.requestFocusInWindow();
                TF_ItemSearch.grabFocus();
            }
        });

        //Escape key
        layerPanel.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false), "ESCAPE");
        layerPanel.getActionMap().put("ESCAPE",
                new AbstractAction() {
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
     * Puts the entry panel in the modal layer, sized once to the frame's current width and height
     * so it covers the whole window, and marks the layer visible.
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
     * Public so other parts can close the layer. Removing a panel that is not in the layered pane
     * changes nothing, so a call while the layer is hidden only repaints and clears the flag.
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
        EditingRow = row;
    }

    /**
     * Row loaded for editing by Enter; -1 until a row is chosen.
     */
    int EditingRow = -1;
    /**
     * True from ShowLayer until HideLayer.
     */
    boolean layerIdVisible = false;
    /**
     * Toggled by Ctrl+F; true while the party panel is hidden.
     */
    boolean inFullScreen = false;
    JPanel p;

}
