/*
 * Builds the "Purchase" menu: fifteen items in four groups split by separators. The groups are
 * entry and period views, item and party summaries, tax, TCS and graph reports, and finally rebate
 * and configuration. The constructor stores the desktop pane and calls init, which creates, labels
 * and adds the items, then Actions, which gives each item a listener. Every listener creates a new
 * window object per click and opens it on the stored pane through a new WindowOpener's OpenDown.
 */
package px.tipple.menubar;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.JDesktopPane;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JSeparator;
import javax.swing.KeyStroke;

import pos.report.stockio.ui.Purchase_Item_Category;
import pos.report.stockio.ui.Purchase_Item_Group;
import pos.ui.purchase.Datewise;
import pos.ui.purchase.Item_List_ByParty;
import pos.ui.purchase.Item_Summary_ByParty;
import pos.ui.purchase.Party_Summery;
import pos.ui.purchase.Partywise;
import pos.ui.purchase.Purchase_Yearly_Graph;
import pos.ui.purchase.Tax_Summary_Excise;
import pos.ui.purchase.Tcs_Summary;
import pos.ui.rebate.Purchase_Rebate;

import preference.ui.Preference_Setup_P;

import px.tipple.pos.purchase.ui.Purchase_ItemSummary;
import px.tipple.pos.purchase.ui.Purchase_MonthlySummary;

import uiAction.win.WindowOpener;

public class Purchase extends JMenu {

    JDesktopPane desktopPane;
    /**
     * This field has the same simple name as the class, so the entry window in Actions has to be
     * written with its fully qualified name.
     */
    JMenuItem Purchase;
    JMenuItem Purchase_Datewise;
    JMenuItem Purchase_Monthly;
    JMenuItem Purchase_Partywise;
    JMenuItem Purchase_Party_Summery;
    JMenuItem Purchase_Item_Summary;
    JMenuItem Purchase_Category_Summary;
    JMenuItem Purchase_Category_Group;
    JMenuItem Purchase_ItemsSummary_from_Party;
    JMenuItem Purchase_Items_from_Party;
    JMenuItem Purchase_TaxSummary_Excise;
    JMenuItem Purchase_Tcs;
    JMenuItem Purchase_YearlyGraph;
    JMenuItem Rebate_byDate;
    JMenuItem p_Config;

    public Purchase(JDesktopPane desktopPane) {
	this.desktopPane = desktopPane;
	init();
	// init must come before Actions, since Actions registers listeners on the fields init assigns;
	// otherwise the first addActionListener would hit a null field.
	Actions();

    }

    private void init() {

	setText("Purchase");

	Purchase = new JMenuItem("Purchase");
	Purchase_Datewise = new JMenuItem("Purchase | Datewise View");
	// Creation order here is not display order, which the add calls below set: the two party item
	// entries are created before the category ones but shown after them.
	Purchase_Monthly = new JMenuItem("Purchase | Monthly");
	Purchase_Partywise = new JMenuItem("Purchase | Partywise View");
	Purchase_Party_Summery = new JMenuItem("Purchase | Party Summary");
	Purchase_Item_Summary = new JMenuItem("Purchase | Item Summary");
	Purchase_ItemsSummary_from_Party = new JMenuItem("Item Summary Purchased from Party");
	Purchase_Items_from_Party = new JMenuItem("Items Purchased from Party");
	Purchase_Category_Summary = new JMenuItem("Purchase | Category Summary");
	Purchase_Category_Group = new JMenuItem("Purchase | Group Summary");
	Purchase_TaxSummary_Excise = new JMenuItem("Purchase | Tax Summary");
	Purchase_Tcs = new JMenuItem("Purchase | TCS Report");
	Purchase_YearlyGraph = new JMenuItem("Purchase | Yearly Graph");
	Rebate_byDate = new JMenuItem("Rebate");
	p_Config = new JMenuItem("Change Purchase Config");

	// Modifier mask 0 means pressing F4 alone, with no Ctrl, Alt or Shift, fires the same action
	// as clicking Purchase.
	Purchase.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F4, 0));

	add(Purchase);
	add(Purchase_Datewise);
	add(Purchase_Monthly);
	add(Purchase_Partywise);
	add(Purchase_Party_Summery);
	add(new JSeparator());
	add(Purchase_Item_Summary);
	add(Purchase_Category_Summary);
	add(Purchase_Category_Group);
	add(Purchase_ItemsSummary_from_Party);
	add(Purchase_Items_from_Party);

	add(new JSeparator());
	add(Purchase_TaxSummary_Excise);
	add(Purchase_Tcs);
	add(Purchase_YearlyGraph);

	add(new JSeparator());
	add(Rebate_byDate);
	
	// Configuration shares the last group with Rebate; no separator divides them.
	add(p_Config);

    }

    private void Actions() {

	Purchase.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent e) {
		// Fully qualified because the bare type name Purchase refers to this menu class; new
		// Purchase() here would build another menu instead of the entry window.
		new WindowOpener(desktopPane).OpenDown(new px.tipple.pos.entr.ui.Purchase());
	    }
	});

	Purchase_Datewise.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent e) {
		// Datewise, Partywise and Party_Summery here are the pos.ui.purchase classes, not the
		// purchase order classes of the same names that the Orders menu uses.
		new WindowOpener(desktopPane).OpenDown(new Datewise());
	    }
	});

	Purchase_Monthly.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent e) {
		new WindowOpener(desktopPane).OpenDown(new Purchase_MonthlySummary());
	    }
	});

	Purchase_Partywise.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent e) {
		new WindowOpener(desktopPane).OpenDown(new Partywise());
	    }
	});

	Purchase_Item_Summary.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent e) {
		new WindowOpener(desktopPane).OpenDown(new Purchase_ItemSummary());
	    }
	});

	Purchase_Category_Summary.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent e) {
		new WindowOpener(desktopPane).OpenDown(new Purchase_Item_Category());
	    }
	});

	Purchase_ItemsSummary_from_Party.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent e) {
		new WindowOpener(desktopPane).OpenDown(new Item_Summary_ByParty());
	    }
	});

	Purchase_Items_from_Party.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent e) {
		new WindowOpener(desktopPane).OpenDown(new Item_List_ByParty());
	    }
	});

	Purchase_Category_Group.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent e) {
		new WindowOpener(desktopPane).OpenDown(new Purchase_Item_Group());
	    }
	});

	Purchase_TaxSummary_Excise.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent e) {
		new WindowOpener(desktopPane).OpenDown(new Tax_Summary_Excise());
	    }
	});

	// The listeners are registered in a different order from the menu items; each binding stands
	// alone, so the order of these calls has no effect.
	Purchase_Party_Summery.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent e) {
		new WindowOpener(desktopPane).OpenDown(new Party_Summery());
	    }
	});

	Purchase_Tcs.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent e) {
		new WindowOpener(desktopPane).OpenDown(new Tcs_Summary());
	    }
	});

	Rebate_byDate.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent e) {
		new WindowOpener(desktopPane).OpenDown(new Purchase_Rebate());
	    }
	});

	Purchase_YearlyGraph.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent e) {
		new WindowOpener(desktopPane).OpenDown(new Purchase_Yearly_Graph());
	    }
	});

	// Lambda form of the same pattern; it opens the purchase preference setup window.
	p_Config.addActionListener(e -> {
	    new WindowOpener(desktopPane).OpenDown(new Preference_Setup_P());
	});
    }
}
