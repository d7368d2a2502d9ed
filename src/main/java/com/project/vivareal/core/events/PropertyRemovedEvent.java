/*
 * Wraps a removed favorite as an event object; getProperty returns the favorite's listing and
 * throws if favorite is null.
 */
package com.project.vivareal.core.events;

import com.project.vivareal.pojos.Favorite;
import com.project.vivareal.pojos.Property;

public class PropertyRemovedEvent {

    public Favorite favorite;

    public PropertyRemovedEvent(Favorite favorite) {
        this.favorite = favorite;
    }


    public Property getProperty() {
        return favorite.getListing();
    }

}
