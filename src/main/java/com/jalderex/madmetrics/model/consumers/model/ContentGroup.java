/*
 * Pairs each content group constant with a fixed lowercase slug read through getValue, and offers
 * all constants through getEntries as a Kotlin EnumEntries list in declaration order.
 */
package com.jalderex.madmetrics.model.consumers.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ContentGroup {
    SEARCH("busca"),
    DETAIL("pagina-produto"),
    DISCOVER("descobrir"),
    ADVERTISE("anuncie"),
    ACCOUNT("conta");

    /**
     * Built once when the class loads, so every getEntries call returns this same list, unlike
     * values(), which hands back a new array each time.
     */
    private static final EnumEntries<ContentGroup> $ENTRIES = EnumEntriesKt.enumEntries(values());

    private final String value;

    ContentGroup(String value) {
        this.value = value;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }

    @NotNull
    public static EnumEntries<ContentGroup> getEntries() {
        return $ENTRIES;
    }
}
