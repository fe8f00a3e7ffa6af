/*
 * Shows one ledger's name and address and saves the edited address. The address row is read
 * through Ledger_AddressFields.load and shown in that panel. save copies the fields back into the
 * same object and writes it with Ledger_AddressFields.save.
 */
package accounts.v2.account.ledger.ui;

import accounts.db.ledger.LedgerLoader;
import accounts.models.Ledgers;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;

import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Shows and edits one ledger's address; the window closes once it is saved.
 */
public class Ledger_Address extends JInternalFrame {

    /**
     * The whole loaded row is kept, so a save writes the columns the form does not show back as
     * they were.
     */
    Ledgers address;

    public Ledger_Address(long ledgerId) {
        initComponents();
        // The ledger's name comes from LedgerLoader and is shown in bold above the fields.
        L_LedgerName.setText(new LedgerLoader().getLedger(ledgerId).getLedgerName());
        address = Ledger_AddressFields.load(ledgerId);
        fields.setData(address);
        BtnSave.addActionListener(e -> save());
    }

    private void save() {
        // getData returns false only for a state code that is not a whole number. In that case
        // nothing is copied and the window stays open.
        if (!fields.getData(address)) {
            L_Message.setText("The state code is a number");
            return;
        }
        Ledger_AddressFields.save(address);
        // The window closes once the address is written.
        doDefaultCloseAction();
    }

    private void initComponents() {
        L_LedgerName = new JLabel();
        fields = new Ledger_AddressFields();
        // Starts empty and shows text only after a failed save.
        L_Message = new JLabel();
        BtnSave = new JButton("Save");

        setClosable(true);
        setIconifiable(true);
        setTitle("LEDGER ADDRESS");

        L_LedgerName.setFont(new Font("Tahoma", Font.BOLD, 14));
        JPanel top = new JPanel(new FlowLayout(FlowLayout.LEFT));
        top.add(L_LedgerName);
        getContentPane().add(top, BorderLayout.PAGE_START);
        getContentPane().add(fields, BorderLayout.CENTER);

        JPanel bottom = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        bottom.add(L_Message);
        bottom.add(BtnSave);
        getContentPane().add(bottom, BorderLayout.PAGE_END);
        pack();
    }

    private JLabel L_LedgerName, L_Message;
    private Ledger_AddressFields fields;
    private JButton BtnSave;
}
