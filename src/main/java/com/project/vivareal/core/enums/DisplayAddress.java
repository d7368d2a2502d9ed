/*
 * An enum with three constants and no data of its own, so each value is told apart only by its
 * name and ordinal.
 */
package com.project.vivareal.core.enums;

/**
 * How much of its address a listing shows.
 */
public enum DisplayAddress {
    ALL,
    STREET,
    NEIGHBORHOOD
}
