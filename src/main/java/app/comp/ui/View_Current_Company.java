/*
 * Shows the current company as caption and value pairs in a two-column grid. The id and fiscal
 * year come from Application and the rest from the Company cached by CompanyData. Edits made after
 * that cache was filled show only after CompanyData.reset.
 */
package app.comp.ui;

import app.comp.db.Company;
import app.comp.db.CompanyData;

import conf.Application;

import java.awt.Font;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The current company's details (CompanyData, as prints show them), read only.
 */
public class View_Current_Company extends JInternalFrame {

    private JPanel jPanel1;

    public View_Current_Company() {
        initComponents();
        LoadCompany();
    }

    private void LoadCompany() {
        Company c = CompanyData.getCompany();
        addRow("COMPANY ID", "" + Application.COMPANY_ID);
        addRow("FISCAL YEAR", Application.FISCAL_YEAR);
        addRow("COMPANY NAME", c.getCompanyName());
        addRow("ADDRESS", c.getAddress());
        addRow("CITY", c.getCity());
        addRow("STATE", c.getState());
        addRow("ZIP", c.getZip());
        addRow("PHONE NO", c.getPhoneNo());
        addRow("GSTN", c.getGstn());
        // pack runs after the rows are added, so the frame is sized to them.
        pack();
    }

    private void addRow(String caption, String value) {
        JLabel name = new JLabel(caption);
        JLabel text = new JLabel(value);
        text.setFont(new Font("Tahoma", Font.BOLD, 14));
        jPanel1.add(name);
        jPanel1.add(text);
    }

    private void initComponents() {
        // Zero rows lets the grid grow; two columns put each caption beside its value.
        jPanel1 = new JPanel(new GridLayout(0, 2, 20, 8));
        jPanel1.setBorder(BorderFactory.createEmptyBorder(15, 20, 15, 20));

        setTitle("Company Detail");
        setClosable(true);
        getContentPane().add(jPanel1);
    }
}
