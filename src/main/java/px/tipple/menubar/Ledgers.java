/*
 * Builds the Ledgers drop-down of the menu bar and connects its entries to account windows shown
 * inside the desktop pane given to the constructor. Menu items are created and placed first, then
 * listeners are attached to those same fields, so the two steps must keep that order. Handlers
 * reach the desktop in three ways: a WindowOpen whose openDown takes the window then the pane, a
 * WindowOpener built around the pane, and a no-argument WindowOpener whose openDown takes the pane
 * first. Every click creates a new window object.
 */
package px.tipple.menubar;

import accounts.v2.account.group.ui.Group_Summary;
import accounts.v2.account.group.ui.Ledger_Group_List;
import accounts.v2.account.ledger.ui.CashFlow_Monthly;
import accounts.v2.account.ledger.ui.Ledger_CashN_Bank;
import accounts.v2.account.ledger.ui.Ledger_Debtors_n_Creditors;
import accounts.v2.account.ledger.ui.Ledger_New;
import accounts.v2.account.ledger.ui.Ledger_Statement_Monthly;
import accounts.v2.account.ledger.ui.Ledger_View_All;
import accounts.v2.account.ledger.ui.Trial_Balance;

import globals.WindowOpen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;

import javax.swing.JDesktopPane;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JSeparator;
import javax.swing.KeyStroke;

import pos.ui.pl_acc.Profit_n_Loss_Account;

import uiAction.win.WindowOpener;

public class Ledgers extends JMenu{
    JDesktopPane desktopPane;
    JMenuItem Ledger;
    JMenuItem LedgerList;
    JMenuItem DebtorsNCreditors;
    JMenuItem LedgerGroups;
    JMenuItem LedgerStatements;
    JMenuItem DayBook;
    JMenuItem CashFlow, CashBank;
    JMenuItem GroupSummary;
    JMenuItem SaleRegister, PurchaseRegister, JournalRegister;
    JMenuItem TrialBalance;
    JMenuItem PLAccount;
    JMenuItem BalanceSheet;
    
    /**
     * init() has to run before Actions(); otherwise addActionListener would be called on null
     * fields.
     */
    public Ledgers(JDesktopPane desktopPane){
        this.desktopPane = desktopPane;
        init();
        Actions();
    }
    
    private void init(){
        setText("Ledgers");
        Ledger = new JMenuItem("Create new Ledger");
        LedgerList = new JMenuItem("List of Ledgers");
        DebtorsNCreditors = new JMenuItem("Debtors and Creditors");
        LedgerGroups    = new JMenuItem("Ledger Groups");
        LedgerStatements = new JMenuItem("Ledger Statements");
        
        
        DayBook    = new JMenuItem("Day Book");
        CashBank = new JMenuItem("Cash and Bank Book");
        CashFlow = new JMenuItem("Cash Flow");
        GroupSummary  = new JMenuItem("Group Summary");
        
        SaleRegister    = new JMenuItem("Sale Register");
        PurchaseRegister    = new JMenuItem("Purchase Register");
        JournalRegister    = new JMenuItem("Journal Register");
        TrialBalance = new JMenuItem("Trial Balance");
        PLAccount = new JMenuItem("Profit and Loss Account");
        BalanceSheet = new JMenuItem("Balance Sheet");
        // Balance Sheet is shown but disabled, and no handler is attached to it, so it cannot be
        // chosen.
        BalanceSheet.setEnabled(false);
        
        // Ctrl plus a raw key code opens "Create new Ledger" without opening the menu.
        Ledger.setAccelerator(KeyStroke.getKeyStroke(76 ,InputEvent.CTRL_MASK));
        add(Ledger);
        add(LedgerList);
        add(DebtorsNCreditors);
        add(LedgerStatements);
        add(LedgerGroups);
        add(LedgerStatements);
        
        // The separators split ledger maintenance from the cash and group views, and those from
        // the final statements at the bottom.
        add(new JSeparator());
        add(CashFlow);
        add(CashBank);
        add(GroupSummary);
        
        add(new JSeparator());
        add(new JSeparator());
        add(TrialBalance);
        add(PLAccount);
        add(BalanceSheet);
    }
    
    private void Actions(){
        Ledger.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
               // A new WindowOpen is made for each click. Its openDown takes the window first and
               // the pane second, the reverse order of WindowOpener.openDown.
               WindowOpen win = new WindowOpen();
               Ledger_New lgl = new Ledger_New();

               win.openDown(lgl,desktopPane);
            }
        });     
        LedgerList.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                WindowOpen win = new WindowOpen();
                Ledger_View_All lgl = new Ledger_View_All();

                win.openDown(lgl,desktopPane);
            }
        });
        DebtorsNCreditors.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Same WindowOpen pattern written inline, without locals.
                new WindowOpen().openDown(new Ledger_Debtors_n_Creditors(), desktopPane);
            }
        });
        LedgerGroups.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                WindowOpen win = new WindowOpen();
                Ledger_Group_List lgl = new Ledger_Group_List();

                win.openDown(lgl,desktopPane);
            }
        });
        LedgerStatements.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // This is the only handler in this menu that calls Open instead of OpenDown or
                // openDown.
                new WindowOpener(desktopPane).Open(new Ledger_Statement_Monthly());
            }
        });
        CashBank.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                new WindowOpener(desktopPane).OpenDown(new Ledger_CashN_Bank());
            }
        });
        CashFlow.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                new WindowOpener(desktopPane).OpenDown(new CashFlow_Monthly());
            }
        });
        
        GroupSummary.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                WindowOpen win = new WindowOpen();
                Group_Summary lgl = new Group_Summary();

                win.openDown(lgl,desktopPane);
            }
        });
        
        
        // Uses the no-argument WindowOpener, so the pane has to be passed to openDown as its first
        // argument.
        PLAccount.addActionListener((ActionEvent e) -> {
            new WindowOpener().openDown(desktopPane, new Profit_n_Loss_Account());
        });
        
        TrialBalance.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Trial Balance goes back to the WindowOpen style, with the window first and the
                // pane second.
                WindowOpen win = new WindowOpen();
                Trial_Balance lgl = new Trial_Balance();

                win.openDown(lgl,desktopPane);
            }
        });
        
    }
    
}
