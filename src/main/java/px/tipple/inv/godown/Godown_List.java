/*
 * Lists the godowns, each with a count of its stock rows, and lets the user switch one on or off
 * or add a new one. load rebuilds both list and table from Godown_Loader, so a table row maps into
 * list through convertRowIndexToModel. toggle and add both go through setActive. That method
 * writes the flag and, when switching on, creates stock rows from godown 1. It then reloads the
 * active locations and publishes them to GodownObserver subscribers.
 */
package px.tipple.inv.godown;

import app.db.query.DbUpdater;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import px.tipple.db.data.GodownObserver;
import px.tipple.db.inv.data.Godowns;
import px.tipple.db.inv.entr.Save_Godown;
import px.tipple.db.inv.godown.Godown_Loader;
import px.tipple.db.inv.stock.Stock_In_Godown;
import px.tipple.db.models.InvGodown;
import px.tipple.db.models.InvStock;

import uiAction.table.TableKeysAction;
import uistyle.table.style.TableStyle;

/**
 * The godowns (stock locations) with their stock rows. Enter or ON/OFF switches the chosen one
 * on or off; a godown switched on, or added, gets a stock row for every item of the main godown.
 */
public class Godown_List extends javax.swing.JInternalFrame {

    /**
     * Same order as the table model rows and replaced on each load. add also reads it to find the
     * next id.
     */
    ArrayList<InvGodown> list = new ArrayList<>();

    public Godown_List() {
        initComponents();
        TableStyle ts = new TableStyle(table);
        ts.changeHeader();
        ts.cellAlign(4, TableStyle.CELL_ALIGN_RIGHT);
        // Enter here and the ON/OFF button both run toggle.
        new TableKeysAction(table).setENTER(() -> toggle());
        new Save_Godown().checkGodowns();
        load();
    }

    private void load() {
        list = new Godown_Loader().getGodowns();
        DefaultTableModel model = (DefaultTableModel) table.getModel();
        // Rows are cleared before refilling. The count needs one ItemCountInGodown call per
        // godown.
        model.setRowCount(0);
        Stock_In_Godown stocks = new Stock_In_Godown();
        for (InvGodown g : list) {
            model.addRow(new Object[]{g.getId(), g.getCode(), g.getGodownName(), g.getIsActive(), stocks.ItemCountInGodown(g.getId())});
        }
    }

    private void toggle() {
        int row = table.getSelectedRow();
        if (row < 0) {
            return;
        }
        // Converting through the model index keeps the row-to-list mapping right even if the view
        // is sorted.
        InvGodown g = list.get(table.convertRowIndexToModel(row));
        // Id 1 is never switched. It is also the godown whose stock rows setActive copies from.
        if (g.getId() == 1) {
            L_Message.setText("THE MAIN GODOWN STAYS ON");
            return;
        }
        // "YES" becomes "NO". Any other value, including null, becomes "YES".
        setActive(g.getId(), "YES".equals(g.getIsActive()) ? "NO" : "YES");
        // g still holds the old flag, so a godown that was "YES" is reported as switched off.
        L_Message.setText(g.getGodownName() + ("YES".equals(g.getIsActive()) ? " SWITCHED OFF" : " SWITCHED ON"));
        load();
    }

    private void setActive(long godownId, String isActive) {
        new Save_Godown().updateIsActive(godownId, isActive);
        // Only switching on touches stock. Each stock row of godown 1 is passed to
        // createIfNoExists with the target id. Switching off leaves stock rows as they are.
        if (isActive.equals("YES")) {
            Stock_In_Godown stocks = new Stock_In_Godown();
            for (InvStock stock : stocks.getStocks(1)) {
                stocks.createIfNoExists(stock, godownId);
            }
        }
        // The locations are reloaded first, so subscribers receive the new active set.
        Godowns.loadActiveLocations();
        GodownObserver.get().getPub().onNext(Godowns.getLocations());
    }

    private void add() {
        // Names are stored trimmed and upper-cased. An empty name stops the add.
        String name = tf_Name.getText().trim().toUpperCase();
        if (name.isEmpty()) {
            L_Message.setText("ENTER THE GODOWN NAME");
            return;
        }
        // The next id is one more than the largest id in list, e.g. ids 1, 2, 5 give 6, and an
        // empty list gives 1. Only godowns from the last load are seen.
        long id = 0;
        for (InvGodown g : list) {
            id = Math.max(id, g.getId());
        }
        id++;
        // With no code typed, the name doubles as the code.
        String code = tf_Code.getText().trim().isEmpty() ? name : tf_Code.getText().trim().toUpperCase();
        // Inserted with the flag "NO". setActive then switches it on, which also creates its stock
        // rows. The bind order follows InvGodown.QUERY_INSERT.
        new DbUpdater().setQuery(InvGodown.QUERY_INSERT).bindParam(name).bindParam(tf_Description.getText().trim())
                .bindParam("NO").bindParam(code).bindParam(id).execute();
        setActive(id, "YES");
        L_Message.setText("GODOWN ADDED: " + name);
        tf_Code.setText("");
        tf_Name.setText("");
        tf_Description.setText("");
        load();
    }

    private void initComponents() {

        jScrollPane1 = new JScrollPane();
        table = new JTable();
        jPanel1 = new JPanel(new GridLayout(2, 4, 6, 2));
        jPanel2 = new JPanel(new BorderLayout());
        tf_Code = new JTextField(8);
        tf_Name = new JTextField(15);
        tf_Description = new JTextField(15);
        Btn_Add = new JButton("ADD GODOWN");
        Btn_Toggle = new JButton("ON/OFF");
        L_Message = new JLabel(" ");

        setClosable(true);
        setResizable(true);
        setTitle("GODOWN / LOCATION");
        getContentPane().setLayout(new BorderLayout());

        table.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        table.setRowHeight(24);
        // Column 4, STOCK ROWS, is the one the constructor right-aligns.
        table.setModel(new DefaultTableModel(new Object[]{"ID", "CODE", "GODOWN NAME", "ACTIVE", "STOCK ROWS"}, 0) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        });
        jScrollPane1.setViewportView(table);
        jScrollPane1.setPreferredSize(new java.awt.Dimension(650, 220));
        getContentPane().add(jScrollPane1, BorderLayout.CENTER);

        jPanel1.setBorder(BorderFactory.createTitledBorder("NEW GODOWN"));
        jPanel1.add(new JLabel("CODE"));
        jPanel1.add(new JLabel("GODOWN NAME"));
        jPanel1.add(new JLabel("DESCRIPTION"));
        jPanel1.add(new JLabel());
        jPanel1.add(tf_Code);
        jPanel1.add(tf_Name);
        jPanel1.add(tf_Description);
        jPanel1.add(Btn_Add);
        Btn_Add.addActionListener(e -> add());
        Btn_Toggle.addActionListener(e -> toggle());
        L_Message.setForeground(new Color(153, 0, 0));
        L_Message.setBorder(BorderFactory.createEmptyBorder(0, 10, 0, 10));
        jPanel2.add(jPanel1, BorderLayout.NORTH);
        jPanel2.add(L_Message, BorderLayout.CENTER);
        jPanel2.add(Btn_Toggle, BorderLayout.EAST);
        getContentPane().add(jPanel2, BorderLayout.SOUTH);

        pack();
    }

    JButton Btn_Add;
    JButton Btn_Toggle;
    JLabel L_Message;
    JPanel jPanel1;
    JPanel jPanel2;
    JScrollPane jScrollPane1;
    JTable table;
    JTextField tf_Code;
    JTextField tf_Description;
    JTextField tf_Name;
}
