/*
 * A FrameLayout that implements Checkable and mirrors its checked flag into its drawable state and
 * into its children. With exactly two children it acts as a two-face toggle, showing the first
 * child when unchecked and the second when checked. With any other number of children it passes
 * the flag to each Checkable child. Both onFinishInflate and setChecked call setupChildren, so the
 * children match the flag after XML inflation and after every change.
 */
package com.project.vivareal.core.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.FrameLayout;

public class CheckedFrameLayout extends FrameLayout implements Checkable {
    /**
     * The single extra state merged into the drawable state while checked.
     */
    private static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};
    private boolean checked;

    public CheckedFrameLayout(Context context) {
        super(context);
    }

    public CheckedFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CheckedFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void setupChildren() {
        // Only an exact count of two swaps visibility; three children, for example, go through the
        // Checkable loop instead.
        if (getChildCount() == 2) {
            if (checked) {
                getChildAt(0).setVisibility(GONE);
                getChildAt(1).setVisibility(VISIBLE);
            } else {
                getChildAt(0).setVisibility(VISIBLE);
                getChildAt(1).setVisibility(GONE);
            }
        } else {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child instanceof Checkable) {
                    Checkable checkable = (Checkable) child;
                    checkable.setChecked(checked);
                }
            }
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // Requests one extra slot so that mergeDrawableStates has room for state_checked.
        int[] drawableState = super.onCreateDrawableState(extraSpace + 1);

        if (isChecked()) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }

        return drawableState;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Applies the initial flag once the XML children exist; children added in code stay
        // unsynced until the flag next changes.
        setupChildren();
    }

    @Override
    public void setChecked(boolean checked) {
        // An unchanged value is a no-op, so repeated calls neither refresh the drawables nor touch
        // the children.
        if (this.checked != checked) {
            this.checked = checked;
            refreshDrawableState();
            setupChildren();
        }
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }
}
