package app.starter.ui;

import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

import uistyle.dialog.ui.InfoLayer;

/**
 * The fiscal-year split screen: its three buttons run split, transfer and marge of the subclass,
 * which shows a busy overlay over the screen with background(true) while its work runs.
 */
public abstract class FYSplit extends JInternalFrame {

    JButton btnSplit;
    JButton btnTransfer;
    JButton btnMerge;
    InfoLayer busy;

    /**
     * One overlay is made here and reused by every background call.
     */
    public FYSplit() {
        initComponents();
        busy = new InfoLayer(this, false).build("Please wait...");
    }

    /**
     * Starts the next fiscal year's database from this one.
     */
    public abstract void split();

    /**
     * Carries this year's closing balances and stock to the next year.
     */
    public abstract void transfer();

    /**
     * Joins another year's data into this one.
     */
    public abstract void marge();

    /**
     * Shows (true) or hides (false) the busy overlay.
     */
    protected void background(boolean running) {
        // Subclasses must call background(false) when their work ends, failure included, or the
        // overlay stays up.
        if (running) {
            busy.setMessage("Please wait...");
        } else {
            busy.hideLayer();
        }
    }

    private void initComponents() {
        btnSplit = new JButton("SPLIT");
        btnTransfer = new JButton("TRANSFER");
        btnMerge = new JButton("MERGE");
        // Handlers run on the event thread. Long work belongs on another thread, wrapped in
        // background(true) and background(false).
        btnSplit.addActionListener(e -> split());
        btnTransfer.addActionListener(e -> transfer());
        // The MERGE button calls marge().
        btnMerge.addActionListener(e -> marge());

        // Two columns, so each button is followed by its label.
        JPanel jPanel1 = new JPanel(new GridLayout(0, 2, 15, 10));
        jPanel1.setBorder(BorderFactory.createEmptyBorder(15, 20, 15, 20));
        jPanel1.add(btnSplit);
        jPanel1.add(new JLabel("Start the next fiscal year from this one"));
        jPanel1.add(btnTransfer);
        jPanel1.add(new JLabel("Carry closing balances to the next year"));
        jPanel1.add(btnMerge);
        jPanel1.add(new JLabel("Join another year's data into this one"));

        setTitle("Fiscal Year | Split or Merge");
        setClosable(true);
        getContentPane().add(jPanel1);
        pack();
    }
}
