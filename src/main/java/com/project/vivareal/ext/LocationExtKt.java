package com.project.vivareal.ext;

import com.jalderex.core.domain.entity.LocationSuggestionType;
import com.jalderex.core.domain.entity.listing.Address;
import com.jalderex.core.domain.entity.listing.Point;
import com.jalderex.core.domain.entity.suggestion.LocationSuggestionItem;

public abstract class LocationExtKt {
    /**
     * Fallback location used when no address is known: the city centre point of São Paulo with a
     * CITY-level description.
     */
    public static final Address defaultAddress() {
        return new Address("São Paulo", "", "", "", "", "Level_NONE", "BR>Sao Paulo>NULL>Sao Paulo", "São Paulo", "", new Point(-23.555771, -46.639557, ""), "", "", "São Paulo", "São Paulo", "", "", "", "", "", "");
    }

    public static final LocationSuggestionItem defaultLocationSuggestion() {
        // Wraps the default address as a city suggestion; builds a fresh Address on every call.
        return new LocationSuggestionItem(defaultAddress(), LocationSuggestionType.CITY, null, null, 12, null);
    }
}
