/*
 * Builds the Accounts menu of voucher entry, voucher list, summary and statistics items, and opens
 * the matching internal window on the shared desktop pane when one is clicked. The constructor
 * keeps the pane, then init creates every item, sets function-key accelerators and adds the items
 * in groups split by separators, and Actions attaches one listener per item. Each listener builds
 * a new window object on every click and hands it to a window-opening helper together with the
 * pane. init must run before Actions, because the listeners are attached to the fields init fills.
 */
package px.tipple.menubar;

import accounts.v2.voucher.contra.Contra_ViewAll;
import accounts.v2.voucher.crnote.CrNote_ViewAll;
import accounts.v2.voucher.drnote.DrNote_ViewAll;
import accounts.v2.voucher.entr.Ac_Contra;
import accounts.v2.voucher.entr.Ac_CreditNote;
import accounts.v2.voucher.entr.Ac_DebitNote;
import accounts.v2.voucher.entr.Ac_Journal;
import accounts.v2.voucher.entr.Ac_Payment;
import accounts.v2.voucher.entr.Ac_Receipt;
import accounts.v2.voucher.journals.Journals_ViewAll;
import accounts.v2.voucher.payment.Payment_Monthly;
import accounts.v2.voucher.payment.Payment_PartySummary;
import accounts.v2.voucher.payment.Payment_ViewAll;
import accounts.v2.voucher.receipts.Receipt_Monthly;
import accounts.v2.voucher.receipts.Receipt_ViewAll;
import accounts.v2.voucher.reports.VoucherStatistics;

import globals.WindowOpen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.JDesktopPane;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JSeparator;
import javax.swing.KeyStroke;

import uiAction.win.WindowOpener;

public class Accounts extends JMenu {
    /**
     * Pane every window from this menu is opened on; listeners read it when clicked, so it must be
     * set before any item can fire.
     */
    JDesktopPane desktopPane;

    /**
     * Item fields stay null until init assigns them; Actions dereferences them, so nothing may
     * call Actions first.
     */
    JMenuItem Payment;
    JMenuItem ViewPayment;
    JMenuItem PaymentMonthly;
    JMenuItem PaymentParySummary;

    JMenuItem Receipt;
    JMenuItem ViewReceipt;
    JMenuItem ReceiptMonthly;

    JMenuItem Journal;
    JMenuItem ViewJournal;

    JMenuItem CreditNote;
    JMenuItem ViewCreditNote;

    JMenuItem DebitNote;
    JMenuItem ViewDebitNote;

    JMenuItem Contra;
    JMenuItem ViewContra;
    /*
       -----------------
           Statistics
      -----------------
     */

    JMenuItem stastisticsOfVoucher;
    public Accounts(JDesktopPane desktopPane) {
        this.desktopPane = desktopPane;
        // Order matters: swapping these two calls makes Actions hit null fields and throw a
        // NullPointerException.
        init();
        Actions();
    }

