/*
 * Read-only holder pairing a refused lead's error code with its message text; neither field has a
 * setter.
 */
package com.project.vivareal.core.net.responses;

/**
 * The lead API's answer to a lead it refused: an error code and its message.
 */
public class LeadErrorResponse {
    private String code;
    private String error;

    public String getCode() {
        return code;
    }

    public String getError() {
        return error;
    }
}
