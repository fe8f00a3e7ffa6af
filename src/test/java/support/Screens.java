package support;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;
import java.lang.reflect.Field;
import java.util.StringJoiner;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import javax.swing.Action;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDesktopPane;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JMenu;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import net.sf.jasperreports.engine.JRPrintElement;
import net.sf.jasperreports.engine.JRPrintFrame;
import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JRPrintText;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.swing.JRViewer;
import net.sf.jasperreports.swing.JRViewerController;
import net.sf.jasperreports.view.JasperViewer;

import preference.models.Preference;
import printPreview.Print_JTable;

import uiAction.win.WindowOpener;

/**
 * Opens screens on a shown desktop and works them as a user would: their components, keys and
 * tables, and the text of a print preview they open.
 */
public class Screens {

    /**
     * A test's steps, which may throw.
     */
    public interface Steps {

        void run() throws Exception;
    }

    /**
     * Runs the steps on the event thread, where the screens' own events run, so that they never
     * race the painting of the shown windows.
     */
    public static void onEdt(Steps steps) throws Throwable {
        Throwable[] failed = {null};
        // invokeAndWait throws an Error when called on the event thread, so this must be called
        // from another thread.
        SwingUtilities.invokeAndWait(() -> {
            try {
                steps.run();
            } catch (Throwable t) {
                failed[0] = t;
            }
        });
        if (failed[0] != null) {
            // A failure inside the steps is rethrown on the calling thread with its own type.
            throw failed[0];
        }
    }

    public static JDesktopPane desktop() {
        JDesktopPane desktop = new JDesktopPane();
        JFrame window = new JFrame();
        window.setContentPane(desktop);
        window.setSize(1200, 800);
        window.setVisible(true);
        return desktop;
    }

    /**
     * A fresh database with its preferences loaded, and a shown desktop.
     */
    public static JDesktopPane freshDesktop() {
        // The database must be fresh before the preferences are loaded from it.
        TestDb.fresh();
        Preference.loadPrefList();
        return desktop();
    }

    /**
     * Opens a screen as the menus do.
     */
    public static <T extends JInternalFrame> T open(JDesktopPane desktop, T frame) {
        new WindowOpener(desktop).OpenDown(frame);
        return frame;
    }

    /**
     * The menu of that name on the window's menu bar.
     */
    public static JMenu menu(JFrame frame, String name) {
        for (Component c : frame.getJMenuBar().getComponents()) {
            // The first menu whose text matches exactly is returned.
            if (c instanceof JMenu && ((JMenu) c).getText().equals(name)) {
                return (JMenu) c;
            }
        }
        throw new AssertionError("no menu " + name);
    }

    /**
     * A form's component by the name of its field.
     */
    @SuppressWarnings("unchecked")
    public static <T> T part(Object form, String name) {
        // The search walks up the superclasses, so inherited private fields are found too. The
        // nearest class wins when names shadow.
        for (Class<?> k = form.getClass(); k != null; k = k.getSuperclass()) {
            try {
                Field f = k.getDeclaredField(name);
                f.setAccessible(true);
                // The cast is unchecked, so a wrong T fails with ClassCastException where the
                // caller assigns the result.
                return (T) f.get(form);
            } catch (NoSuchFieldException ex) {
                // on to the superclass
            } catch (IllegalAccessException ex) {
                throw new IllegalArgumentException(name, ex);
            }
        }
        throw new IllegalArgumentException(name);
    }

