/*
 * A read-only place with a name, a category and coordinates. With no setters or constructor, the
 * fields stay null or 0.0 unless reflection-based parsing sets them.
 */
package com.project.vivareal.pojos;

/**
 * A point of interest from the places search, with its category name.
 */
public class ColumbusPlace {
    private String name;
    private String category;
    private double latitude;
    private double longitude;

    public String getName() {
        return name;
    }

    public String getCategory() {
        return category;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
