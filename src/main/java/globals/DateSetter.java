package globals;

import conf.Application;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.Date;

import org.jdesktop.swingx.JXDatePicker;

/**
 * Sets report dates on date pickers and reads them back as day bounds in milliseconds. The year
 * is the fiscal year: it starts on 1 April.
 */
public class DateSetter {

    public void setDateToday(JXDatePicker picker) {
        set(picker, LocalDate.now());
    }

    public void setFirstDateOfMonth(JXDatePicker picker) {
        set(picker, LocalDate.now().withDayOfMonth(1));
    }

    /**
     * 1 April of the fiscal year open in Application.FISCAL_YEAR ("2627" gives 1 April 2026).
     */
    public void setFirstDateOfYear(JXDatePicker picker) {
        // The first two digits plus 2000: "2627" gives 2026.
        int year = 2000 + Integer.parseInt(Application.FISCAL_YEAR.substring(0, 2));
        set(picker, LocalDate.of(year, 4, 1));
    }

    /**
     * 00:00:00.000 of the picker's day; today when the picker is empty.
     */
    public long getFirstMillisOfDay(JXDatePicker picker) {
        return day(picker).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /**
     * 23:59:59.999 of the picker's day; today when the picker is empty.
     */
    public long getLastMillisOfDay(JXDatePicker picker) {
        // LocalTime.MAX carries nanoseconds; toEpochMilli drops them, leaving .999.
        return day(picker).atTime(LocalTime.MAX).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /**
     * The first and the last millisecond of a month given as text, e.g. "Apr 2026" with pattern
     * "MMM yyyy"; {0, 0} when the text can't be read.
     */
    public long[] getFirstAndLastMillisOfMonth(String month, String pattern) {
        try {
            Date date = new SimpleDateFormat(pattern).parse(month);
            // Only the month and year of the text count; the day is set to 1.
            LocalDate first = date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate().withDayOfMonth(1);
            ZoneId zone = ZoneId.systemDefault();
            return new long[]{
                first.atStartOfDay(zone).toInstant().toEpochMilli(),
                first.plusMonths(1).atStartOfDay(zone).toInstant().toEpochMilli() - 1};
        } catch (ParseException ex) {
            System.out.println("Not a month: " + month);
            // Both bounds are 0, so a query over this range finds only rows stamped exactly 0.
            return new long[]{0, 0};
        }
    }

    public String LongToStrDate(long millis) {
        // DATE_FORMAT is read on every call, so a change made by load() shows at once.
        return new SimpleDateFormat(Application.DATE_FORMAT).format(new Date(millis));
    }

    private void set(JXDatePicker picker, LocalDate day) {
        // The picker is given local midnight of the day.
        picker.setDate(Date.from(day.atStartOfDay(ZoneId.systemDefault()).toInstant()));
    }

    private LocalDate day(JXDatePicker picker) {
        Date date = picker.getDate();
        if (date == null) {
            return LocalDate.now();
        }
        return date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
    }
}
