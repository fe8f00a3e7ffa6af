/*
 * Runs whatever SQL is typed on a new connection from Kanexon and fills a plain table model from
 * the result. Each RUN first empties the model's rows and columns and then rebuilds the columns
 * from the result's metadata, so queries of different shapes never mix. The connection, statement
 * and result set are closed at the end of each run. Database errors go to the status label instead
 * of a dialog.
 */
package dev.lconsole.ui;

import data.Kanexon;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;

import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.table.DefaultTableModel;

import uistyle.table.style.TableStyle;

/**
 * A developer's SQL console on the local database: RUN executes the typed statement and shows
 * the rows it returns, the number of rows it changed, or the database's error.
 */
public class DbConsole extends JInternalFrame {

    JTextArea ta_query;
    JButton btnRun;
    JTable table;
    JLabel l_Status;

    public DbConsole() {
        initComponents();
    }

    private void btnRunActionPerformed() {
        DefaultTableModel model = (DefaultTableModel) table.getModel();
        model.setRowCount(0);
        model.setColumnCount(0);
        // Trailing semicolons, as typed in SQL scripts, are cut off, so "SELECT 1;;" is sent as
        // "SELECT 1".
        String sql = ta_query.getText().trim().replaceAll(";+$", "");
        try (Connection conn = new Kanexon().db(); Statement st = conn.createStatement()) {
            // execute returns true only when the first result is a row set. Otherwise the update
            // count is shown, for example 3 for an UPDATE that touches three rows.
            if (st.execute(sql)) {
                try (ResultSet rs = st.getResultSet()) {
                    ResultSetMetaData meta = rs.getMetaData();
                    for (int i = 1; i <= meta.getColumnCount(); i++) {
                        // Labels rather than names are used, so aliases given with AS become the
                        // headers. JDBC columns are numbered from 1.
                        model.addColumn(meta.getColumnLabel(i));
                    }
                    while (rs.next()) {
                        Object[] row = new Object[meta.getColumnCount()];
                        for (int i = 0; i < row.length; i++) {
                            row[i] = rs.getObject(i + 1);
                        }
                        model.addRow(row);
                    }
                }
                new TableStyle(table).autoResize();
                l_Status.setText(model.getRowCount() + " row(s)");
            } else {
                l_Status.setText(st.getUpdateCount() + " row(s) changed");
            }
        } catch (SQLException ex) {
            l_Status.setText("ERROR: " + ex.getMessage());
        }
    }

    private void initComponents() {
        ta_query = new JTextArea(6, 60);
        ta_query.setFont(new Font(Font.MONOSPACED, 0, 14));
        table = new JTable(new DefaultTableModel());
        // With auto-resize off, wide results scroll sideways instead of squeezing their columns.
        table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        btnRun = new JButton("RUN");
        btnRun.addActionListener(e -> btnRunActionPerformed());
        l_Status = new JLabel(" ");

        JScrollPane result = new JScrollPane(table);
        result.setPreferredSize(new Dimension(800, 300));
        JSplitPane split = new JSplitPane(JSplitPane.VERTICAL_SPLIT, new JScrollPane(ta_query), result);
        JPanel jPanel1 = new JPanel(new BorderLayout(10, 0));
        jPanel1.add(btnRun, BorderLayout.WEST);
        jPanel1.add(l_Status, BorderLayout.CENTER);

        setTitle("Developer Console");
        setClosable(true);
        setResizable(true);
        setMaximizable(true);
        getContentPane().add(split, BorderLayout.CENTER);
        getContentPane().add(jPanel1, BorderLayout.SOUTH);
        pack();
    }
}
