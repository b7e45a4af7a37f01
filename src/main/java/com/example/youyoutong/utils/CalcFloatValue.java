/*
 * Applies +, -, * or / to two decimal strings exactly with BigDecimal and only narrows the result
 * to float at the end, so "0.1" plus "0.2" gives 0.3f. Any other operator returns 0f.
 */
package com.example.youyoutong.utils;

import java.math.BigDecimal;
import java.math.MathContext;

public class CalcFloatValue {
    /**
     * 用BigDecimal计算，避免丢精度问题
     */
    public static float calcFloatValue(String value1, String value2, String operator) {
        BigDecimal a1 = new BigDecimal(String.valueOf(value1));
        BigDecimal a2 = new BigDecimal(String.valueOf(value2));
        switch (operator) {
            case "+":
                return a1.add(a2).floatValue();
            case "-":
                return a1.subtract(a2).floatValue();
            case "*":
                return a1.multiply(a2).floatValue();
            case "/":
                // DECIMAL64 rounds to 16 digits, so 1/3 returns a value instead of throwing; a
                // zero divisor still throws ArithmeticException.
                return a1.divide(a2, MathContext.DECIMAL64).floatValue();
            default:
                return 0f;
        }
    }

}
