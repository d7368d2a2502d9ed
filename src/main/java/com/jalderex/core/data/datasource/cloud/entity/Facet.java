/*
 * Maps each facet constant to the lowercase name used for it in cloud data; amenities is currently
 * the only facet.
 */
package com.jalderex.core.data.datasource.cloud.entity;

import org.jetbrains.annotations.NotNull;

public enum Facet {
    AMENITIES("amenities");

    @NotNull private final String actualName;

    Facet(String actualName) {
        this.actualName = actualName;
    }

    public final @NotNull String getActualName() {
        return actualName;
    }
}