    private void init(){
        setText("Accounts");

        Payment = new JMenuItem("Payment");
        ViewPayment = new JMenuItem("View Payment");
        PaymentMonthly = new JMenuItem("View Payment | Monthly Summary");
        PaymentParySummary = new JMenuItem("View Payment | Party Summary");
        // Created here beside the payment items, but added to the menu last, below the final
        // separator.
        stastisticsOfVoucher = new JMenuItem("Stastics | Types of Voucher");


        Receipt = new JMenuItem("Receipt");
        ViewReceipt = new JMenuItem("View Receipt");
        ReceiptMonthly = new JMenuItem("View Receipt | Monthly Summary");

        Journal = new JMenuItem("Journal");
        ViewJournal = new JMenuItem("View Journal");

        CreditNote = new JMenuItem("Credit Note");
        ViewCreditNote = new JMenuItem("View Credit Note");

        DebitNote = new JMenuItem("Debit Note");
        ViewDebitNote = new JMenuItem("View Debit Note");

        Contra = new JMenuItem("Contra");
        ViewContra = new JMenuItem("View Contra");


        // Function keys pair entry with listing: the bare key opens the entry window and Ctrl with
        // the same key opens its list, for example F7 for Payment and Ctrl+F7 for View Payment, up
        // to F11 for debit notes. Contra, View Contra, the monthly and party summaries and
        // statistics get no shortcut.
        Payment.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F7,0));
        ViewPayment.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F7,KeyEvent.CTRL_DOWN_MASK));

        Receipt.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F8,0));
        ViewReceipt.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F8,KeyEvent.CTRL_DOWN_MASK));

        Journal.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F9,0));
        ViewJournal.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F9,KeyEvent.CTRL_DOWN_MASK));

        CreditNote.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F10,0));
        ViewCreditNote.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F10,KeyEvent.CTRL_DOWN_MASK));

        DebitNote.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F11,0));
        ViewDebitNote.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F11,KeyEvent.CTRL_DOWN_MASK));



        // The add order below is the on-screen order; separators split payment, receipt, journal,
        // credit and debit notes, contra and statistics into groups.
        add(Payment);
        add(ViewPayment);
        add(PaymentMonthly);
        add(PaymentParySummary);

        add(new JSeparator());

        add(Receipt);
        add(ViewReceipt);
        add(ReceiptMonthly);

        add(new JSeparator());

        add(Journal);
        add(ViewJournal);

        add(new JSeparator());

        add(CreditNote);
        add(ViewCreditNote);

        // No separator precedes this, so debit notes share the credit note group.
        add(DebitNote);
        add(ViewDebitNote);

        add(new JSeparator());

        add(Contra);
        add(ViewContra);

        add(new JSeparator());

        add(stastisticsOfVoucher);
    }

    /**
     * Every listener constructs its window inside actionPerformed, so each click makes a fresh
     * instance; nothing here checks whether the same window is already open.
     */
    private void Actions(){
        Payment.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {

                // This form passes the pane to the opener's constructor and the window to
                // OpenDown; most items here use it.
                new WindowOpener(desktopPane).OpenDown(new Ac_Payment());
            }
        });
        ViewPayment.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                new WindowOpener(desktopPane).OpenDown(new Payment_ViewAll());

            }
        });
        PaymentMonthly.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                Payment_Monthly f = new Payment_Monthly();
                new WindowOpener(desktopPane).OpenDown(f);
            }
        });
        PaymentParySummary.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {

                new WindowOpener(desktopPane).OpenDown(new Payment_PartySummary());
            }
        });
        Receipt.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                new WindowOpener(desktopPane).OpenDown(new Ac_Receipt());
            }
        });

        ViewReceipt.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // View Receipt goes through the separate WindowOpen helper, whose openDown takes
                // the window first and the pane second.
                WindowOpen win = new WindowOpen();
                Receipt_ViewAll f = new Receipt_ViewAll();
                win.openDown(f,desktopPane);
            }
        });


        ReceiptMonthly.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                new WindowOpener(desktopPane).OpenDown(new Receipt_Monthly());
            }
        });
        CreditNote.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                new WindowOpener(desktopPane).OpenDown(new Ac_CreditNote());

            }
        });

        ViewCreditNote.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {

                new WindowOpener(desktopPane).OpenDown(new CrNote_ViewAll());

            }
        });

        DebitNote.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {

                new WindowOpener(desktopPane).OpenDown(new Ac_DebitNote());

            }
        });

        ViewDebitNote.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {

                new WindowOpener(desktopPane).OpenDown(new DrNote_ViewAll());

            }
        });

        Journal.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {

                new WindowOpener(desktopPane).OpenDown(new Ac_Journal());

            }
        });

        // Journal listeners are registered after the note items, but registration order has no
        // effect on menu order, which init already fixed.
        ViewJournal.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {

                new WindowOpener(desktopPane).OpenDown(new Journals_ViewAll());

            }
        });

        Contra.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {

                // Contra, View Contra and statistics use the no-argument WindowOpener and its
                // lowercase openDown, which takes the pane first and the window second.
                new WindowOpener().openDown(desktopPane,new Ac_Contra());

            }
        });

        ViewContra.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {

                new WindowOpener().openDown(desktopPane,new Contra_ViewAll());

            }
        });
        stastisticsOfVoucher.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Opens the voucher-type statistics window with the same pane-first call as the
                // contra items.
                new WindowOpener().openDown(desktopPane,new VoucherStatistics());
            }
        });

    }
}
