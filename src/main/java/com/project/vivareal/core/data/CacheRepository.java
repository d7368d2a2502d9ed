/*
 * Holds the last result list in memory for reuse while its screen is rebuilt.
 */
package com.project.vivareal.core.data;

import com.project.vivareal.pojos.Property;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the result list in memory while its screen is rebuilt, since the list is too big for the
 * saved-state bundle.
 */
public class CacheRepository {

    private List<Property> propertyListCache = new ArrayList<>();

    public List<Property> getPropertyListCache() {
        // Returns the cached list itself, not a copy, so a caller's changes alter the cache.
        return propertyListCache;
    }

    public void setPropertyListCache(List<Property> properties) {
        // Copies the argument, so later changes to the caller's list do not affect the cache; a
        // null argument throws NullPointerException.
        this.propertyListCache = new ArrayList<>(properties);
    }
}
