/*
 * Lists the ways an account can sign in; each constant's string value spells its own name, so
 * getValue matches name().
 */
package com.jalderex.core.domain.entity.account;

import org.jetbrains.annotations.NotNull;

public enum LoginType {

    EMAIL("EMAIL"),
    GOOGLE("GOOGLE"),
    FACEBOOK("FACEBOOK"),
    NONE("NONE");

    private final @NotNull String value;

    LoginType(String type) {
        this.value = type;
    }

    public final @NotNull String getValue() {
        return value;
    }
}
