package accounts.v2.account.ledger.ui;

import accounts.v2.account.ledger.util.Group__Statement_Monthly;

/**
 * A ledger group's opening balance and its debit, credit and balance month by month through the
 * fiscal year. Enter on a month opens the group's statement for that month.
 */
public class GroupStatement_Monthly extends MonthlyStatement_Window {

    Group__Statement_Monthly ctrl;

    public GroupStatement_Monthly(long groupId) {
        super("Group");
        // The name field shows the group and cannot be typed into.
        TF_Name.setEditable(false);
        ctrl = new Group__Statement_Monthly(this);
        // The table and field go first: loadGroup writes the group's name into the field.
        ctrl.setupUI(table, TF_Name);
        ctrl.setupUI(L_Debit, L_Credit, L_Balance);
        ctrl.loadGroup(groupId);
        ctrl.loadStatement(groupId);
        ctrl.setShortCut();
        // The title is read from the group after loadGroup has run.
        setTitle("GROUP MONTHLY STATEMENT :: " + ctrl.getGroup().getGroupNmae());
    }
}
