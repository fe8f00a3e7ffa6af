/*
 * Checks three Swing helpers against plain Swing objects built inside each test. TableStyle and
 * TableRowFilter work on a three-row table with a hidden id column, DateSetter gives day and month
 * bounds in milliseconds, and WindowOpener places internal frames within an 800 by 600 desktop.
 */
package uiAction;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import globals.DateSetter;

import java.util.Calendar;
import java.util.Date;

import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;
import org.junit.jupiter.api.Test;

import uiAction.table.TableRowFilter;
import uiAction.win.WindowOpener;
import uistyle.table.style.TableStyle;

class ScreenRulesTest {

    JTable table() {
        DefaultTableModel model = new DefaultTableModel(new Object[]{"ID", "NAME", "CITY"}, 0);
        model.addRow(new Object[]{11L, "RAM TRADERS", "GUWAHATI"});
        model.addRow(new Object[]{12L, "SHYAM & SONS", "TEZPUR"});
        // The upper-case TEZPUR in row 12 and the lower-case tezpur in row 13 let the filter's
        // case sensitivity be checked.
        model.addRow(new Object[]{13L, "RAMESH", "tezpur"});
        return new JTable(model);
    }

    @Test
    void rowFilterMatchesAnyColumnCaseSensitivelyAndHiddenIdsKeepTheirIndex() {
        JTable t = table();
        TableStyle ts = new TableStyle(t);
        // The id column is hidden, not removed, so its values stay at model index 0.
        ts.HideColumn(0);
        ts.autoResize();
        // Only row 12 matches TEZPUR exactly, so one row remains, with its hidden id still
        // readable at view column 0.
        new TableRowFilter(t).filter("TEZPUR");
        assertEquals(1, t.getRowCount());
        assertEquals(12L, t.getValueAt(0, 0));
        assertEquals(0, t.getColumnModel().getColumn(0).getWidth());
        assertEquals(12L, ts.getLong(0, 0));
        // RAM matches RAM TRADERS and RAMESH but not SHYAM, and model order is kept, so view row 1
        // holds id 13.
        new TableRowFilter(t).filter("RAM");
        assertEquals(2, t.getRowCount());
        assertEquals(13L, t.getValueAt(1, 0));
        new TableRowFilter(t).filter("");
        assertEquals(3, t.getRowCount());
        // ClearRows empties the model itself, which is why the model's row count is checked and
        // not the view's.
        ts.ClearRows();
        assertEquals(0, t.getModel().getRowCount());
    }

    @Test
    void dayBoundsCoverTheWholePickedDay() {
        JXDatePicker picker = new JXDatePicker();
        Calendar c = Calendar.getInstance();
        c.set(2026, Calendar.MARCH, 31, 15, 20);
        picker.setDate(c.getTime());
        DateSetter ds = new DateSetter();
        long first = ds.getFirstMillisOfDay(picker);
        long last = ds.getLastMillisOfDay(picker);
        // A full day less one millisecond: 24 × 3,600,000 − 1 = 86,399,999.
        assertEquals(24L * 3600 * 1000 - 1, last - first);
        c.setTimeInMillis(first);
        assertEquals(31, c.get(Calendar.DAY_OF_MONTH));
        // A sum of zero means hour, minute, second and millisecond are all 0, so the first bound
        // is midnight.
        assertEquals(0, c.get(Calendar.HOUR_OF_DAY) + c.get(Calendar.MINUTE) + c.get(Calendar.SECOND) + c.get(Calendar.MILLISECOND));
        long[] month = ds.getFirstAndLastMillisOfMonth("Feb 2024", "MMM yyyy");
        // 2024 is a leap year, so February spans 29 × 86,400,000 − 1 = 2,505,599,999 ms.
        assertEquals(29L * 24 * 3600 * 1000 - 1, month[1] - month[0]);
        assertTrue(new Date(month[0]).toString().contains("Feb 01"));
    }

    @Test
    void openedFramesLandVisibleAndSelectedInsideTheDesktop() {
        JDesktopPane desktop = new JDesktopPane();
        JFrame window = new JFrame();
        window.setContentPane(desktop);
        // Undecorated, so the desktop gets the full 800 by 600 with no title bar.
        window.setUndecorated(true);
        window.setSize(800, 600);
        window.setVisible(true);
        JInternalFrame first = new JInternalFrame("first");
        first.setSize(300, 200);
        new WindowOpener(desktop).Open(first);
        assertSame(desktop, first.getDesktopPane());
        assertTrue(first.isVisible() && first.isSelected());
        // The frame is centred across the width: (800 − 300) / 2 = 250.
        assertEquals(250, first.getX());

        JInternalFrame below = new JInternalFrame("below");
        below.setSize(900, 700);
        // The 900 by 700 frame is larger than the desktop, so its width is cut to 800 and it must
        // still fit within the 600 height.
        new WindowOpener(first).OpenDown(below);
        assertSame(desktop, below.getDesktopPane());
        assertTrue(below.isSelected());
        assertEquals(800, below.getWidth());
        assertTrue(below.getX() >= 0 && below.getY() + below.getHeight() <= 600);
        window.dispose();
    }
}
