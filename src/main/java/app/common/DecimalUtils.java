package app.common;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * Reading-progress arithmetic.
 */
public class DecimalUtils {

    /** a / b to scale decimals, rounded half up; 0 when b is 0. */
    public static double divide2(int a, int b, int scale) {
        if (b == 0) {
            return 0;
        }
        return new BigDecimal(a).divide(new BigDecimal(b), scale, RoundingMode.HALF_UP).doubleValue();
    }

    /** At most two decimals, no trailing zeros: 37.5 gives "37.5", 38.0 gives "38". */
    public static String round(double value) {
        return new DecimalFormat("0.##").format(value);
    }
}
