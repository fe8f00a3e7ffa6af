/*
 * Fills the form from CompanyData's company and the saved settings, and links the text fields in
 * order through TField, ending at SAVE. SAVE writes the company row first, then the date format
 * and two preferences, and closes the frame. Whether the row is updated or inserted depends on a
 * count of COMPANY rows with Application.COMPANY_ID.
 */
package app.starter.ui;

import app.comp.db.Company;
import app.comp.db.CompanyData;
import app.db.query.DbLoader;
import app.db.query.DbUpdater;

import conf.Application;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import preference.models.Preference;
import preference.models.PreferenceNos;

import uiAction.focus.TField;

/**
 * The company details that prints show (the COMPANY row of Application.COMPANY_ID, created at
 * the first save) and the settings the code reads: the date format, batches and the stock
 * valuation method.
 */
public class App_Setup extends JInternalFrame {

    JTextField tf_name;
    JTextField tf_address;
    JTextField tf_city;
    JTextField tf_state;
    JTextField tf_zip;
    JTextField tf_phone;
    JTextField tf_gstn;
    JComboBox<String> cbx_dateFormat;
    JComboBox<String> cbx_batch;
    JComboBox<String> cbx_valuation;
    JButton btnSave;
    private JPanel jPanel1;

    /**
     * initComponents must run before LoadDefault, which writes into the fields it creates.
     */
    public App_Setup() {
        initComponents();
        LoadDefault();
    }

    private void LoadDefault() {
        Company c = CompanyData.getCompany();
        tf_name.setText(c.getCompanyName());
        tf_address.setText(c.getAddress());
        tf_city.setText(c.getCity());
        tf_state.setText(c.getState());
        tf_zip.setText(c.getZip());
        tf_phone.setText(c.getPhoneNo());
        tf_gstn.setText(c.getGstn());
        // setSelectedItem leaves the selection unchanged when the value is not one of the items.
        // An unknown stored value therefore shows the first item, and SAVE will store that item.
        cbx_dateFormat.setSelectedItem(Application.DATE_FORMAT);
        cbx_batch.setSelectedItem(Preference.getValue(PreferenceNos.BATCH));
        cbx_valuation.setSelectedItem(Preference.getValue(PreferenceNos.DEFAULT_VALUATION_METHOD));

        // The loop stops one short because the last field, tf_gstn, is linked to the SAVE button
        // rather than to another field.
        JTextField[] order = {tf_name, tf_address, tf_city, tf_state, tf_zip, tf_phone, tf_gstn};
        for (int i = 0; i < order.length - 1; i++) {
            new TField(order[i]).moveTo(order[i + 1]);
        }
        new TField(tf_gstn).moveTo(btnSave);
    }

    private void btnSaveActionPerformed() {
        SaveCompany();
        // The "" + prefix turns the selected item into a String. The format is set in memory
        // before it is saved, so code reading Application.DATE_FORMAT sees it at once.
        Application.DATE_FORMAT = "" + cbx_dateFormat.getSelectedItem();
        Application.save("DATE_FORMAT", Application.DATE_FORMAT);
        Preference.setValue(PreferenceNos.BATCH, "" + cbx_batch.getSelectedItem());
        Preference.setValue(PreferenceNos.DEFAULT_VALUATION_METHOD, "" + cbx_valuation.getSelectedItem());
        doDefaultCloseAction();
    }

    /**
     * Updates the company's row, or inserts it when the database has none yet; then the kept
     * copy is dropped, so prints read the new details.
     */
    private void SaveCompany() {
        // LinkedHashMap keeps the columns in the order they are put.
        Map<String, Object> cols = new LinkedHashMap<>();
        cols.put("COMPANY_NAME", tf_name.getText().trim());
        cols.put("ADDRESS", tf_address.getText().trim());
        cols.put("CITY", tf_city.getText().trim());
        cols.put("STATE", tf_state.getText().trim());
        cols.put("ZIP", tf_zip.getText().trim());
        cols.put("PHONE_NO", tf_phone.getText().trim());
        cols.put("GSTN", tf_gstn.getText().trim());

        // Example: a count of 1 takes the update path; a count of 0 takes the insert path.
        int rows = new DbLoader().setQuery("SELECT COUNT(*) FROM COMPANY WHERE ID = ?")
                .bindParam(Application.COMPANY_ID).getCount();
        if (rows > 0) {
            new DbUpdater().setQuery("COMPANY", cols, Map.of("ID", Application.COMPANY_ID)).execute();
        } else {
            // ID and CURRENT_FYEAR are added only on insert, so an update never changes the stored
            // fiscal year.
            cols.put("ID", Application.COMPANY_ID);
            cols.put("CURRENT_FYEAR", Application.FISCAL_YEAR);
            new DbUpdater().setQuery("COMPANY", cols).execute();
        }
        CompanyData.reset();
    }

    private void initComponents() {
        tf_name = new JTextField(30);
        tf_address = new JTextField();
        tf_city = new JTextField();
        tf_state = new JTextField();
        tf_zip = new JTextField();
        tf_phone = new JTextField();
        tf_gstn = new JTextField();
        cbx_dateFormat = new JComboBox<>(new String[]{"dd-MM-yyyy", "dd/MM/yyyy", "dd.MM.yyyy", "yyyy-MM-dd"});
        cbx_batch = new JComboBox<>(new String[]{"YES", "NO"});
        cbx_valuation = new JComboBox<>(new String[]{Preference.ValuationMethods.INCLUSIVE_OF_TAX,
            Preference.ValuationMethods.EXCLUSIVE_OF_TAX, Preference.ValuationMethods.MRP});
        btnSave = new JButton("SAVE");
        btnSave.addActionListener(e -> btnSaveActionPerformed());

        // GridLayout(0, 2) gives two columns, a label and then its field, with one row per addRow
        // call. addRow needs jPanel1 to exist first.
        jPanel1 = new JPanel(new GridLayout(0, 2, 15, 6));
        jPanel1.setBorder(BorderFactory.createEmptyBorder(15, 20, 10, 20));
        addRow("Company Name", tf_name);
        addRow("Address", tf_address);
        addRow("City", tf_city);
        addRow("State", tf_state);
        addRow("Zip", tf_zip);
        addRow("Phone No", tf_phone);
        addRow("GSTN", tf_gstn);
        addRow("Date Format", cbx_dateFormat);
        addRow("Enable Batches", cbx_batch);
        addRow("Stock Valuation", cbx_valuation);

        setTitle("Application Setup");
        setClosable(true);
        getContentPane().add(jPanel1, BorderLayout.CENTER);
        getContentPane().add(btnSave, BorderLayout.SOUTH);
        pack();
    }

    private void addRow(String caption, JComponent field) {
        jPanel1.add(new JLabel(caption));
        jPanel1.add(field);
    }
}
