/*
 * Callback that a listing card's host implements to receive the tapped view together with its
 * property.
 */
package com.project.vivareal.core.common;

import android.view.View;

import com.project.vivareal.pojos.Property;

/**
 * The favourite button of a listing card was tapped.
 */
public interface FavoriteClickListener {
    void onFavoriteClick(View view, Property property);
}
