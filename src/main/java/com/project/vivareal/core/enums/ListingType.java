/*
 * Each constant's type string equals its own name, so type and name() give the same text.
 */
package com.project.vivareal.core.enums;

/**
 * New developments and used listings; type is the value the screens compare.
 */
public enum ListingType {
    DEVELOPMENT("DEVELOPMENT"),
    USED("USED");

    public final String type;

    ListingType(String type) {
        this.type = type;
    }
}
