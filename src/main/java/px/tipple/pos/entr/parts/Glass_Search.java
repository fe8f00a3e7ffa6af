/*
 * An abstract overlay that shows a subclass's rows as a pick list under a text field. A subclass
 * calls init with the field, its frame and the column names; init builds a read-only model and
 * wires key, focus and mouse listeners on the field and the table. Each key release other than
 * Enter, Escape or Down calls showList, which has the subclass load rows for the trimmed text,
 * installs this panel as the frame's glass pane, positions the list and shows it. choose hides the
 * panel and passes the row index to the subclass's pick.
 */
package px.tipple.pos.entr.parts;

import java.awt.Font;
import java.awt.Point;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JInternalFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

import uistyle.table.style.TableStyle;

/**
 * A pick list shown as the frame's glass pane just under the text field it serves: typing in the
 * field loads it, Down moves into it, Enter (in the field: the first row) or a double click picks
 * a row, Escape hides it.
 */
abstract class Glass_Search extends JPanel {

    JTextField tf;
    JInternalFrame frame;
    JTable table = new JTable();
    JScrollPane scroll = new JScrollPane(table);
    DefaultTableModel model;

    /**
     * Fills the model with the rows for the text typed.
     */
    abstract void load(String text);

    /**
     * Hands the picked row on.
     */
    abstract void pick(int row);

    void init(JTextField tf, JInternalFrame frame, String... columns) {
        this.tf = tf;
        this.frame = frame;
        model = new DefaultTableModel(columns, 0) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        };
        table.setModel(model);
        table.setFont(new Font("Tahoma", 0, 14));
        table.setRowHeight(24);
        new TableStyle(table).changeHeader();
        setOpaque(false);
        // With no layout manager, the scroll pane is placed only by the setBounds in showList; the
        // transparent panel itself spans the glass pane area.
        setLayout(null);
        add(scroll);

        tf.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                // Down and Enter are only taken while the list is shown with rows; otherwise they
                // reach the field's own handling.
                boolean listed = isVisible() && model.getRowCount() > 0;
                if (listed && e.getKeyCode() == KeyEvent.VK_DOWN) {
                    e.consume();
                    table.grabFocus();
                    table.setRowSelectionInterval(0, 0);
                } else if (listed && e.getKeyCode() == KeyEvent.VK_ENTER) {
                    // taken here, so the field's own Enter (move to the next field) does not run
                    e.consume();
                    choose(0);
                } else if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
                    setVisible(false);
                }
            }

            @Override
            public void keyReleased(KeyEvent e) {
                int key = e.getKeyCode();
                // Keys handled in keyPressed are skipped here, so that releasing Escape, for
                // example, does not reload the list and show it again.
                if (key == KeyEvent.VK_ENTER || key == KeyEvent.VK_ESCAPE || key == KeyEvent.VK_DOWN) {
                    return;
                }
                // Every other key release, Shift or an arrow included, reloads the rows through
                // the subclass.
                showList(tf.getText().trim());
            }
        });
        tf.addFocusListener(new FocusAdapter() {
            @Override
            public void focusLost(FocusEvent e) {
                // Focus moving into the table keeps the list open; moving anywhere else hides it.
                if (e.getOppositeComponent() != table) {
                    setVisible(false);
                }
            }
        });
        table.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                    // Consumed so that JTable's own Enter binding, which moves the selection to
                    // the next row, does not also run.
                    e.consume();
                    choose(table.getSelectedRow());
                } else if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
                    setVisible(false);
                    // Focus returns to the field, so typing can continue.
                    tf.grabFocus();
                }
            }
        });
        table.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                // The first click of a double click has already selected the row through the
                // table's own handling.
                if (e.getClickCount() == 2) {
                    choose(table.getSelectedRow());
                }
            }
        });
    }

    /**
     * An empty field hides the list.
     */
    void showList(String text) {
        // The text arrives trimmed, so a field holding only spaces also hides the list and skips
        // the load.
        if (text.isEmpty()) {
            setVisible(false);
            return;
        }
        load(text);
        // The glass pane is replaced only when another component holds it, e.g. a second pick list
        // on the same frame.
        if (frame.getGlassPane() != this) {
            frame.setGlassPane(this);
        }
        // The field's bottom-left corner in root pane coordinates: a field at (100, 40) with
        // height 25, in a parent at (0, 30) of the root pane, puts the list at (100, 95).
        Point at = SwingUtilities.convertPoint(tf.getParent(), tf.getX(), tf.getY() + tf.getHeight(), frame.getRootPane());
        // At least 600 pixels wide, so a field 200 wide gets a 600-wide list; the height is fixed
        // at 250.
        scroll.setBounds(at.x, at.y, Math.max(tf.getWidth(), 600), 250);
        setVisible(true);
        revalidate();
        repaint();
    }

    private void choose(int row) {
        // A row of -1 (Enter in the table with nothing selected) or beyond the model is ignored,
        // and the list stays open.
        if (row < 0 || row >= model.getRowCount()) {
            return;
        }
        setVisible(false);
        pick(row);
    }
}
