package com.project.vivareal.core.ui.views.snackbar;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import org.jetbrains.annotations.Nullable;

/**
 * Walks up the view hierarchy looking for a parent a snackbar can attach to. A CoordinatorLayout
 * wins at once, then the FrameLayout with android.R.id.content, else the outermost other
 * FrameLayout seen; null if none or if view is null.
 */
public final class IconifiedSnackbarViewKt {
    @Nullable
    public static final ViewGroup findSuitableParent(@Nullable View view) {
        ViewGroup fallback = null;
        do {
            if (view instanceof CoordinatorLayout) {
                return (ViewGroup) view;
            } else {
                if (view instanceof FrameLayout) {
                    if (((FrameLayout) view).getId() == android.R.id.content) {
                        return (ViewGroup) view;
                    } else {
                        // We've found a FrameLayout, but it's not the id content one.
                        // We'll continue up and see if we find a better one
                        // but we'll remember it just in case..
                        fallback = (ViewGroup) view;
                    }
                }
            }
            View parent;
            if (view != null) {
                ViewParent parentView = view.getParent();
                // The root's parent is a ViewRootImpl, not a View, so the walk ends there.
                if (parentView instanceof View) {
                    parent = (View)parentView;
                } else {
                    parent = null;
                }
            } else {
                parent = null;
            }

            view = parent;
        } while (view != null);

        return fallback;
    }
}
