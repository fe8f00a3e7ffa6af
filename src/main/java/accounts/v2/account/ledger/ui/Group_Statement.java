package accounts.v2.account.ledger.ui;

import accounts.v2.account.ledger.util.Group__Statement;

/**
 * The postings of a group's ledgers (and of its sub-groups' ledgers) over a date range, opening
 * with the balance brought forward; the labels show the group's name and nature. A change of
 * either date reloads it.
 */
public class Group_Statement extends Statement_Window {

    Group__Statement ctrl;

    /**
     * From the first of this month to today.
     */
    public Group_Statement(long groupId) {
        this(groupId, 0, 0);
    }

    public Group_Statement(long groupId, long from, long to) {
        ctrl = new Group__Statement(this);
        ctrl.setupUI(table, TF_Filter);
        ctrl.setupUI(DT_From, DT_To, from, to);
        ctrl.setupUI(L_Name, L_Group, L_Debit, L_Credit, L_Balance);
        ctrl.loadStatement(groupId);
        // The title is read after loadStatement has run.
        setTitle("GROUP STATEMENT :: " + ctrl.getGroup().getGroupNmae());
        // The date listeners are added after the first load, so the initial dates do not load it
        // twice. Each change reloads the whole statement.
        DT_From.addActionListener(e -> ctrl.loadStatement(groupId));
        DT_To.addActionListener(e -> ctrl.loadStatement(groupId));
    }
}
