/*
 * Supplies Lurker API scheme, host and path strings produced by native code; the scheme call takes
 * a boolean flag.
 */
package com.brimeria.analytics.data.api.lurker.security;

import org.jetbrains.annotations.NotNull;

/**
 * These functions represent the base components of the Lurker API.
 */
public final class LurkerNetworkSecurityImpl implements LurkerNetworkSecurity {
    public LurkerNetworkSecurityImpl() {
        // Loads the library that backs the native methods below.
        System.loadLibrary("lurker-network-security");
    }

    @Override
    @NotNull
    public native String scheme(boolean pmTypeJsonMixData);

    @Override
    @NotNull
    public native String host();

    @Override
    @NotNull
    public native String lurkerPath();
}
