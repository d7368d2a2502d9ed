/*
 * Abstract data-binding holder for the listing page card layout. Subclasses receive the
 * already-inflated root RelativeLayout and the parallax scroll view through the constructor and
 * keep them as final fields. The view model sits in a mutable field that only the abstract setter
 * fills, so binding expressions read it after setViewModel.
 */
package com.project.vivareal.core.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.project.vivareal.core.ui.viewModels.PropertyDetailsViewModel;
import com.project.vivareal.core.ui.views.PropertyDetailParallaxScrollView;

/**
 * Base for the listing page card: the root and its scroll view, and the view model the included
 * outer and inner contents share.
 */
public abstract class PropertyDetailsLayoutCardBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final PropertyDetailParallaxScrollView propDetailsScrollMain;
    /**
     * Null until setViewModel runs, so expressions that read it must cope with null.
     */
    @Nullable
    public PropertyDetailsViewModel mViewModel;

    public PropertyDetailsLayoutCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout rootLayout, PropertyDetailParallaxScrollView propDetailsScrollMain) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.propDetailsScrollMain = propDetailsScrollMain;
    }

    public abstract void setViewModel(@Nullable PropertyDetailsViewModel viewModel);
}
