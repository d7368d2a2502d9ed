package com.project.vivareal.core.enums;

/**
 * Property type ids; UnityType stores each constant's name.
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
