/*
 * Tests MathUtil division and rounding: results round half-even, and a zero or null divisor or a
 * null input yields BigDecimal.ZERO instead of throwing.
 */
package com.renvaza.base.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.math.BigDecimal;

import org.junit.jupiter.api.Test;

class MathUtilTest {

    @Test
    void divisionRoundsHalfEvenAndToleratesMissingDivisors() {
        assertEquals("2.68", MathUtil.divString(2.675, 1, 2));
        assertEquals("0.33", MathUtil.divString(1, 3, 2));
        // 0.125 rounds half-even to 0.12, and 2.345 likewise to 2.34, unlike FormatUtil.round.
        assertEquals(new BigDecimal("0.12"), MathUtil.div(new BigDecimal("1"), new BigDecimal("8"), 2));
        assertEquals(BigDecimal.ZERO, MathUtil.div(1, 0, 2));
        assertEquals(BigDecimal.ZERO, MathUtil.div(BigDecimal.ONE, null, 2));
        assertEquals(new BigDecimal("2.34"), MathUtil.round2(new BigDecimal("2.345")));
        assertEquals(BigDecimal.ZERO, MathUtil.round(null, 2));
    }
}