    /**
     * Presses and releases a key on a component as if it had the focus: its key listeners, then
     * its own key bindings and those of its ancestors see it.
     */
    public static void key(Component c, int keyCode, int modifiers) {
        // Press and release carry the same time.
        long now = System.currentTimeMillis();
        KeyEvent press = new KeyEvent(c, KeyEvent.KEY_PRESSED, now, modifiers, keyCode, KeyEvent.CHAR_UNDEFINED);
        for (KeyListener l : c.getKeyListeners()) {
            l.keyPressed(press);
        }
        // A text field's Enter acts on the field that has the focus; here it is this one.
        if (c instanceof JTextField && keyCode == KeyEvent.VK_ENTER && !press.isConsumed()) {
            ((JTextField) c).postActionEvent();
            // Consumed here, the Enter is not run a second time by a key binding.
            press.consume();
        }
        KeyStroke stroke = KeyStroke.getKeyStrokeForEvent(press);
        // The component itself is looked up with its WHEN_FOCUSED map and each ancestor with
        // WHEN_ANCESTOR_OF_FOCUSED_COMPONENT. The first action that takes the key ends the search,
        // and WHEN_IN_FOCUSED_WINDOW bindings are never looked at.
        int when = JComponent.WHEN_FOCUSED;
        for (Component at = c; at != null && !press.isConsumed(); at = at.getParent()) {
            if (at instanceof JComponent) {
                JComponent jc = (JComponent) at;
                Object name = jc.getInputMap(when).get(stroke);
                Action action = name == null ? null : jc.getActionMap().get(name);
                if (action != null && SwingUtilities.notifyAction(action, stroke, press, jc, modifiers)) {
                    press.consume();
                }
            }
            when = JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT;
        }
        // The release goes only to key listeners, not to key bindings.
        KeyEvent release = new KeyEvent(c, KeyEvent.KEY_RELEASED, now, modifiers, keyCode, KeyEvent.CHAR_UNDEFINED);
        for (KeyListener l : c.getKeyListeners()) {
            l.keyReleased(release);
        }
    }

    /**
     * Selects a table row and presses a key on it.
     */
    public static void keyOnRow(JTable table, int row, int keyCode, int modifiers) {
        table.setRowSelectionInterval(row, row);
        key(table, keyCode, modifiers);
    }

    /**
     * The frontmost window of a kind on the desktop.
     */
    @SuppressWarnings("unchecked")
    public static <T extends JInternalFrame> T front(JDesktopPane desktop, Class<T> kind) {
        for (JInternalFrame f : desktop.getAllFrames()) {
            if (kind.isInstance(f)) {
                return (T) f;
            }
        }
        throw new AssertionError("no " + kind.getSimpleName() + " open");
    }

    /**
     * A table row as its cells' text joined by "|".
     */
    public static String row(JTable table, int row) {
        StringJoiner cells = new StringJoiner("|");
        // This reads the model, so model columns come in model order and row is a model index.
        for (int col = 0; col < table.getModel().getColumnCount(); col++) {
            Object v = table.getModel().getValueAt(row, col);
            cells.add(v == null ? "" : v.toString());
        }
        return cells.toString();
    }

    /**
     * The row whose cells hold the text, or -1.
     */
    public static int find(JTable table, String text) {
        for (int r = 0; r < table.getModel().getRowCount(); r++) {
            // The match runs over the joined text, so it may be part of a cell or span a "|". The
            // first matching row wins.
            if (row(table, r).contains(text)) {
                return r;
            }
        }
        return -1;
    }

    /**
     * All text of the report in the frontmost print preview.
     */
    public static String report(JDesktopPane desktop) throws ReflectiveOperationException {
        Print_JTable preview = front(desktop, Print_JTable.class);
        // The preview's first child must be the JRViewer.
        return text((JRViewer) preview.getContentPane().getComponent(0));
    }

    /**
     * All text of the report in the last preview window opened (a JasperViewer), waiting for it.
     */
    public static String previewWindow() throws ReflectiveOperationException {
        JasperViewer[] shown = {null};
        waitFor(() -> {
            for (Window w : Window.getWindows()) {
                // The last visible JasperViewer in the window list wins.
                shown[0] = w instanceof JasperViewer && w.isVisible() ? (JasperViewer) w : shown[0];
            }
            return shown[0] != null;
        });
        Field f = JasperViewer.class.getDeclaredField("viewer");
        f.setAccessible(true);
        String text = text((JRViewer) f.get(shown[0]));
        // It is disposed so that a later call does not find the same window again.
        shown[0].dispose();
        return text;
    }

