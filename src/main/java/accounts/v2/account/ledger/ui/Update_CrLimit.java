/*
 * Shows one ledger's name and credit limit, loaded once in the constructor, and writes a new limit
 * through LedgerUpdate when Save is pressed or Enter is hit in the field.
 */
package accounts.v2.account.ledger.ui;

import accounts.db.ledger.LedgerLoader;
import accounts.db.ledger.save.LedgerUpdate;
import accounts.models.Ledgers;

import java.awt.GridLayout;
import java.text.DecimalFormat;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Changes one ledger's credit limit; the window closes once it is saved.
 */
public class Update_CrLimit extends JInternalFrame {

    long ledgerId;

    public Update_CrLimit(long ledgerId) {
        // Kept for save, which writes by id alone and doesn't reload the ledger.
        this.ledgerId = ledgerId;
        initComponents();
        Ledgers l = new LedgerLoader().getLedger(ledgerId);
        L_LedgerName.setText(l.getLedgerName());
        // Shown to two decimal places: a limit of 2500 reads 2500.00.
        TF_CreditLimit.setText(new DecimalFormat("0.00").format(l.getCredit_limit()));
        TF_CreditLimit.addActionListener(e -> save());
        BtnSave.addActionListener(e -> save());
    }

    private void save() {
        double limit;
        try {
            // Input that isn't a number, such as "abc" or an empty field, shows a message and
            // keeps the window open with nothing saved.
            limit = Double.parseDouble(TF_CreditLimit.getText().trim());
        } catch (NumberFormatException ex) {
            L_Message.setText("Enter the limit as a number");
            return;
        }
        new LedgerUpdate().updateCreditLimit(limit, ledgerId);
        // Closes right after the update, which is only reached once the limit has parsed.
        doDefaultCloseAction();
    }

    private void initComponents() {
        L_LedgerName = new JLabel();
        TF_CreditLimit = new JTextField(12);
        BtnSave = new JButton("Save");
        L_Message = new JLabel(" ");

        setClosable(true);
        setTitle("CREDIT LIMIT");

        JPanel form = new JPanel(new GridLayout(0, 2, 8, 8));
        form.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
        form.add(new JLabel("Ledger"));
        form.add(L_LedgerName);
        form.add(new JLabel("Credit limit"));
        form.add(TF_CreditLimit);
        form.add(L_Message);
        form.add(BtnSave);
        getContentPane().add(form);
        pack();
    }

    private JLabel L_LedgerName, L_Message;
    private JTextField TF_CreditLimit;
    private JButton BtnSave;
}
