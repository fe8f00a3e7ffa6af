package support;

import accounts.db.account.load.StatementLoader;
import accounts.models.Accounts;
import accounts.models.Statutory;
import accounts.v2.voucher.entr.Ac_Contra;
import accounts.v2.voucher.entr.Ac_CreditNote;
import accounts.v2.voucher.entr.Ac_DebitNote;
import accounts.v2.voucher.entr.Ac_Journal;
import accounts.v2.voucher.entr.Ac_Payment;
import accounts.v2.voucher.entr.Ac_Receipt;
import accounts.v2.voucher.entr.VoucherEntry;
import accounts.v2.voucher.parts.View__List;
import accounts.v2.voucher.parts.Entr__InstDetail;
import accounts.v2.voucher.parts.Entr__TaxDetail;
import app.db.query.DbUpdater;
import conf.Application;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

import org.jdesktop.swingx.JXDatePicker;

/**
 * Drives the voucher screens as a user does: ledgers typed and picked from the picker table,
 * the amount typed, cards opened with their keys, Save, list keys and buttons pressed.
 */
public class Vouchers {

    /**
     * A day of the open fiscal year; January to March fall in its second calendar year.
     */
    public static long day(int month, int dayOfMonth) {
        // The year comes from the first two digits: a FISCAL_YEAR starting "24" gives April 2024
        // to March 2025.
        int year = 2000 + Integer.parseInt(Application.FISCAL_YEAR.substring(0, 2)) + (month < 4 ? 1 : 0);
        // Midnight of that day in the default time zone, as epoch milliseconds.
        return LocalDate.of(year, month, dayOfMonth).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /**
     * Eight vouchers on six days of April and May: payments 500 cash and 200 by bank transfer in
     * April, 70 cash in May; a receipt 300, a journal 10, a contra 100 in April; a credit note 50
     * and a debit note 40 in May. Each day posts to CASH at most once.
     */
    public static void sample() {
        Ac_Payment payment = new Ac_Payment();
        enter(payment, day(4, 10), "PURCHASE A/C", "CASH", "500");
        // Set between saves, so the bank-transfer mode goes with the 200 voucher.
        mode(payment, "NEFT/RTGS/IMPS");
        enter(payment, day(4, 12), "ROUND OFF", "BANK", "200");
        enter(payment, day(5, 3), "PURCHASE A/C", "CASH", "70");
        enter(new Ac_Receipt(), day(4, 12), "SALES A/C", "CASH", "300");
        enter(new Ac_Journal(), day(4, 15), "ROUND OFF", "REBATE ON PURCHASE", "10");
        enter(new Ac_Contra(), day(4, 15), "BANK", "CASH", "100");
        enter(new Ac_CreditNote(), day(5, 4), "CASH", "SALES A/C", "50");
        enter(new Ac_DebitNote(), day(5, 5), "CASH", "PURCHASE A/C", "40");
    }

    /**
     * Fills the voucher and presses Save; a null ledger is left unpicked.
     */
    public static void enter(VoucherEntry e, long date, String ledger1, String ledger2, String amount) {
        e.getDtPiker().setDateInMillis(date);
        pick(e.getTfLedger1(), e.getTable(), ledger1);
        pick(e.getTfLedger2(), e.getTable(), ledger2);
        type(e.getTfAmount(), amount);
        find(e, AbstractButton.class, "Save").doClick();
    }

    public static void pick(JTextField tf, JTable table, String name) {
        if (name == null) {
            return;
        }
        // The focus listeners are called directly to stand for the user entering the field.
        for (FocusListener l : tf.getFocusListeners()) {
            l.focusGained(new FocusEvent(tf, FocusEvent.FOCUS_GAINED));
        }
        type(tf, name);
        // Column 1 must equal the name exactly; when several rows match, the last is selected, and
        // when none does, Enter acts on whatever selection the table already had.
        for (int row = 0; row < table.getRowCount(); row++) {
            if (name.equals(table.getValueAt(row, 1))) {
                table.setRowSelectionInterval(row, row);
            }
        }
        // Enter goes through the table's own key binding, as a keypress would.
        key(table, KeyEvent.VK_ENTER);
    }

    public static void type(JTextField tf, String text) {
        // setText raises no key events, so each key listener gets a keyReleased as typing would
        // send.
        tf.setText(text);
        for (KeyListener l : tf.getKeyListeners()) {
            l.keyReleased(new KeyEvent(tf, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_UNDEFINED, KeyEvent.CHAR_UNDEFINED));
        }
    }

    /**
     * F4, then Enter on the tax's row of the tax card.
     */
    public static void tax(VoucherEntry e, String taxName) {
        key(e, KeyEvent.VK_F4);
        // After F4 the glass pane must be the tax card, or the cast throws.
        JTable taxes = ((Entr__TaxDetail) e.getGlassPane()).getTable();
        for (int row = 0; row < taxes.getRowCount(); row++) {
            // Column 0 must equal the tax name exactly; the last matching row wins.
            if (taxName.equals(taxes.getValueAt(row, 0))) {
                taxes.setRowSelectionInterval(row, row);
            }
        }
        key(taxes, KeyEvent.VK_ENTER);
    }

    /**
     * F3, the payment mode, then Enter in the card's last field.
     */
    public static void mode(VoucherEntry e, String mode) {
        key(e, KeyEvent.VK_F3);
        Entr__InstDetail inst = (Entr__InstDetail) e.getGlassPane();
        inst.getPaymentMode().setSelectedItem(mode);
        // postActionEvent runs the field's action listeners as Enter would.
        inst.getSourceBank().postActionEvent();
    }

    /**
     * Links a statutory master row to the ledger its tax is posted to.
     */
    public static void linkTax(long statutoryId, long ledgerId) {
        // The bind order follows the query's parameters: ledger id first, statutory id second.
        new DbUpdater().setQuery(Statutory.QUERY_UPDATE_LEDGER_ID).bindParam(ledgerId).bindParam(statutoryId).executeRow();
    }

    /**
     * The key's binding on the component: its own first, else the one for its window area.
     */
    public static void key(JComponent c, int keyCode) {
        KeyStroke ks = KeyStroke.getKeyStroke(keyCode, 0);
        Object name = c.getInputMap(JComponent.WHEN_FOCUSED).get(ks);
        if (name == null) {
            name = c.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).get(ks);
        }
        // A key bound in neither input map leaves no action to run, and this line throws.
        c.getActionMap().get(name).actionPerformed(new ActionEvent(c, ActionEvent.ACTION_PERFORMED, ""));
    }

