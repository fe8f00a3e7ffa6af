/*
 * A form that both creates and alters a ledger. ledgerId stays 0 when the form is made with no
 * argument, which marks create mode. The id constructor first builds the blank form through this()
 * and then fills it from the stored ledger, its address and its opening row. Save checks the input
 * and writes the ledger, then writes its opening row through an AcUpdater dated at the start of
 * the fiscal year's first month. The address panel shows only for groups whose hasAddress is
 * "YES".
 */
package accounts.v2.account.ledger.ui;

import accounts.db.account.load.StatementLoader;
import accounts.db.account.sav.AcUpdater;
import accounts.db.ledger.LedgerLoader;
import accounts.db.ledger.save.LedgerCreate;
import accounts.db.ledger.save.LedgerDelete;
import accounts.db.ledger.save.LedgerUpdate;
import accounts.models.Accounts;
import accounts.models.Ledger_Groups;
import accounts.models.Ledgers;
import accounts.models.Voucher_Names;
import accounts.v2.account.group.utils.CbxLoader;

import app.db.query.AutoIncrement;
import app.utils.xtra.FYMonths;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.text.DecimalFormat;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Creates a ledger, or edits or deletes one: its name, group, credit limit, opening balance and,
 * for groups that keep one, its address. Every ledger gets an opening row, even of 0.00, as the
 * ledger lists only show ledgers that have account rows.
 */
public class Ledger_New extends JInternalFrame {

    CbxLoader cbx;
    /**
     * 0 means a new ledger; save, and what it does once done, both branch on it.
     */
    long ledgerId;
    /**
     * In create mode both name the same object, so the address fields write into the ledger being
     * created; when altering, address is a separate object from Ledger_AddressFields.load.
     */
    Ledgers ledger, address;
    long openingId;

    public Ledger_New() {
        initComponents();
        cbx = new CbxLoader(CbxGroup);
        cbx.loadGroups();
        clear();
        CbxGroup.addActionListener(e -> showAddress());
        BtnSave.addActionListener(e -> save());
    }

    public Ledger_New(long ledgerId) {
        this();
        this.ledgerId = ledgerId;
        setTitle("ALTER LEDGER");
        ledger = new LedgerLoader().getWithAddress(ledgerId);
        address = Ledger_AddressFields.load(ledgerId);
        Accounts opening = new StatementLoader(ledgerId).getOpening();
        // A ledger with no opening row (an id of 0 or less) gets a fresh id here, for save to
        // write its opening row under.
        openingId = opening.getId() > 0 ? opening.getId() : AutoIncrement.get().getId();

        DecimalFormat df = new DecimalFormat("0.00");
        TF_LedgerName.setText(ledger.getLedgerName());
        TF_Alias.setText(ledger.getLedgerAlias());
        cbx.setSelectedGroup(ledger.getChildGroupId());
        TF_CreditLimit.setText(df.format(ledger.getCredit_limit()));
        // The opening shows as the larger side, with Dr or Cr beside it. Debit 0 and credit 1500
        // give 1500.00 Cr; equal sides, such as 0 and 0, give Dr.
        TF_Opening.setText(df.format(Math.max(opening.getDebit(), opening.getCredit())));
        CbxDrCr.setSelectedIndex(opening.getCredit() > opening.getDebit() ? 1 : 0);
        fields.setData(address);
        BtnDelete.setVisible(true);
        // Only this constructor shows Delete and wires it, so a new ledger can't be deleted from
        // the form.
        BtnDelete.addActionListener(e -> delete());
    }

    /**
     * A blank form for the next new ledger.
     */
    private void clear() {
        ledger = new Ledgers();
        address = ledger;
        TF_LedgerName.setText("");
        TF_Alias.setText("");
        TF_CreditLimit.setText("0.00");
        TF_Opening.setText("0.00");
        CbxDrCr.setSelectedIndex(0);
        fields.setData(ledger);
        showAddress();
        TF_LedgerName.grabFocus();
    }

    /**
     * The window keeps the size it was packed to with the address shown.
     */
    private void showAddress() {
        int i = CbxGroup.getSelectedIndex();
        // The index check covers an empty combo, and comparing from the "YES" side treats a null
        // hasAddress as no address.
        fields.setVisible(i >= 0 && "YES".equals(cbx.getGroup(i).getHasAddress()));
        revalidate();
        repaint();
    }

