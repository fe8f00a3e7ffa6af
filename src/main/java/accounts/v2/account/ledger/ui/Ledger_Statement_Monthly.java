package accounts.v2.account.ledger.ui;

import accounts.db.ledger.LedgerLoader;
import accounts.db.ledger.loader.LedgerList;
import accounts.models.Ledgers;
import accounts.v2.account.ledger.util.Ledger__Statement_Monthly;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;

/**
 * One ledger's opening balance and its debit, credit and balance month by month through the
 * fiscal year. Typing in the name field lists the matching ledgers to pick from; Enter on a
 * month opens that month's statement.
 */
public class Ledger_Statement_Monthly extends MonthlyStatement_Window {

    Ledger__Statement_Monthly ctrl;
    /**
     * Kept in step with the list model, so row i of LstLedgers is found.get(i).
     */
    ArrayList<Ledgers> found = new ArrayList<>();

    public Ledger_Statement_Monthly() {
        super("Ledger");
        setTitle("MONTHLY STATEMENT");
        // TF_Name already exists from the base constructor, so the picker can attach its key
        // listener before the controller is built.
        addLedgerPicker();
        ctrl = new Ledger__Statement_Monthly(this);
        ctrl.setupUI(table, TF_Name);
        ctrl.setupUI(L_Debit, L_Credit, L_Balance);
        ctrl.setShortCut();
    }

    public Ledger_Statement_Monthly(long ledgerId) {
        this();
        loadLedger(ledgerId);
    }

    /**
     * The ledger goes to the controller before the load, as its Enter key reads it.
     */
    void loadLedger(long ledgerId) {
        Ledgers l = new LedgerLoader().getLedger(ledgerId);
        ctrl.setLedger(l);
        TF_Name.setText(l.getLedgerName());
        setTitle("MONTHLY STATEMENT :: " + l.getLedgerName());
        ctrl.loadStatement(ledgerId);
    }

    /**
     * Lists the ledgers whose name holds the typed text under the field.
     */
    private void search() {
        String text = TF_Name.getText().trim();
        // Blank input clears the list without a query; otherwise the text goes to the search
        // upper-cased.
        found = text.isEmpty() ? new ArrayList<>() : new LedgerList().getSearch(text.toUpperCase()).get();
        DefaultListModel<String> names = new DefaultListModel<>();
        found.forEach(l -> names.addElement(l.getLedgerName()));
        LstLedgers.setModel(names);
        if (found.isEmpty()) {
            popup.setVisible(false);
            return;
        }
        // The first match is preselected, so Enter picks it without an arrow press.
        LstLedgers.setSelectedIndex(0);
        popup.show(TF_Name, 0, TF_Name.getHeight());
    }

    private void pick() {
        int i = LstLedgers.getSelectedIndex();
        popup.setVisible(false);
        // The check covers no selection (-1) and a list that changed since the popup showed.
        if (i >= 0 && i < found.size()) {
            loadLedger(found.get(i).getId());
        }
    }

    /**
     * The list of matching ledgers that shows under the name field while one types.
     */
    private void addLedgerPicker() {
        LstLedgers = new JList<>();
        popup = new JPopupMenu();
        // The list stays out of the focus, so typing goes on in the field while it shows.
        popup.setFocusable(false);
        LstLedgers.setFocusable(false);
        LstLedgers.setVisibleRowCount(8);
        popup.add(new JScrollPane(LstLedgers));
        TF_Name.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                int i = LstLedgers.getSelectedIndex();
                if (!popup.isVisible()) {
                    return;
                }
                if (e.getKeyCode() == KeyEvent.VK_DOWN) {
                    // Down stops at the last match and Up at the first; with nothing selected,
                    // Down goes to row 0.
                    LstLedgers.setSelectedIndex(Math.min(i + 1, found.size() - 1));
                } else if (e.getKeyCode() == KeyEvent.VK_UP) {
                    LstLedgers.setSelectedIndex(Math.max(i - 1, 0));
                } else if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                    pick();
                } else {
                    // Other keys are left unconsumed so they still type into the field.
                    return;
                }
                // Consuming keeps the field's own key bindings, such as its Enter action, from
                // acting on these keys too.
                e.consume();
            }

            @Override
            public void keyReleased(KeyEvent e) {
                int key = e.getKeyCode();
                // Navigation keys skip the search, since search resets the selection to the first
                // match and would undo the arrow move.
                if (key != KeyEvent.VK_DOWN && key != KeyEvent.VK_UP && key != KeyEvent.VK_ENTER) {
                    search();
                }
            }
        });
        LstLedgers.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                // A single click picks, the same as Enter.
                pick();
            }
        });
    }

    private JList<String> LstLedgers;
    private JPopupMenu popup;
}
