/*
 * Checks the voucher statistics screen over the sample data. Each row gives a type, a count in
 * column 2 and an amount in column 3, and the summary line gives the overall count and sum for the
 * chosen range. The rows are sorted first, so their order is not checked.
 */
package accounts.v2.voucher.reports;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static support.Vouchers.day;
import static support.Vouchers.find;
import static support.Vouchers.range;
import static support.Vouchers.totals;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.JTable;

import org.junit.jupiter.api.Test;

import support.TestDb;
import support.Vouchers;

class VoucherStatisticsTest {

    @Test
    void eachVoucherTypeIsCountedAndSummedInTheRange() {
        TestDb.fresh();
        Vouchers.sample();
        VoucherStatistics stats = new VoucherStatistics();
        range(stats, day(4, 1), day(4, 30));
        JTable table = find(stats, JTable.class, null);
        List<String> types = new ArrayList<>();
        for (int row = 0; row < table.getRowCount(); row++) {
            types.add(table.getValueAt(row, 1) + " " + table.getValueAt(row, 2) + " " + table.getValueAt(row, 3));
        }
        Collections.sort(types);
        assertEquals(List.of("CONTRA 1 100.00", "JOURNAL 1 10.00", "PAYMENT 2 700.00", "RECEIPT 1 300.00"), types);
        // April's five vouchers sum as 100 + 10 + 700 + 300 = 1110. May's three, 70, 50 and 40,
        // give 160.
        assertEquals("TOTAL VOUCHERS: 5 1110.00", totals(stats, 2));
        range(stats, day(5, 1), day(5, 31));
        assertEquals("TOTAL VOUCHERS: 3 160.00", totals(stats, 2));
    }
}
