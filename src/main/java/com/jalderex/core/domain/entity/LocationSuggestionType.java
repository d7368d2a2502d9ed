/*
 * Enumerates the kinds of location suggestion, each paired with a fixed lowercase string that
 * getValue returns instead of the constant name.
 */
package com.jalderex.core.domain.entity;

import org.jetbrains.annotations.NotNull;

public enum LocationSuggestionType {

    ACCOUNT("account"),
    CITY("city"),
    NEIGHBORHOOD("neighborhood"),
    STATE("state"),
    STREET("street"),
    POIS("pois"),
    MAP("map"),
    MY_LOCATION("mylocation"),
    CONDOMINIUM("condominium"),
    NONE("");

    private final @NotNull String value;

    LocationSuggestionType(String type) {
        this.value = type;
    }

    /**
     * Returns the string given to the constructor, so MY_LOCATION yields mylocation.
     */
    public final @NotNull String getValue() {
        return value;
    }
}
