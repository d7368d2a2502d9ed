package com.jalderex.scheduler.data.model;

/**
 * Lists four status constants with no attached values; their ordinals run from 0 to 3 in
 * declaration order.
 */
public enum StatusType {
    SCHEDULED,
    CONFIRMED,
    CANCELED,
    COMPLETED
}
