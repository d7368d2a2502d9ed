/*
 * Holds the search filter a user builds: business id and name, price and area limits, room,
 * bathroom and garage counts, amenities, unit type ids and several flags. Fixed label tables for
 * area, sale price and rent price back the position lookups. Those lookups turn a stored value
 * into an index into a table, with index 0, the LABEL_ANY entry, as the fallback. Characteristic
 * models load lazily from a Context and are cached on the instance.
 */
package com.project.vivareal.pojos;

import android.content.Context;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PropertyFilter implements Serializable {
    //*************************************************************** CONSTS *******************************************************************//
    public static final String LABEL_ANY = "Qualquer";
    public static final String SQUARE_METERS = " m\u00b2";
    /**
     * Index 0 and the last index hold LABEL_ANY. Every entry in between is a number followed by
     * SQUARE_METERS, which getAreaPosition relies on to parse it.
     */
    public static final String[] ARRAY_AREA = new String[]{LABEL_ANY, "30" + SQUARE_METERS, "40" + SQUARE_METERS, "50" + SQUARE_METERS,
            "60" + SQUARE_METERS, "70" + SQUARE_METERS, "80" + SQUARE_METERS, "90" + SQUARE_METERS, "100" + SQUARE_METERS,
            "110" + SQUARE_METERS, "120" + SQUARE_METERS, "150" + SQUARE_METERS, "240" + SQUARE_METERS, "360"+ SQUARE_METERS,
            "480" + SQUARE_METERS, "600" + SQUARE_METERS, LABEL_ANY};
    /**
     * This table and ARRAY_RENT_PRICES share the same layout as ARRAY_AREA: LABEL_ANY at both ends
     * and formatted amounts in between. getPricePosition compares the digits of each amount after
     * stripping everything else.
     */
    public static final String[] ARRAY_SELL_PRICES = new String[]{ LABEL_ANY,
                "R$ 50.000", "R$ 75.000", "R$ 100.000", "R$ 125.000", "R$ 150.000", "R$ 175.000", "R$ 200.000", "R$ 225.000", "R$ 250.000", "R$ 275.000",
                "R$ 300.000", "R$ 325.000", "R$ 350.000", "R$ 375.000", "R$ 400.000", "R$ 425.000", "R$ 450.000", "R$ 475.000",
                "R$ 500.000", "R$ 550.000", "R$ 600.000", "R$ 650.000", "R$ 700.000", "R$ 750.000", "R$ 800.000", "R$ 850.000", "R$ 900.000", "R$ 950.000",
                "R$ 1.000.000", "R$ 1.100.000", "R$ 1.200.000", "R$ 1.300.000", "R$ 1.400.000", "R$ 1.500.000", "R$ 1.600.000", "R$ 1.700.000", "R$ 1.800.000", "R$ 1.900.000",
                "R$ 2.000.000", "R$ 2.200.000", "R$ 2.400.000", "R$ 2.600.000", "R$ 2.800.000", "R$ 3.000.000", "R$ 3.200.000", "R$ 3.400.000", "R$ 3.600.000",
                "R$ 3.800.000", "R$ 4.000.000", LABEL_ANY};
    public static final String[] ARRAY_RENT_PRICES = new String[]{ LABEL_ANY,
                "R$ 500", "R$ 600", "R$ 700", "R$ 800", "R$ 900", "R$ 1.000", "R$ 1.100", "R$ 1.200", "R$ 1.300", "R$ 1.400", "R$ 1.500", "R$ 1.600", "R$ 1.700", "R$ 1.800",
                "R$ 1.900", "R$ 2.000", "R$ 2.100", "R$ 2.200", "R$ 2.300", "R$ 2.400", "R$ 2.500", "R$ 2.600", "R$ 2.700", "R$ 2.800", "R$ 2.900", "R$ 3.000",
                "R$ 3.100", "R$ 3.200", "R$ 3.300", "R$ 3.400", "R$ 3.500", "R$ 3.600", "R$ 3.700", "R$ 3.800", "R$ 3.900", "R$ 4.000",
                "R$ 4.100", "R$ 4.200", "R$ 4.300", "R$ 4.400", "R$ 4.500", "R$ 4.600", "R$ 4.700", "R$ 4.800", "R$ 4.900", "R$ 5.000",
                "R$ 5.250", "R$ 5.500", "R$ 5.750", "R$ 6.000", "R$ 6.250", "R$ 6.500", "R$ 6.750", "R$ 7.000", "R$ 7.250", "R$ 7.500",
                "R$ 7.750", "R$ 8.000", "R$ 8.250", "R$ 8.500", "R$ 8.750", "R$ 9.000", "R$ 9.250", "R$ 9.500", "R$ 9.750", "R$ 10.000",
                "R$ 11.000", "R$ 12.000", "R$ 13.000", "R$ 14.000", "R$ 15.000", "R$ 16.000", "R$ 17.000", "R$ 18.000", "R$ 19.000", "R$ 20.000",
                "R$ 22.500", "R$ 25.000", "R$ 27.500", "R$ 30.000", "R$ 32.500", "R$ 35.000", "R$ 37.500", "R$ 40.000", LABEL_ANY};

    public static final String ZAPWAY_PLUS_KEY = "zapway";
    public static final String BUSINESS_RENTA = "RENTA";
    public static final String BUSINESS_VENTA = "VENTA";
    public static final String BUSINESS_VENTA_RENTA = "VENTA_RENTA";

    //*************************************************************** PROPERTIES ***************************************************************//
    private ArrayList<String> amenities = new ArrayList<>();
    private int finalArea;
    private int initialArea;
    private String finalPrice;
    private String initialPrice;
    private String businessId;
    private String businessName;
    private List<Integer> bathrooms;
    private List<Integer> rooms;
    private List<Integer> garages;
    /**
     * Cache filled by getCharacteristicsModels; stays null until the first call.
     */
    private ArrayList<CharacteristicsModel> mCharacteristicsModels;
    /**
     * autoSaveSearch starts true, unlike the other flags, which start false.
     */
    private boolean autoSaveSearch = true;
    private boolean hasVideosOrVirtualTour = false;
    private List<String> unityTypeIds;
    private boolean isZapWayPlus = false;
    private boolean isDevelopmentUnit;

    //*************************************************************** PUBLIC METHODS ***********************************************************//
    public List<String> getAmenities() {
        // Returns the live list, so changes made by the caller change this filter.
        return amenities;
    }

    public int getAreaPosition(int area) {
        int previous = 0;

        // The loop skips the first and last LABEL_ANY entries, which parseInt would reject. With
        // no break the last match wins, and no match leaves 0. Example: 50 matches "50" at index
        // 3, giving 3; 55 matches nothing, giving 0.
        for (int i = 1; i < ARRAY_AREA.length - 1; i++) {
            if (Integer.parseInt(ARRAY_AREA[i].replace(SQUARE_METERS, "")) == area) {
                previous = i;
            }
        }
        return previous;
    }

    public List<Integer> getBathrooms() {
        return bathrooms;
    }

    public String getBusinessId() {
        return businessId;
    }

    public String getBusinessName() {
        return businessName;
    }

    public static String getBusinessRenta() {
        return BUSINESS_RENTA;
    }

    public ArrayList<CharacteristicsModel> getCharacteristicsModels(Context context) {
        // Loads once. A null context caches an empty list, and later calls return that empty list
        // even when a context is passed.
        if (mCharacteristicsModels == null) {
            if (context != null) {
                mCharacteristicsModels = CharacteristicsList.list(context);
            } else {
                mCharacteristicsModels = new ArrayList<>();
            }
        }
        return mCharacteristicsModels;
    }

    public static String getBusinessVenta() {
        return BUSINESS_VENTA;
    }

    public int getFinalArea() {
        return finalArea;
    }

    public String getFinalPrice() {
        return finalPrice;
    }

    public String getFormattedArea(int area) {
        // An area not in the table gives position 0, so the label returned is LABEL_ANY.
        int position = getAreaPosition(area);
        return ARRAY_AREA[position];
    }

    public List<Integer> getGarages() {
        return garages;
    }

    public int getInitialArea() {
        return initialArea;
    }

    public String getInitialPrice() {
        return initialPrice;
    }

    public int getPricePosition(String priceLimit, String businessId) {
        String[] array = ARRAY_RENT_PRICES;

        // Only the exact id "SALE" picks the sale prices, and any other value uses the rent list.
        // A null id throws NullPointerException.
        if (businessId.equals("SALE")) {
            array = ARRAY_SELL_PRICES;
        }

        int previous = 0;
        for (int i = 0; i < array.length; i++) {
            String value = array[i];

            // Drops anything after a comma before comparing.
            if (array[i].contains(",")) {
                value = array[i].split(",")[0];
            }

            // Stripping non-digits turns "R$ 1.500" into "1500", so priceLimit must be plain
            // digits. The first match wins. Example: "1500" with a non-"SALE" id finds index 11;
            // no match leaves 0.
            if (value.replaceAll("\\D", "").equals(priceLimit)) {
                previous = i;
                break;
            }
        }
        return previous;
    }

    public List<Integer> getRooms() {
        return rooms;
    }

    public List<String> getUnityTypeIds() {
        // A null list yields a new empty list on each call, so adding to the result stores nothing
        // until setUnityTypeIds is called.
        if (unityTypeIds == null) {
            return new ArrayList<>();
        } else {
            return unityTypeIds;
        }
    }

    public boolean hasVideosOrVirtualTour() {
        return hasVideosOrVirtualTour;
    }

    public boolean isAutoSaveSearch() {
        return autoSaveSearch;
    }

    public boolean isDevelopmentUnit() {
        return isDevelopmentUnit;
    }

    public boolean isZapWayPlus() {
        return isZapWayPlus;
    }

    public void setAmenities(List<String> amenities) {
        // Copies into the existing list rather than keeping the argument, so later edits to the
        // argument don't reach the filter. A null argument throws after clear, leaving the list
        // empty.
        this.amenities.clear();
        this.amenities.addAll(amenities);
    }

    public void setAutoSaveSearch(boolean autoSaveSearch) {
        this.autoSaveSearch = autoSaveSearch;
    }

    public void setBathrooms(List<Integer> bathrooms) {
        this.bathrooms = bathrooms;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public void setBusinessName(String businessName) {this.businessName = businessName;}

    public void setDevelopmentUnit(boolean isDevelopmentUnit) {
        this.isDevelopmentUnit = isDevelopmentUnit;
    }

    public void setFinalArea(int finalArea) {
        this.finalArea = finalArea;
    }

    public void setFinalPrice(String finalPrice) {
        this.finalPrice = finalPrice;
    }

    public void setGarages(List<Integer> garages) {
        this.garages = garages;
    }

    public void setHasVideosOrVirtualTour(boolean hasVideosOrVirtualTour) {
        this.hasVideosOrVirtualTour = hasVideosOrVirtualTour;
    }

    public void setInitialArea(int initialArea) {
        this.initialArea = initialArea;
    }

    public void setInitialPrice(String initialPrice) {
        this.initialPrice = initialPrice;
    }

    public void setRooms(List<Integer> rooms) {
        this.rooms = rooms;
    }

    /**
     * Stores the list itself, unlike setAmenities; null is allowed and reads back as a fresh empty
     * list.
     */
    public void setUnityTypeIds(List<String> unityTypeIds) {
        this.unityTypeIds = unityTypeIds;
    }

    public void setZapWayPlus(boolean zapWayPlus) {
        isZapWayPlus = zapWayPlus;
    }
}
