/*
 * Builds the common entry form for account vouchers: a grid of ledger, amount, tax, total and note
 * fields, a read-only ledger picker table, and three detail cards shown over the form as its glass
 * pane. UIAction__VchEntry is given the fields and this form as its observer, and the cards write
 * into the one AcVouchers object the form holds. Construction lays out the widgets, wires the
 * controller, cards and keys, and runs the subclass hooks. It then either starts a fresh voucher
 * or lets the subclass load a saved one. The Save button calls the subclass's save, and savable
 * reports the first problem it finds.
 */
package accounts.v2.voucher.entr;

import accounts.models.AcVouchers;
import accounts.models.Ledgers;
import accounts.v2.voucher.parts.Entr__InstDetail;
import accounts.v2.voucher.parts.Entr__RefDetail;
import accounts.v2.voucher.parts.Entr__TaxDetail;
import accounts.v2.voucher.utils.EntryObserver;
import accounts.v2.voucher.utils.UIAction__LedgerLoader;
import accounts.v2.voucher.utils.UIAction__VchEntry;

import app.db.query.AutoIncrement;

import globals.DateSetter;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

import uiAction.win.WinKeysAction;

/**
 * Base form of the six account vouchers: two ledgers, amount, tax, total and note, with a ledger
 * picker table beside them. F2, F3 and F4 show the reference, payment-mode and tax cards. The
 * subclasses name the ledgers, load a saved voucher and post a saved one to the ledgers.
 */
public abstract class VoucherEntry extends JInternalFrame implements EntryObserver.UIChange, EntryObserver.VoucherModel {

    /**
     * A new voucher.
     */
    public VoucherEntry() {
        // Order matters: newVoucher hands the voucher to the detail cards, which only exist once
        // LoadDefault has built them.
        initComponents();
        LoadDefault();
        newVoucher();
    }

    /**
     * A saved voucher, loaded by the subclass's loadToEdit.
     */
    public VoucherEntry(long id) {
        // Runs after the cards and hooks are set up; newVoucher is not called here, so no fresh
        // ids are drawn for an edited voucher.
        initComponents();
        LoadDefault();
        loadToEdit(id);
    }

    /**
     * loadLedgers, setLabels and setData run from LoadDefault before newVoucher or loadToEdit, so
     * acVoucher is still unset while they run.
     */
    public abstract void loadLedgers();

    public abstract void setLabels();

    public abstract void setData();

    /**
     * Called in place of newVoucher for a saved voucher with this id.
     */
    public abstract void loadToEdit(long id);

    public abstract void save();

    private void initComponents() {
        LHeadline = new JLabel();
        LVoucherNo = new JLabel(" ");
        dtPicker = new JXDatePicker();
        LLedger1 = new JLabel();
        LLedger2 = new JLabel();
        tfLedger1 = new uistyle.tf.TextField().text();
        tfLedger2 = new uistyle.tf.TextField().text();
        tfLedgerGroup1 = new uistyle.tf.TextField().text();
        tfLedgerGroup2 = new uistyle.tf.TextField().text();
        tfAmount = new uistyle.tf.TextField().text();
        tfTaxAmount = new uistyle.tf.TextField().text();
        tfTotalAmount = new uistyle.tf.TextField().text();
        tfNote = new uistyle.tf.TextField().text();
        chkPrint = new JCheckBox("Print");
        btnSave = new JButton("Save");
        LMessage = new JLabel(" ");
        // Picker rows can be selected but not edited.
        table = new JTable(new DefaultTableModel(new Object[]{"ID", "LEDGER NAME"}, 0) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        });

