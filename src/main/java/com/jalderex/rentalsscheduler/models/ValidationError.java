/*
 * Gives each validation error a string through getValue that equals the constant's own name, so
 * getValue matches name() for both constants.
 */
package com.jalderex.rentalsscheduler.models;

import org.jetbrains.annotations.NotNull;

public enum ValidationError {
    CPF_VALIDATION("CPF_VALIDATION"),
    PHONE_VALIDATION("PHONE_VALIDATION");

    private final String value;

    ValidationError(String value) {
        this.value = value;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }
}
