/*
 * The constants carry no values, so any id must come from name() or ordinal(); reordering them
 * would change the ordinals.
 */
package com.project.vivareal.core.enums;

/**
 * Legacy property type ids; several unit types share one id.
 */
public enum PropertyTypeId {
    APART,
    HOME,
    VILLAGE_HOUSE,
    CONDO,
    FLAT,
    LOTE,
    SOBRADO,
    COBERTURA,
    KITNET,
    EDIRES,
    PARKING_SPACE,
    CONSULTORIO,
    OFFICE,
    AGRI,
    BODEGA,
    EDICOM,
    LOCAL,
    BUSINESS
}
