/*
 * When a view animation ends, hides the activity's lead buttons and advances to the next property
 * through its static accessors; start and repeat do nothing.
 */
package com.project.vivareal.propertyDetails;

import android.view.animation.Animation;

/** Hides the lead buttons and advances to the next property once the animation ends. */
class SimilarPropertiesGameEndAnimationListener implements Animation.AnimationListener {

    final SimilarPropertiesGameActivity activity;

    public SimilarPropertiesGameEndAnimationListener(final SimilarPropertiesGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(final Animation animation) {
        // 4 is View.INVISIBLE, matching what the activity's own reveal animator does.
        SimilarPropertiesGameActivity.getButtonsLayout(this.activity).setVisibility(4);
        SimilarPropertiesGameActivity.advanceToNextFragment(this.activity);
    }

    @Override
    public void onAnimationRepeat(final Animation animation) {
    }

    @Override
    public void onAnimationStart(final Animation animation) {
    }
}
