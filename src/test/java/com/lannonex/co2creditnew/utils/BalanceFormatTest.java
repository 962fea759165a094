package com.lannonex.co2creditnew.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Balances and prices are shown with 2 (pools) or 5 (carbon coin, prices) decimals, cut off, never rounded. */
@RunWith(RobolectricTestRunner.class)
public class BalanceFormatTest {
    @Test
    public void missingValuesShowAsZero() {
        assertEquals("0.00", Utils.getStringBlance2(null));
        assertEquals("0.00", Utils.getStringBlance2(""));
        assertEquals("0.00000", Utils.getStringBlance5(null));
    }

    @Test
    public void decimalsArePaddedOrCutOff() {
        assertEquals("5000.00", Utils.getStringBlance2("5000"));
        assertEquals("12.34", Utils.getStringBlance2("12.3499"));
        assertEquals("-0.99", Utils.getStringBlance2("-0.999"));
        assertEquals("1.20000", Utils.getStringBlance5("1.2"));
        assertEquals("0.00001", Utils.getStringBlance5("0.0000199"));
        assertEquals("12345678901234567.89", Utils.getStringBlance2("12345678901234567.899"));
        assertEquals("123456789.00000", Utils.getStringBlance5("123456789"));
    }
}
