/*
 * Rounds money to 2 places and rates to 5, with halves going up, so 2.345 gives 2.35.
 */
package app.utils.xtra;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class Decimals {

    public static BigDecimal get2(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP);
    }

    public static BigDecimal get5(BigDecimal value) {
        return value.setScale(5, RoundingMode.HALF_UP);
    }
}
