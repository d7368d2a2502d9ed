/*
 * Lists four validator kinds as plain constants with no behavior attached.
 */
package com.jalderex.proposal.model;

public enum ValidatorType {
    CPF,
    PHONE_NUMBER,
    EMPTY,
    NONE
}
