/*
 * Collects a new party's name, address and phone and, on Save, stores them as a ledger under the
 * group passed to the constructor, then hands that ledger to the observer and closes. The group is
 * looked up at save time so the ledger can copy its parent group and nature. The ledger row is
 * written first and the address second, and the observer hears of the party only when the first
 * write reports success. The constructor links the name, address and phone fields and the Save
 * button in that order.
 */
package pos.ui.extra;

import accounts.db.ledger.save.LedgerCreate;
import accounts.db.lgroup.GroupLoader;
import accounts.models.Ledger_Groups;
import accounts.models.Ledgers;

import app.db.query.AutoIncrement;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import px.tipple.pos.entr.util.POS_Observer;

import uiAction.focus.TField;

/**
 * A quick new party for an entry form: name, address and phone, saved as a ledger of the group
 * given (26 sundry debtors for sales, 25 sundry creditors for purchases), then handed to the form.
 */
public class Add_Party extends JInternalFrame {

    public Add_Party(long ledgerGroupId, POS_Observer observer) {
        this.ledgerGroupId = ledgerGroupId;
        this.observer = observer;
        initComponents();
        // These calls pass the name field to the address field, the address field to the phone
        // field and the phone field to Save, in the order the form is filled.
        new TField(TF_Name).moveTo(TF_Address);
        new TField(TF_Address).moveTo(TF_Phone);
        new TField(TF_Phone).moveTo(btnSave);
    }

    private void save() {
        // The name is trimmed and upper-cased, so " abc " is saved as "ABC"; the empty check uses
        // this trimmed text, so a name of only spaces is refused before any lookup.
        String name = TF_Name.getText().trim().toUpperCase();
        if (name.isEmpty()) {
            L_Message.setText("ENTER THE PARTY NAME");
            TF_Name.grabFocus();
            return;
        }
        // The group supplies the parent group id and the nature that the ledger copies, so the new
        // ledger sits under the same parent as its group.
        Ledger_Groups group = new GroupLoader().byId(ledgerGroupId).get();
        Ledgers ledger = new Ledgers();
        // The ledger's id is set here, before create() is called.
        ledger.setId(AutoIncrement.get().getId());
        ledger.setLedgerName(name);
        ledger.setChildGroupId(ledgerGroupId);
        ledger.setParentGroupId(group.getParentId());
        ledger.setNature(group.getNature());
        ledger.setAddress(TF_Address.getText().trim());
        ledger.setPhoneNo(TF_Phone.getText().trim());
        // A result of 0 from create() counts as failure: the message is shown, the window stays
        // open, and neither the address nor the observer is touched.
        if (new LedgerCreate(ledger).create() == 0) {
            L_Message.setText("THE PARTY COULD NOT BE SAVED");
            return;
        }
        // The address is written only after the ledger row exists, through a second LedgerCreate
        // on the same ledger object.
        new LedgerCreate(ledger).createAddress();
        // The observer receives the ledger only after both writes, and the frame then closes
        // through its default close action.
        observer.setLedger(ledger);
        doDefaultCloseAction();
    }

    private void initComponents() {
        TF_Name = new JTextField(24);
        TF_Address = new JTextField(24);
        TF_Phone = new JTextField(24);
        btnSave = new JButton("SAVE");
        L_Message = new JLabel(" ");

        setClosable(true);
        setTitle("NEW PARTY");
        getContentPane().setLayout(new BorderLayout());
        JPanel form = new JPanel(new GridLayout(0, 2, 6, 6));
        form.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        // Labels and fields fill a two-column grid in pairs; the message label takes the left cell
        // of the last row, beside Save.
        JComponent[] parts = {new JLabel("PARTY NAME"), TF_Name, new JLabel("ADDRESS"), TF_Address,
            new JLabel("PHONE NO."), TF_Phone, L_Message, btnSave};
        for (JComponent c : parts) {
            c.setFont(new Font("Tahoma", 0, 14));
            form.add(c);
        }
        L_Message.setForeground(new Color(204, 0, 0));
        btnSave.addActionListener(e -> save());
        getContentPane().add(form, BorderLayout.CENTER);
        pack();
    }

    long ledgerGroupId;
    POS_Observer observer;
    JButton btnSave;
    JLabel L_Message;
    JTextField TF_Address;
    JTextField TF_Name;
    JTextField TF_Phone;
}
