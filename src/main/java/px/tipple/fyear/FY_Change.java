package px.tipple.fyear;

import conf.Application;

import data.Kanexon;

import java.awt.BorderLayout;
import java.awt.Font;
import java.io.File;
import java.util.TreeSet;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * Chooses the fiscal year to work in. Each year is its own database folder under
 * Application.DATA_LOCATION; the years offered are those folders, the open year and the year
 * after the last one (a new year's database is built at its first start). The choice is kept as
 * the FISCAL_YEAR setting and the program ends, as the database is opened at the start.
 */
public class FY_Change extends JInternalFrame {

    JComboBox<String> cbx_year;
    JButton btnChange;

    public FY_Change() {
        initComponents();
        LoadYears();
    }

    private void LoadYears() {
        TreeSet<String> years = new TreeSet<>();
        years.add(Application.FISCAL_YEAR);
        File[] dirs = new File(Application.DATA_LOCATION).listFiles();
        if (dirs != null) {
            for (File dir : dirs) {
                // Derby keeps service.properties in every database folder, so other folders under
                // DATA_LOCATION are not offered.
                if (new File(dir, "service.properties").exists()) {
                    years.add(dir.getName());
                }
            }
        }
        // Names sort as strings, so last() is the greatest year, e.g. "2425" after "2324".
        String last = years.last();
        // Every offered name must start with two digits, or parseInt throws.
        int from = Integer.parseInt(last.substring(0, 2));
        // The year after the last: "2425" gives "2526", and "9900" wraps to "0001", which sorts
        // first in the list.
        years.add(String.format("%02d%02d", (from + 1) % 100, (from + 2) % 100));
        for (String year : years) {
            cbx_year.addItem(year);
        }
        cbx_year.setSelectedItem(Application.FISCAL_YEAR);
    }

    private void btnChangeActionPerformed() {
        Application.save("FISCAL_YEAR", "" + cbx_year.getSelectedItem());
        restart();
    }

    /**
     * As after a restore: the program ends and the chosen year's database opens when it starts
     * again.
     */
    void restart() {
        JOptionPane.showMessageDialog(this, "Fiscal year changed. Application needs restart");
        // The database server is shut down before the program exits.
        new Kanexon().shutDownServer();
        System.exit(0);
    }

    private void initComponents() {
        JLabel caption = new JLabel("FISCAL YEAR");
        cbx_year = new JComboBox<>();
        cbx_year.setFont(new Font("Tahoma", 0, 16));
        cbx_year.setPrototypeDisplayValue("0000000000");
        btnChange = new JButton("CHANGE");
        btnChange.addActionListener(e -> btnChangeActionPerformed());

        setTitle("Change Fiscal Year");
        setClosable(true);
        JPanel jPanel1 = new JPanel(new BorderLayout(10, 10));
        jPanel1.setBorder(BorderFactory.createEmptyBorder(15, 20, 15, 20));
        jPanel1.add(caption, BorderLayout.WEST);
        jPanel1.add(cbx_year, BorderLayout.CENTER);
        jPanel1.add(btnChange, BorderLayout.SOUTH);
        getContentPane().add(jPanel1);
        pack();
    }
}
