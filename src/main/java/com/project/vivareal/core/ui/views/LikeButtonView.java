/*
 * A check box subclass that adds no behaviour of its own: both constructors only pass their
 * arguments up, so checked state, clicks and styling all come from AppCompatCheckBox. Only the
 * code and XML-inflation constructors exist.
 */
package com.project.vivareal.core.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

/**
 * The save (favourite) toggle of a listing card: checked while the listing is saved. A click flips
 * it before the click listener runs, as the card's view models expect when they restore it.
 */
public class LikeButtonView extends AppCompatCheckBox {

    public LikeButtonView(Context context) {
        super(context);
    }

    public LikeButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
