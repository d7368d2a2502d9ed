/*
 * Pairs each point-of-interest category with a lowercase string and a string resource id. OTHER is
 * a constant with its own title, like the rest.
 */
package com.project.vivareal.core.enums;

import com.project.vivareal.core.R;

/**
 * Categories of points of interest; types is the name the analytics events carry, titleResId the
 * title shown for a POI with no address.
 */
public enum PlaceTypeEnum {
    SUBWAY_STATION("subway_station", R.string.place_type_subway_station),
    TRAIN_STATION("train_station", R.string.place_type_train_station),
    BUS_STATION("bus_station", R.string.place_type_bus_station),
    SCHOOL("school", R.string.place_type_school),
    HOSPITAL("hospital", R.string.place_type_hospital),
    SUPERMARKET("supermarket", R.string.place_type_supermarket),
    SHOPPING_MALL("shopping_mall", R.string.place_type_shopping_mall),
    PARK("park", R.string.place_type_park),
    OTHER("other", R.string.place_type_other);

    public final String types;
    /**
     * An Android string resource id, so it must be resolved through a Context or Resources before
     * it is shown.
     */
    public final int titleResId;

    PlaceTypeEnum(String types, int titleResId) {
        this.types = types;
        this.titleResId = titleResId;
    }
}
