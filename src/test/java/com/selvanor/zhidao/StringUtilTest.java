/*
 * Checks StringUtil's amount formatting, major-version extraction and date strings against
 * expected values, with each expected date computed from today so the assertions hold on any day.
 */
package com.selvanor.zhidao;

import com.selvanor.zhidao.util.StringUtil;

import org.junit.Test;

import java.time.DayOfWeek;
import java.time.LocalDate;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

/** The amount, version and date rules of StringUtil that the money, bill and settings screens show. */
public class StringUtilTest {

    @Test
    public void amountsHaveTwoDecimals() {
        // Empty and null input both format as zero.
        assertEquals("0.00", StringUtil.getTwoZeroString(""));
        assertEquals("0.00", StringUtil.getTwoZeroString(null));
        assertEquals("35.00", StringUtil.getTwoZeroString("35"));
        // A single decimal digit is padded to two, and a minus sign is kept.
        assertEquals("308.30", StringUtil.getTwoZeroString("308.3"));
        assertEquals("-48.80", StringUtil.getTwoZeroString("-48.8"));
    }

    @Test
    public void majorVersionOnlyOfThreePartVersions() {
        assertEquals("2", StringUtil.getVersionString("2.1.0"));
        assertEquals("10", StringUtil.getVersionString("10.0.3"));
        // Fewer than three dot-separated parts gives an empty string, not the first part.
        assertEquals("", StringUtil.getVersionString("2.1"));
        assertEquals("", StringUtil.getVersionString(""));
        assertEquals("", StringUtil.getVersionString(null));
    }

    @Test
    public void dateRangesOfHomeAndBill() {
        LocalDate today = LocalDate.now();
        assertEquals(today.toString(), StringUtil.getYMDString());
        assertEquals(today.minusDays(1).toString(), StringUtil.getYesterdayYMDString());
        assertEquals(today.minusDays(6).toString(), StringUtil.getPastDate(6));
        // Monday of the current week: on a Sunday the expected start is six days earlier.
        assertEquals(today.with(DayOfWeek.MONDAY).toString(), StringUtil.getThisWeekFistYMDString());
        assertEquals(today.withDayOfMonth(1).toString(), StringUtil.getThisMonthFistYMDString());
        // Three calendar months counting this one: in May the range starts on the first of March.
        assertEquals(today.minusMonths(2).withDayOfMonth(1).toString(), StringUtil.get3MonthFistYMDString());
        assertEquals(today.minusMonths(5).withDayOfMonth(1).toString(), StringUtil.get6MonthFistYMDString());
        // Splitting on "~" keeps the spaces around it in each part.
        assertArrayEquals(new String[]{"2024-01-01 ", " 2024-01-31"}, StringUtil.getSplitLangString("2024-01-01 ~ 2024-01-31"));
    }
}
