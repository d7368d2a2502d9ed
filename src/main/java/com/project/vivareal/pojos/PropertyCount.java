/*
 * Mutable set of result counts for a property search: listings, nearby, expansion, development and
 * mixed.
 */
package com.project.vivareal.pojos;

public class PropertyCount {
   private int listingsCount;
   private int nearbyCount;
   private int expansionCount;
   private int developmentCount;
   private int mixCount;

    public PropertyCount(){
    }

    /**
     * The parameter order is listings, development, nearby, expansion, mix, which differs from the
     * field order, so check positions when calling.
     */
    public PropertyCount(int listingsCount, int developmentCount, int nearbyCount, int expansionCount, int mixCount) {
        this.listingsCount = listingsCount;
        this.nearbyCount = nearbyCount;
        this.expansionCount = expansionCount;
        this.developmentCount = developmentCount;
        this.mixCount = mixCount;
    }

    public int getDevelopmentCount() {
        return developmentCount;
    }

    public int getExpansionCount() {
        return expansionCount;
    }

    public int getListingsCount() {
        return listingsCount;
    }

    public int getMixCount() {
        return mixCount;
    }

    public int getNearbyCount() {
        return nearbyCount;
    }

    /**
     * Adds only the listings and mix counts; nearby, expansion and development stay out. Example:
     * 10 listings, 5 mix and 8 nearby give 15.
     */
    public int getTotalCount() {
        return listingsCount + mixCount;
    }

    public void setDevelopmentCount(int developmentCount) {
        this.developmentCount = developmentCount;
    }

    public void setExpansionCount(int expansionCount) {
        this.expansionCount = expansionCount;
    }

    public void setListingsCount(int listingsCount) {
        this.listingsCount = listingsCount;
    }

    public void setMixCount(int mixCount) {
        this.mixCount = mixCount;
    }

    public void setNearbyCount(int nearbyCount) {
        this.nearbyCount = nearbyCount;
    }
}