        setClosable(true);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);
        getContentPane().setLayout(new BorderLayout());

        JPanel form = new JPanel(new GridBagLayout());
        form.setBackground(new Color(0, 102, 102));
        LHeadline.setFont(new Font("Tahoma", 0, 22)); // NOI18N
        LHeadline.setForeground(Color.WHITE);
        LVoucherNo.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        LVoucherNo.setForeground(Color.WHITE);
        LMessage.setForeground(Color.WHITE);
        LLedger1.setForeground(Color.WHITE);
        LLedger2.setForeground(Color.WHITE);
        dtPicker.setFormats(new String[]{conf.Application.DATE_FORMAT});
        new DateSetter().setDateToday(dtPicker);
        tfLedgerGroup1.setEditable(false);
        tfLedgerGroup2.setEditable(false);
        tfTaxAmount.setEditable(false);
        tfTotalAmount.setEditable(false);
        tfTaxAmount.setHorizontalAlignment(JTextField.RIGHT);
        tfTotalAmount.setHorizontalAlignment(JTextField.RIGHT);
        tfAmount.setHorizontalAlignment(JTextField.RIGHT);
        chkPrint.setOpaque(false);
        chkPrint.setForeground(Color.WHITE);
        btnSave.addActionListener(e -> save());

        add(form, LHeadline, 0, 0, 2);
        add(form, LVoucherNo, 2, 0, 1);
        add(form, dtPicker, 3, 0, 1);
        add(form, LLedger1, 0, 1, 1);
        add(form, tfLedger1, 1, 1, 2);
        add(form, tfLedgerGroup1, 3, 1, 1);
        add(form, LLedger2, 0, 2, 1);
        add(form, tfLedger2, 1, 2, 2);
        add(form, tfLedgerGroup2, 3, 2, 1);
        add(form, caption("Amount"), 0, 3, 1);
        add(form, tfAmount, 1, 3, 1);
        add(form, caption("Tax"), 2, 3, 1);
        add(form, tfTaxAmount, 3, 3, 1);
        add(form, caption("Note"), 0, 4, 1);
        add(form, tfNote, 1, 4, 1);
        add(form, caption("Total"), 2, 4, 1);
        add(form, tfTotalAmount, 3, 4, 1);
        add(form, caption("F2 Reference | F3 Payment mode | F4 Tax"), 0, 5, 3);
        add(form, chkPrint, 2, 5, 1);
        add(form, btnSave, 3, 5, 1);
        add(form, LMessage, 0, 6, 4);

        JScrollPane picker = new JScrollPane(table);
        picker.setPreferredSize(new Dimension(280, 300));
        getContentPane().add(form, BorderLayout.CENTER);
        getContentPane().add(picker, BorderLayout.EAST);
        setSize(980, 560);
    }

    private JLabel caption(String text) {
        JLabel l = new JLabel(text);
        l.setForeground(Color.WHITE);
        return l;
    }

    /**
     * Places a component at column x, row y, spanning width columns; only text fields take extra
     * horizontal space, so captions and buttons keep their natural width.
     */
    private void add(JPanel p, JComponent c, int x, int y, int width) {
        GridBagConstraints g = new GridBagConstraints();
        g.gridx = x;
        g.gridy = y;
        g.gridwidth = width;
        g.fill = GridBagConstraints.HORIZONTAL;
        g.weightx = c instanceof JTextField ? 1.0 : 0.0;
        g.ipady = 6;
        g.insets = new Insets(4, 8, 4, 8);
        p.add(c, g);
    }

    /**
     * The controller gets the fields in the order its setUI methods take them; the subclass hooks
     * run last, when the ledger table and the detail cards are in place.
     */
    private void LoadDefault() {
        // setFocus and setTFActions come after the three setUI calls, once every field has been
        // passed in.
        ui = new UIAction__VchEntry(this);
        ui.setObserver(this);
        ui.setUI(tfLedger1, tfLedger2, tfLedgerGroup1, tfLedgerGroup2);
        ui.setUI(tfAmount, tfTaxAmount, tfTotalAmount, tfNote, chkPrint, btnSave);
        ui.setUI(dtPicker);
        ui.setFocus();
        ui.setTFActions();

        // Each card gets this form both as voucher model and as UI callback; the voucher itself
        // reaches them later through setData.
        instDetail = new Entr__InstDetail();
        instDetail.setObservers(this, this);
        refDetail = new Entr__RefDetail();
        refDetail.setObservers(this, this);
        taxDetail = new Entr__TaxDetail();
        taxDetail.setObservers(this, this);

        // F2, F3 and F4 each swap one card in as the glass pane and focus its first control; Esc
        // hides whichever card is showing.
        WinKeysAction keys = new WinKeysAction(this);
        keys.runOnKey(KeyEvent.VK_F2, "F2", () -> showDetail(refDetail, refDetail.getRefType()));
        keys.runOnKey(KeyEvent.VK_F3, "F3", () -> showDetail(instDetail, instDetail.getPaymentMode()));
        keys.runOnKey(KeyEvent.VK_F4, "F4", () -> showDetail(taxDetail, taxDetail.getTable()));
        keys.runOnKey(KeyEvent.VK_ESCAPE, "ESC", () -> getGlassPane().setVisible(false));

        // setLabels must run before setTitle, which copies the headline text the subclass has just
        // set.
        setLabels();
        setTitle(LHeadline.getText());
        loadLedgers();
        setData();
    }

    /**
     * A fresh voucher with its own ids and the ids of its three ledger postings, handed to the
     * detail cards.
     */
    private void newVoucher() {
        // Four ids are drawn one after another: the voucher's own and those of its debit, credit
        // and tax postings.
        acVoucher = new AcVouchers();
        acVoucher.setId(AutoIncrement.get().getId());
        acVoucher.setAcIdDr(AutoIncrement.get().getId());
        acVoucher.setAcIdCr(AutoIncrement.get().getId());
        acVoucher.setAcIdTax(AutoIncrement.get().getId());
        // All three cards get this same object, so what they write lands on the voucher
        // getAcVoucher returns.
        refDetail.setData(acVoucher);
        taxDetail.setData(acVoucher);
        instDetail.setData(acVoucher);
    }

    /**
     * The card replaces the frame's glass pane, so only one card is on show at a time and it
     * covers the form until closeDetail or Esc hides it.
     */
    private void showDetail(JPanel card, JComponent first) {
        setGlassPane(card);
        card.setVisible(true);
        first.requestFocusInWindow();
    }

    /**
     * Hides the card and moves focus to the field the entry continues at.
     */
    private void closeDetail(JTextField next) {
        getGlassPane().setVisible(false);
        next.grabFocus();
    }

    /**
     * Both ledgers chosen and different, an amount above zero, and a tax only with its ledger.
     */
    public boolean savable() {
        // Checks run in order and only the first failure is shown, e.g. the same ledger twice with
        // a zero amount shows only THE TWO LEDGERS MUST DIFFER.
        String msg = null;
        if (ledger1 == null || ledger1.getId() <= 0 || ledger2 == null || ledger2.getId() <= 0) {
            msg = "SELECT BOTH LEDGERS FROM THE LIST";
        } else if (ledger1.getId() == ledger2.getId()) {
            msg = "THE TWO LEDGERS MUST DIFFER";
        } else if (getAmount() <= 0) {
            msg = "ENTER AN AMOUNT ABOVE ZERO";
        } else if (getTaxAmount() > 0 && acVoucher.getStatutoryLedgerId() <= 0) {
            msg = "THE TAX CHOSEN HAS NO LEDGER";
        }
        if (msg != null) {
            LMessage.setText(msg);
        }
        return msg == null;
    }

    public long getSelectedDate() {
        return dtPicker.getDateInMillis();
    }

    public double getAmount() {
        return number(tfAmount).doubleValue();
    }

    public double getTaxAmount() {
        return number(tfTaxAmount).doubleValue();
    }

    /**
     * Sums the two fields rather than reading tfTotalAmount; BigDecimal keeps the sum exact, e.g.
     * 10.10 + 1.01 gives 11.11, before the conversion to double.
     */
    public double getTotalAmount() {
        return number(tfAmount).add(number(tfTaxAmount)).doubleValue();
    }

    /**
     * An empty or unreadable field counts as zero.
     */
    private BigDecimal number(JTextField tf) {
        // Trimming lets " 250 " read as 250; text such as "1,000" fails and counts as zero, which
        // savable then rejects as an amount.
        try {
            return new BigDecimal(tf.getText().trim());
        } catch (NumberFormatException ex) {
            return BigDecimal.ZERO;
        }
    }

    public String getParticulars() {
        return tfNote.getText();
    }

    /**
     * The preview reads the saved voucher on a thread of its own, so it gets that voucher rather
     * than the form's, which clearFields replaces.
     */
    public void showPrintPreview() {
        // Nothing prints unless Print is ticked.
        if (!chkPrint.isSelected()) {
            return;
        }
        // Captured before the print controller starts; its model ignores setAcVoucher, so the
        // voucher it prints cannot be swapped.
        AcVouchers saved = acVoucher;
        UIAction__VchEntry print = new UIAction__VchEntry(this);
        print.setObserver(new EntryObserver.VoucherModel() {
            @Override
            public void setAcVoucher(AcVouchers acv) {
            }

            @Override
            public AcVouchers getAcVoucher() {
                return saved;
            }
        });
        print.showPrint();
    }

    /**
     * Empties the form for the next voucher; the date and the saved voucher's number stay.
     */
    public void clearFields() {
        // Read before newVoucher replaces acVoucher, so the message names the voucher just saved.
        LMessage.setText("SAVED: " + acVoucher.getVoucherNo());
        for (JTextField tf : new JTextField[]{tfLedger1, tfLedger2, tfLedgerGroup1, tfLedgerGroup2, tfAmount, tfTaxAmount, tfTotalAmount, tfNote}) {
            tf.setText("");
        }
        // With these cleared, savable rejects the next voucher until both ledgers are picked
        // again, matching the emptied fields.
        ledger1 = null;
        ledger2 = null;
        newVoucher();
        tfLedger1.grabFocus();
    }

    @Override
    public void setAcVoucher(AcVouchers acv) {
        this.acVoucher = acv;
    }

    @Override
    public AcVouchers getAcVoucher() {
        return acVoucher;
    }

    @Override
    public void onLedger1Selected(Ledgers ledger) {
        // Fills the ledger's name and group, then moves on to the second ledger; the second
        // ledger's callback moves on to the amount.
        ledger1 = ledger;
        tfLedger1.setText(ledger.getLedgerName());
        tfLedgerGroup1.setText(ledger.getGroupName());
        tfLedger2.grabFocus();
    }

    @Override
    public void onLedger2Selected(Ledgers ledger) {
        ledger2 = ledger;
        tfLedger2.setText(ledger.getLedgerName());
        tfLedgerGroup2.setText(ledger.getGroupName());
        tfAmount.grabFocus();
    }

    @Override
    public void setFocusedLedger(int INDEX) {
        focusedLedger = INDEX;
    }

    @Override
    public int getFocusedLedger() {
        return focusedLedger;
    }

    @Override
    public void onRefEntered() {
        closeDetail(tfAmount);
    }

    @Override
    public void onInstEntered() {
        closeDetail(tfNote);
    }

    /**
     * Tax and total follow the chosen rate, rounded as UIAction__VchEntry rounds them.
     */
    @Override
    public void onTaxEntered() {
        // Tax is rate × amount / 100, rounded half-even to two places: rate 18 on 1000 gives
        // 180.00 and total 1180.00; rate 5 on 10.50 gives 0.525, which rounds to 0.52.
        BigDecimal amount = number(tfAmount);
        BigDecimal tax = new BigDecimal(acVoucher.getTaxPercentage()).multiply(amount)
                .divide(new BigDecimal("100.00"), 2, RoundingMode.HALF_EVEN);
        // The voucher gets the same rounded values the fields show.
        acVoucher.setTaxAmount(tax.doubleValue());
        acVoucher.setTotalAmount(tax.add(amount).doubleValue());
        tfTaxAmount.setText(df2.format(tax));
        tfTotalAmount.setText(df2.format(tax.add(amount)));
        closeDetail(tfAmount);
    }

    public JTable getTable() {
        return table;
    }

    public JTextField getTfLedger1() {
        return tfLedger1;
    }

    public JTextField getTfLedger2() {
        return tfLedger2;
    }

    public JTextField getTfLedgerGroup1() {
        return tfLedgerGroup1;
    }

    public JTextField getTfLedgerGroup2() {
        return tfLedgerGroup2;
    }

    public JTextField getTfAmount() {
        return tfAmount;
    }

    public JTextField getTfTaxAmount() {
        return tfTaxAmount;
    }

    public JTextField getTfTotalAmount() {
        return tfTotalAmount;
    }

    public JTextField getTfNote() {
        return tfNote;
    }

    public JLabel getLHeadline() {
        return LHeadline;
    }

    public JLabel getLLedger1() {
        return LLedger1;
    }

    public JLabel getLLedger2() {
        return LLedger2;
    }

    public JLabel getLMessage() {
        return LMessage;
    }

    public JLabel getLVoucherNo() {
        return LVoucherNo;
    }

    public JXDatePicker getDtPiker() {
        return dtPicker;
    }

    /**
     * The voucher being entered; replaced by newVoucher or setAcVoucher.
     */
    AcVouchers acVoucher;
    /**
     * Set only by the selection callbacks and cleared by clearFields; savable needs both, with
     * positive and different ids.
     */
    Ledgers ledger1;
    Ledgers ledger2;
    UIAction__LedgerLoader uiLedgerLoader;
    Entr__InstDetail instDetail;
    Entr__RefDetail refDetail;
    Entr__TaxDetail taxDetail;
    UIAction__VchEntry ui;
    /**
     * Index stored and returned through the observer methods; starts at 0.
     */
    int focusedLedger = 0;
    /**
     * Two-decimal pattern for the tax and total fields, e.g. 180 shows as 180.00.
     */
    DecimalFormat df2 = new DecimalFormat("0.00");

    private JLabel LHeadline;
    private JLabel LVoucherNo;
    private JLabel LLedger1;
    private JLabel LLedger2;
    private JLabel LMessage;
    private JTextField tfLedger1;
    private JTextField tfLedger2;
    private JTextField tfLedgerGroup1;
    private JTextField tfLedgerGroup2;
    private JTextField tfAmount;
    private JTextField tfTaxAmount;
    private JTextField tfTotalAmount;
    private JTextField tfNote;
    private JCheckBox chkPrint;
    private JButton btnSave;
    private JXDatePicker dtPicker;
    private JTable table;
}
