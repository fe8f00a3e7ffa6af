/*
 * Small date helpers on epoch milliseconds in the default time zone: they format a time, parse a
 * day-month-year text and count the days in a month.
 */
package app.utils.xtra;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.YearMonth;
import java.util.Date;

public class DateTimes {

    public String getStrDate(long millis, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(millis));
    }

    /**
     * Reads a day-month-year date such as "5-3-2024"; 0 when it can't be read.
     */
    public long getLongDate(String date) {
        try {
            return new SimpleDateFormat("d-M-yyyy").parse(date).getTime();
        } catch (ParseException ex) {
            System.out.println("Not a date: " + date);
            return 0;
        }
    }

    public int getMonthDays(int month, int year) {
        // month runs from 1 to 12, and YearMonth handles leap years, so (2, 2024) gives 29.
        return YearMonth.of(year, month).lengthOfMonth();
    }
}
