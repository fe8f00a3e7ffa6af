/*
 * Lists ledgers with their debit, credit, side and balance, loaded from LedgerList as all ledgers,
 * a text search or one group. It also shows debtor, creditor and cash totals and a ledger count in
 * labels. Both setupUI overloads must run before any load. list holds the last loaded ledgers, and
 * table row positions match list indexes, which getSelectedId relies on. shortcuts wires F5 to
 * reload, L and Enter to open a statement, Ctrl+Enter to open Ledger_New for the selected id, and
 * a search on every key release. print passes company data, label totals and column headers to a
 * report.
 */
package accounts.v2.account.ledger.util;

import accounts.db.ledger.loader.LedgerList;
import accounts.db.ledger.loader.ListSum;
import accounts.models.Ledgers;
import accounts.v2.account.ledger.ui.Ledger_New;
import accounts.v2.account.ledger.ui.Ledger_Statement;

import app.comp.db.CompanyData;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import printPreview.Print_JTable;

import uiAction.table.OnTableKey;
import uiAction.table.TableKeysAction;
import uiAction.win.OnWinKey;
import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

import uistyle.table.style.TableStyle;

public class Ledger__View__All {

    JInternalFrame frame;
    JTable table;

    DefaultTableModel model;
    JTextField tf_search;
    JLabel l_ledgerCount;
    JLabel l_debtor;
    JLabel l_creditor;
    JLabel l_cash;

    DecimalFormat df = new DecimalFormat("0.00");
    TableStyle ts;

    ArrayList<Ledgers> list = new ArrayList<>();

    /**
     * Column positions, in the same order as the arrays passed to addRow.
     */
    int _id = 0;
    int _ledger_name = 1;
    int _group_name = 2;
    int _debit = 3;
    int _credit = 4;
    int _crdr = 5;
    int _balance = 6;

    public Ledger__View__All(JInternalFrame frame) {
        this.frame = frame;
    }

    public void setupUI(JTable table, JTextField tf_search) {
        this.table = table;
        this.model = (DefaultTableModel) table.getModel();
        this.tf_search = tf_search;

        ts = new TableStyle(table);
        ts.changeHeader();

        // ALIGN RIGHT
        ts.cellAlign(_debit, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(_credit, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(_balance, TableStyle.CELL_ALIGN_RIGHT);
        // ALIGN CENTER
        ts.cellAlign(_crdr, TableStyle.CELL_ALIGN_CENTER);
        ts.autoResize();
    }

    public void setupUI(JLabel l_ledgerCount, JLabel l_debtor, JLabel l_creditor, JLabel l_cash) {
        this.l_ledgerCount = l_ledgerCount;
        this.l_debtor = l_debtor;
        this.l_creditor = l_creditor;
        this.l_cash = l_cash;
    }

    /**
     * Only this load refreshes the total labels. Search and group loads leave the totals from the
     * last full load.
     */
    public void loadAll() {
        this.list = new LedgerList()
                .all()
                .get();
        populateTable();
        loadTotal();
    }

    /**
     * An empty field returns early and keeps the previous rows. The text is upper-cased before it
     * is passed to the search.
     */
    public void loadSearch() {
        if (this.tf_search.getText().isEmpty()) {
            return;
        }
        this.list = new LedgerList()
                .getSearch(this.tf_search.getText().toUpperCase())
                .get();
        populateTable();
    }

    public void LoadByGroup(long LedgerGroup) {
        this.list = new LedgerList()
                .getByGroup(LedgerGroup)
                .get();
        populateTable();
    }

    private void loadTotal() {
        ListSum sum = new ListSum();
        sum.sumList(list);

        l_debtor.setText(sum.getStrBalance(sum.getDebtorTotal()));
        l_creditor.setText(sum.getStrBalance(sum.getCreditorTotal()));
        l_cash.setText(sum.getStrBalance(sum.getCashTotal()));
        l_ledgerCount.setText(list.size() + " Ledgers");

    }

    /**
     * Amounts that are zero or negative are shown blank. Because rows are appended in list order,
     * row index equals list index.
     */
    private void populateTable() {
        ts.ClearRows();
        for (Ledgers ledger : list) {
            model.addRow(new Object[]{
                String.valueOf(ledger.getId()),
                ledger.getLedgerName(),
                ledger.getGroupName(),
                ledger.getDebit() > 0.00 ? df.format(ledger.getDebit()) : "",
                ledger.getCredit() > 0.00 ? df.format(ledger.getCredit()) : "",
                ledger.getCrdr(),
                ledger.getBalance() > 0.00 ? df.format(ledger.getBalance()) : ""
            });
        }
    }

    public void shortcuts() {

        WinKeysAction wKey = new WinKeysAction(frame);
        wKey.setFocusOnTable(table);
        wKey.setFocusOnSearch(tf_search);
        wKey.setF5(new OnWinKey() {
            @Override
            public void run() {
                loadAll();
            }
        });

        TableKeysAction tKey = new TableKeysAction(table);
        tKey.runOnKey(KeyEvent.VK_L, new OnTableKey() {
            @Override
            public void run() {
                new WindowOpener(frame).OpenDown(
                        new Ledger_Statement(getSelectedId())
                );
            }
        });

        // Plain Enter does the same as L. The Ctrl+Enter binding below is registered separately
        // with a modifier mask.
        tKey.runOnKey(KeyEvent.VK_ENTER, new OnTableKey() {
            @Override
            public void run() {
                new WindowOpener(frame).OpenDown(
                        new Ledger_Statement(getSelectedId()));
            }
        });

        tKey.runOnKey(
                KeyEvent.VK_ENTER, KeyEvent.CTRL_DOWN_MASK, new OnTableKey() {
            @Override
            public void run() {
                new WindowOpener(frame).OpenDown(
                        new Ledger_New(getSelectedId()));
            }
        });

        this.tf_search.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent e) {
                loadSearch();
            }
        });

    }

    /**
     * Uses the selected view row as a list index. With no selection getSelectedRow returns -1, and
     * list.get then throws.
     */
    private long getSelectedId() {
        return list.get(table.getSelectedRow()).getId();
    }

    public void print() {
        Map<String, String> hm = new HashMap<>();

        // -------------- COMPANY AND TOTALS DATA
        hm.put("COMPANY_NAME", CompanyData.getCompany().getCompanyName());
        hm.put("COMPANY_ADDRESS", CompanyData.getCompany().getAddress());
        // The totals are taken from the label text, so the printout reflects the last loadTotal
        // rather than the rows on screen.
        hm.put("DEBIT_TOTAL", "" + l_debtor.getText());
        hm.put("CREDIT_TOTAL", "" + l_creditor.getText());
        hm.put("CASH_IN_HAND", "" + l_cash.getText());

        // Maps a positional placeholder name for the report template to each of the first seven
        // column headers.
        for (int col = 0; col < 7; col++) {
            hm.put("COLUMN_" + col, table.getColumnName(col));
        }

        String fileName = "info/print/001_ledgerlist__all.jasper";
        Print_JTable PT = new Print_JTable("LEDGERS :: ALL", fileName, hm, table);
        new WindowOpener(frame).OpenDown(PT);
    }

}
