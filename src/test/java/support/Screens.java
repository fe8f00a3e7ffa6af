package support;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import javax.swing.JComboBox;
import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import preference.models.Preference;
import uiAction.win.WindowOpener;

/**
 * Opens screens on a desktop as the menus do, and reads their components.
 */
public class Screens {

    /**
     * A fresh database with its preferences loaded, and a shown desktop.
     */
    public static JDesktopPane desktop() {
        TestDb.fresh();
        Preference.loadPrefList();
        JDesktopPane desktop = new JDesktopPane();
        JFrame window = new JFrame();
        window.setContentPane(desktop);
        window.setSize(1280, 800);
        window.setVisible(true);
        return desktop;
    }

    public static <T extends JInternalFrame> T open(JDesktopPane desktop, T frame) {
        new WindowOpener().openDown(desktop, frame);
        return frame;
    }

    /**
     * The frontmost frame of that class on the desktop.
     */
    public static <T> T opened(JDesktopPane desktop, Class<T> type) {
        for (JInternalFrame f : desktop.getAllFrames()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("not open: " + type.getSimpleName());
    }

    /**
     * A form's component by its field name, declared in the form's class or one it extends.
     */
    @SuppressWarnings("unchecked")
    public static <T> T get(Object form, String name) {
        for (Class<?> c = form.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return (T) f.get(form);
            } catch (NoSuchFieldException ex) {
                // declared higher up
            } catch (ReflectiveOperationException ex) {
                throw new AssertionError(ex);
            }
        }
        throw new AssertionError("no field " + name);
    }

    /**
     * Runs a table key binding (e.g. "ENTER") on the given row, as the key would.
     */
    public static void key(JTable table, int row, String binding) {
        table.setRowSelectionInterval(row, row);
        table.getActionMap().get(binding).actionPerformed(null);
    }

    /**
     * Chooses the combo entry shown with that name.
     */
    public static void select(JComboBox<?> box, String name) {
        for (int i = 0; i < box.getItemCount(); i++) {
            if (box.getItemAt(i).toString().equals(name)) {
                box.setSelectedIndex(i);
            }
        }
    }

    /**
     * Types the text into the field as the user would, ending with a released key.
     */
    public static void type(JTextField tf, String text) {
        tf.setText(text);
        KeyEvent released = new KeyEvent(tf, KeyEvent.KEY_RELEASED, System.currentTimeMillis(), 0, KeyEvent.VK_A, 'A');
        for (KeyListener l : tf.getKeyListeners()) {
            l.keyReleased(released);
        }
    }

    /**
     * The table's row holding that text in the column, -1 when none.
     */
    public static int row(JTable table, int col, String text) {
        for (int r = 0; r < table.getRowCount(); r++) {
            if (String.valueOf(table.getValueAt(r, col)).equals(text)) {
                return r;
            }
        }
        return -1;
    }

    /**
     * The cells of the table's row holding that text in the column, joined by " | ".
     */
    public static String line(JTable table, int col, String text) {
        int r = row(table, col, text);
        if (r < 0) {
            throw new AssertionError("no row " + text);
        }
        StringBuilder sb = new StringBuilder(String.valueOf(table.getValueAt(r, 0)));
        for (int c = 1; c < table.getColumnCount(); c++) {
            sb.append(" | ").append(table.getValueAt(r, c));
        }
        return sb.toString();
    }

    /**
     * Waits up to 10 s for work done on the event thread, e.g. a list loaded in the background.
     */
    public static void waitFor(BooleanSupplier done) {
        try {
            for (int i = 0; i < 100; i++) {
                boolean[] ok = {false};
                SwingUtilities.invokeAndWait(() -> ok[0] = done.getAsBoolean());
                if (ok[0]) {
                    return;
                }
                Thread.sleep(100);
            }
        } catch (Exception ex) {
            throw new AssertionError(ex);
        }
        throw new AssertionError("timed out");
    }
}