    /**
     * Sets a list's date range and runs what picking a date runs.
     */
    public static void range(Container list, long from, long to) {
        // The first two date pickers in component order are taken as from and to.
        List<JXDatePicker> pickers = Clicker.all(list, JXDatePicker.class);
        pickers.get(0).setDateInMillis(from);
        pickers.get(1).setDateInMillis(to);
        // Only the first picker's action listeners run.
        for (ActionListener l : pickers.get(0).getListeners(ActionListener.class)) {
            l.actionPerformed(new ActionEvent(pickers.get(0), ActionEvent.ACTION_PERFORMED, ""));
        }
    }

    /**
     * Answers Yes to the next confirm dialog.
     */
    public static void answerYes() {
        // Only registers for the next dialog, so call it before the action that opens the dialog.
        Screens.onNextDialog(d -> find(d, JOptionPane.class, null).setValue(JOptionPane.YES_OPTION));
    }

    /**
     * The debit and credit posted to a ledger in a date range, as its statement sums them.
     */
    public static double[] posted(long ledgerId, long from, long to) {
        // 86399999 ms is one day less 1 ms, so a midnight `to` from day() covers the whole last
        // day.
        Accounts sum = new StatementLoader(ledgerId).getTransaction(from, to + 86399999L);
        return new double[]{sum.getDebit(), sum.getCredit()};
    }

    public static JDesktopPane desktop() {
        JDesktopPane desktop = new JDesktopPane();
        // A fixed 1280 × 800, since a pane never shown would otherwise stay 0 × 0.
        desktop.setSize(1280, 800);
        return desktop;
    }

    /**
     * The frame of that class open on the desktop, the latest first.
     */
    public static <T extends JInternalFrame> T opened(JDesktopPane desktop, Class<T> type) {
        for (JInternalFrame f : desktop.getAllFrames()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        // Null when no frame of that class is open.
        return null;
    }

    /**
     * The first component of that class below c; for buttons, the one with that text.
     */
    public static <T extends Component> T find(Container c, Class<T> type, String text) {
        for (T t : Clicker.all(c, type)) {
            // With a text, each match is cast to AbstractButton, so a text may be given only for
            // button types; null text takes the first match of any type.
            if (text == null || text.equals(((AbstractButton) t).getText())) {
                return t;
            }
        }
        return null;
    }

    /**
     * The footer figures of a list screen, joined by blanks.
     */
    public static String totals(Container list, int count) {
        View__List view = find(list, View__List.class, null);
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < count; i++) {
            // count must not exceed the labels the View__List holds.
            b.append(i > 0 ? " " : "").append(view.getLabel(i).getText());
        }
        return b.toString();
    }
}
