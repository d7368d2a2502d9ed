/*
 * Names two filter rule versions, each carrying a lowercase label such as v2 that getValue
 * returns.
 */
package com.jalderex.core.domain.entity.filters;

import org.jetbrains.annotations.NotNull;

public enum FilterRulesVersion {

    V2("v2"),
    V3("v3");

    private final @NotNull String value;

    FilterRulesVersion(String value) {
        this.value = value;
    }

    public final @NotNull String getValue() {
        return value;
    }
}
