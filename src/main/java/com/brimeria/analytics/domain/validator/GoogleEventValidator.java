package com.brimeria.analytics.domain.validator;

import com.brimeria.analytics.domain.model.CentralizedEvent;

/**
 * This is the Validator to verify if the event is allowed by Google.
 */
public interface GoogleEventValidator {

    /**
     * Validates the constraints of the event.
     *
     * @param firebaseEvent The event to validate
     * @return The event without the keys Google does not allow.
     */
    CentralizedEvent.FirebaseEvent validate(CentralizedEvent.FirebaseEvent firebaseEvent);
}
