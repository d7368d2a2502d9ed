/*
 * Describes a time entry that reports whether it is available and gives a display label.
 */
package com.jalderex.scheduler.features.schedule.model;

public abstract class TimeItem {

    public abstract boolean isAvailable();

    public abstract String getLabel();
}
