/*
 * Supplies Analytics API scheme, host and path strings produced by native code.
 */
package com.brimeria.analytics.data.api.analytics.security;

import org.jetbrains.annotations.NotNull;

/**
 * These functions represent the base components of the Analytics API.
 */
public final class AnalyticsNetworkSecurityImpl implements AnalyticsNetworkSecurity {
    public AnalyticsNetworkSecurityImpl() {
        // The native methods below are linked from this library, so it must load before any of
        // them is called.
        System.loadLibrary("analytics-network-security");
    }

    @Override
    @NotNull
    public native String scheme();

    @Override
    @NotNull
    public native String host(boolean withPathSegmentSlash);

    @Override
    @NotNull
    public native String analyticsApiPath();
}
