/*
 * Drives a ledger picker that two search fields share with one result table during voucher entry.
 * On focus or key release, setTFActions makes each field record itself as active through UIChange,
 * run the search type chosen by setLedgers, and redraw the table from the result. setTableAction
 * lets Enter hand the chosen ledger back through onLedger1Selected or onLedger2Selected, and lets
 * Backspace return focus to the active field. The ledgers field is the list last drawn, while
 * ledger1 and ledger2 keep each field's latest results for the Enter lookup. setSearchFields must
 * be called before either of the action setups.
 */
package accounts.v2.voucher.utils;

import accounts.db.ledger.loader.LedgerList__AcVoucher;
import accounts.models.Ledgers;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.ArrayList;

import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import uiAction.table.OnTableKey;
import uiAction.table.TableKeysAction;

import uistyle.table.style.TableStyle;

public class UIAction__LedgerLoader {

    public UIAction__LedgerLoader(EntryObserver.UIChange uiChange, JTable table) {
        this.uiChange = uiChange;
        this.table = table;
        // Styling runs in the constructor, so the table is cleared and its id column hidden before
        // any field gains focus.
        initTable();
    }
////////////////////////  INITIALIZE  //////////////////////

    private void initTable() {
        ts = new TableStyle(table);
        tModel = (DefaultTableModel) table.getModel();
        ts.changeHeader();
        // Column 0 keeps the ledger id for the Enter handler to read, while only the name is
        // visible.
        ts.HideColumn(0); // means ID column
        ts.ClearRows();
    }

    /////////////////////////  UI SETTERS / INITIALIZE  ///////////////////////////////
    public void setSearchFields(JTextField tf_ledger1, JTextField tf_ledger2) {
        this.tf_ledger1 = tf_ledger1;
        this.tf_ledger2 = tf_ledger2;
    }

     /**
     * <br>Show list of ledgers only in TABLE.
     * <br>Set ledger type initially.
     * @param ledger1 for TEXT-FIELD : LEDGER 1
     * @param ledger2 for TEXT-FIELD : LEDGER 2
     * Note:<b>
     *     <br>0 -> for GET ALL LEDGERS
     *     <br>1 -> for CASH & BANK (EXCLUDE)
     *     <br>2 -> for CASH & BANK (INCLUDE)
     *     <br></b>
     */
    public void setLedgers(int ledger1, int ledger2){
        // The values are the SEARCH_TYPE constants; any other value reaches the default branch of
        // the search, which searches all ledgers like 0.
        this.ledgerListType1 = ledger1;
        this.ledgerListType2 = ledger2;
    }

    public void setTFActions() {
        /*
         * TEXTFIELD action: Load ledger on table on focus of either text field
         * and on searching text. This marks LEDGER 1 or LEDGER 2 as focused for
         * search & select
         */
        tf_ledger1.addFocusListener(new FocusAdapter() {
            @Override
            public void focusGained(FocusEvent e) {
                // Focus alone does not search; it redisplays this field's last results, which stay
                // empty until the first key release.
                uiChange.setFocusedLedger(1);
                ledgers = ledger1;
                loadTable();
            }
        });

        tf_ledger2.addFocusListener(new FocusAdapter() {
            @Override
            public void focusGained(FocusEvent e) {
                uiChange.setFocusedLedger(2);
                ledgers = ledger2;
                loadTable();
            }
        });

        tf_ledger1.addKeyListener(
                new KeyAdapter() {
                    @Override
                    public void keyReleased(KeyEvent e) {
                        /*
                         * Searching with free text in LEDGER 1, then user
                         * may press key-Down to select any of ledger.
                         */
                        if (e.getKeyCode() == KeyEvent.VK_DOWN) {
                            // Down moves into the table and preselects row 0 so that Enter works
                            // at once; with no rows, nothing is selected.
                            table.requestFocus();
                            table.setRowSelectionAllowed(true);
                            if (table.getRowCount() > 0) {
                                table.setRowSelectionInterval(0, 0);
                            }
                        } else {
                            // Every other released key, including navigation and modifier keys,
                            // reruns the search with the upper-cased text and redraws the table,
                            // replacing ledger1.
                            searchLedger1(tf_ledger1.getText().toUpperCase());
                            loadTable();
                        }
                    }
                });

        tf_ledger2.addKeyListener(
                new KeyAdapter() {
                    @Override
                    public void keyReleased(KeyEvent e) {
                        /* Press `key-down` in 'LEDGER 2' TF and access to table
                         * or if want to change searching text then simply edit it
                         */
                        if (e.getKeyCode() == KeyEvent.VK_DOWN) {
                            table.requestFocus();
                            table.setRowSelectionAllowed(true);
                            if (table.getRowCount() > 0) {
                                table.setRowSelectionInterval(0, 0);
                            }
                        } else {
                            // Mirrors LEDGER 1, but uses ledgerListType2 and stores its results in
                            // ledger2.
                            searchLedger2(tf_ledger2.getText().toUpperCase());
                            loadTable();
                        }
                    }
                });
    }

