package com.galvimex.utils;

/**
 * A duration split into whole days, then the hours and minutes left over.
 */
public final class TimeParts {
    /**
     * Hours stay below 24 and minutes below 60 when TimeUtils2 builds them from a non-negative
     * duration.
     */
    public final long days;
    public final long hours;
    public final long minutes;

    public TimeParts(long days, long hours, long minutes) {
        this.days = days;
        this.hours = hours;
        this.minutes = minutes;
    }
}
