/*
 * Imports items from an .xls file whose path is typed or chosen with Browse. Import asks
 * Excel_Reader for 11 columns of sheet 0, skips the first row, and passes each later row to
 * importRow. importRow fills an InvMaster and an InvPrice, finds the category by name or creates
 * it (and its group), and calls Inventory_Master.createItem. The opening stock goes to the godown
 * and the counter gets 0. Each data row gets a line in the result table with SAVED, a reason, or
 * the message of a bad number cell. The closing message counts the SAVED rows against the data
 * rows read.
 */
package px.tipple.inv.entr.ui;

import app.utils.files.Excel_Reader;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.math.BigDecimal;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.filechooser.FileNameExtensionFilter;
import javax.swing.table.DefaultTableModel;

import preference.models.Preference;

import px.tipple.db.inv.category.CategoryLoader;
import px.tipple.db.inv.category.Category_Loader;
import px.tipple.db.inv.entr.Save_Category;
import px.tipple.db.models.InvCategory;
import px.tipple.db.models.InvMaster;
import px.tipple.db.models.InvPrice;

import uistyle.table.style.TableStyle;

/**
 * Creates items from the first sheet of an .xls workbook. Row 1 is a header; below it each row
 * is one item: A CODE, B ITEM NAME, C GROUP, D CATEGORY, E PACKING (ML), F BTLS/CASE, G MRP (per
 * bottle), H COST (per case), I SELLING PRICE (per case), J TAX %, K OPENING STOCK (bottles, in
 * the godown). A category not found is created in the group, and a group not found is created
 * too. Each row's outcome is listed.
 */
public class Excel_Import extends javax.swing.JInternalFrame {

    /**
     * Columns A to K; importRow reads indexes 0 to 10 of each row.
     */
    static final int COLUMNS = 11;
    /**
     * importFile counts a row as imported only when its status equals this exact string.
     */
    static final String SAVED = "SAVED";

    public Excel_Import() {
        initComponents();
        TableStyle ts = new TableStyle(table);
        ts.changeHeader();
        ts.cellAlign(0, TableStyle.CELL_ALIGN_CENTER);
    }

    private void browse() {
        JFileChooser fc = new JFileChooser();
        fc.setFileFilter(new FileNameExtensionFilter("Excel 97-2003 (.xls)", "xls"));
        if (fc.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
            tf_File.setText(fc.getSelectedFile().getPath());
        }
    }

    private void importFile() {
        Excel_Reader reader = new Excel_Reader(tf_File.getText().trim(), 0, COLUMNS);
        reader.read();
        ArrayList<Object[]> rows = reader.getXLData();
        DefaultTableModel model = (DefaultTableModel) table.getModel();
        model.setRowCount(0);
        int saved = 0;
        // Starts at 1 to skip the header. The ROW column shows i + 1, so it matches the
        // spreadsheet row number: the first item is row 2.
        for (int i = 1; i < rows.size(); i++) {
            Object[] row = rows.get(i);
            String status;
            try {
                // A bad number cell throws NumberFormatException with "<COLUMN> IS NOT A NUMBER",
                // which becomes that row's status and the loop goes on. Other exceptions are not
                // caught here and end the loop.
                status = importRow(row);
            } catch (NumberFormatException ex) {
                status = ex.getMessage();
            }
            saved += status.equals(SAVED) ? 1 : 0;
            model.addRow(new Object[]{i + 1, text(row[0]), text(row[1]), text(row[3]), status});
        }
        // Example: 6 rows read and 4 saved give "4 OF 5 ITEMS IMPORTED", because the header is not
        // counted.
        L_Message.setText(rows.isEmpty() ? "NO ROWS READ FROM " + tf_File.getText()
                : saved + " OF " + (rows.size() - 1) + " ITEMS IMPORTED");
    }

    private String importRow(Object[] row) {
        InvMaster master = new InvMaster();
        InvPrice price = new InvPrice();
        master.setCode(text(row[0]));
        master.setName(text(row[1]));
        if (master.getName().isEmpty()) {
            return "NO ITEM NAME";
        }
        master.setPacking(number(row[4], "PACKING").intValue());
        master.setSubUnitValue(number(row[5], "BTLS/CASE").intValue());
        // createItem divides the case cost by this count to value each bottle, so a count below 1
        // is refused.
        if (master.getSubUnitValue() < 1) {
            return "BTLS/CASE MUST BE 1 OR MORE";
        }
        price.setMrp(number(row[6], "MRP").doubleValue());
        price.setStandardCost(number(row[7], "COST").doubleValue());
        price.setSellingPrice(number(row[8], "SELLING PRICE").doubleValue());
        price.setVatPercentage(number(row[9], "TAX %").doubleValue());
        // intValue drops any fraction, so 12.7 bottles import as 12.
        int opening = number(row[10], "OPENING STOCK").intValue();

        // The category is found by its name alone. When it exists, the item takes that category's
        // own group, and column C is used only when a category has to be created.
        InvCategory category = new CategoryLoader().getByName(text(row[3])).get();
        // Either a null result or an id of 0 means no such category.
        if (category == null || category.getId() == 0) {
            if (text(row[3]).isEmpty() || text(row[2]).isEmpty()) {
                return "NO CATEGORY OR GROUP";
            }
            category = new InvCategory();
            category.setCategoryName(text(row[3]));
            category.setGroupId(groupId(text(row[2])));
            // The id returned by insertAndReturn becomes the category id that the item is filed
            // under.
            category.setId(new Save_Category(category).insertAndReturn());
        }
        master.setGroupId(category.getGroupId());
        master.setCategoryId(category.getId());
        // Every imported item gets the type held in preference 1.
        master.setInvType(Preference.getValue(1));
        // createItem returns 0 when nothing was saved, which the row reports as NOT SAVED.
        return Inventory_Master.createItem(master, price, opening, 0) > 0 ? SAVED : "NOT SAVED";
    }

