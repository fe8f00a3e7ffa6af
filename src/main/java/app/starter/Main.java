package app.starter;

import conf.Application;
import data.Kanexon;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.Box;
import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JWindow;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

import preference.models.Preference;
import px.tipple.dbcheck.CheckDatabase;
import px.tipple.menubar.Ledgers;
import px.tipple.menubar.MenuBar_Panel;

/**
 * The start: settings, database check with a splash label, preferences, then the main window
 * with its desktop and menu bar. Closing the window shuts the database down.
 */
public class Main {

    public static void main(String[] args) {
        Application.load();
        JLabel status = new JLabel("Checking database...", SwingConstants.CENTER);
        JWindow splash = new JWindow();
        splash.add(status);
        splash.setSize(320, 80);
        splash.setLocationRelativeTo(null);
        splash.setVisible(true);

        new CheckDatabase(status).checkDatabase();
        Preference.loadPrefList();

        SwingUtilities.invokeLater(() -> {
            splash.dispose();
            openMainWindow();
        });
    }

    /**
     * The main window; its menus open every screen on the desktop.
     */
    static JFrame openMainWindow() {
        JFrame frame = new JFrame("Accounts & POS :: " + Application.FISCAL_YEAR);
        JDesktopPane desktop = new JDesktopPane();
        JMenuBar bar = new JMenuBar();
        bar.add(new Ledgers(desktop));
        bar.add(Box.createHorizontalGlue());
        bar.add(new MenuBar_Panel());

        frame.setJMenuBar(bar);
        frame.add(desktop, BorderLayout.CENTER);
        frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        frame.addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosed(WindowEvent e) {
                new Kanexon().shutDownServer();
                System.exit(0);
            }
        });
        frame.setMinimumSize(new Dimension(1024, 700));
        frame.setExtendedState(JFrame.MAXIMIZED_BOTH);
        frame.setVisible(true);
        return frame;
    }
}
