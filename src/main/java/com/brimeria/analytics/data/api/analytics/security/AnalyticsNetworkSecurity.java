package com.brimeria.analytics.data.api.analytics.security;

/**
 * Each value is returned separately so callers assemble the request URL from scheme, host and
 * path.
 */
public interface AnalyticsNetworkSecurity {
    /**
     * Get the scheme to be used in the network requests.
     *
     * @return The scheme.
     */
    String scheme();

    /**
     * Get the host to be used in the network requests.
     *
     * @param withPathSegmentSlash - The host may append the '/' to the end of the host or not.
     * @return The host.
     */
    String host(boolean withPathSegmentSlash);

    /**
     * Get the path of the Analytics API.
     *
     * @return The analytics api path.
     */
    String analyticsApiPath();
}
