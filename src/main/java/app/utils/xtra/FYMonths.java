/*
 * Builds twelve month ranges starting on 1 April of the year named by the first two digits of
 * FISCAL_YEAR. Each range holds its first millisecond, its last millisecond and a label such as
 * "Apr 2026".
 */
package app.utils.xtra;

import conf.Application;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The twelve months, April to March, of the fiscal year in Application.FISCAL_YEAR ("2627" is
 * April 2026 to March 2027).
 */
public class FYMonths {

    public List<FYDates> getMonths() {
        int year = 2000 + Integer.parseInt(Application.FISCAL_YEAR.substring(0, 2));
        SimpleDateFormat label = new SimpleDateFormat("MMM yyyy");
        List<FYDates> list = new ArrayList<>();
        Calendar c = Calendar.getInstance();
        // clear() drops the current time of day, so each month starts at local midnight.
        c.clear();
        c.set(year, Calendar.APRIL, 1);
        for (int i = 0; i < 12; i++) {
            FYDates d = new FYDates();
            d.datFrom = c.getTimeInMillis();
            d.strMonth = label.format(c.getTime());
            c.add(Calendar.MONTH, 1);
            // The next month's start minus one, so March ends at 31 Mar 23:59:59.999, and December
            // rolls the calendar into the next year.
            d.datTo = c.getTimeInMillis() - 1;
            list.add(d);
        }
        return list;
    }

    public static class FYDates {

        long datFrom;
        long datTo;
        String strMonth;

        public long getDatFrom() {
            return datFrom;
        }

        public long getDatTo() {
            return datTo;
        }

        public String getStrMonth() {
            return strMonth;
        }
    }
}
