/*
 * Builds the top-level "Sale" menu, where every item opens a freshly built internal frame on the
 * desktop pane passed to the constructor. init creates and labels the items and fixes their order
 * and separator groups. Actions then attaches a listener to each item that constructs its window
 * on each click and passes it to open. The first item alone has an accelerator, and which entry
 * form it opens depends on a preference read at click time, not when the menu is built.
 */
package px.tipple.menubar;

import java.awt.event.KeyEvent;

import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JSeparator;
import javax.swing.KeyStroke;

import pos.report.stockio.ui.Sale_By_Category;
import pos.report.stockio.ui.Sale_By_Item;
import pos.ui.sale.Party_Summery;
import pos.ui.sale.Partywise;

import preference.models.Preference;
import preference.models.PreferenceNos;
import preference.ui.Preference_Setup_Sale;

import px.tipple.pos.entr.ui.Sale_Return;
import px.tipple.pos.entr.ui.Sale_inCounter;
import px.tipple.pos.sale.ui.Datewise;
import px.tipple.pos.sale.ui.Sale_MonthlySummary;
import px.tipple.pos.sale.ui.Sales_ItemSummary;
import px.tipple.pos.sr.ui.SR_ItemSummary;
import px.tipple.pos.sr.ui.SR_MonthlySummary;

import uiAction.win.WindowOpener;

/**
 * The "Sale" menu: entry, sale reports, item reports, sale-return reports and config, in groups
 * split by separators.
 */
public class Sale extends JMenu {

    JDesktopPane desktopPane;
    /**
     * Shares its name with the class; inside this class the simple name Sale in an expression
     * means this field.
     */
    JMenuItem Sale;
    JMenuItem Counter_Sale;
    JMenuItem Sale_Return;
    JMenuItem Sale_Datewise;
    JMenuItem Sale_Monthly;
    JMenuItem Sale_Partywise;
    JMenuItem Sale_Party_Summery;
    JMenuItem Sale_Item_Summary;
    JMenuItem Sale_Category_Summary;
    JMenuItem Sale_By_Item;
    JMenuItem Sale_By_Size;
    JMenuItem SR_Item_Summary;
    JMenuItem SR_Monthly;
    JMenuItem s_Config;

    /**
     * init must run before Actions, because Actions calls addActionListener on the items that init
     * creates; the other order throws a NullPointerException.
     */
    public Sale(JDesktopPane desktopPane) {
        this.desktopPane = desktopPane;
        init();
        Actions();
    }

    private void init() {

        // Sets the caption of this JMenu itself; the first item below carries the same text.
        setText("Sale");

        Sale = new JMenuItem("Sale");
        Counter_Sale = new JMenuItem("Counter Sale");
        Sale_Return = new JMenuItem("Sale Return");
        Sale_Datewise = new JMenuItem("Sale | Datewise View");
        Sale_Monthly = new JMenuItem("Sale | Monthly");
        Sale_Partywise = new JMenuItem("Sale | Partywise View");
        Sale_Party_Summery = new JMenuItem("Sale | Party Summary");
        Sale_Item_Summary = new JMenuItem("Sale | Item Summary");
        Sale_Category_Summary = new JMenuItem("Sale | Category Summary");
        Sale_By_Item = new JMenuItem("Sale | By Item");
        Sale_By_Size = new JMenuItem("Sale | By Size (ML)");
        SR_Item_Summary = new JMenuItem("Sale Return | Item Summary");
        SR_Monthly = new JMenuItem("Sale Return | Monthly");
        s_Config = new JMenuItem("Change Sale Config");

        // F6 is free: Purchase takes F4, the Accounts menu F7 to F11.
        Sale.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F6, 0));

        // The order of these add calls is the order on screen; the separators split the items into
        // entry, sale views, item reports, sale-return reports and config.
        add(Sale);
        add(Counter_Sale);
        add(Sale_Return);
        add(new JSeparator());
        add(Sale_Datewise);
        add(Sale_Monthly);
        add(Sale_Partywise);
        add(Sale_Party_Summery);
        add(new JSeparator());
        add(Sale_Item_Summary);
        add(Sale_Category_Summary);
        add(Sale_By_Item);
        add(Sale_By_Size);
        add(new JSeparator());
        add(SR_Item_Summary);
        add(SR_Monthly);
        add(new JSeparator());
        add(s_Config);
    }

    /**
     * The entry form is named with its full package because the simple name Sale here means this
     * menu class. The preference is read on every click, so a changed setting takes effect at the
     * next click without rebuilding the menu.
     */
    private void Actions() {
        // with "Enable Counter Sale Mode" the new sale is a counter sale
        Sale.addActionListener(e -> open("YES".equals(Preference.getValue(PreferenceNos.SALE_ENABLE_COUNTER_SALE))
                ? new Sale_inCounter() : new px.tipple.pos.entr.ui.Sale()));
        Counter_Sale.addActionListener(e -> open(new Sale_inCounter()));
        Sale_Return.addActionListener(e -> open(new Sale_Return()));
        Sale_Datewise.addActionListener(e -> open(new Datewise()));
        Sale_Monthly.addActionListener(e -> open(new Sale_MonthlySummary()));
        Sale_Partywise.addActionListener(e -> open(new Partywise()));
        Sale_Party_Summery.addActionListener(e -> open(new Party_Summery()));
        Sale_Item_Summary.addActionListener(e -> open(new Sales_ItemSummary()));
        Sale_Category_Summary.addActionListener(e -> open(new Sale_By_Category()));
        Sale_By_Item.addActionListener(e -> open(new Sale_By_Item()));
        // Reuses the Sale_By_Category window, built with its argument-taking constructor and fixed
        // arguments, in place of a separate report class.
        Sale_By_Size.addActionListener(e -> open(new Sale_By_Category(0, "", 750, 12, 0, 0)));
        SR_Item_Summary.addActionListener(e -> open(new SR_ItemSummary()));
        SR_Monthly.addActionListener(e -> open(new SR_MonthlySummary()));
        s_Config.addActionListener(e -> open(new Preference_Setup_Sale()));
    }

    /**
     * Each call gets a new WindowOpener and a newly constructed frame, so no frame instance is
     * reused between clicks.
     */
    private void open(JInternalFrame frame) {
        new WindowOpener(desktopPane).OpenDown(frame);
    }
}
