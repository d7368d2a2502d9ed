/*
 * Reports ViewPager2 page changes only when a user drag started them, and passes subclasses a
 * one-based page number.
 */
package com.brimeria.zap.views.imagegallery.carousel;

import androidx.viewpager2.widget.ViewPager2;

public abstract class OnPageChange extends ViewPager2.OnPageChangeCallback {

    private boolean scrollHasStarted;

    public abstract void onPageChanged(int currentPage);

    @Override
    public void onPageScrollStateChanged(int state) {
        if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
            // The flag records that the next selection came from a drag.
            scrollHasStarted = true;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);

        if (scrollHasStarted) {
            // Position is zero-based, so selecting index 2 reports page 3.
            onPageChanged(position + 1);
            // Reset so that later selections made without a drag are not reported until another
            // drag begins.
            scrollHasStarted = false;
        }
    }

    public final boolean getScrollHasStarted$lib_release() {
        return scrollHasStarted;
    }

    public final void setScrollHasStarted$lib_release(boolean scrollHasStarted) {
        this.scrollHasStarted = scrollHasStarted;
    }
}
