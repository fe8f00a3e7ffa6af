package px.tipple.pos.entr.util;

import javax.swing.JCheckBox;
import javax.swing.JInternalFrame;
import javax.swing.JTextField;

import px.tipple.pos.entr.parts.Glass_Inventory_Search;
import px.tipple.pos.entr.parts.Glass_Ledger_Search;

/**
 * The actions of the stock entry forms (adjustments, breakage, stock journal): those of the sale
 * forms without party discount, last price, full screen or F12, and two check boxes that choose the
 * godown the voucher moves stock in, main (1) or counter (2), one at a time; the item searches
 * list the chosen godown's items.
 */
public class UIActions_Adjstment extends POS_UIActions {

    public UIActions_Adjstment(JInternalFrame frame) {
        super(frame);
    }

    public void prepareUI(JTextField TF_LedgerName, JTextField TF_Address, JTextField TF_ItemSearch, JCheckBox chk_Main,
            JCheckBox chk_Counter) {
        prepareTextField(TF_LedgerName, TF_Address, TF_ItemSearch);
        this.chk_Main = chk_Main;
        this.chk_Counter = chk_Counter;
        // Unchecking either box selects the other godown, so exactly one box stays checked.
        chk_Main.addActionListener(e -> setGodown(chk_Main.isSelected() ? 1 : 2));
        chk_Counter.addActionListener(e -> setGodown(chk_Counter.isSelected() ? 2 : 1));
        // The current godown is applied at once so the boxes and the master agree. The searches do
        // not exist yet.
        setGodown(pos.getGodown());
    }

    /**
     * As in the sale forms, after prepareEntryLayer (it needs the entry layer's item code field).
     */
    @Override
    public void prepareGlass() {
        new Glass_Ledger_Search().build(TF_LedgerName, frame).addAction(new LedgerGlass());
        itemGlass = new Glass_Inventory_Search().build(TF_ItemSearch, frame);
        codeGlass = new Glass_Inventory_Search().build(TF_Code, frame);
        // The item searches are built only here, so this call is what gives them their godown
        // filter.
        setGodown(pos.getGodown());
    }

    private void setGodown(long godown) {
        pos.setGodown(godown);
        // The master's godown follows the chosen one, so the saved voucher moves stock there.
        pos.getMaster().setGoDown_id(godown);
        chk_Main.setSelected(godown == 1);
        chk_Counter.setSelected(godown == 2);
        // These are null until prepareGlass has built the searches.
        if (itemGlass != null) {
            itemGlass.AddAction(new InvGlass(), godown);
            codeGlass.AddAction(new InvGlass(), godown);
        }
    }

    JCheckBox chk_Main;
    JCheckBox chk_Counter;
    Glass_Inventory_Search itemGlass;
    Glass_Inventory_Search codeGlass;
}
