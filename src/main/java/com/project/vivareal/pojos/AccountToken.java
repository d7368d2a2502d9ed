/*
 * Holds an access token, a refresh token and an expiry. The constructor sets the fields once and
 * the getters only read them, since there are no setters.
 */
package com.project.vivareal.pojos;

/**
 * The session of the signed-in user; expiresIn is in seconds.
 */
public class AccountToken {
    private String accessToken;
    private String refreshToken;
    private long expiresIn;

    /**
     * Nothing is checked, so either token may be null.
     */
    public AccountToken(String accessToken, String refreshToken, long expiresIn) {
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.expiresIn = expiresIn;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public long getExpiresIn() {
        return expiresIn;
    }
}
