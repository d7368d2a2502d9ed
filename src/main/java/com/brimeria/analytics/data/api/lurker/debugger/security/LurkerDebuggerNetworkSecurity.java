package com.brimeria.analytics.data.api.lurker.debugger.security;

/**
 * Supplies the separate endpoint parts for the debugger API; implementations resolve them
 * natively.
 */
public interface LurkerDebuggerNetworkSecurity {
    /**
     * Get the scheme to be used in the network requests.
     *
     * @return The scheme.
     */
    String scheme();

    /**
     * Get the host to be used in the network requests.
     *
     * @return The host.
     */
    String host();

    /**
     * Get the path used to send events to the lurker debugger api.
     *
     * @return The lurker debugger api path.
     */
    String sendEventPath();
}
