/*
 * Fills a category table from Category_Loader on background SwingWorkers and binds keys for
 * reloading the table and for opening a category editor. The owner must call setupTable and
 * setupUI first, because both loads, populateTable and setupKeys read the table, model, count
 * label and search field those calls store. Each load replaces the shared list on a worker thread.
 * The worker's done then runs populateTable on the Swing event thread, which rebuilds the rows and
 * the count from that list.
 */
package px.tipple.inv.groups.utils;

import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingWorker;
import javax.swing.table.DefaultTableModel;

import px.tipple.db.data.InvObserver;
import px.tipple.db.inv.category.Category_Loader;
import px.tipple.db.models.InvCategory;
import px.tipple.inv.entr.ui.Category_Add;

import uiAction.table.TableKeysAction;
import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

import uistyle.table.style.TableStyle;

public class Utils__InvGroup_List {

    public Utils__InvGroup_List(JInternalFrame frame, InvObserver.OnCategoryUpdate observer) {
        this.observer = observer;
        this.frame = frame;
    }

    public void setupTable(JTable table) {

        this.table = table;
        // The cast requires the table to have been built with a DefaultTableModel, and
        // populateTable adds its rows to this stored model.
        model = (DefaultTableModel) table.getModel();

        tStyle = new TableStyle(table);
        tStyle.changeHeader();
        // The quantity and value columns are right-aligned, but populateTable fills both with
        // empty strings.
        tStyle.cellAlign(col_qnty, TableStyle.CELL_ALIGN_RIGHT);
        tStyle.cellAlign(col_value, TableStyle.CELL_ALIGN_RIGHT);

        tStyle.clearRows();

    }

    public void setupUI(JLabel l_Count, JTextField tf_Search) {
        this.l_Count = l_Count;
        this.tf_Search = tf_Search;
    }

    public void loadAll() {

        SwingWorker<Void, Void> task = new SwingWorker<Void, Void>() {
            @Override
            protected Void doInBackground() throws Exception {
                list = new Category_Loader().loadAllCategories();
                return null;
            }

            protected void done() {
                populateTable();
            };

        };

        // The worker starts 800 ms after the call on a new single-thread scheduler, which shuts
        // down once the worker has run.
        ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
        scheduler.schedule(task, 800, TimeUnit.MILLISECONDS);
        scheduler.shutdown();

    }

    public void loadSearch() {

        SwingWorker<Void, Void> task = new SwingWorker<Void, Void>() {
            @Override
            protected Void doInBackground() throws Exception {
                // The search text is upper-cased before it reaches the loader. This worker starts
                // at once on a plain thread, unlike the delayed start in loadAll.
                list = new Category_Loader().loadSearchResult(tf_Search.getText().toUpperCase());
                return null;
            }

            protected void done() {
                populateTable();
            };
        };
        new Thread(task).start();
    }

    private void populateTable() {
        new TableStyle(table).ClearRows();
        // An empty list adds no rows, but the count label is still updated, so it shows "0".
        if (list.size() > 0) {
            for (InvCategory item : list) {
                // Each row holds the id as a string, the category name, the group name, and blank
                // quantity and value cells.
                model.addRow(new Object[]{String.valueOf(item.getId()), item.getCategoryName(),
                    item.getGroupName(), "", ""});
            }
        }
        l_Count.setText(list.size() + "");
    }

    public void setupKeys() {

        WinKeysAction wKey = new WinKeysAction(frame);
        wKey.setFocusOnSearch(tf_Search);
        wKey.setFocusOnTable(table);
        wKey.setF5(() -> loadAll());

        TableKeysAction tk = new TableKeysAction(table);
        tk.setENTER(() -> {

        });

        tk.setCtrlENTER(() -> {
            // Ctrl+Enter parses column 0 of the selected row as a long id and opens Category_Add
            // for it, passing along the observer given to the constructor.
            long catId = Long.parseLong(table.getValueAt(table.getSelectedRow(), 0).toString());
            new WindowOpener(frame).OpenDown(new Category_Add(catId, observer));
        });

    }

    /**
     * Each load replaces this list as a whole, and populateTable reads it only after that load's
     * worker has finished.
     */
    ArrayList<InvCategory> list = new ArrayList<>();
    JInternalFrame frame;
    JTable table;
    JLabel l_Count;
    JTextField tf_Search;
    DefaultTableModel model;
    TableStyle tStyle;
    InvObserver.OnCategoryUpdate observer;

    /**
     * These column indexes match the row layout that populateTable builds.
     */
    int col_id = 0;
    int col_category = 1;
    int col_groups = 2;
    int col_qnty = 3;
    int col_value = 4;

}
