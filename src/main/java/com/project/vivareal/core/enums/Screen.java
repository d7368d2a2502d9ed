/*
 * Names the screens, each with a human-readable label read through getValue; getEntries returns
 * the constants as Kotlin EnumEntries, built once from values() when the class loads.
 */
package com.project.vivareal.core.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum Screen {
    RESULT_PAGE("Result Page"),
    DISCOVER("Discover"),
    FILTER("Filter");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    private final String value;

    Screen(String value) {
        this.value = value;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }

    @NotNull
    public static EnumEntries<Screen> getEntries() {
        return $ENTRIES;
    }
}