    public void setTableAction() {
        TableKeysAction tkey = new TableKeysAction(table);
//      Event when BACKSPACE key pressed on table
        tkey.runOnKey(
                KeyEvent.VK_BACK_SPACE,
                new OnTableKey() {
                    public void run() {
                        // Focus returns only to the field recorded as active; if UIChange reports
                        // neither 1 nor 2, nothing happens.
                        if (uiChange.getFocusedLedger() == 1) {
                            tf_ledger1.grabFocus();
                        }
                        if (uiChange.getFocusedLedger() == 2) {
                            tf_ledger2.grabFocus();
                        }
                    }
                });

//      Event when Enter key pressed on table
        tkey.runOnKey(
                KeyEvent.VK_ENTER,
                new OnTableKey() {
                    public void run() {
                        // The id is read from hidden column 0 of the selected row, so a row must
                        // be selected; after Down, for example, the id of row 0 is parsed as a
                        // long.
                        final long id =
                                Long.parseLong(
                                        table.getValueAt(table.getSelectedRow(), 0).toString());

                        // The id is looked up in the active field's own list, which is the same
                        // list the table was last drawn from when that field did the drawing.
                        if (uiChange.getFocusedLedger() == 1) {
                            Ledgers lejr = getSelectedLedger(id, 1);
                            uiChange.onLedger1Selected(lejr);

                        }
                        if (uiChange.getFocusedLedger() == 2) {
                            Ledgers lejr = getSelectedLedger(id, 2);
                            uiChange.onLedger2Selected(lejr);
                        }
                    }
                });
    }

    /////////////////////////  UTILS   //////////////////////////////////////////
    public static final int SEARCH_TYPE_ANY = 0; // +++ GET ALL AS FREE TEXT SEARCH
    public static final int SEARCH_TYPE_CASH_BANK_EXCL = 1; // +++ SEARCH CASH-BANK: Exclude
    public static final int SEARCH_TYPE_CASH_BANK = 2; // +++ SEARCH CASH-BANK: INCLUDE

    /**
     *  searching ledger type, set by setLedgers() method <br>
     **/
    int ledgerListType1, ledgerListType2 = 0;

    EntryObserver.UIChange uiChange;
    EntryObserver.VoucherModel vchMdl;

    /**
     * This is assigned to, not copied from, ledger1 or ledger2, so it shares their contents.
     */
    ArrayList<Ledgers> ledgers = new ArrayList<>();
    ArrayList<Ledgers> ledger1 = new ArrayList<>();
    ArrayList<Ledgers> ledger2 = new ArrayList<>();

    JTextField tf_ledger1, tf_ledger2;

    TableStyle ts;
    JTable table;
    DefaultTableModel tModel;

    /**
     * Scans ledger1 for type 1 and ledger2 for any other type, and returns the first entry whose
     * id matches. When nothing matches, it returns a new empty Ledgers rather than null.
     */
    private Ledgers getSelectedLedger(long id, int type) {
        Ledgers lejer = new Ledgers();
        if (type == 1) {
            for (Ledgers l : ledger1) {
                if (id == l.getId()) {
                    lejer = l;
                    break;
                }
            }
        } else {
            for (Ledgers l : ledger2) {
                if (id == l.getId()) {
                    lejer = l;
                    break;
                }
            }
        }
        return lejer;
    }

    private void loadTable() {
        // Rows are cleared first so each redraw shows only the current list; the id goes into the
        // hidden column and the name into the visible one.
        ts.ClearRows();
        for (Ledgers ledger : ledgers) {
            tModel.addRow(
                    new Object[] {
                            ledger.getId(),
                            ledger.getLedgerName()
                    });
        }
    }

    /**
     * load ledger for ledger-1
     *
     * @param text search text
     */
    private void searchLedger1(String text) {
        // A new loader is built for each search. Each case replaces ledger1 with the fetched list
        // and points ledgers at it so that loadTable draws it; for example, type 2 with the text
        // "SB" calls searchCashNBank("SB").
        LedgerList__AcVoucher src = new LedgerList__AcVoucher();
        switch (ledgerListType1) {
            case SEARCH_TYPE_ANY:
                ledger1 = src.searchAny(text).get();
                ledgers = ledger1;
                break;
            case SEARCH_TYPE_CASH_BANK_EXCL:
                ledger1 = src.searchCashNBankExcluded(text).get();
                ledgers = ledger1;
                break;
            case SEARCH_TYPE_CASH_BANK:
                ledger1 = src.searchCashNBank(text).get();
                ledgers = ledger1;
                break;
            // Unknown types fall back to the same search as SEARCH_TYPE_ANY.
            default:
                ledger1 = src.searchAny(text).get();
                ledgers = ledger1;
                break;
        }
    }

    /**
     * load ledger for ledger-2
     *
     * @param text search text
     */
    private void searchLedger2(String text) {
        // Works the same as searchLedger1, but is driven by ledgerListType2 and stores into
        // ledger2; for example, type 1 calls searchCashNBankExcluded.
        LedgerList__AcVoucher src = new LedgerList__AcVoucher();
        switch (ledgerListType2) {
            case SEARCH_TYPE_ANY:
                ledger2 = src.searchAny(text).get();
                ledgers = ledger2;
                break;
            case SEARCH_TYPE_CASH_BANK_EXCL:
                ledger2 = src.searchCashNBankExcluded(text).get();
                ledgers = ledger2;
                break;
            case SEARCH_TYPE_CASH_BANK:
                ledger2 = src.searchCashNBank(text).get();
                ledgers = ledger2;
                break;
            default:
                ledger2 = src.searchAny(text).get();
                ledgers = ledger2;
                break;
        }
    }
}
