/*
 * A ScrollView with no added behaviour: both constructors only forward to ScrollView, so scrolling
 * and layout are the platform's.
 */
package com.project.vivareal.core.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * The scroll view of the listing page, under its card.
 */
public class PropertyDetailParallaxScrollView extends ScrollView {

    public PropertyDetailParallaxScrollView(Context context) {
        super(context);
    }

    public PropertyDetailParallaxScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
