/*
 * Shows the rows of VIEW_USERS in a read-only table and lets the screen add users and deactivate
 * them. After each change made through DbUpdater, LoadUsers clears the model and reads the view
 * again. The table therefore reflects the view after every change. The model keeps the ID in its
 * first column, and TableStyle is asked to hide it.
 */
package app.users.user.ui;

import app.db.query.DbLoader;
import app.db.query.DbUpdater;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.sql.SQLException;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import uistyle.table.style.TableStyle;

/**
 * The active users (VIEW_USERS). ADD puts a new user into USERS; DEACTIVATE sets the selected
 * user's IS_ACTIVE to 'N', which takes the user off the list.
 */
public class User_List extends JInternalFrame {

    JTable table;
    JTextField tf_username;
    JTextField tf_email;
    JTextField tf_phone;
    JComboBox<String> cbx_access;
    JButton btnAdd;
    JButton btnDeactivate;

    /**
     * initComponents must run before LoadUsers, which fills the model of the table it creates.
     */
    public User_List() {
        initComponents();
        LoadUsers();
    }

    private void LoadUsers() {
        // Clearing the rows first keeps a reload from showing entries twice.
        DefaultTableModel model = (DefaultTableModel) table.getModel();
        model.setRowCount(0);
        // If a read fails partway, the rows added before the error stay in the table.
        new DbLoader().setQuery("SELECT ID, USERNAME, EMAIL, PHONE_NO, ACCESS FROM VIEW_USERS ORDER BY USERNAME").load(rs -> {
            try {
                while (rs.next()) {
                    model.addRow(new Object[]{rs.getLong(1), rs.getString(2), rs.getString(3), rs.getString(4), rs.getString(5)});
                }
            } catch (SQLException ex) {
                System.out.println("Users not read: " + ex.getMessage());
            }
        });
    }

    private void btnAddActionPerformed() {
        // A blank username adds nothing; email and phone may be empty.
        if (tf_username.getText().trim().isEmpty()) {
            return;
        }
        Map<String, Object> cols = new LinkedHashMap<>();
        cols.put("USERNAME", tf_username.getText().trim());
        cols.put("EMAIL", tf_email.getText().trim());
        cols.put("PHONE_NO", tf_phone.getText().trim());
        // ACCESS is the selected text, USER or ADMIN, and CREATE_ON is in epoch milliseconds. ID
        // and IS_ACTIVE are not set here and are left to the database.
        cols.put("ACCESS", cbx_access.getSelectedItem());
        cols.put("CREATE_ON", System.currentTimeMillis());
        new DbUpdater().setQuery("USERS", cols).execute();
        tf_username.setText("");
        tf_email.setText("");
        tf_phone.setText("");
        // Index 0 is USER, so the form returns to empty fields with USER selected.
        cbx_access.setSelectedIndex(0);
        LoadUsers();
    }

    private void btnDeactivateActionPerformed() {
        int row = table.getSelectedRow();
        // With no row selected, getSelectedRow gives -1 and nothing changes.
        if (row < 0) {
            return;
        }
        // The value at column 0 of the selected row is bound as the ID. The user's row stays in
        // USERS with IS_ACTIVE 'N'.
        new DbUpdater().setQuery("UPDATE USERS SET IS_ACTIVE = ? WHERE ID = ?")
                .bindParam("N").bindParam(table.getValueAt(row, 0)).execute();
        LoadUsers();
    }

    private void initComponents() {
        table = new JTable(new DefaultTableModel(new Object[]{"ID", "USERNAME", "EMAIL", "PHONE NO", "ACCESS"}, 0) {
            @Override
            public boolean isCellEditable(int row, int column) {
                // No cell can be edited, so the table shows only what was loaded.
                return false;
            }
        });
        TableStyle style = new TableStyle(table);
        style.changeHeader();
        // LoadUsers still puts the ID into model column 0; this call only asks TableStyle to hide
        // that column from view.
        style.HideColumn(0);
        JScrollPane scroll = new JScrollPane(table);
        scroll.setPreferredSize(new Dimension(700, 280));

        tf_username = new JTextField(12);
        tf_email = new JTextField(14);
        tf_phone = new JTextField(10);
        cbx_access = new JComboBox<>(new String[]{"USER", "ADMIN"});
        btnAdd = new JButton("ADD");
        btnAdd.addActionListener(e -> btnAddActionPerformed());
        btnDeactivate = new JButton("DEACTIVATE");
        btnDeactivate.addActionListener(e -> btnDeactivateActionPerformed());

        JPanel jPanel1 = new JPanel(new FlowLayout(FlowLayout.LEFT));
        jPanel1.add(new JLabel("Username"));
        jPanel1.add(tf_username);
        jPanel1.add(new JLabel("Email"));
        jPanel1.add(tf_email);
        jPanel1.add(new JLabel("Phone"));
        jPanel1.add(tf_phone);
        jPanel1.add(cbx_access);
        jPanel1.add(btnAdd);
        jPanel1.add(btnDeactivate);

        setTitle("User Manager");
        setClosable(true);
        getContentPane().add(scroll, BorderLayout.CENTER);
        getContentPane().add(jPanel1, BorderLayout.SOUTH);
        pack();
    }
}
