/*
 * Each range starts at local midnight of its first day and ends one millisecond before midnight of
 * the next period, so the end is inclusive and does not rely on a day being 24 hours long.
 */
package app.utils.xtra;

import java.time.LocalDate;
import java.time.ZoneId;

/**
 * Default report ranges, as {first millisecond, last millisecond}.
 */
public class Duration {

    public long[] getThisMonth() {
        LocalDate first = LocalDate.now().withDayOfMonth(1);
        return range(first, first.plusMonths(1));
    }

    public long[] getToday() {
        LocalDate today = LocalDate.now();
        return range(today, today.plusDays(1));
    }

    private long[] range(LocalDate from, LocalDate next) {
        ZoneId zone = ZoneId.systemDefault();
        return new long[]{from.atStartOfDay(zone).toInstant().toEpochMilli(), next.atStartOfDay(zone).toInstant().toEpochMilli() - 1};
    }
}
