/*
 * Builds the Inventory drop-down of the menu bar and links its entries to windows opened inside
 * the JDesktopPane passed to the constructor. The constructor first creates the menu items and
 * places the visible ones, in blocks split by separators, in this menu and in two nested submenus.
 * It then attaches the click handlers. That order is required because the handlers are registered
 * on fields that stay null until the build step fills them. Every handler creates a fresh window
 * object on each click and passes it to a WindowOpener. That opener is either the one shared
 * instance kept in a field or a new one built around the desktop pane.
 */
package px.tipple.menubar;

import accounts.ui.statutory.Statutory_List;
import accounts.ui.statutory.Statutory_Setup;

import inventory.reports.stock.ui.Closing_Stock_Grouped;
import inventory.reports.stock.ui.Closing_Stock_Size;
import inventory.ui.pricing.Price_List;
import inventory.ui.pricing.Profit_Estimation;
import inventory.ui.stock.Closing_Stock;
import inventory.ui.stock.Closing_Stock_Mrp;
import inventory.ui.stock.Negative_Stock;
import inventory.ui.stock.Stock_IO_Category;
import inventory.ui.stock.Stock_IO_Datewise;
import inventory.ui.stock.Stock_IO_Group;
import inventory.ui.stock.Stock_IO_Packing;
import inventory.ui.stock.Stock_Ledger_Analysis;
import inventory.ui.stock.Stock_Value;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;

import javax.swing.JDesktopPane;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JSeparator;
import javax.swing.KeyStroke;

import pos.report.stkJournal.ui.Transfer_Datewise;

import px.tipple.inv.entr.ui.Inventory_Master;
import px.tipple.inv.godown.Godown_List;
import px.tipple.inv.groups.ui.InvGroup_List;
import px.tipple.inv.master.ui.All_Items;
import px.tipple.inv.master.ui.BL_n_LPL_Master;
import px.tipple.inv.rol.ui.Reorder_Level;
import px.tipple.inv.rol.ui.Stock_Forcasting;
import px.tipple.inv.stock.ui.Closing_Stock_Category;
import px.tipple.inv.stock.ui.Inv_Statement_Summary;
import px.tipple.inv.stock.ui.Stock_Summary;
import px.tipple.pos.entr.ui.StockAdjst_In;
import px.tipple.pos.entr.ui.StockAdjst_Out;
import px.tipple.pos.entr.ui.StockJournal;
import px.tipple.pos.excise.assam.Excise_Transaction_Statement;

import uiAction.win.WindowOpener;

public class Inventory extends JMenu{
    /**
     * Desktop that each opened window is placed in. It is set once by the constructor and read by
     * the handlers only when an item is clicked.
     */
    JDesktopPane desktopPane;
    /**
     * Shared opener created at the start of Actions(). Only the handlers that call
     * openDown(desktopPane, window) use it; the others build their own WindowOpener for each
     * click.
     */
    WindowOpener opener;
    
    /**
     * This field has the same name as the class. Inside this class an unqualified Inventory in an
     * expression resolves to this field, not the type, so Inventory.setAccelerator in init()
     * targets the "New Item" entry.
     */
    JMenuItem    Inventory;
    JMenuItem    ItemGroups;
    JMenuItem    Item_Godown;
    JMenuItem    AllItems ;
    JMenuItem    PriceList ;
    JMenuItem blNlpl; 
    JMenuItem rolItems;
    
    JMenuItem    Stock_Value;
    JMenuItem    Profit_Estimate;
    JMenuItem    ClosingStock;
    JMenuItem      ClosingStockGrouped;
    JMenuItem      ClosingStockCategory;
    JMenuItem      ClosingStockMl;
    JMenuItem      ClosingStockMrp;
     JMenuItem NegativeStock;
    JMenuItem    StockSummary;
    JMenuItem    Item_Statement;
    JMenuItem Item_Transaction_Statement;
    JMenuItem StockForcast;
    /**
     * A JMenu rather than a JMenuItem, so it opens a cascading submenu instead of firing an
     * action. Its four children are added to it, not to this menu.
     */
    JMenu     Inventory_IO;
        JMenuItem    Inventory_IO_Datewise;
        JMenuItem    Inventory_IO_Group;
        JMenuItem    Inventory_IO_Category;
        JMenuItem    Inventory_IO_Size;
    JMenuItem MovementAnalysis;
    JMenuItem MovementAnalysis_Grouped;
    JMenuItem StockLedgerAnalysis;
    JMenuItem StockJournal;
    JMenuItem StockJournalRegister;
    
    JMenuItem StockTransfer, StockTransfer_Register;
    
     /**
      * Cascading submenu for the adjustment entries. Like Inventory_IO, it is added to this menu
      * as a single entry.
      */
     JMenu StockAdjustment;
    JMenuItem adjustOut, adjustIn, adjustReports; 
    
    JMenuItem    Statutory_setup, Statutory;
      
