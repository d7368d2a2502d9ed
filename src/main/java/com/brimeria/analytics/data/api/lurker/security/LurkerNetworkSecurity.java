package com.brimeria.analytics.data.api.lurker.security;

public interface LurkerNetworkSecurity {
    /**
     * Get the scheme to be used in the network requests.
     *
     * @return The scheme.
     */
    String scheme(boolean pmTypeJsonMixData);

    /**
     * Get the host to be used in the network requests.
     *
     * @return The host.
     */
    String host();

    /**
     * Get the path of the Lurker api.
     *
     * @return The lurker api path.
     */
    String lurkerPath();
}
