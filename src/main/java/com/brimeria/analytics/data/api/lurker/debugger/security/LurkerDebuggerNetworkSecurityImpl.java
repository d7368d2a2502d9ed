package com.brimeria.analytics.data.api.lurker.debugger.security;

import org.jetbrains.annotations.NotNull;

/**
 * These functions represent the base components of the Lurker Debugger API.
 */
public final class LurkerDebuggerNetworkSecurityImpl implements LurkerDebuggerNetworkSecurity {
    public LurkerDebuggerNetworkSecurityImpl() {
        // Loaded on every construction so the native methods below resolve before first use.
        System.loadLibrary("lurker-debugger-network-security");
    }

    @Override
    @NotNull
    public native String scheme();

    @Override
    @NotNull
    public native String host();

    @Override
    @NotNull
    public native String sendEventPath();
}
