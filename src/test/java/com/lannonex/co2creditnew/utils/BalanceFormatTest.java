/*
 * Checks Utils.getStringBlance2: null gives "0.00", and "12.3499" gives "12.34", where rounding
 * would give "12.35".
 */
package com.lannonex.co2creditnew.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Balances are shown with a fixed number of decimals: a missing value as zero, extra decimals cut off, never rounded. */
@RunWith(RobolectricTestRunner.class)
public class BalanceFormatTest {
    @Test
    public void missingValueShowsAsZeroAndExtraDecimalsAreCutOff() {
        assertEquals("0.00", Utils.getStringBlance2(null));
        assertEquals("12.34", Utils.getStringBlance2("12.3499"));
    }
}
