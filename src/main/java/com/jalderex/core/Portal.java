/*
 * Enumerates the two portals, each bundling four constant strings (value, alias, source and
 * domain), which are read back only through getters.
 */
package com.jalderex.core;

import org.jetbrains.annotations.NotNull;

public enum Portal {
    VIVA_REAL(
        "mobile",
        "VR_BR",
        "vivareal",
        "www.vivareal.com.br"),
    ZAP(
        "mobile-zap",
        "ZAP_BR",
        "zap",
        "www.zapimoveis.com.br");

    @NotNull private final String alias;
    @NotNull private final String source;
    @NotNull private final String value;
    @NotNull private final String xDomain;

    /**
     * Parameters run in a different order from the fields, so a constant's first argument becomes
     * its value and its second its alias; for VIVA_REAL, value is "mobile" and alias is "VR_BR".
     */
    Portal(String value, String alias, String source, String xDomain) {
        this.value = value;
        this.alias = alias;
        this.source = source;
        this.xDomain = xDomain;
    }

    public final @NotNull String getAlias() {
        return alias;
    }

    public final @NotNull String getSource() {
        return source;
    }

    public final @NotNull String getValue() {
        return value;
    }

    public final @NotNull String getXDomain() {
        return xDomain;
    }
}
