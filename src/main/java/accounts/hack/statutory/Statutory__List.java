/*
 * Shows statutory tax records in a table and handles its keys. setupUI stores the components and
 * styles the table; LoadAll and Search each replace sList from the loader and refill the rows
 * through populateTable, which formats the four tax figures with two decimals. addShortcut binds
 * search and table focus, Enter to open the selected record, F2 for a new record and F5 to reload.
 * Column 0 holds the record id, hidden from view but read when a record is opened.
 */
package accounts.hack.statutory;

import accounts.hack.common.WinActions;
import accounts.models.Statutory;
import accounts.statutory_master.StatutoryMaster_Loader;
import accounts.ui.statutory.Statutory_Setup;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.text.DecimalFormat;
import java.util.ArrayList;

import javax.swing.AbstractAction;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import uiAction.table.TableKeys;
import uiAction.win.WinKeys;
import uiAction.win.WindowOpener;

import uistyle.table.style.TableStyle;

public class Statutory__List {

    JInternalFrame frame;
    JTable table;
    DefaultTableModel model;
    JTextField tfSearch;
    JLabel L_TotalItems;
    /**
     * Holds the last loaded or searched result, which populateTable turns into rows.
     */
    ArrayList<Statutory> sList;

    public Statutory__List(JInternalFrame frame) {
        this.frame = frame;
    }

    public void setupUI(JTable table, JTextField tfSearch, JLabel L_TotalItems) {
        this.table = table;
        // The table must use a DefaultTableModel, or this cast fails.
        this.model = (DefaultTableModel) table.getModel();
        this.tfSearch = tfSearch;
        this.L_TotalItems = L_TotalItems;
        TableStyle ts = new TableStyle(table);
        ts.changeHeader();
        // Column 0 is the id, kept in the model for the Enter handler but hidden from view.
        ts.HideColumn(0);
        // Columns 3 to 6 hold the integrated, state, central and cess figures, so they are
        // right-aligned.
        ts.cellAlign(3, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(4, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(5, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(6, TableStyle.CELL_ALIGN_RIGHT);
    }

    public void LoadAll() {
        sList = new StatutoryMaster_Loader().getAllStatutory();
        populateTable();
        // The total is updated only here, so after a Search it still shows the full count.
        L_TotalItems.setText("" + sList.size());
    }

    public void Search() {
        // The search text is upper-cased before it is passed to the loader.
        sList = new StatutoryMaster_Loader().getSearchResult(tfSearch.getText().toUpperCase());
        populateTable();
    }

    public void addShortcut() {
        WinActions wAction = new WinActions(frame);
        wAction.setFocusOnSearch(tfSearch);
        wAction.setFocusOnTable(table);

        //open statutory master
        new TableKeys(table).setKey(KeyEvent.VK_ENTER, "ENTER").setAction(new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                WindowOpener opener = new WindowOpener(frame);
                // Reads the hidden id in column 0 of the selected row and opens the setup window
                // for that record.
                opener.Open(new Statutory_Setup(Long.parseLong(table.getValueAt(table.getSelectedRow(), 0).toString())));
            }
        });

        //new statutory master
        new TableKeys(table).setKey(KeyEvent.VK_F2, "F2").setAction(new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                new WindowOpener(frame).Open(new Statutory_Setup());
            }
        });
        
        //new statutory from frame level
        
        new WinKeys(frame).setKey(KeyEvent.VK_F2, "F2").setAction(new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                new WindowOpener(frame).Open(new Statutory_Setup());
            }
        });
        
        //reload All statutory list
        new WinKeys(frame).setKey(KeyEvent.VK_F5, "F5").setAction(new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                LoadAll();
            }
        });
    }

    private void populateTable() {
        // Existing rows are cleared first, so every load or search shows only the new list.
        new TableStyle(table).ClearRows();
        for (Statutory st : sList) {
            model.addRow(new Object[]{
                st.getId(),
                st.getTax_name(),
                st.getTax_type(),
                df.format(st.getIntegrated_tax()),
                df.format(st.getState_tax()),
                df.format(st.getCentral_tax()),
                df.format(st.getCess())
            });
        }
        model.fireTableDataChanged();
    }

    /**
     * Shared by populateTable; for example 18 becomes "18.00" and 2.5 becomes "2.50".
     */
    DecimalFormat df = new DecimalFormat("0.00");
}
