package accounts.v2.account.ledger.ui;

import accounts.v2.account.ledger.util.Ledger__Statement;

/**
 * One ledger's postings over a date range, opening with the balance brought forward. A change of
 * either date reloads it.
 */
public class Ledger_Statement extends Statement_Window {

    Ledger__Statement ctrl;

    /**
     * From the first of this month to today.
     */
    public Ledger_Statement(long ledgerId) {
        this(ledgerId, 0, 0);
    }

    public Ledger_Statement(long ledgerId, long from, long to) {
        // The base constructor has already built the table, pickers and labels handed to the
        // controller here.
        ctrl = new Ledger__Statement(this);
        ctrl.setupUI(table, TF_Filter);
        ctrl.setupUI(DT_From, DT_To, from, to);
        ctrl.setupUI(L_Name, L_Group, L_Debit, L_Credit, L_Balance);
        ctrl.loadStatement(ledgerId);
        setTitle("LEDGER STATEMENT :: " + ctrl.getLedger().getLedgerName());
        // Both pickers reload with the ledger id captured at construction, so the window stays on
        // one ledger.
        DT_From.addActionListener(e -> ctrl.loadStatement(ledgerId));
        DT_To.addActionListener(e -> ctrl.loadStatement(ledgerId));
    }
}
