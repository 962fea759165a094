/*
 * Declares one method that returns an item's marquee message text.
 */
package com.lannonex.co2creditnew.views;

public interface IMarqueeItem {
    String marqueeMessage();
}
