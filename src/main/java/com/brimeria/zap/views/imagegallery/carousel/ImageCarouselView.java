/*
 * A plain FrameLayout subclass that adds no behavior; it exists so the carousel can be declared in
 * layouts or built in code.
 */
package com.brimeria.zap.views.imagegallery.carousel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The photo carousel at the top of a listing card. Its pages (OnPageChange, holders.EndViewHolder)
 * are given by the card's host; no screen hosts the card yet, so it holds no pages.
 */
public class ImageCarouselView extends FrameLayout {

    public ImageCarouselView(Context context) {
        super(context);
    }

    /**
     * Layout inflation calls this constructor.
     */
    public ImageCarouselView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
