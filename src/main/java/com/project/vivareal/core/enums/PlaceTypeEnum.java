package com.project.vivareal.core.enums;

/**
 * Categories of points of interest; types is the name the analytics events carry.
 */
public enum PlaceTypeEnum {
    SUBWAY_STATION("subway_station"),
    TRAIN_STATION("train_station"),
    BUS_STATION("bus_station"),
    SCHOOL("school"),
    HOSPITAL("hospital"),
    SUPERMARKET("supermarket"),
    SHOPPING_MALL("shopping_mall"),
    PARK("park"),
    OTHER("other");

    public final String types;

    PlaceTypeEnum(String types) {
        this.types = types;
    }
}
