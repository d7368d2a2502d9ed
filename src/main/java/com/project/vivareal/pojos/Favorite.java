/*
 * Mutable holder pairing a listing with an id, a device id and a creation time. Only the listing
 * can be set through a constructor, and deviceId has no setter here.
 */
package com.project.vivareal.pojos;

import java.util.Calendar;

public class Favorite {

    private long id;
    private Property listing;
    private String deviceId;
    private Calendar createdAt;

    public Favorite() {
    }

    public Favorite(Property listing) {
        this.listing = listing;
    }

    public Calendar getCreatedAt() {
        return createdAt;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public long getId() {
        return id;
    }

    public Property getListing() {
        return listing;
    }

    public void setCreatedAt(Calendar createdAt) {
        this.createdAt = createdAt;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setListing(Property listing) {
        this.listing = listing;
    }
}
