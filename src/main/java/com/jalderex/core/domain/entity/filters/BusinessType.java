/*
 * Pairs each business type with an uppercase code and a second lowercase word, each exposed
 * through its own getter.
 */
package com.jalderex.core.domain.entity.filters;

import org.jetbrains.annotations.NotNull;

public enum BusinessType {

    SALE("SALE", "venda"),
    RENTAL("RENTAL", "aluguel");

    private final @NotNull String value;

    private final @NotNull String urlTranslation;

    BusinessType(String value, String urlTranslation) {
        this.value = value;
        this.urlTranslation = urlTranslation;
    }

    /**
     * SALE gives venda and RENTAL gives aluguel, while getValue gives SALE and RENTAL.
     */
    public final @NotNull String getUrlTranslation() {
        return urlTranslation;
    }

    public final @NotNull String getValue() {
        return value;
    }
}
