/*
 * Lists the items moved in and out between two dates. The layout is built here; loading, search
 * filtering, shortcuts, progress and export are delegated to Utils__Excise_IO_Items, which
 * receives the table, total labels, search field and date pickers. The helper is made after
 * initComponents so the components exist. Load_All runs last, after the table, labels, dates,
 * shortcuts and filter are set up.
 */
package px.tipple.pos.excise.ui;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

import px.tipple.pos.excise.utils.Utils__Excise_IO_Items;

/**
 * Each item bought and sold between two dates, in bottles, BL and LPL. F5 loads again, Enter
 * shows the item's stock by godown; typing narrows the list.
 */
public class Excise_IO_Items extends javax.swing.JInternalFrame {

    /**
     * Assigned after initComponents; the LOAD and EXPORT listeners read it only when clicked.
     */
    Utils__Excise_IO_Items u;

    public Excise_IO_Items() {
        initComponents();
        u = new Utils__Excise_IO_Items(this);
        u.setupTable(table);
        // Passed as items, in, out, in BL, out BL, which differs from their order on screen
        // (items, in, in BL, out, out BL).
        u.setupUI(LTotalItem, L_IQnty, L_OQnty, L_Ibl, L_Obl);
        u.setupUI(TF_Search);
        u.setupUI(dt_From, dt_To, 0, 0);
        u.createProgress();
        u.shortCuts();
        u.setTableFilter();
        // First load, after every other setup call.
        u.Load_All();
    }

    private void initComponents() {

        jPanel1 = new JPanel(new FlowLayout(FlowLayout.LEFT, 6, 0));
        jPanel2 = new JPanel(new FlowLayout(FlowLayout.LEFT, 6, 0));
        jScrollPane1 = new JScrollPane();
        table = new JTable();
        TF_Search = new JTextField(20);
        dt_From = new JXDatePicker();
        dt_To = new JXDatePicker();
        Btn_Load = new JButton("LOAD");
        Btn_Export = new JButton("EXPORT");
        LTotalItem = new JLabel();
        L_IQnty = new JLabel();
        L_OQnty = new JLabel();
        L_Ibl = new JLabel();
        L_Obl = new JLabel();

        setClosable(true);
        setResizable(true);
        setMaximizable(true);
        setTitle("EXCISE :: INWARD-OUTWARD BY DATE");
        getContentPane().setLayout(new BorderLayout());

        Btn_Load.addActionListener(e -> u.Load_All());
        Btn_Export.addActionListener(e -> u.exportToXL());
        jPanel1.setBorder(BorderFactory.createEmptyBorder(10, 10, 5, 10));
        jPanel1.add(new JLabel("FROM"));
        jPanel1.add(dt_From);
        jPanel1.add(new JLabel("TO"));
        jPanel1.add(dt_To);
        jPanel1.add(Btn_Load);
        jPanel1.add(new JLabel("SEARCH"));
        jPanel1.add(TF_Search);
        jPanel1.add(Btn_Export);
        getContentPane().add(jPanel1, BorderLayout.NORTH);

        table.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        table.setRowHeight(24);
        // Nine read-only columns; search and loading go through the helper.
        table.setModel(new DefaultTableModel(new Object[]{"INV ID", "ITEM NAME", "PACKING", "IN QNTY", "IN BL", "IN LPL",
            "OUT QNTY", "OUT BL", "OUT LPL"}, 0) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        });
        jScrollPane1.setViewportView(table);
        jScrollPane1.setPreferredSize(new java.awt.Dimension(1000, 450));
        getContentPane().add(jScrollPane1, BorderLayout.CENTER);

        // Parallel arrays: caption i is placed just before label i.
        JLabel[] totals = {LTotalItem, L_IQnty, L_Ibl, L_OQnty, L_Obl};
        String[] captions = {"ITEMS", "IN", "IN BL", "OUT", "OUT BL"};
        for (int i = 0; i < totals.length; i++) {
            totals[i].setFont(new Font("Tahoma", 1, 13)); // NOI18N
            jPanel2.add(new JLabel("   " + captions[i]));
            jPanel2.add(totals[i]);
        }
        jPanel2.setBorder(BorderFactory.createEmptyBorder(5, 10, 5, 10));
        getContentPane().add(jPanel2, BorderLayout.SOUTH);

        pack();
    }

    JButton Btn_Export;
    JButton Btn_Load;
    JLabel LTotalItem;
    JLabel L_IQnty;
    JLabel L_Ibl;
    JLabel L_OQnty;
    JLabel L_Obl;
    JXDatePicker dt_From;
    JXDatePicker dt_To;
    JPanel jPanel1;
    JPanel jPanel2;
    JScrollPane jScrollPane1;
    JTable table;
    JTextField TF_Search;
}
