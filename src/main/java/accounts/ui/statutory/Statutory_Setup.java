/*
 * A form for a tax's name, description, type, four rates and start date. The Statutory__Setup
 * controller is given the fields and adds the Enter moves and the rate filling. save checks the
 * rates and name and copies the form into a Statutory. A Statutory whose id is still zero gets a
 * new id from AutoIncrement and is inserted; any other is updated. The id constructor loads the
 * stored tax first, so saving writes it back as an update.
 */
package accounts.ui.statutory;

import accounts.hack.statutory.Statutory__Setup;
import accounts.models.Statutory;
import accounts.statutory_master.StatutoryMaster_Loader;
import accounts.statutory_master.Statutory_Master_Save;

import app.db.query.AutoIncrement;

import conf.Application;

import java.awt.GridLayout;
import java.math.BigDecimal;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.jdesktop.swingx.JXDatePicker;

/**
 * Sets up a tax (a statutory master) with its rates, or edits one. Enter moves from field to
 * field; on the integrated rate it fills the central and state halves. The window closes once the
 * tax is saved.
 */
public class Statutory_Setup extends JInternalFrame {

    /**
     * A new Statutory has id 0, which save reads as a new tax; the id constructor replaces it with
     * the stored row.
     */
    Statutory st = new Statutory();

    public Statutory_Setup() {
        initComponents();
        Statutory__Setup ctrl = new Statutory__Setup(this);
        ctrl.setupUI(TF_TaxName, TF_Description, TF_ITax, TF_STax, TF_CTax, TF_Cess);
        ctrl.setupUI(CbxTaxType, BtnSave);
        ctrl.setApplicableFrom(DT_Applicable);
        ctrl.AddActions();
        // Save is wired here, even though the controller also receives BtnSave in its setupUI
        // call.
        BtnSave.addActionListener(e -> save());
    }

    public Statutory_Setup(long id) {
        // this() builds the form and controller before the stored values are written into the
        // fields.
        this();
        setTitle("ALTER TAX");
        // The tax is saved back from this row, so what the form does not show stays as it was.
        st = new StatutoryMaster_Loader().LoadById(id);
        TF_TaxName.setText(st.getTax_name());
        TF_Description.setText(st.getTaxDescription());
        CbxTaxType.setSelectedItem(st.getTax_type());
        TF_ITax.setText(String.valueOf(st.getIntegrated_tax()));
        TF_STax.setText(String.valueOf(st.getState_tax()));
        TF_CTax.setText(String.valueOf(st.getCentral_tax()));
        TF_Cess.setText(String.valueOf(st.getCess()));
        // The picker is set only when a start date is stored (above zero); otherwise it keeps its
        // own initial value.
        if (st.getApplicable_from() > 0) {
            DT_Applicable.setDateInMillis(st.getApplicable_from());
        }
    }

    private void save() {
        try {
            // All four rates are parsed before the name check. If one fails, the rates parsed
            // before it stay on st, but the next save sets all four again.
            st.setIntegrated_tax(rate(TF_ITax));
            st.setState_tax(rate(TF_STax));
            st.setCentral_tax(rate(TF_CTax));
            st.setCess(rate(TF_Cess));
        } catch (NumberFormatException ex) {
            L_Message.setText("Enter the rates as numbers");
            return;
        }
        if (TF_TaxName.getText().trim().isEmpty()) {
            L_Message.setText("Enter the tax name");
            return;
        }
        // The name is stored trimmed and upper-cased, so " gst 18 " is saved as "GST 18".
        st.setTax_name(TF_TaxName.getText().trim().toUpperCase());
        st.setTaxDescription(TF_Description.getText().trim());
        st.setTax_type(CbxTaxType.getSelectedItem().toString());
        // The total is integrated tax plus cess, added through BigDecimal from each value's
        // decimal string; 0.1 and 0.2 give 0.3 rather than 0.30000000000000004. Central and state
        // rates are not added.
        st.setTotal_tax(new BigDecimal(String.valueOf(st.getIntegrated_tax()))
                .add(new BigDecimal(String.valueOf(st.getCess()))).doubleValue());
        st.setApplicable_from(DT_Applicable.getDateInMillis());
        st.setModify_on(System.currentTimeMillis());
        st.setModify_by(Application.USERNAME);
        // Id 0 marks a new tax, which takes a fresh id before the insert.
        if (st.getId() == 0) {
            st.setId(AutoIncrement.get().getId());
            new Statutory_Master_Save().insert(st);
        } else {
            new Statutory_Master_Save().update(st);
        }
        // The window closes once the insert or update call returns.
        doDefaultCloseAction();
    }

    private double rate(JTextField tf) {
        // A blank field counts as 0 and " 9 " parses to 9.0; text such as "abc" throws the
        // NumberFormatException that save catches.
        return tf.getText().trim().isEmpty() ? 0 : Double.parseDouble(tf.getText().trim());
    }

    private void initComponents() {
        TF_TaxName = new JTextField(20);
        TF_Description = new JTextField(20);
        // The type choices come from the Statutory model.
        CbxTaxType = new JComboBox<>(new Statutory().getTaxTypes());
        TF_ITax = new JTextField(8);
        TF_CTax = new JTextField(8);
        TF_STax = new JTextField(8);
        TF_Cess = new JTextField(8);
        DT_Applicable = new JXDatePicker();
        L_Message = new JLabel(" ");
        BtnSave = new JButton("Save");

        setClosable(true);
        setIconifiable(true);
        setTitle("TAX SETUP");

        JPanel form = new JPanel(new GridLayout(0, 2, 8, 6));
        form.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        // Titles and fields pair by index, each pair forming a label and its field on one grid
        // row. The two arrays must keep the same length and order; note that here central tax
        // comes before state tax, unlike in setupUI.
        String[] titles = {"Tax name", "Description", "Tax type", "Integrated tax %", "Central tax %",
            "State tax %", "Cess %", "Applicable from"};
        JComponent[] fields = {TF_TaxName, TF_Description, CbxTaxType, TF_ITax, TF_CTax,
            TF_STax, TF_Cess, DT_Applicable};
        for (int i = 0; i < fields.length; i++) {
            form.add(new JLabel(titles[i]));
            form.add(fields[i]);
        }
        // The message label and the Save button take the last row.
        form.add(L_Message);
        form.add(BtnSave);
        getContentPane().add(form);
        pack();
    }

    private JTextField TF_TaxName, TF_Description, TF_ITax, TF_CTax, TF_STax, TF_Cess;
    private JComboBox<String> CbxTaxType;
    private JXDatePicker DT_Applicable;
    private JLabel L_Message;
    private JButton BtnSave;
}
