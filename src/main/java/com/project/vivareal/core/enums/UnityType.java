/*
 * Catalogues property unit types. Each carries a Portuguese description (also its toString), a
 * property type id, a URL slug and a commercial flag; the id is a PropertyTypeId name or a
 * literal. contains checks constant names, getUnityTypeByPropertyId maps an id back to a constant
 * with a few fallbacks, and valuesForDevelopments returns a fixed subset. Several constants share
 * an id, so a reverse lookup does not always return the constant it started from.
 */
package com.project.vivareal.core.enums;

public enum UnityType {

    APARTMENT(
            "Apartamento",
            PropertyTypeId.APART.name(),
            "apartamento",
            false
    ),

    HOME(
            "Casa",
            PropertyTypeId.HOME.name(),
            "casa",
            false
    ),

    VILLAGE_HOUSE(
            "Casa de Vila",
            PropertyTypeId.VILLAGE_HOUSE.name(),
            "casa-de-vila",
            false
    ),

    CONDOMINIUM(
            "Casa de condomínio",
            PropertyTypeId.CONDO.name(),
            "condominio",
            false
    ),

    FLAT(
            "Flat",
            PropertyTypeId.FLAT.name(),
            "flat",
            false
    ),

    /**
     * Shares its id with COMMERCIAL_ALLOTMENT_LAND and ALLOTMENT_LAND. It is declared first, so
     * getUnityTypeByPropertyId returns it for that id.
     */
    RESIDENTIAL_ALLOTMENT_LAND(
            "Terreno / Lote residencial",
            PropertyTypeId.LOTE.name(),
            "lote-terreno",
            false
    ),

    TWO_STORY_HOUSE(
            "Sobrado",
            PropertyTypeId.SOBRADO.name(),
            "sobrado",
            false
    ),

    PENTHOUSE(
            "Cobertura",
            PropertyTypeId.COBERTURA.name(),
            "cobertura",
            false
    ),

    KITNET(
            "Kitnet",
            PropertyTypeId.KITNET.name(),
            "kitnet",
            false
    ),

    RESIDENTIAL_BUILDING(
            "Edifício residencial",
            PropertyTypeId.EDIRES.name(),
            "edificio-residencial",
            false
    ),

    PARKING_SPACE(
            "Garagem",
            PropertyTypeId.PARKING_SPACE.name(),
            "garagem",
            false
    ),

    CLINIC(
            "Consultório",
            PropertyTypeId.CONSULTORIO.name(),
            "consultorio",
            true
    ),

    /**
     * Uses a literal id instead of a PropertyTypeId name. BUILDING below has the same description
     * and slug but a different id.
     */
    COMMERCIAL_BUILDING(
            "Prédio comercial",
            "COMMERCIAL_BUILDING",
            "predio-comercial",
            true
    ),

    BUILDING(
            "Prédio comercial",
            "BUILDING",
            "predio-comercial",
            true
    ),

    OFFICE(
            "Sala comercial",
            PropertyTypeId.OFFICE.name(),
            "sala-comercial",
            true
    ),

    FARM(
            "Fazenda",
            PropertyTypeId.AGRI.name(),
            "granja",
            true
    ),

    SHED_DEPOSIT_WAREHOUSE(
            "Galpão/Depósito/Armazém",
            PropertyTypeId.BODEGA.name(),
            "galpao",
            true
    ),

    COMMERCIAL_PROPERTY(
            "Imóvel comercial",
            PropertyTypeId.EDICOM.name(),
            "imovel-comercial",
            true
    ),

    STORE(
            "Loja",
            PropertyTypeId.LOCAL.name(),
            "loja",
            true
    ),

    COMMERCIAL_ALLOTMENT_LAND(
            "Terreno / Lote comercial",
            PropertyTypeId.LOTE.name(),
            "lote-terreno_comercial",
            true
    ),

    /**
     * Matches COMMERCIAL_ALLOTMENT_LAND in every field, so only the constant name tells them
     * apart.
     */
    ALLOTMENT_LAND(
            "Terreno / Lote comercial",
            PropertyTypeId.LOTE.name(),
            "lote-terreno_comercial",
            true
    ),

    BUSINESS(
            "Ponto comercial",
            PropertyTypeId.BUSINESS.name(),
            "ponto-comercial",
            true
    );

    /**
     * These fields are public and not final. Enum constants are single instances, so a change made
     * by any caller is seen everywhere the constant is used.
     */
    public String description;
    public String propertyTypeId;
    public String url;
    public boolean isCommercialProperty;

    UnityType(String description, String propertyTypeId, String url, boolean isCommercialProperty) {
        this.description = description;
        this.propertyTypeId = propertyTypeId;
        this.url = url;
        this.isCommercialProperty = isCommercialProperty;
    }

    /**
     * Compares against constant names, not descriptions or ids, and is case-sensitive; a null name
     * returns false.
     */
    public static boolean contains(final String name) {
        for (UnityType unityType: UnityType.values()) {
            if ( unityType.name().equals(name) ){
                return true;
            } else {
                continue;
            }
        }
        return false;
    }

    @Override
    public String toString() {
        return this.description;
    }

    /**
     * Scans constants in declaration order and returns the first whose propertyTypeId equals
     * typeId. For example, the LOTE id gives RESIDENTIAL_ALLOTMENT_LAND. A null typeId matches
     * nothing, passes both literal checks and yields APARTMENT.
     */
    public static UnityType getUnityTypeByPropertyId(final String typeId){
        for (UnityType unityType: UnityType.values()) {
            if ( unityType.propertyTypeId.equals(typeId) ){
                return unityType;
            } else {
                continue;
            }
        }

        // These two ids have no constant of their own; they are checked only after the scan finds
        // no match.
        if("HOTEL_PROJECT".equals(typeId)) {
            return FLAT;
        }

        if("SHOPPING_MALL".equals(typeId)) {
            return BUSINESS;
        }

        // Any other unknown id gives APARTMENT, so this method never returns null.
        return APARTMENT;
    }

    /**
     * Builds a new array on each call, so a caller may change it without affecting other callers.
     */
    public static UnityType[] valuesForDevelopments(){
        return new UnityType[]{
          APARTMENT,
          BUSINESS,
          CONDOMINIUM,
          FLAT,
          COMMERCIAL_BUILDING
        };
    }

}
