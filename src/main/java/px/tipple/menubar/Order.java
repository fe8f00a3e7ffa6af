/*
 * Builds the "Orders" menu of ten items in two groups, proforma first and purchase order second,
 * split by a separator. The constructor stores the desktop pane, init creates and adds the items,
 * and Actions gives each item a listener. Each listener creates a new window and passes it, with
 * the pane, to WindowOpen.openDown. The other menus open their windows through WindowOpener, but
 * this one uses WindowOpen.
 */
package px.tipple.menubar;

import globals.WindowOpen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDesktopPane;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JSeparator;

import pos.report.stockio.ui.Purchase_Order_Item_Summery;
import pos.ui.purchase_order.Datewise;
import pos.ui.purchase_order.Party_Summery;
import pos.ui.purchase_order.Partywise;

import px.tipple.pos.entr.ui.Proforma;
import px.tipple.pos.entr.ui.Purchase_Order;
import px.tipple.pos.prof.ui.Prof_ItemSummary;

public class Order extends JMenu {

    /**
     * Pane handed to every openDown call; it is read when an item is clicked.
     */
    JDesktopPane desktopPane;
    JMenuItem Proforma_Invoice;
    JMenuItem Proforma_Datewise;
    JMenuItem Proforma_Partywise;
    JMenuItem Proforma_Party_Summary;
    JMenuItem Prof_ItemSummary;
    JMenuItem Purchse_Order;
    JMenuItem Purchse_Order_Datewise;
    JMenuItem Purchse_Order_Partywise;
    JMenuItem Purchse_Order_Party_Summary;
    JMenuItem Purchse_Order_Item_Summary;

    public Order(JDesktopPane desktopPane) {
	this.desktopPane = desktopPane;
	init();
	// Actions uses the item fields that init fills in, so swapping the two calls would raise a
	// NullPointerException in the first addActionListener.
	Actions();

    }

    private void init() {

	setText("Orders");
	
	// The purchase order items are created first, but the add calls below put the proforma group
	// at the top of the menu.
	Purchse_Order = new JMenuItem("Purchase Order");
	Purchse_Order_Datewise = new JMenuItem("Purchase Order | Datewise View");
	Purchse_Order_Partywise = new JMenuItem("Purchase Order | Partywise View");
	Purchse_Order_Party_Summary = new JMenuItem("Purchase Order | Party Summary");
	Purchse_Order_Item_Summary = new JMenuItem("Purchase Order | Item Summary");

	Proforma_Invoice = new JMenuItem("Proforma");
	Proforma_Datewise = new JMenuItem("Proforma | Datewise View");
	Proforma_Partywise = new JMenuItem("Proforma | Partywise View");
	Proforma_Party_Summary = new JMenuItem("Proforma | Party Summary");
	Prof_ItemSummary = new JMenuItem("Proforma | Item Summary");
	

	add(Proforma_Invoice);
	add(Proforma_Datewise);
	add(Proforma_Partywise);
	add(Proforma_Party_Summary);
	add(Prof_ItemSummary);
	// Divider between the proforma group above and the purchase order group below; it has no
	// action.
	add(new JSeparator());
	add(Purchse_Order);
	add(Purchse_Order_Datewise);
	add(Purchse_Order_Partywise);
	add(Purchse_Order_Party_Summary);
	add(Purchse_Order_Item_Summary);

    }

    private void Actions() {

	Purchse_Order.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent e) {
		// Each click builds a new Purchase_Order and a new WindowOpen, so nothing is kept between
		// clicks.
		new WindowOpen().openDown(new Purchase_Order(), desktopPane);
	    }
	});

	Purchse_Order_Datewise.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent e) {
		new WindowOpen().openDown(new Datewise(), desktopPane);
	    }
	});

	Purchse_Order_Partywise.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent e) {
		new WindowOpen().openDown(new Partywise(), desktopPane);
	    }
	});

	Purchse_Order_Party_Summary.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent e) {
		new WindowOpen().openDown(new Party_Summery(), desktopPane);
	    }
	});

	Purchse_Order_Item_Summary.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent e) {
		new WindowOpen().openDown(new Purchase_Order_Item_Summery(), desktopPane);
	    }
	});
	
	Proforma_Invoice.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent e) {
		new WindowOpen().openDown(new Proforma(), desktopPane);
	    }
	});

	Proforma_Datewise.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent e) {
		// Fully qualified because the simple names Datewise, Partywise and Party_Summery are
		// imported from pos.ui.purchase_order for the purchase order listeners; these three open
		// the proforma classes of the same names.
		new WindowOpen().openDown(new pos.ui.proforma.Datewise(), desktopPane);
	    }
	});

	Proforma_Partywise.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent e) {
		new WindowOpen().openDown(new pos.ui.proforma.Partywise(), desktopPane);
	    }
	});

	Proforma_Party_Summary.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent e) {
		new WindowOpen().openDown(new pos.ui.proforma.Party_Summery(), desktopPane);
	    }
	});
	
	// Lambda form of the same listener; here new Prof_ItemSummary() names the imported class, not
	// the field of the same name.
	Prof_ItemSummary.addActionListener(e -> {
	    new WindowOpen().openDown(new Prof_ItemSummary(), desktopPane);
	});

    }
}
