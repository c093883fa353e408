/*
 * Does decimal arithmetic through BigDecimal and converts the result back to float or double.
 * Doubles enter through their decimal string, so 0.1 stays 0.1 instead of its binary expansion.
 * Every division goes through the private div, which rounds half up to the requested scale.
 */
package com.quaronia.finevideo.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 精确的浮点运算（BigDecimal），以及大数字的 万 / w 显示。
 * 除法除数为 0 时得 0。
 */
public class ArithHelper {

    /** 默认除法精度 */
    private static final int DEF_DIV_SCALE = 10;

    public enum NumericFormatTypeEnum {
        /** 1.2万 */
        CHINESE,
        /** 1.2w */
        ENGLISH
    }

    private ArithHelper() {
    }

    /**
     * For example, 2 / 3 at scale 2 gives 0.67. The zero check runs before divide, which would
     * otherwise throw ArithmeticException.
     */
    private static BigDecimal div(BigDecimal v1, BigDecimal v2, int scale) {
        if (v2.signum() == 0) {
            return BigDecimal.ZERO;
        }
        return v1.divide(v2, scale, RoundingMode.HALF_UP);
    }

    private static BigDecimal dec(double v) {
        return new BigDecimal(Double.toString(v));
    }

    public static float div(float v1, float v2) {
        return div(dec(v1), dec(v2), DEF_DIV_SCALE).floatValue();
    }

    public static float div(int v1, int v2) {
        return div((float) v1, (float) v2);
    }

    /** v1 / v2 保留 scale 位小数（四舍五入），去掉末尾的 0 */
    public static String div(int v1, double v2, int scale) {
        // 10 / 4.0 at scale 2 is 2.50 and prints as "2.5". 10 / 5.0 prints "2" with no exponent
        // because of toPlainString. A zero divisor prints "0".
        return div(BigDecimal.valueOf(v1), dec(v2), scale).stripTrailingZeros().toPlainString();
    }

    /** 两位小数 */
    public static float divide(int v1, int v2) {
        return div(BigDecimal.valueOf(v1), BigDecimal.valueOf(v2), 2).floatValue();
    }

    public static double divide(double v1, double v2) {
        return div(dec(v1), dec(v2), DEF_DIV_SCALE).doubleValue();
    }

    public static float mul(float v1, float v2) {
        return dec(v1).multiply(dec(v2)).floatValue();
    }

    public static float mul(int v1, float v2) {
        return mul((float) v1, v2);
    }

    public static double mul(double v1, float v2) {
        return dec(v1).multiply(dec(v2)).doubleValue();
    }

    public static float ratio(int part, int whole) {
        return div(part, whole);
    }

    public static float ratio(long part, long whole) {
        // Longs enter through BigDecimal.valueOf, so large counts keep their exact value until the
        // final float conversion.
        return div(BigDecimal.valueOf(part), BigDecimal.valueOf(whole), DEF_DIV_SCALE).floatValue();
    }

    public static float scaleByRatio(int value, float ratio) {
        return mul(value, ratio);
    }

    /** 小于 1 万原样显示，否则按万保留一位小数：12345 → 1.2万 / 1.2w */
    public static String formatNumber(int number, NumericFormatTypeEnum type) {
        if (Math.abs(number) < 10000) {
            return String.valueOf(number);
        }
        // Rounds toward zero, so 19999 gives 1.9 and never 2.0. 100000 gives 10.0, which is
        // stripped to 1E+1 and printed as "10".
        String value = BigDecimal.valueOf(number).divide(BigDecimal.valueOf(10000), 1, RoundingMode.DOWN)
                .stripTrailingZeros().toPlainString();
        return value + (type == NumericFormatTypeEnum.CHINESE ? "万" : "w");
    }
}
