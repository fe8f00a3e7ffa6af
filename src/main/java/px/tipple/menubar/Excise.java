/*
 * Builds the Excise menu: three groups of four stock reports (inward and outward together, inward
 * only, outward only), each by date, group, category or size, followed by a purchase tax summary,
 * a TCS report and an upload-history window. The constructor stores the desktop pane, init creates
 * and adds the items, and Actions attaches one listener per item. Most stock reports open through
 * one WindowOpener shared by their listeners, while the combined by-date report, the purchase
 * reports and the upload item build a new opener per click with the pane in its constructor. init
 * must run before Actions, which attaches listeners to the fields init fills.
 */
package px.tipple.menubar;

import inventory.ui.excise.inout.Stock_IO_Category;
import inventory.ui.excise.inout.Stock_IO_Group;
import inventory.ui.excise.inout.Stock_IO_Packing;
import inventory.ui.excise.inout.Stock_I_Category;
import inventory.ui.excise.inout.Stock_I_Datewise;
import inventory.ui.excise.inout.Stock_I_Group;
import inventory.ui.excise.inout.Stock_I_Packing;
import inventory.ui.excise.inout.Stock_O_Category;
import inventory.ui.excise.inout.Stock_O_Datewise;
import inventory.ui.excise.inout.Stock_O_Group;
import inventory.ui.excise.inout.Stock_O_Packing;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDesktopPane;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JSeparator;

import pos.ui.purchase.Tax_Summary_Excise;
import pos.ui.purchase.Tcs_Summary;

import px.tipple.pos.excise.assam.UploadHistory;
import px.tipple.pos.excise.ui.Excise_IO_Items;

import uiAction.win.WindowOpener;

public class Excise extends JMenu {
    JDesktopPane desktopPane;

    /**
     * Shared opener, null until Actions assigns it; it is set before any listener that uses it is
     * registered.
     */
    WindowOpener opener;
    JMenuItem Inventory_IO_Datewise;
    JMenuItem Inventory_IO_Group;
    JMenuItem Inventory_IO_Category;
    /**
     * The by-size items open the Packing reports, for example Inventory_IO_Size opens
     * Stock_IO_Packing.
     */
    JMenuItem Inventory_IO_Size;

    JMenuItem Inventory_I_Datewise;
    JMenuItem Inventory_I_Group;
    JMenuItem Inventory_I_Category;
    JMenuItem Inventory_I_Size;

    JMenuItem Inventory_O_Datewise;
    JMenuItem Inventory_O_Group;
    JMenuItem Inventory_O_Category;
    JMenuItem Inventory_O_Size;

    /*
       -----------------
             Extra's
        -----------------
   */
    JMenuItem Purchase_TaxSummary_Excise;
    JMenuItem Purchase_Tcs;
    JMenuItem uploadToExcies;

    public Excise(JDesktopPane desktopPane) {
        this.desktopPane = desktopPane;
        // init must come first; Actions adds listeners to the item fields, which are null until
        // init assigns them.
        init();
        Actions();
    }

    private void init() {
        setText("Excise");

        Inventory_IO_Datewise = new JMenuItem("Inward-Outward | By Date");
        Inventory_IO_Group = new JMenuItem("Inward-Outward | By Group");
        Inventory_IO_Category = new JMenuItem("Inward-Outward | By Category");
        Inventory_IO_Size = new JMenuItem("Inward-Outward | By Size");

        Inventory_I_Datewise = new JMenuItem("Inward | By Date");
        Inventory_I_Group = new JMenuItem("Inward | By Group");
        Inventory_I_Category = new JMenuItem("Inward | By Category");
        Inventory_I_Size = new JMenuItem("Inward | By Size");

        Inventory_O_Datewise = new JMenuItem("Outward | By Date");
        Inventory_O_Group = new JMenuItem("Outward | By Group");
        Inventory_O_Category = new JMenuItem("Outward | By Category");
        Inventory_O_Size = new JMenuItem("Outward | By Size");

        Purchase_TaxSummary_Excise = new JMenuItem("Purchase | Tax Summary");
        Purchase_Tcs= new JMenuItem("Purchase | TCS Report");
        // Labelled as an upload, but its listener only opens the UploadHistory window.
        uploadToExcies = new JMenuItem("Upload to Excise");

        // Add order is display order; separators divide the combined, inward and outward groups
        // from each other and from the purchase items.
        add(Inventory_IO_Datewise);
        add(Inventory_IO_Group);
        add(Inventory_IO_Category);
        add(Inventory_IO_Size);

        add(new JSeparator());

        add(Inventory_I_Datewise);
        add(Inventory_I_Group);
        add(Inventory_I_Category);
        add(Inventory_I_Size);

        add(new JSeparator());

        add(Inventory_O_Datewise);
        add(Inventory_O_Group);
        add(Inventory_O_Category);
        add(Inventory_O_Size);

        add(new JSeparator());

        add(Purchase_TaxSummary_Excise);
        add(Purchase_Tcs);

        add(Purchase_TaxSummary_Excise);
        add(uploadToExcies);

    }

    private void Actions() {
        // Built with no pane; each openDown call below passes the pane as its first argument.
        opener = new WindowOpener();

        // The combined by-date item opens Excise_IO_Items through a fresh opener built with the
        // pane, unlike the other combined reports, which open Stock_IO windows through the shared
        // opener.
        Inventory_IO_Datewise.addActionListener(e -> new WindowOpener(desktopPane).OpenDown(new Excise_IO_Items()));
        Inventory_IO_Group.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                Stock_IO_Group f = new Stock_IO_Group();
                // The local variable holds the window only until the shared opener receives it.
                opener.openDown(desktopPane, f);
            }
        });
        Inventory_IO_Category.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                opener.openDown(desktopPane, new Stock_IO_Category());
            }
        });

        Inventory_IO_Size.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                opener.openDown(desktopPane, new Stock_IO_Packing());
            }
        });

        // Outward listeners are registered before inward ones; this has no effect on menu order,
        // which init set.
        Inventory_O_Datewise.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                opener.openDown(desktopPane, new Stock_O_Datewise());
            }
        });

        Inventory_O_Group.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                opener.openDown(desktopPane, new Stock_O_Group());
            }
        });

        Inventory_O_Category.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                opener.openDown(desktopPane, new Stock_O_Category());
            }
        });

        Inventory_O_Size.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                opener.openDown(desktopPane, new Stock_O_Packing());
            }
        });


        Inventory_I_Datewise.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                opener.openDown(desktopPane, new Stock_I_Datewise());
            }
        });

        Inventory_I_Group.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                opener.openDown(desktopPane, new Stock_I_Group());
            }
        });
        Inventory_I_Category.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                opener.openDown(desktopPane, new Stock_I_Category());
            }
        });

        Inventory_I_Size.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                opener.openDown(desktopPane, new Stock_I_Packing());
            }
        });

        Purchase_TaxSummary_Excise.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {

                // Both purchase reports use the constructor-with-pane form and OpenDown with the
                // window only.
                new WindowOpener(desktopPane).OpenDown(new Tax_Summary_Excise());
            }
        });

        Purchase_Tcs.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                new WindowOpener(desktopPane).OpenDown(new Tcs_Summary());
            }
        });

        // Clicking opens the UploadHistory window on the pane; nothing is sent from this listener
        // itself.
        uploadToExcies.addActionListener(e -> new WindowOpener(desktopPane).OpenDown(new UploadHistory()));

    }
}
