/*
 * Groups two callbacks with the same signature, one for choosing a location row and one for
 * deleting it, so a row adapter can take them as separate objects.
 */
package com.project.vivareal.core.common;

import com.project.vivareal.pojos.SearchLocation;

/**
 * Taps on a location row of the search list.
 */
public interface SearchListener {

    interface ClickListener {
        void onClick(SearchLocation searchLocation);
    }

    interface DeleteListener {
        void onClick(SearchLocation searchLocation);
    }
}
