/*
 * Gives each analytics action constant a string read through getAction; each string spells the
 * constant's own name, so getAction and name() return the same text.
 */
package com.jalderex.rentalsscheduler.models;

import org.jetbrains.annotations.NotNull;

public enum AnalyticsAction {
    SEND_VISIT_SCHEDULE("SEND_VISIT_SCHEDULE"),
    OPEN_SCHEDULE_VISIT("OPEN_SCHEDULE_VISIT"),
    SELECT_VISIT_DATE("SELECT_VISIT_DATE"),
    SELECT_VISIT_TIME("SELECT_VISIT_TIME"),
    FILL_DOCUMENT("FILL_DOCUMENT"),
    FILL_PHONE("FILL_PHONE"),
    CLOSE_SCHEDULE_VISIT("CLOSE_SCHEDULE_VISIT");

    /**
     * Stored separately from name(), so renaming a constant does not change the string it reports.
     */
    private final String action;

    AnalyticsAction(String action) {
        this.action = action;
    }

    @NotNull
    public final String getAction() {
        return action;
    }
}
