package com.renvaza.base.utils;

import java.math.BigDecimal;

/**
 * 描述:除法工具类
 */
public class MathUtil {
    /**
     * @param a     被除数
     * @param b     除数
     * @param scale 小数保留位数
     * @return 返回商
     */
    public static BigDecimal div(double a, double b, int scale) {
        // The double's decimal value is used, so 2.675 stays 2.675.
        BigDecimal bdA = BigDecimal.valueOf(a);
        BigDecimal bdB = BigDecimal.valueOf(b);
        return div(bdA, bdB, scale);
    }

    /**
     * @param a     被除数
     * @param b     除数
     * @param scale 小数保留位数
     * @return 返回字符串
     */
    public static String divString(double a, double b, int scale) {
        return div(a, b, scale).toPlainString();
    }

    public static BigDecimal div(BigDecimal a, BigDecimal b, int scale) {
        if (a == null || b == null) {
            return BigDecimal.ZERO;
        }
        // Zero and null divisors both give ZERO instead of throwing ArithmeticException.
        if (b.compareTo(BigDecimal.ZERO) == 0) {
            return BigDecimal.ZERO;
        }
        // Banker's rounding: 1/8 = 0.125 at scale 2 gives 0.12, unlike FormatUtil.round, which
        // rounds half up.
        return a.divide(b, scale, BigDecimal.ROUND_HALF_EVEN);
    }

    public static BigDecimal round2(BigDecimal b) {
        return round(b, 2);
    }

    public static BigDecimal round(BigDecimal value, int scale) {
        if (value == null) {
            return BigDecimal.ZERO;
        }
        // Half-even: 2.345 at scale 2 gives 2.34.
        return value.divide(BigDecimal.ONE, scale, BigDecimal.ROUND_HALF_EVEN);
    }
}
