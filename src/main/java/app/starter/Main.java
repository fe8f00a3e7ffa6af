package app.starter;

import conf.Application;
import data.Kanexon;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.Box;
import javax.swing.JComponent;
import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JWindow;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

import preference.models.Preference;
import px.tipple.db.pos.vchtype.VchType_Loader;
import px.tipple.dbcheck.CheckDatabase;
import px.tipple.kbMenu.ui.KbMenu__Accounts;
import px.tipple.menubar.Accounts;
import px.tipple.menubar.Excise;
import px.tipple.menubar.Inventory;
import px.tipple.menubar.Ledgers;
import px.tipple.menubar.MenuBar_Panel;
import px.tipple.menubar.Menu_Setup;
import px.tipple.menubar.Order;
import px.tipple.menubar.Purchase;
import px.tipple.menubar.Sale;
import sync.pull.SyncDown;
import sync.push.SyncUp;

import uiAction.win.WindowOpener;

/**
 * The start: settings, database check with a splash label, preferences, then the main window
 * with its desktop and menu bar, then the sync when a sync server is set. Closing the window stops
 * the sync and shuts the database down.
 */
public class Main {

    public static void main(String[] args) {
        // Must run first: everything after reads Application fields such as FISCAL_YEAR and
        // SYNC_SERVER.
        Application.load();
        JLabel status = new JLabel("Checking database...", SwingConstants.CENTER);
        JWindow splash = new JWindow();
        splash.add(status);
        splash.setSize(320, 80);
        splash.setLocationRelativeTo(null);
        splash.setVisible(true);

        // The check gets the splash label and runs on the main thread while the splash shows.
        // Preferences and voucher types are loaded after it, before any window opens.
        new CheckDatabase(status).checkDatabase();
        Preference.loadPrefList();
        VchType_Loader.loadAll();

        // The window is built on the event thread, and the splash is closed only after all loading
        // has finished.
        SwingUtilities.invokeLater(() -> {
            splash.dispose();
            openMainWindow();
            // after the menu bar's panel exists, since the sync status streams don't replay
            if (Application.SYNC_SERVER != null) {
                SyncUp.getInstance().startPush();
                SyncDown.getInstance().startPull();
            }
        });
    }

    /**
     * The main window; its menus open every screen on the desktop, where the keyboard menu of
     * the accounts opens first.
     */
    static JFrame openMainWindow() {
        JFrame frame = new JFrame("Accounts & POS :: " + Application.FISCAL_YEAR);
        JDesktopPane desktop = new JDesktopPane();
        JMenuBar bar = new JMenuBar();
        bar.add(new Menu_Setup(desktop));
        bar.add(new Accounts(desktop));
        // The bar's own F10 and the desktop's Ctrl+F7 to Ctrl+F10 would take the Accounts menu's
        // keys before it.
        bar.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke("F10"), "none");
        // Mapping a key to "none", an action no map defines, leaves the key to the next component.
        for (String key : new String[]{"ctrl F7", "ctrl F8", "ctrl F9", "ctrl F10"}) {
            desktop.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke(key), "none");
        }
        bar.add(new Ledgers(desktop));
        bar.add(new Sale(desktop));
        bar.add(new Purchase(desktop));
        bar.add(new Order(desktop));
        bar.add(new Inventory(desktop));
        bar.add(new Excise(desktop));
        bar.add(Box.createHorizontalGlue());
        bar.add(new MenuBar_Panel());

        frame.setJMenuBar(bar);
        frame.add(desktop, BorderLayout.CENTER);
        // DISPOSE_ON_CLOSE lets windowClosed fire. EXIT_ON_CLOSE would end the JVM in
        // windowClosing, before the sync stops and the database shuts down.
        frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        frame.addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosed(WindowEvent e) {
                // The sync was started only when SYNC_SERVER is set, and it is stopped before the
                // database is shut down.
                if (Application.SYNC_SERVER != null) {
                    SyncUp.getInstance().stop();
                    SyncDown.getInstance().stop();
                }
                new Kanexon().shutDownServer();
                System.exit(0);
            }
        });
        // The minimum size applies once the user un-maximizes the window.
        frame.setMinimumSize(new Dimension(1024, 700));
        frame.setExtendedState(JFrame.MAXIMIZED_BOTH);
        frame.setVisible(true);
        // Opened last, once the frame is visible.
        new WindowOpener(desktop).Open(new KbMenu__Accounts());
        return frame;
    }
}
