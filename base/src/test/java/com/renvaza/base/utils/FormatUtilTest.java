/*
 * Unit tests pinning FormatUtil's lenient conversions: null-like text, date parsing and offsets,
 * chart slot filling, rounding and padding, and reflective field access. Each assertion fixes one
 * edge case, so a change to the utility fails on that specific case.
 */
package com.renvaza.base.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.renvaza.base.common.Constant;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class FormatUtilTest {

    @Test
    void conversionsTreatEmptyAndNullTextAlike() {
        // Blank-padded, upper-case "NULL" counts as empty, so the check trims and ignores case.
        assertTrue(FormatUtil.isEmpty(" NULL "));
        // The fraction is dropped, not rounded: "12.9" gives 12.
        assertEquals(12, FormatUtil.isNullToIntZero("12.9"));
        assertEquals(0L, FormatUtil.isNullToLongZero("null"));
        // Null maps to -1, not 0.
        assertEquals(-1, FormatUtil.bigDecimalToInt(null));
        // "yes" reads as true and "0" as false; empty text falls back to the given default, here
        // null.
        assertEquals(true, FormatUtil.isNullToBoolean("yes", null));
        assertEquals(false, FormatUtil.isNullToBoolean("0", null));
        assertNull(FormatUtil.isNullToBoolean("", null));
        assertEquals("1,2", FormatUtil.listToString(List.of(1, 2)));
        // 0.29 * 100 as a double lands just under 29, so expecting 29 shows the conversion does
        // not simply truncate.
        assertEquals(29, FormatUtil.dollarToCent(0.29));
    }

    @Test
    void datesUseTheTwentyFourHourClock() throws Exception {
        // 12:30 is the hour a 12-hour pattern would read as just after midnight, so this pins a
        // 24-hour parse.
        Date date = FormatUtil.isNullToDate("2020-01-02 12:30:00", (Date) null);
        assertEquals("2020-01-02 12:30", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date));
        // The .123 round trip shows that the default pattern carries milliseconds.
        assertEquals("2020-01-02 13:05:07.123", new SimpleDateFormat(Constant.DateFormatDefault).format(
                FormatUtil.isNullToDate("2020-01-02 13:05:07.123", (Date) null)));
        // The middle argument shifts by days: 2020-01-02 minus one day is 2020-01-01.
        assertEquals("2020-01-01", FormatUtil.isNullToDateString("2020-01-02", -1, "yyyy-MM-dd"));
        // The two times are 36 hours apart yet give 1, so only whole days count.
        assertEquals(1, FormatUtil.getDateDiff("2020-01-01 00:00:00", "2020-01-02 12:00:00", "yyyy-MM-dd HH:mm:ss"));
    }

    @Test
    void chartRowsLandInTheirSlots() {
        Map<String, Object> three = Map.of("HOURS", 3);
        Map<String, Object> five = Map.of("HOURS", 5);
        // Day data fills 24 slots indexed by HOURS, and hours with no row get an empty map.
        List day = FormatUtil.formatDayChartData(List.of(three, five));
        assertEquals(24, day.size());
        assertEquals(three, day.get(3));
        assertEquals(five, day.get(5));
        assertTrue(((Map) day.get(0)).isEmpty());

        // Hour data is placed differently: HOURS 3 lands in slot 1 and HOURS 21 in slot 7, with
        // slot 0 left empty.
        List hour = FormatUtil.formatHourChartData(List.of(three, five, Map.of("HOURS", 21)));
        assertEquals(three, hour.get(1));
        assertEquals(Map.of("HOURS", 21), hour.get(7));
        assertTrue(((Map) hour.get(0)).isEmpty());

        // Month data keeps the row for day 28, drops DAYS 32 and adds no padding.
        assertEquals(List.of(Map.of("DAYS", 28)), FormatUtil.formatMonthChartData(List.of(Map.of("DAYS", 28), Map.of("DAYS", 32))));
        // Empty input yields null rather than 24 empty slots.
        assertNull(FormatUtil.formatDayChartData(List.of()));
    }

    @Test
    void roundingAndPadding() {
        assertEquals(2.68, FormatUtil.formatScale(2.675, 2));
        // FormatUtil.round rounds half up: 2.345 becomes 2.35.
        assertEquals(new BigDecimal("2.35"), FormatUtil.round(new BigDecimal("2.345"), 2));
        // Exponent notation is not parsed and yields 0.0.
        assertEquals(0.0, FormatUtil.format2Scale("1e3"));
        assertEquals(1.24, FormatUtil.format2Scale("1.235"));
        assertEquals("", FormatUtil.isZeroToEmpty("0"));
        // Pads on the left to the width; longer text is kept whole and null becomes all zeros.
        assertEquals("007", FormatUtil.formatZeroBefore("7", 3));
        assertEquals("1234", FormatUtil.formatZeroBefore("1234", 3));
        assertEquals("000", FormatUtil.formatZeroBefore(null, 3));
    }

    static class Target {
        int n;
        Long l;
        double d;
        Boolean b;
        String s;
    }

    @Test
    void setValueConvertsForPrimitiveAndWrapperFields() throws Exception {
        Target target = new Target();
        // setValue converts the string to the field's own type, primitive or wrapper: an empty
        // string gives 0 for Long and "1" gives true for Boolean.
        FormatUtil.setValue(target, "n", "5");
        FormatUtil.setValue(target, "l", "");
        FormatUtil.setValue(target, "d", "1.5");
        FormatUtil.setValue(target, "b", "1");
        FormatUtil.setValue(target, "s", "x");
        assertEquals(5, target.n);
        assertEquals(0L, target.l);
        assertEquals(1.5, target.d);
        assertEquals(true, target.b);
        assertEquals("x", FormatUtil.getValueCatch(target, "s"));
        // A missing field yields null instead of an exception.
        assertNull(FormatUtil.getValueCatch(target, "missing"));
    }
}
