/*
 * Rounds a double half up to two decimal places through BigDecimal; for example, 3.14159 gives
 * 3.14.
 */
package com.garritia.youchi.utils;

import java.math.BigDecimal;

public class MoneyUtil {

    public static double rint(double f) {
        BigDecimal b1 = new BigDecimal(f);
        BigDecimal b2 = b1.setScale(2, BigDecimal.ROUND_HALF_UP);
        return b2.doubleValue();
    }

}
