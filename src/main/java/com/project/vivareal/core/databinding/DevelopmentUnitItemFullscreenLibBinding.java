/*
 * Base type for the fullscreen unit item layout. It holds the zoomable image view, the progress
 * bar and the bound view model, and its static methods inflate the layout and return the concrete
 * binding.
 */
package com.project.vivareal.core.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.project.vivareal.core.common.pdp.DevelopmentUnitTypeResourceAdapterViewModel;

public abstract class DevelopmentUnitItemFullscreenLibBinding extends ViewDataBinding {

    @Bindable
    public DevelopmentUnitTypeResourceAdapterViewModel mViewModel;

    @NonNull
    public final it.sephiroth.android.library.imagezoom.ImageViewTouch developmentUnitImage;
    @NonNull
    public final android.widget.ProgressBar itemProgress;

    public DevelopmentUnitItemFullscreenLibBinding(Object _bindingComponent, View _root, int _localFieldCount
        , it.sephiroth.android.library.imagezoom.ImageViewTouch developmentUnitImage
        , android.widget.ProgressBar itemProgress
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.developmentUnitImage = developmentUnitImage;
        this.itemProgress = itemProgress;
    }
    public abstract void setViewModel(@Nullable DevelopmentUnitTypeResourceAdapterViewModel viewModel);

    @NonNull
    public static DevelopmentUnitItemFullscreenLibBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflateWithComponent(inflater, null);
    }
    @NonNull
    public static DevelopmentUnitItemFullscreenLibBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and attachToParent false, so the caller must add the returned
        // root view to a container itself. The cast relies on the layout being mapped to this
        // binding type.
        return (DevelopmentUnitItemFullscreenLibBinding)ViewDataBinding.inflateInternal(inflater, com.project.vivareal.core.R.layout.development_unit_item_fullscreen_lib, null, false, bindingComponent);
    }
}
