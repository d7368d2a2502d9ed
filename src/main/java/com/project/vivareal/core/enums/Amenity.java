/*
 * Maps amenity codes to the Portuguese labels shown on screen; findByValue matches a code against
 * the constant names, not against the labels.
 */
package com.project.vivareal.core.enums;

/**
 * Amenity codes of the listing API with the names the screens show; unknown codes are OTHERS.
 */
public enum Amenity {
    POOL("Piscina"),
    GYM("Academia"),
    BARBECUE_GRILL("Churrasqueira"),
    PLAYGROUND("Playground"),
    PARTY_HALL("Salão de festas"),
    ELEVATOR("Elevador"),
    PETS_ALLOWED("Aceita pets"),
    LAUNDRY("Lavanderia"),
    ALARM_SYSTEM("Sistema de alarme"),
    GATED_COMMUNITY("Condomínio fechado"),
    BALCONY("Varanda/Sacada"),
    AIR_CONDITIONING("Ar-condicionado"),
    FURNISHED("Mobiliado"),
    OTHERS("Outros");

    public final String amenity;

    Amenity(String amenity) {
        this.amenity = amenity;
    }

    /**
     * Compares case-insensitively with name(), so "pool" and "POOL" both give POOL, while the
     * label "Piscina" and a null value both fall through to OTHERS.
     */
    public static Amenity findByValue(String value) {
        for (Amenity item : values()) {
            if (item.name().equalsIgnoreCase(value)) {
                return item;
            }
        }
        return OTHERS;
    }
}
