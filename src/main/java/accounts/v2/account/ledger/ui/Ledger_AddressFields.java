/*
 * A panel of twelve address fields for a ledger, laid out as label and field pairs. The static
 * load and save read and write the ledger's ADDRESS_BOOK row as a Ledgers object. setData and
 * getData move values between that object and the fields, so a caller loads, shows, reads back and
 * saves the same object.
 */
package accounts.v2.account.ledger.ui;

import accounts.db.ledger.save.LedgerCreate;
import accounts.db.ledger.save.LedgerUpdate;
import accounts.models.Ledgers;

import app.db.query.DbObject;

import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * The address fields of a ledger, as Ledger_New and Ledger_Address show them.
 */
class Ledger_AddressFields extends JPanel {

    Ledger_AddressFields() {
        initComponents();
    }

    /**
     * The ledger's whole ADDRESS_BOOK row (an empty one when it has none), so that a save writes
     * back the columns the form does not show as they were.
     */
    static Ledgers load(long ledgerId) {
        // DbObject maps the SELECT * columns of the first matching row onto a Ledgers.
        Ledgers l = new DbObject<>(Ledgers.class)
                .setQuery("SELECT * FROM ADDRESS_BOOK WHERE LEDGER_ID = ?")
                .bindParam(ledgerId)
                .get();
        // The object's id is set to the ledger id, whatever the row held, so both the update and
        // the create work on this ledger.
        l.setId(ledgerId);
        return l;
    }

    /**
     * Updates the row, or adds it when the ledger has none yet.
     */
    static void save(Ledgers l) {
        // Any false from the update leads to a create from the same object.
        if (!new LedgerUpdate().updateAddress(l)) {
            new LedgerCreate(l).createAddress();
        }
    }

    void setData(Ledgers l) {
        TF_ContactPerson.setText(l.getContactPerson());
        TF_Address.setText(l.getAddress());
        TF_City.setText(l.getCity());
        TF_State.setText(l.getState());
        // The state code is a number, so an empty one shows as "0".
        TF_StateCode.setText(String.valueOf(l.getStateCode()));
        TF_Zip.setText(l.getZip());
        TF_Phone.setText(l.getPhoneNo());
        TF_Email.setText(l.getEmail());
        TF_Gstn.setText(l.getGstn());
        TF_Pan.setText(l.getPanItNo());
        TF_SalesTaxNo.setText(l.getSalesTaxNo());
        TF_CstNo.setText(l.getCstNo());
    }

    /**
     * Copies the fields into the ledger; false, with nothing copied, when the state code is not a
     * whole number.
     */
    boolean getData(Ledgers l) {
        int stateCode;
        try {
            // A blank field gives 0 and "29" gives 29. "2a" returns false before any setter runs,
            // so the ledger is left untouched.
            stateCode = TF_StateCode.getText().trim().isEmpty() ? 0 : Integer.parseInt(TF_StateCode.getText().trim());
        } catch (NumberFormatException ex) {
            return false;
        }
        // Every text is trimmed before it is stored.
        l.setContactPerson(TF_ContactPerson.getText().trim());
        l.setAddress(TF_Address.getText().trim());
        l.setCity(TF_City.getText().trim());
        l.setState(TF_State.getText().trim());
        l.setStateCode(stateCode);
        l.setZip(TF_Zip.getText().trim());
        l.setPhoneNo(TF_Phone.getText().trim());
        l.setEmail(TF_Email.getText().trim());
        l.setGstn(TF_Gstn.getText().trim());
        l.setPanItNo(TF_Pan.getText().trim());
        l.setSalesTaxNo(TF_SalesTaxNo.getText().trim());
        l.setCstNo(TF_CstNo.getText().trim());
        return true;
    }

    private void initComponents() {
        TF_ContactPerson = new JTextField(14);
        TF_Address = new JTextField(14);
        TF_City = new JTextField(14);
        TF_State = new JTextField(14);
        TF_StateCode = new JTextField(14);
        TF_Zip = new JTextField(14);
        TF_Phone = new JTextField(14);
        TF_Email = new JTextField(14);
        TF_Gstn = new JTextField(14);
        TF_Pan = new JTextField(14);
        TF_SalesTaxNo = new JTextField(14);
        TF_CstNo = new JTextField(14);

        setBorder(BorderFactory.createTitledBorder("Address"));
        // Four columns hold two label and field pairs per row, so the twelve fields take six rows.
        setLayout(new GridLayout(0, 4, 8, 6));
        // Titles and fields pair by index, so the two arrays must keep the same length and order.
        String[] titles = {"Contact person", "Address", "City", "State", "State code", "Zip",
            "Phone", "Email", "GSTN", "PAN", "Sales tax no", "CST no"};
        JTextField[] fields = {TF_ContactPerson, TF_Address, TF_City, TF_State, TF_StateCode, TF_Zip,
            TF_Phone, TF_Email, TF_Gstn, TF_Pan, TF_SalesTaxNo, TF_CstNo};
        for (int i = 0; i < fields.length; i++) {
            add(new JLabel(titles[i]));
            add(fields[i]);
        }
    }

    /**
     * The fields are package-private, so other classes in this package can reach them directly.
     */
    JTextField TF_ContactPerson, TF_Address, TF_City, TF_State, TF_StateCode, TF_Zip;
    JTextField TF_Phone, TF_Email, TF_Gstn, TF_Pan, TF_SalesTaxNo, TF_CstNo;
}
