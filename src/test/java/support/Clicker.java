package support;

import conf.Application;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;

/**
 * Finds a window's parts by type and text; and, as a program of its own, clicks a button of a
 * window, answers Yes to every dialog and prints what the dialogs and the labels say, ending when
 * the work the click started has ended (or the code ends the program).
 */
public class Clicker {

    /** Arguments: the window's class, the button's text. Settings come as system properties. */
    public static void main(String[] args) throws Exception {
        Application.load();
        // The window must be a JInternalFrame with a public no-argument constructor.
        JInternalFrame frame = (JInternalFrame) Class.forName(args[0]).getConstructor().newInstance();
        for (JLabel label : all(frame, JLabel.class)) {
            // The listeners are added before the click so every status change is printed.
            label.addPropertyChangeListener("text", e -> System.out.println("LABEL " + e.getNewValue()));
        }
        Thread answer = new Thread(Clicker::answer);
        // As a daemon it neither keeps the program alive nor is joined below.
        answer.setDaemon(true);
        answer.start();
        // Only threads started by the click are joined, so the set is taken before it.
        Set<Thread> before = new HashSet<>(Thread.getAllStackTraces().keySet());
        button(frame, args[1]).doClick();
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            // AWT threads never end on their own, so joining them would hang.
            if (!before.contains(t) && !t.isDaemon() && !t.getName().startsWith("AWT-")) {
                t.join();
            }
        }
        // This exits on purpose, because the AWT threads would keep the JVM running.
        System.exit(0);
    }

    /** Runs main in a process of its own in the folder given; gives its exit code and what it printed. */
    public static String run(Path folder, List<String> settings, String window, String button) throws Exception {
        List<String> cmd = new ArrayList<>(List.of(new File(System.getProperty("java.home"), "bin/java").getPath(),
                "-cp", System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"))));
        cmd.addAll(settings);
        Collections.addAll(cmd, Clicker.class.getName(), window, button);
        Process p = new ProcessBuilder(cmd).directory(folder.toFile()).redirectErrorStream(true).start();
        // Output is read to the end before waitFor so the child never blocks on a full pipe.
        String out = new String(p.getInputStream().readAllBytes());
        return "EXIT " + p.waitFor() + "\n" + out;
    }

    /** Answers each dialog; ends the program after two minutes. */
    static void answer() {
        Set<Window> answered = new HashSet<>();
        // 600 rounds of 200 ms give two minutes.
        for (int i = 0; i < 600; i++) {
            for (Window w : Window.getWindows()) {
                // The set makes each dialog get answered once.
                if (w instanceof JDialog && w.isShowing() && answered.add(w)) {
                    // This expects a JOptionPane in every dialog; get(0) throws when there is
                    // none.
                    JOptionPane pane = all(w, JOptionPane.class).get(0);
                    System.out.println("DIALOG " + pane.getMessage());
                    pane.setValue(JOptionPane.YES_OPTION);
                }
            }
            try {
                Thread.sleep(200);
            } catch (InterruptedException ex) {
                return;
            }
        }
        System.out.println("TIMED OUT");
        // Exit code 9 tells a timeout apart from a normal end.
        System.exit(9);
    }

    public static <T> List<T> all(Container in, Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Component c : in.getComponents()) {
            if (type.isInstance(c)) {
                found.add(type.cast(c));
            }
            if (c instanceof Container) {
                // Parts are listed depth first, each before its children, in the order they were
                // added.
                found.addAll(all((Container) c, type));
            }
        }
        return found;
    }

    public static AbstractButton button(Container in, String text) {
        // There must be an exact text match, or NoSuchElementException is thrown.
        return all(in, AbstractButton.class).stream().filter(b -> text.equals(b.getText())).findFirst().orElseThrow();
    }
}
