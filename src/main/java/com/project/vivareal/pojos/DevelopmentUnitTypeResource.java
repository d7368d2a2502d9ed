/*
 * Describes one unit type inside a development group: total and private area, room, bathroom and
 * garage counts, sale price, number of units, an id, and lists of image and thumbnail strings. It
 * is Serializable so that a DevelopmentUnitGroup can put a list of these into a Parcel. Each field
 * has a plain getter and setter with no checks.
 */
package com.project.vivareal.pojos;

import java.io.Serializable;
import java.util.List;

/**
 * Serialization covers every field, so the List objects held in images and thumbnails must
 * themselves be serializable, as ArrayList is, or writing the parent group throws.
 */
public class DevelopmentUnitTypeResource  implements Serializable{
    private float area;
    private int bathrooms;
    private int garages;
    private List<String> images;
    private float privateArea;
    private int rooms;
    /**
     * Whole-number price, unlike the float area fields.
     */
    private int salePrice;
    private List<String> thumbnails;
    private int totalUnits;
    private String unitTypeId;

    public float getArea() {
        return area;
    }

    public int getBathrooms() {
        return bathrooms;
    }

    public int getGarages() {
        return garages;
    }

    public List<String> getImages() {
        return images;
    }

    public float getPrivateArea() {
        return privateArea;
    }

    public int getRooms() {
        return rooms;
    }

    public int getSalePrice() {
        return salePrice;
    }

    public List<String> getThumbnails() {
        return thumbnails;
    }

    public int getTotalUnits() {
        return totalUnits;
    }

    public String getUnitTypeId() {
        return unitTypeId;
    }

    public void setArea(float area) {
        this.area = area;
    }

    public void setBathrooms(int bathrooms) {
        this.bathrooms = bathrooms;
    }

    public void setGarages(int garages) {
        this.garages = garages;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public void setPrivateArea(float privateArea) {
        this.privateArea = privateArea;
    }

    public void setRooms(int rooms) {
        this.rooms = rooms;
    }

    public void setSalePrice(int salePrice) {
        this.salePrice = salePrice;
    }

    public void setThumbnails(List<String> thumbnails) {
        this.thumbnails = thumbnails;
    }

    public void setTotalUnits(int totalUnits) {
        this.totalUnits = totalUnits;
    }

    public void setUnitTypeId(String unitTypeId) {
        this.unitTypeId = unitTypeId;
    }
}
