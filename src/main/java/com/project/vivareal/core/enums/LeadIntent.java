/*
 * Names the two lead intents, each with a request-type string read through getValue, and exposes
 * the constants as Kotlin EnumEntries built once from values().
 */
package com.project.vivareal.core.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum LeadIntent {
    /**
     * LeadJob checks for this constant and reports the lead type as WHATSAPP.
     */
    WHATSAPP("WHATSAPP APPOINTMENT REQUEST"),
    DEFAULT("ANSWERS REQUEST");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    LeadIntent(String value) {
        this.value = value;
    }
    @NotNull
    private final String value;

    @NotNull
    public final String getValue() {
        return this.value;
    }

    @NotNull
    public static EnumEntries<LeadIntent> getEntries() {
        return $ENTRIES;
    }
}
