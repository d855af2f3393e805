package com.galvimex.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * 1 day, 2 hours, 3 minutes and 4 seconds split into its days, hours and minutes.
 */
public class TimeUtils2Test {

    @Test
    public void splitsDuration() {
        TimeParts parts = TimeUtils2.toTimeParts(((26 * 60 + 3) * 60 + 4) * 1000L);
        assertEquals(1, parts.days);
        assertEquals(2, parts.hours);
        assertEquals(3, parts.minutes);
    }
}
