/*
 * Shows the COMPANY rows in a read-only table with the current one flagged, and lets the user pick
 * another. Choosing one saves its id under COMPANY_ID through Application.save, then stops the
 * database server and exits, because the company is only read at start.
 */
package app.comp.ui;

import app.db.query.DbLoader;

import conf.Application;

import data.Kanexon;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.sql.SQLException;

import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import uistyle.table.style.TableStyle;

/**
 * Lists the COMPANY rows; CHANGE keeps the selected one as Application.COMPANY_ID for the next
 * start. The company is read at the start (CompanyData, sync files), so the program then ends.
 */
public class Change_Company extends JInternalFrame {

    JTable table;
    JButton btnChange;

    public Change_Company() {
        initComponents();
        LoadCompanies();
    }

    private void LoadCompanies() {
        // The model is filled in place; its columns are set in initComponents, which must run
        // first.
        DefaultTableModel model = (DefaultTableModel) table.getModel();
        new DbLoader().setQuery("SELECT ID, COMPANY_NAME, CITY, CURRENT_FYEAR FROM COMPANY ORDER BY ID").load(rs -> {
            try {
                while (rs.next()) {
                    // The fifth column says CURRENT only for the row whose ID equals
                    // Application.COMPANY_ID.
                    model.addRow(new Object[]{rs.getLong(1), rs.getString(2), rs.getString(3), rs.getString(4),
                        rs.getLong(1) == Application.COMPANY_ID ? "CURRENT" : ""});
                }
            } catch (SQLException ex) {
                System.out.println("Companies not read: " + ex.getMessage());
            }
        });
    }

    private void btnChangeActionPerformed() {
        int row = table.getSelectedRow();
        // With no row selected, getSelectedRow gives -1 and nothing is saved.
        if (row < 0) {
            return;
        }
        // "" + value turns the Long id into its decimal text, for example 3 becomes "3".
        Application.save("COMPANY_ID", "" + table.getValueAt(row, 0));
        restart();
    }

    /**
     * As after a restore: the program ends and the new company is read when it starts again.
     */
    void restart() {
        JOptionPane.showMessageDialog(this, "Company changed. Application needs restart");
        // The database server is stopped before System.exit ends the JVM.
        new Kanexon().shutDownServer();
        System.exit(0);
    }

    private void initComponents() {
        table = new JTable(new DefaultTableModel(new Object[]{"ID", "COMPANY NAME", "CITY", "FISCAL YEAR", ""}, 0) {
            @Override
            public boolean isCellEditable(int row, int column) {
                // No cell can be edited, so the ID read on CHANGE is the one that was loaded.
                return false;
            }
        });
        new TableStyle(table).changeHeader();
        JScrollPane scroll = new JScrollPane(table);
        scroll.setPreferredSize(new Dimension(600, 250));

        btnChange = new JButton("CHANGE");
        btnChange.addActionListener(e -> btnChangeActionPerformed());

        setTitle("Change Company");
        setClosable(true);
        getContentPane().add(scroll, BorderLayout.CENTER);
        getContentPane().add(btnChange, BorderLayout.SOUTH);
        pack();
    }
}
