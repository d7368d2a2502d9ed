/*
 * Gives each journey constant a fixed string through getValue, and lists the constants once
 * through getEntries.
 */
package com.jalderex.madmetrics.model.consumers.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum JourneyType {
    BUYER("buyer"),
    SELLER("seller"),
    /**
     * Shares the value "conta" with ContentGroup.ACCOUNT, but BUYER and SELLER just use their own
     * lowercased names.
     */
    ACCOUNT("conta");

    private static final EnumEntries<JourneyType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    private final String value;

    JourneyType(String value) {
        this.value = value;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }

    @NotNull
    public static EnumEntries<JourneyType> getEntries() {
        return $ENTRIES;
    }
}
