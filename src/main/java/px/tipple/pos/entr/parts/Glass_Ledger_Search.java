package px.tipple.pos.entr.parts;

import accounts.db.ledger.loader.LedgerListLoader__POS;
import accounts.models.Ledgers;

import java.util.ArrayList;

import javax.swing.JInternalFrame;
import javax.swing.JTextField;

import px.tipple.pos.entr.util.LedgerSetter;

/**
 * Ledgers whose name or phone number holds the text typed in the party field; the picked one
 * goes to the LedgerSetter.
 */
public class Glass_Ledger_Search extends Glass_Search {

    ArrayList<Ledgers> list = new ArrayList<>();
    LedgerSetter setter;

    public Glass_Ledger_Search build(JTextField tf, JInternalFrame frame) {
        init(tf, frame, "LEDGER / PARTY", "ADDRESS", "PHONE");
        return this;
    }

    public void addAction(LedgerSetter setter) {
        this.setter = setter;
    }

    @Override
    void load(String text) {
        // The list is replaced on each search, and rows are added in its order, so pick(row) finds
        // the ledger of the row shown.
        list = new LedgerListLoader__POS().search(text);
        model.setRowCount(0);
        for (Ledgers l : list) {
            model.addRow(new Object[]{l.getLedgerName(), l.getAddress(), l.getPhoneNo()});
        }
    }

    @Override
    void pick(int row) {
        setter.setLedger(list.get(row));
    }
}
