/*
 * Lists listing states, each carrying a status string identical to its constant name, with
 * UNPARSED alongside the active, inactive and blocked states.
 */
package com.jalderex.core.data.datasource.cloud.entity;

import org.jetbrains.annotations.NotNull;

public enum ListingStatus {
    ACTIVE("ACTIVE"),
    INACTIVE("INACTIVE"),
    BLOCKED("BLOCKED"),
    UNPARSED("UNPARSED");

    @NotNull private final String status;

    ListingStatus(String status) {
        this.status = status;
    }

    public final @NotNull String getStatus() {
        return status;
    }
}
