/*
 * A translucent overlay for an internal frame's layered pane that edits the receipt amounts on the
 * voucher master it shares with the form through POS_Components. The constructor copies the
 * master's amounts into the fields, wires Save and Escape, and defers focus to the cash field.
 * save parses both fields, writes cash, bank and their sum back to the master, calls pos.updateAll
 * and then closes. close only removes the panel from the frame's layered pane, so the caller must
 * have added it there.
 */
package px.tipple.pos.entr.parts;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.math.BigDecimal;
import java.text.DecimalFormat;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

import px.tipple.db.models.InvVoucherMaster;
import px.tipple.pos.entr.util.POS_Components;

import uiAction.focus.TField;

/**
 * The counter's receipt layer: how much of the bill was paid in cash and how much by bank (card,
 * transfer). The cash starts at the grand total; Save stores both on the voucher and posts them to
 * the voucher type's cash and bank ledgers. Escape closes the layer.
 */
public class CounterSale_Receipt extends JPanel {

    public CounterSale_Receipt(JInternalFrame frame, POS_Components pos) {
        this.frame = frame;
        this.pos = pos;
        initComponents();
        InvVoucherMaster m = pos.getMaster();
        L_GrandTotal.setText(df.format(m.getGrandTotal()));
        TF_Bank.setText(df.format(m.getRcptToBank()));
        // Cash is prefilled as grand total minus the bank amount already on the voucher, e.g. 1000
        // with 250 by bank gives 750.00.
        TF_Cash.setText(df.format(m.getGrandTotal() - m.getRcptToBank()));
        new TField(TF_Cash).moveTo(TF_Bank);
        new TField(TF_Bank).moveTo(btnSave);
        btnSave.addActionListener(e -> save());
        // With WHEN_ANCESTOR_OF_FOCUSED_COMPONENT, Escape works while either field or the Save
        // button has focus, not only the panel itself.
        getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), "CLOSE");
        getActionMap().put("CLOSE", new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                close();
            }
        });
        // An empty mouse listener makes the panel the target of mouse events over its area, so
        // clicks on the shaded part do not reach the form beneath.
        addMouseListener(new MouseAdapter() {
        });
        // Deferred until queued events have run, after the caller has added the panel to the
        // frame; a focus request in the constructor comes before the panel is shown.
        SwingUtilities.invokeLater(() -> TF_Cash.grabFocus());
    }

    /**
     * An empty or non-numeric field throws NumberFormatException; the message is shown and nothing
     * on the master changes. Amounts are stored as typed and are not compared with the grand
     * total.
     */
    private void save() {
        BigDecimal cash, bank;
        try {
            cash = new BigDecimal(TF_Cash.getText().trim());
            bank = new BigDecimal(TF_Bank.getText().trim());
        } catch (NumberFormatException ex) {
            L_Message.setText("ENTER THE CASH AND BANK AMOUNTS");
            return;
        }
        InvVoucherMaster m = pos.getMaster();
        m.setRcptToCash(cash.doubleValue());
        m.setRcptToBank(bank.doubleValue());
        // The total is summed as BigDecimal before the conversion to double, e.g. 750.00 + 250.00
        // gives 1000.0.
        m.setRcptTotal(cash.add(bank).doubleValue());
        pos.updateAll();
        close();
    }

    /**
     * Revalidating and repainting after the removal redraws the area the overlay covered;
     * otherwise its shading could stay painted.
     */
    private void close() {
        frame.getLayeredPane().remove(this);
        frame.getLayeredPane().revalidate();
        frame.repaint();
    }

    /**
     * Fills the whole panel with black at alpha 90 of 255 and does not call super; because the
     * panel is not opaque, the form shows through it dimmed.
     */
    @Override
    protected void paintComponent(Graphics g) {
        g.setColor(new Color(0, 0, 0, 90));
        g.fillRect(0, 0, getWidth(), getHeight());
    }

    private void initComponents() {
        // Two columns with as many rows as needed: the ten parts below are added in label and
        // value pairs and make five rows.
        JPanel card = new JPanel(new GridLayout(0, 2, 8, 6));
        L_GrandTotal = new JLabel();
        TF_Cash = new JTextField(10);
        TF_Bank = new JTextField(10);
        btnSave = new JButton("SAVE");
        L_Message = new JLabel(" ");

        setOpaque(false);
        // A GridBagLayout holding one child with default constraints keeps the card centred in the
        // overlay.
        setLayout(new java.awt.GridBagLayout());
        card.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(new Color(0, 102, 102), 2),
                BorderFactory.createEmptyBorder(12, 12, 12, 12)));
        JComponent[] parts = {new JLabel("RECEIPT"), new JLabel(" "), new JLabel("GRAND TOTAL"), L_GrandTotal,
            new JLabel("CASH"), TF_Cash, new JLabel("BANK / CARD"), TF_Bank, L_Message, btnSave};
        for (JComponent c : parts) {
            c.setFont(new Font("Tahoma", 0, 16));
            card.add(c);
        }
        L_Message.setForeground(new Color(204, 0, 0));
        add(card);
    }

    /**
     * Two fixed decimals, e.g. 1000 becomes "1000.00".
     */
    DecimalFormat df = new DecimalFormat("0.00");
    JInternalFrame frame;
    POS_Components pos;
    JButton btnSave;
    JLabel L_GrandTotal;
    JLabel L_Message;
    JTextField TF_Bank;
    JTextField TF_Cash;
}
