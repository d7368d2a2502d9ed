/*
 * Pairs each listing type with an uppercase code and a lowercase URL word, kept in two separate
 * final fields set by the constructor.
 */
package com.jalderex.core.domain.entity.filters;

import org.jetbrains.annotations.NotNull;

public enum ListingType {

    DEVELOPMENT("DEVELOPMENT", "lancamentos"),
    USED("USED", "usados");

    private final @NotNull String value;

    private final @NotNull String urlTranslation;

    ListingType(String value, String urlTranslation) {
        this.value = value;
        this.urlTranslation = urlTranslation;
    }

    /**
     * DEVELOPMENT maps to lancamentos and USED to usados.
     */
    public final @NotNull String getUrlTranslation() {
        return urlTranslation;
    }

    public final @NotNull String getValue() {
        return value;
    }

}
