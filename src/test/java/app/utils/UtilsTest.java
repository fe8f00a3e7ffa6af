/*
 * Checks the fiscal month list against a fixed year code. It also checks the spreadsheet reader
 * against the sample workbook, a missing file and an out-of-range sheet index.
 */
package app.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import app.utils.files.Excel_Reader;
import app.utils.xtra.FYMonths;
import conf.Application;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.jupiter.api.Test;

class UtilsTest {

    @Test
    void fiscalMonthsRunAprilToMarchWithoutGaps() {
        String year = Application.FISCAL_YEAR;
        // The year code is swapped in only for the getMonths call and put back at once, so a
        // failed assertion cannot leave it changed for other tests.
        Application.FISCAL_YEAR = "2425";
        List<FYMonths.FYDates> months = new FYMonths().getMonths();
        Application.FISCAL_YEAR = year;
        assertEquals(12, months.size());
        assertEquals("Apr 2024", months.get(0).getStrMonth());
        assertEquals("Mar 2025", months.get(11).getStrMonth());
        Calendar feb = Calendar.getInstance();
        // Index 10 is February, the eleventh month counted from April; in this non-leap year it
        // ends on the 28th.
        feb.setTimeInMillis(months.get(10).getDatTo());
        assertEquals(28, feb.get(Calendar.DAY_OF_MONTH));
        // Each month's end plus one millisecond equals the next month's start, so datTo is the
        // last millisecond of its month.
        for (int i = 1; i < 12; i++) {
            assertEquals(months.get(i - 1).getDatTo() + 1, months.get(i).getDatFrom());
        }
    }

    @Test
    void theShippedWorkbookReadsWithItsHeaderAndNumbersAsDoubles() {
        Excel_Reader groups = new Excel_Reader("info/files/samples/sample_data.xls", 0, 6);
        groups.read();
        ArrayList<Object[]> rows = groups.getXLData();
        // 31 rows, the first holding header text. Numeric cells come back as Double, for example
        // 16.0 in row 16.
        assertEquals(31, rows.size());
        assertInstanceOf(String.class, rows.get(0)[0]);
        assertEquals(16.0, rows.get(16)[0]);
        assertEquals("CASH IN HAND", rows.get(16)[2]);

        // A missing file and a sheet index past the last sheet both leave the data empty rather
        // than throwing.
        Excel_Reader missing = new Excel_Reader("info/files/samples/none.xls", 0, 6);
        missing.read();
        assertTrue(missing.getXLData().isEmpty());
        Excel_Reader noSheet = new Excel_Reader("info/files/samples/sample_data.xls", 40, 6);
        noSheet.read();
        assertTrue(noSheet.getXLData().isEmpty());
    }
}
