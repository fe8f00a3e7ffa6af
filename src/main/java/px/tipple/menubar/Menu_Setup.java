/*
 * Builds the "Setup" menu: the constructor keeps the desktop pane, init creates the ten items and
 * adds them in display order, and Actions attaches one listener per item. Each listener builds a
 * fresh window object on every click and hands it to a new WindowOpener bound to the stored
 * desktop pane.
 */
package px.tipple.menubar;

import app.comp.ui.Change_Company;
import app.comp.ui.View_Current_Company;
import app.starter.ui.App_Setup;
import app.users.user.ui.User_List;

import dev.lconsole.ui.DbConsole;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDesktopPane;
import javax.swing.JMenu;
import javax.swing.JMenuItem;

import px.tipple.fyear.FY_Change;
import px.tipple.fyear.FY_Split;
import px.tipple.inv.entr.ui.Excel_Import;
import px.tipple.sync.s3.ui.BackupData;
import px.tipple.sync.s3.ui.DownloadUpdate;

import uiAction.win.WindowOpener;

public class Menu_Setup extends JMenu {

    /**
     * Desktop pane given to the constructor; every listener reads it at click time, so each window
     * opens on this pane.
     */
    JDesktopPane desktopPane;
    JMenuItem CompanyView;
    JMenuItem CompanyChange;
    JMenuItem ApplicationSetup;
    JMenuItem ImportExcel;
    JMenuItem FiscalYear;
    JMenuItem FYSpliter;
    JMenuItem UserManager;
    JMenuItem Backup;
    JMenuItem UpdateCheck;
    JMenuItem devConsole;

    public Menu_Setup(JDesktopPane desktopPane) {
	this.desktopPane = desktopPane;
	// init must run before Actions, because Actions calls addActionListener on the item fields
	// that init assigns; in the other order the first call would throw a NullPointerException.
	init();
	Actions();
    }

    private void init() {

	setText("Setup");

	// Style 0 is Font.PLAIN, so the menu title shows in plain 12-point Tahoma; the items keep
	// their default font.
	setFont(new java.awt.Font("Tahoma", 0, 12));

	CompanyChange = new JMenuItem("Change Company");
	CompanyView = new JMenuItem("View Company Detail");
	ApplicationSetup = new JMenuItem("Application Setup");
	ImportExcel = new JMenuItem("Import Excel");
	UserManager = new JMenuItem("User Manager");
	Backup = new JMenuItem("Backup Manager");
	UpdateCheck = new JMenuItem("Download Update");
	devConsole = new JMenuItem("Developer Console");
	FiscalYear = new JMenuItem("Change Fiscal Year");
	FYSpliter = new JMenuItem("Fiscal Year | Split or Merge");

	add(CompanyChange);
	add(CompanyView);
	add(ApplicationSetup);
	add(ImportExcel);
	// Display order differs from creation order: the split/merge item sits above the fiscal-year
	// change item.
	add(FYSpliter);
	add(FiscalYear);
	add(UserManager);
	add(Backup);
	add(UpdateCheck);
	add(devConsole);

    }

    private void Actions() {

	CompanyChange.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent e) {
		new WindowOpener(desktopPane).OpenDown(new Change_Company());
	    }
	});

	CompanyView.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent e) {
		new WindowOpener(desktopPane).OpenDown(new View_Current_Company());
	    }
	});

	ApplicationSetup.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent e) {
		new WindowOpener(desktopPane).OpenDown(new App_Setup());
	    }
	});

	ImportExcel.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent e) {
		new WindowOpener(desktopPane).OpenDown(new Excel_Import());
	    }
	});

	UserManager.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent e) {
		new WindowOpener(desktopPane).OpenDown(new User_List());
	    }
	});

	devConsole.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent e) {
		// This is the only Setup item that goes through Open; all the others use OpenDown.
		new WindowOpener(desktopPane).Open(new DbConsole());
	    }
	});

	UpdateCheck.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent e) {
		new WindowOpener(desktopPane).OpenDown(new DownloadUpdate());
	    }
	});
	
	// Same pattern as the anonymous listeners above, written as lambdas; the event argument is
	// ignored.
	FiscalYear.addActionListener(e -> new WindowOpener(desktopPane).OpenDown(new FY_Change()));
	
	FYSpliter.addActionListener(e -> new WindowOpener(desktopPane).OpenDown(new FY_Split()));

	Backup.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent e) {
		new WindowOpener(desktopPane).OpenDown(new BackupData());
	    }
	});

    }
}