    /**
     * The id of the group of that name, created when there is none.
     */
    private long groupId(String name) {
        // Group names are matched ignoring case against every group loaded.
        for (InvCategory group : new Category_Loader().loadAllGroups()) {
            if (group.getCategoryName().equalsIgnoreCase(name)) {
                return group.getId();
            }
        }
        InvCategory group = new InvCategory();
        group.setCategoryName(name);
        // A new group is saved with only its name set, and its returned id is used for the new
        // category.
        return new Save_Category(group).insertAndReturn();
    }

    /**
     * A cell as upper-case text; a whole number without its ".0".
     */
    private String text(Object cell) {
        // Numeric cells arrive as Double, so a code typed as 1001 reads as 1001.0. Stripping
        // trailing zeros gives "1001", and 12.50 gives "12.5". toPlainString keeps large values
        // out of exponent form, so 1.0E7 becomes "10000000".
        String s = cell instanceof Double ? new BigDecimal(cell.toString()).stripTrailingZeros().toPlainString() : String.valueOf(cell);
        return s.trim().toUpperCase();
    }

    private BigDecimal number(Object cell, String name) {
        // Numeric cells are used as they are. Text cells go through Inventory_Master.number, so
        // blank text is 0 and other text throws with the column name.
        return cell instanceof Double ? BigDecimal.valueOf((Double) cell) : Inventory_Master.number(String.valueOf(cell), name);
    }

    private void initComponents() {

        jPanel1 = new JPanel(new BorderLayout(6, 0));
        jPanel2 = new JPanel();
        jScrollPane1 = new JScrollPane();
        table = new JTable();
        tf_File = new JTextField(40);
        Btn_Browse = new JButton("BROWSE");
        Btn_Import = new JButton("IMPORT");
        L_Message = new JLabel(" ");

        setClosable(true);
        setResizable(true);
        setTitle("IMPORT ITEMS FROM EXCEL (.xls)");
        getContentPane().setLayout(new BorderLayout());

        tf_File.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        Btn_Browse.addActionListener(e -> browse());
        Btn_Import.addActionListener(e -> importFile());
        jPanel2.add(Btn_Browse);
        jPanel2.add(Btn_Import);
        jPanel1.setBorder(BorderFactory.createEmptyBorder(10, 10, 5, 10));
        jPanel1.add(new JLabel("FILE"), BorderLayout.WEST);
        jPanel1.add(tf_File, BorderLayout.CENTER);
        jPanel1.add(jPanel2, BorderLayout.EAST);
        jPanel1.add(new JLabel("<html>COLUMNS FROM A: CODE, ITEM NAME, GROUP, CATEGORY, PACKING (ML), BTLS/CASE, MRP, COST, "
                + "SELLING PRICE, TAX %, OPENING STOCK (BTLS); ROW 1 IS A HEADER</html>"), BorderLayout.SOUTH);
        getContentPane().add(jPanel1, BorderLayout.NORTH);

        table.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        table.setRowHeight(22);
        table.setModel(new DefaultTableModel(new Object[]{"ROW", "CODE", "ITEM NAME", "CATEGORY", "STATUS"}, 0) {
            @Override
            public boolean isCellEditable(int row, int column) {
                // The result table is read only.
                return false;
            }
        });
        jScrollPane1.setViewportView(table);
        jScrollPane1.setPreferredSize(new java.awt.Dimension(800, 300));
        getContentPane().add(jScrollPane1, BorderLayout.CENTER);

        L_Message.setForeground(new Color(0, 102, 102));
        L_Message.setFont(new Font("Tahoma", 1, 14)); // NOI18N
        L_Message.setBorder(BorderFactory.createEmptyBorder(5, 10, 5, 10));
        getContentPane().add(L_Message, BorderLayout.SOUTH);

        pack();
    }

    JButton Btn_Browse;
    JButton Btn_Import;
    JLabel L_Message;
    JPanel jPanel1;
    JPanel jPanel2;
    JScrollPane jScrollPane1;
    JTable table;
    JTextField tf_File;
}
