/*
 * Holds one final response reference, and receivers must handle null. A null response means a
 * failure that came without refusal details from the lead API.
 */
package com.project.vivareal.core.common.events;

import com.project.vivareal.core.net.responses.LeadErrorResponse;

/**
 * A lead was not sent; the response is set when the lead API refused it as invalid.
 */
public class LeadValidationErrorEvent {
    private final LeadErrorResponse response;

    public LeadValidationErrorEvent(LeadErrorResponse response) {
        this.response = response;
    }

    public LeadErrorResponse getResponse() {
        return response;
    }
}
