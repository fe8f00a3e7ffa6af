/*
 * Shows and edits the opening bottles of one item, with one table row per stock record that
 * StockList returns for the item id. Rows are added in list order, so table row i always belongs
 * to list element i. Save first commits any open cell edit and checks that every OPENING cell is a
 * whole number, writing nothing if one is not. It then recomputes closing stock and both values
 * for each row, writes them through Save_Stock, and reloads the table.
 */
package px.tipple.inv.entr.ui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import px.tipple.db.inv.entr.Save_Stock;
import px.tipple.db.inv.reports.stock.StockList;
import px.tipple.db.models.InvStock;

import uistyle.table.style.TableStyle;

/**
 * The opening stock (bottles) of one item in each godown and batch. Only the OPENING column is
 * edited; closing is worked out again as opening + inward - outward - lost.
 */
public class Change_OpeningStock extends javax.swing.JInternalFrame {

    /**
     * Index of the OPENING column. It is the only editable column and the first of the
     * right-aligned number columns.
     */
    static final int TCOL_OPENING = 2;

    long invId;
    /**
     * Parallel to the table rows; save pairs list index and row index.
     */
    ArrayList<InvStock> list = new ArrayList<>();

    public Change_OpeningStock(long invId) {
        this.invId = invId;
        initComponents();
        TableStyle ts = new TableStyle(table);
        ts.changeHeader();
        // Columns 2 to 6 hold numbers and are right aligned; 7 is the column count.
        for (int col = TCOL_OPENING; col < 7; col++) {
            ts.cellAlign(col, TableStyle.CELL_ALIGN_RIGHT);
        }
        load();
    }

    private void load() {
        list = new StockList().byInvId(invId).get();
        DefaultTableModel model = (DefaultTableModel) table.getModel();
        model.setRowCount(0);
        for (InvStock s : list) {
            model.addRow(new Object[]{s.getGodownName(), s.getBatchNo(), "" + s.getOpeningStock(), s.getInwardStock(),
                s.getOutwardStock(), s.getLostStock(), s.getClosingStock()});
        }
        // The title takes the item name only when there is at least one row.
        if (!list.isEmpty()) {
            setTitle("OPENING STOCK (BTLS) :: " + list.get(0).getItemName());
        }
    }

    private void save() {
        // A value still being typed is not yet in the model. Stopping the editor commits it, so
        // the new value is saved instead of the old one.
        if (table.isEditing()) {
            table.getCellEditor().stopCellEditing();
        }
        try {
            // Validates all rows before any write, so one bad cell leaves every row unsaved.
            // intValueExact rejects "12.5" and values beyond int range, number rejects non-numeric
            // text, and a blank cell counts as 0.
            for (int row = 0; row < list.size(); row++) {
                Inventory_Master.number(table.getValueAt(row, TCOL_OPENING).toString(), "OPENING STOCK").intValueExact();
            }
        } catch (ArithmeticException | NumberFormatException ex) {
            L_Message.setText("OPENING STOCK MUST BE A WHOLE NUMBER OF BTLS");
            return;
        }
        Save_Stock save = new Save_Stock();
        for (int row = 0; row < list.size(); row++) {
            InvStock s = list.get(row);
            // The field name is empty because the first pass has already rejected bad cells.
            int opening = Inventory_Master.number(table.getValueAt(row, TCOL_OPENING).toString(), "").intValue();
            s.setOpeningStock(opening);
            // Example: opening 24, inward 12, outward 10 and lost 1 give closing 25. With an item
            // value of 50, the opening value is 1200 and the closing value is 1250.
            s.setClosingStock(opening + s.getInwardStock() - s.getOutwardStock() - s.getLostStock());
            s.setOpeningValue(opening * s.getItemValue());
            s.setClosingValue(s.getClosingStock() * s.getItemValue());
            save.saveOpeningNClosing(s);
        }
        // Reloads so the table shows the rows as they were written.
        load();
        L_Message.setText("OPENING STOCK SAVED");
    }

    private void initComponents() {

        jScrollPane1 = new JScrollPane();
        table = new JTable();
        jPanel1 = new JPanel(new BorderLayout());
        L_Message = new JLabel(" ");
        Btn_Save = new JButton("SAVE");

        setClosable(true);
        setResizable(true);
        setTitle("OPENING STOCK");
        getContentPane().setLayout(new BorderLayout());

        table.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        table.setRowHeight(24);
        table.setModel(new DefaultTableModel(new Object[]{"GODOWN", "BATCH", "OPENING", "INWARD", "OUTWARD", "LOST", "CLOSING"}, 0) {
            @Override
            public boolean isCellEditable(int row, int column) {
                // Only OPENING can be edited; the other columns are display only.
                return column == TCOL_OPENING;
            }
        });
        jScrollPane1.setViewportView(table);
        jScrollPane1.setPreferredSize(new java.awt.Dimension(700, 150));
        getContentPane().add(jScrollPane1, BorderLayout.CENTER);

        L_Message.setForeground(new Color(153, 0, 0));
        Btn_Save.addActionListener(e -> save());
        jPanel1.setBorder(BorderFactory.createEmptyBorder(5, 10, 5, 10));
        jPanel1.add(L_Message, BorderLayout.CENTER);
        jPanel1.add(Btn_Save, BorderLayout.EAST);
        getContentPane().add(jPanel1, BorderLayout.SOUTH);

        pack();
    }

    JButton Btn_Save;
    JLabel L_Message;
    JPanel jPanel1;
    JScrollPane jScrollPane1;
    JTable table;
}
