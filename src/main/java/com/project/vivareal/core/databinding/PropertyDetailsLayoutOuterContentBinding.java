/*
 * Declares the abstract binding for the property details outer layout. It stores the nine views a
 * concrete subclass passes in and keeps the current view model in mViewModel, leaving setViewModel
 * to that subclass.
 */
package com.project.vivareal.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The views are public final fields, so callers can reach them directly once construction has
 * finished.
 */
public abstract class PropertyDetailsLayoutOuterContentBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.LinearLayout actionbarScrimLayout;
    @NonNull
    public final android.widget.Button buttonSchedule;
    @NonNull
    public final android.widget.TextView chatView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutTop;
    @NonNull
    public final android.widget.ImageButton shareButton;
    @NonNull
    public final android.view.View viewActionbarBackground;
    @NonNull
    public final android.view.View viewStatusbarBackground;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout bottomLayout;
    @NonNull
    public final android.view.View actionbarScrim;
    // variables
    @Nullable
    public com.project.vivareal.core.ui.viewModels.PropertyDetailsViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots ViewDataBinding reserves for this
     * binding. Each view argument is stored as given, with no checks.
     */
    public PropertyDetailsLayoutOuterContentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout actionbarScrimLayout
        , android.widget.Button buttonSchedule
        , android.widget.TextView chatView
        , androidx.constraintlayout.widget.ConstraintLayout layoutTop
        , android.widget.ImageButton shareButton
        , android.view.View viewActionbarBackground
        , android.view.View viewStatusbarBackground
        , androidx.constraintlayout.widget.ConstraintLayout bottomLayout
        , android.view.View actionbarScrim
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionbarScrimLayout = actionbarScrimLayout;
        this.buttonSchedule = buttonSchedule;
        this.chatView = chatView;
        this.layoutTop = layoutTop;
        this.shareButton = shareButton;
        this.viewActionbarBackground = viewActionbarBackground;
        this.viewStatusbarBackground = viewStatusbarBackground;
        this.bottomLayout = bottomLayout;
        this.actionbarScrim = actionbarScrim;
    }
    /**
     * Implementations must store the model in mViewModel and mark the binding dirty, because that
     * stored model is what their bind reads.
     */
    public abstract void setViewModel(@Nullable com.project.vivareal.core.ui.viewModels.PropertyDetailsViewModel viewModel);
}