    /**
     * The pane is stored first so the handlers can read it later. init() must run before
     * Actions(), because Actions() calls addActionListener on fields that init() creates; swapping
     * the two calls would throw a NullPointerException.
     */
    public Inventory(JDesktopPane desktopPane){
        this.desktopPane = desktopPane;
        init();
        Actions();
    }
    private void init(){
        // Caption shown for this menu in the menu bar.
        setText("Inventory");
        
        Inventory   = new JMenuItem("New Item");
        ItemGroups  = new JMenuItem("Item Categories");
        Item_Godown = new JMenuItem("Godown/Location");
        AllItems    = new JMenuItem("View All Items");
        PriceList   = new JMenuItem("Price List"); 
        
        blNlpl = new JMenuItem("Bl and LPL");
        rolItems = new JMenuItem("Re-Order Level");
        
        ClosingStock   = new JMenuItem("Closing/Current Stock");
        ClosingStockGrouped  = new JMenuItem("Closing Stock | Grouped");
        ClosingStockCategory  = new JMenuItem("Closing Stock | Category");
        ClosingStockMl   = new JMenuItem("Closing Stock | By Size");
        ClosingStockMrp   = new JMenuItem("Closing Stock | By MRP");
        StockSummary   = new JMenuItem("Stock Summary");
        Stock_Value = new JMenuItem("Stock Value");
        Profit_Estimate = new JMenuItem("Profit Estimate");
        
        NegativeStock = new JMenuItem("Negative and Zero Stock");
        
        Item_Statement = new JMenuItem("Inventory Statement");
        Item_Transaction_Statement = new JMenuItem("Inventory Transaction Statement");
        StockForcast = new JMenuItem("Stock Forcasting");
        
        
        Inventory_IO  = new JMenu("Inward-Outward Report");
        Inventory_IO_Datewise = new JMenuItem("Inward-Outward | By Date");
        Inventory_IO_Group = new JMenuItem("Inward-Outward | By Group");
        Inventory_IO_Category = new JMenuItem("Inward-Outward | By Category");
        Inventory_IO_Size = new JMenuItem("Inward-Outward | By Size");
        MovementAnalysis = new JMenuItem("Movement Analysis");
        MovementAnalysis_Grouped = new JMenuItem("Movement Analysis | Grouped");
        StockLedgerAnalysis = new JMenuItem("Stock Ledger Analysis");
        
        StockJournal = new JMenuItem("Stock Journal");
        StockJournalRegister = new JMenuItem("Stock Journal Register");
        
        StockAdjustment = new JMenu("Stock Adjustment");
        adjustOut = new JMenuItem("Adjustment Outward");
        adjustIn = new JMenuItem("Adjustment Inward");
        adjustReports = new JMenuItem("Adjustment Register");
        
        StockTransfer = new JMenuItem("Stock Transfer");
        StockTransfer_Register = new JMenuItem("Stock Transfer Register");
        
        Statutory_setup = new JMenuItem("Statutory Setup");
        Statutory = new JMenuItem("Statutory");
        
        // Binds a Ctrl-modified raw key code to the "New Item" entry. This lets the shortcut fire
        // its handler without the menu being opened first.
        Inventory.setAccelerator(KeyStroke.getKeyStroke(73 ,InputEvent.CTRL_DOWN_MASK));
        
        // The add calls run in display order from top to bottom. Master-data entries come first,
        // then the closing-stock views, then the value and statement reports.
        add(Inventory);
        add(ItemGroups);
        add(Item_Godown);
        add(AllItems);
        add(PriceList);
        add(blNlpl);
        add(rolItems);
        add(new JSeparator());
        add(StockSummary);
        add(ClosingStock);
        add(ClosingStockGrouped);
        add(ClosingStockCategory);
        add(ClosingStockMl);
        add(ClosingStockMrp);
        add(new JSeparator());
        add(Stock_Value);
        add(Profit_Estimate);
        add(Item_Statement);
        add(Item_Transaction_Statement);
        add(NegativeStock);
        add(StockForcast);
        
        // The submenu is added before its children are filled in. This works because a JMenu's
        // items can change at any time before it is shown.
        add(Inventory_IO);
        
        Inventory_IO.add(Inventory_IO_Datewise);
        Inventory_IO.add(Inventory_IO_Group);
        Inventory_IO.add(Inventory_IO_Category);
        Inventory_IO.add(Inventory_IO_Size);
        // Separators divide the stock-transfer entries from the reports above and from the
        // adjustment submenu below.
        add(new JSeparator());
        add(StockTransfer);
        add(StockTransfer_Register);
        add(new JSeparator());
        add(StockAdjustment);
        
        StockAdjustment.add(adjustOut);
        StockAdjustment.add(adjustIn);
        StockAdjustment.add(adjustReports);
    }
    