    private void save() {
        String name = TF_LedgerName.getText().trim().toUpperCase();
        int group = CbxGroup.getSelectedIndex();
        double limit, amount;
        try {
            // Both numbers are parsed before anything else is checked, so a bad number is reported
            // even when the name is empty.
            limit = Double.parseDouble(TF_CreditLimit.getText().trim());
            amount = Double.parseDouble(TF_Opening.getText().trim());
        } catch (NumberFormatException ex) {
            L_Message.setText("Enter the credit limit and the opening balance as numbers");
            return;
        }
        if (name.isEmpty() || group < 0) {
            L_Message.setText("Enter the ledger name and pick its group");
            return;
        }
        // getData writes the address fields into address and returns false when it refuses them;
        // this message puts that down to the state code.
        if (!fields.getData(address)) {
            L_Message.setText("The state code is a number");
            return;
        }
        Ledger_Groups g = cbx.getGroup(group);
        ledger.setLedgerName(name);
        ledger.setLedgerAlias(TF_Alias.getText().trim());
        ledger.setChildGroupId(g.getId());
        ledger.setParentGroupId(g.getParentId());
        ledger.setNature(g.getNature());
        ledger.setCredit_limit(limit);
        ledger.setModifyOn(System.currentTimeMillis());

        if (ledgerId == 0) {
            // The id is set before create, so createAddress and the opening row below can use it.
            ledger.setId(AutoIncrement.get().getId());
            // A result of 0 means no ledger was created, and the return leaves no address and no
            // opening row behind.
            if (new LedgerCreate(ledger).create() == 0) {
                L_Message.setText("The ledger could not be saved");
                return;
            }
            new LedgerCreate(ledger).createAddress();
            // Each new ledger takes a new opening row id, since the field is reset on every save
            // in create mode.
            openingId = AutoIncrement.get().getId();
        } else {
            new LedgerUpdate().setLedger(ledger).updateLedger();
            Ledger_AddressFields.save(address);
        }
        // One row per ledger, keyed by openingId. It is dated at the start of the first fiscal
        // month and tagged as an opening-balance voucher that carries the ledger's id.
        AcUpdater opening = new AcUpdater().setId(openingId).setLedger(ledger.getId())
                .setDate(new FYMonths().getMonths().get(0).getDatFrom())
                .setVoucher(Voucher_Names.OPENING_BALANCE, String.valueOf(ledger.getId()))
                .setParticulars("OPENING BALANCE");
        // Only the chosen side gets the amount: 1500 with Cr sets credit to 1500 and leaves debit
        // unset here.
        if (CbxDrCr.getSelectedIndex() == 0) {
            opening.setDebit(amount);
        } else {
            opening.setCredit(amount);
        }
        opening.save();

        // A new ledger clears the form for the next one and stays open; an alter closes the
        // window.
        if (ledgerId == 0) {
            clear();
            L_Message.setText("Saved " + name);
        } else {
            doDefaultCloseAction();
        }
    }

    private void delete() {
        if (JOptionPane.showConfirmDialog(this, "Delete " + ledger.getLedgerName() + "?", "Delete ledger",
                JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
            // Runs only on a Yes; No, or closing the dialog, leaves the ledger as it is.
            new LedgerDelete().delete(ledgerId);
            doDefaultCloseAction();
        }
    }

    private void initComponents() {
        TF_LedgerName = new JTextField(25);
        TF_Alias = new JTextField(25);
        CbxGroup = new JComboBox<>();
        TF_CreditLimit = new JTextField(12);
        TF_Opening = new JTextField(12);
        CbxDrCr = new JComboBox<>(new String[]{"Dr", "Cr"});
        fields = new Ledger_AddressFields();
        L_Message = new JLabel(" ");
        BtnSave = new JButton("Save");
        BtnDelete = new JButton("Delete");

        setClosable(true);
        setIconifiable(true);
        setTitle("CREATE LEDGER");

        JPanel form = new JPanel(new GridLayout(0, 2, 8, 6));
        form.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        form.add(new JLabel("Ledger name"));
        form.add(TF_LedgerName);
        form.add(new JLabel("Alias"));
        form.add(TF_Alias);
        form.add(new JLabel("Group"));
        form.add(CbxGroup);
        form.add(new JLabel("Credit limit"));
        form.add(TF_CreditLimit);
        form.add(new JLabel("Opening balance"));
        JPanel opening = new JPanel(new BorderLayout(5, 0));
        opening.add(TF_Opening, BorderLayout.CENTER);
        opening.add(CbxDrCr, BorderLayout.LINE_END);
        form.add(opening);
        getContentPane().add(form, BorderLayout.PAGE_START);
        getContentPane().add(fields, BorderLayout.CENTER);

        JPanel bottom = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        bottom.add(L_Message);
        bottom.add(BtnDelete);
        bottom.add(BtnSave);
        BtnDelete.setVisible(false);
        getContentPane().add(bottom, BorderLayout.PAGE_END);
        pack();
    }

    private JTextField TF_LedgerName, TF_Alias, TF_CreditLimit, TF_Opening;
    private JComboBox CbxGroup;
    private JComboBox<String> CbxDrCr;
    private Ledger_AddressFields fields;
    private JLabel L_Message;
    private JButton BtnSave, BtnDelete;
}