    private static String text(JRViewer viewer) throws ReflectiveOperationException {
        // The JasperPrint is only reachable through this private field.
        Field f = JRViewer.class.getDeclaredField("viewerContext");
        f.setAccessible(true);
        JasperPrint print = ((JRViewerController) f.get(viewer)).getJasperPrint();
        StringBuilder text = new StringBuilder();
        for (JRPrintPage page : print.getPages()) {
            for (JRPrintElement e : page.getElements()) {
                collect(e, text);
            }
        }
        return text.toString();
    }

    /**
     * Frames are walked recursively, and elements other than text add nothing.
     */
    private static void collect(JRPrintElement e, StringBuilder text) {
        if (e instanceof JRPrintText) {
            text.append(((JRPrintText) e).getFullText()).append('\n');
        } else if (e instanceof JRPrintFrame) {
            ((JRPrintFrame) e).getElements().forEach(c -> collect(c, text));
        }
    }

    /**
     * Runs a table key binding (e.g. "ENTER") on the given row, as the key would.
     */
    public static void key(JTable table, int row, String binding) {
        table.setRowSelectionInterval(row, row);
        // The action gets a null event, so an action that reads its event fails. The binding is a
        // key in the table's action map.
        table.getActionMap().get(binding).actionPerformed(null);
    }

    /**
     * Chooses the combo entry shown with that name.
     */
    public static void select(JComboBox<?> box, String name) {
        for (int i = 0; i < box.getItemCount(); i++) {
            // When several entries match, the last one is selected. When none match, the selection
            // stays as it was.
            if (box.getItemAt(i).toString().equals(name)) {
                box.setSelectedIndex(i);
            }
        }
    }

    /**
     * Works the next dialog shown as a user does, on the event thread while the code that opened
     * it waits for it.
     */
    public static void onNextDialog(Consumer<JDialog> step) {
        // A Swing Timer fires on the event thread. The event loop of a modal dialog keeps pumping,
        // so the step runs while the opener is still waiting. The timer polls every 200 ms, never
        // stops if no dialog shows, and applies the step to every dialog showing at that tick.
        Timer t = new Timer(200, null);
        t.addActionListener(e -> {
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing()) {
                    step.accept((JDialog) w);
                    t.stop();
                }
            }
        });
        t.start();
    }

    /**
     * Picks the folder in the next folder dialog and approves it.
     */
    public static void chooseFolder(File folder) {
        onNextDialog(d -> {
            // The step uses the first JFileChooser that Clicker.all returns for the dialog.
            JFileChooser fc = Clicker.all(d, JFileChooser.class).get(0);
            fc.setSelectedFile(folder);
            fc.approveSelection();
        });
    }

    /**
     * Types the text into the field as the user would, ending with a released key.
     */
    public static void type(JTextField tf, String text) {
        tf.setText(text);
        // After the text is set, one key release goes to listeners that act on released keys, such
        // as a list that filters as the user types.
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
            // This compares view rows and columns. A null cell compares as "null".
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
        // Cells come in view column order.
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
            // The check runs up to 100 times 100 ms apart, about 10 s plus the time the checks
            // take.
            for (int i = 0; i < 100; i++) {
                boolean[] ok = {false};
                // The check runs on the event thread, after the events already queued. Like onEdt,
                // this must not be called from the event thread.
                SwingUtilities.invokeAndWait(() -> ok[0] = done.getAsBoolean());
                if (ok[0]) {
                    return;
                }
                Thread.sleep(100);
            }
        } catch (Exception ex) {
            // An interrupt or an exception from the check becomes an AssertionError.
            throw new AssertionError(ex);
        }
        throw new AssertionError("timed out");
    }
}