    private void Actions(){
        // Created before any listener is attached, so every handler that uses opener finds it
        // non-null.
        opener = new WindowOpener();
        // Builds a new WindowOpener around the pane for each click and calls its OpenDown with
        // only the window. The shared opener instead takes the pane as the first argument of
        // openDown.
        Inventory.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                new WindowOpener(desktopPane).OpenDown(new Inventory_Master());
            }
        });
        
        // Uses the shared opener with the pane passed explicitly; the next twenty or so handlers
        // follow the same pattern.
        ItemGroups.addActionListener((ActionEvent e) -> {
            opener.openDown(desktopPane, new InvGroup_List());
        });
        Item_Godown.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
               opener.openDown(desktopPane, new Godown_List());
            }
        });
        // Each closing-stock variant opens its own window class. Grouped and By Size come from the
        // reports package, while Category comes from the px.tipple stock package.
        ClosingStock.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                   opener.openDown(desktopPane, new Closing_Stock());
            }
        });
        ClosingStockGrouped.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
               opener.openDown(desktopPane, new Closing_Stock_Grouped());
            }
        });
        ClosingStockCategory.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
               opener.openDown(desktopPane, new Closing_Stock_Category());
            }
        });
        ClosingStockMl.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
               opener.openDown(desktopPane, new Closing_Stock_Size());
            }
        });
        ClosingStockMrp.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
               opener.openDown(desktopPane, new Closing_Stock_Mrp());
            }
        });
        AllItems.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
               opener.openDown(desktopPane, new All_Items());
            }
        });
        
        PriceList.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
               opener.openDown(desktopPane, new Price_List());
            }
        });
        StockSummary.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
               opener.openDown(desktopPane, new Stock_Summary());
            }
        });
        
        Stock_Value.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Here Stock_Value after new can only name the imported class, so the menu-item
                // field of the same name does not interfere.
                opener.openDown(desktopPane, new Stock_Value());
            }
        });   
        Profit_Estimate.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                opener.openDown(desktopPane, new Profit_Estimation());
            }
        });   
        NegativeStock.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                opener.openDown(desktopPane, new Negative_Stock());
            }
        });
        Item_Statement.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
               opener.openDown(desktopPane, new Inv_Statement_Summary());
            }
        });
        
        // The "Inventory Transaction Statement" entry opens Excise_Transaction_Statement from the
        // excise package. Any change to that window shows up under this entry.
        Item_Transaction_Statement.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
               opener.openDown(desktopPane, new Excise_Transaction_Statement());
            }
        });

        // The window is built into a local first and then handed to the shared opener; this has
        // the same effect as the inline form used above.
        Inventory_IO_Datewise.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                Stock_IO_Datewise f = new Stock_IO_Datewise();
                opener.openDown(desktopPane, f);
            }
        });
        Inventory_IO_Group.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                Stock_IO_Group f = new Stock_IO_Group();
                opener.openDown(desktopPane, f);
            }
        });
        Inventory_IO_Category.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                opener.openDown(desktopPane, new Stock_IO_Category());
            }
        });
        // The "By Size" entry opens Stock_IO_Packing, not a class named after size.
        Inventory_IO_Size.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                opener.openDown(desktopPane, new Stock_IO_Packing());
            }
        });
        
        Statutory_setup.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                Statutory_Setup f = new Statutory_Setup();
                opener.openDown(desktopPane, f);
            }
        });
        Statutory.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                Statutory_List f = new Statutory_List();
                opener.openDown(desktopPane, f);
            }
        });
        
        StockLedgerAnalysis.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                Stock_Ledger_Analysis f = new Stock_Ledger_Analysis();
                opener.openDown(desktopPane, f);
            }
        });
        
        
        // From here on, each handler is a lambda that builds its own WindowOpener around the pane
        // for every click instead of reusing opener.
        rolItems.addActionListener((ActionEvent e) -> {
            new WindowOpener(desktopPane).OpenDown(new Reorder_Level());
        });
         StockForcast.addActionListener((ActionEvent e) -> {
             new WindowOpener(desktopPane).OpenDown(new Stock_Forcasting());
        });
        
        blNlpl.addActionListener((ActionEvent e) -> {
            new WindowOpener(desktopPane).OpenDown(new BL_n_LPL_Master());
        });
        
        // The "Stock Transfer" entry opens the StockJournal window class. A JMenuItem field has
        // the same name, but after new the name can only mean the type.
        StockTransfer.addActionListener((ActionEvent e) -> {
             new WindowOpener(desktopPane).OpenDown(new StockJournal());
        });
        StockTransfer_Register.addActionListener((ActionEvent e) -> {
             new WindowOpener(desktopPane).OpenDown(new Transfer_Datewise());
        });
        
        // The two adjustment entries open separate outward and inward entry windows.
        adjustOut.addActionListener((ActionEvent e) -> {
             new WindowOpener(desktopPane).OpenDown(new StockAdjst_Out());
        });
        adjustIn.addActionListener((ActionEvent e) -> {
             new WindowOpener(desktopPane).OpenDown(new StockAdjst_In());
        });
    }
}
