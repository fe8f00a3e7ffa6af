/*
 * The constructor stores the voucher type and callback and builds a translucent overlay. The
 * overlay holds a centred card with a search field and a party table. The constructor then wires
 * the keys and loads. load replaces `list` and the table rows together, so a table row index is
 * also an index into `list`, which select relies on. Showing the pane reloads it and focuses the
 * search field. select hides the pane, then passes a Ledgers built from the chosen entry to the
 * callback.
 */
package pos.parts.common;

import accounts.hack.common.OnLedgerSelect;
import accounts.models.Ledgers;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.GridBagLayout;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import px.tipple.db.models.VchLedger;
import px.tipple.db.pos.vchmaster.Vch_LedgerLoader;

/**
 * A glass pane to pick a party of one voucher type: the parties that have such vouchers, narrowed
 * by the name typed. Enter or a double click hands the chosen party on and hides the pane.
 */
public class VchTypeLedger_Search extends JPanel {

    String vchType;
    OnLedgerSelect onSelect;
    /**
     * Current results in table row order; select bounds its row index by this list.
     */
    ArrayList<VchLedger> list = new ArrayList<>();

    public VchTypeLedger_Search(String vchType, OnLedgerSelect onSelect) {
        this.vchType = vchType;
        this.onSelect = onSelect;
        initComponents();
        // Registering any mouse listener, even an empty one, makes the pane take mouse events, so
        // clicks don't fall through to the components beneath it.
        addMouseListener(new MouseAdapter() {
        });
        TF_Search.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent e) {
                // Down moves into the table only when there are rows, since
                // setRowSelectionInterval(0, 0) on an empty table throws.
                if (e.getKeyCode() == KeyEvent.VK_DOWN && table.getRowCount() > 0) {
                    table.grabFocus();
                    table.setRowSelectionInterval(0, 0);
                } else if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                    // Enter in the field picks the first result; select returns quietly when the
                    // list is empty.
                    select(0);
                } else {
                    // Every other released key reloads, so the results follow the text as it is
                    // typed.
                    load();
                }
            }
        });
        table.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                    // Consuming stops JTable's own Enter action, which would move the selection to
                    // the next row.
                    e.consume();
                    select(table.getSelectedRow());
                }
            }
        });
        table.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                if (e.getClickCount() == 2) {
                    // The first click of the double click has already selected the row.
                    select(table.getSelectedRow());
                }
            }
        });
        load();
    }

    public JTextField getTF_Search() {
        return TF_Search;
    }

    @Override
    public void setVisible(boolean visible) {
        super.setVisible(visible);
        if (visible) {
            // Reloads on every show so the results match the current text and any newly added
            // parties.
            load();
            TF_Search.grabFocus();
        }
    }

    private void load() {
        String text = TF_Search.getText().trim();
        list = text.isEmpty() ? new Vch_LedgerLoader().getLedgers(vchType) : new Vch_LedgerLoader().getSearchResult(vchType, text);
        model.setRowCount(0);
        for (VchLedger l : list) {
            model.addRow(new Object[]{l.getLedgerName(), l.getLedgerAddress(), l.getLedgerPhone()});
        }
    }

    private void select(int row) {
        // getSelectedRow returns -1 when nothing is selected; this also covers an empty list.
        if (row < 0 || row >= list.size()) {
            return;
        }
        Ledgers ledger = new Ledgers();
        ledger.setId(list.get(row).getLedgerId());
        ledger.setLedgerName(list.get(row).getLedgerName());
        // Hidden before the callback runs, so the callback sees the pane already closed.
        setVisible(false);
        onSelect.run(ledger);
    }

    @Override
    protected void paintComponent(Graphics g) {
        // Alpha 90 of 255 dims everything under the pane; with setOpaque(false) the shade is
        // painted here instead of the usual background.
        g.setColor(new Color(0, 0, 0, 90));
        g.fillRect(0, 0, getWidth(), getHeight());
    }

    private void initComponents() {
        card = new JPanel();
        jLabel1 = new JLabel();
        TF_Search = new JTextField();
        jScrollPane1 = new JScrollPane();
        table = new JTable();
        model = new DefaultTableModel(new Object[]{"PARTY", "ADDRESS", "PHONE"}, 0) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        };

        setOpaque(false);
        // A single child added with default GridBag constraints sits centred in the pane.
        setLayout(new GridBagLayout());

        card.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        card.setLayout(new BorderLayout(5, 5));
        card.setPreferredSize(new Dimension(520, 320));

        jLabel1.setText("Search party (" + vchType + ")");
        card.add(jLabel1, BorderLayout.PAGE_START);

        JPanel center = new JPanel(new BorderLayout(5, 5));
        center.add(TF_Search, BorderLayout.PAGE_START);
        table.setModel(model);
        jScrollPane1.setViewportView(table);
        center.add(jScrollPane1, BorderLayout.CENTER);
        card.add(center, BorderLayout.CENTER);

        add(card);
    }

    private JPanel card;
    private JLabel jLabel1;
    private JTextField TF_Search;
    private JScrollPane jScrollPane1;
    private JTable table;
    private DefaultTableModel model;
}
