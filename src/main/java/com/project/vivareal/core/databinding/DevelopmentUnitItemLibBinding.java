/*
 * Base type for the list unit item layout. It exposes the image view and the bound view model, and
 * its static methods inflate the layout and return the concrete binding.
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

public abstract class DevelopmentUnitItemLibBinding extends ViewDataBinding {

    @Bindable
    public DevelopmentUnitTypeResourceAdapterViewModel mViewModel;

    @NonNull
    public final android.widget.ImageView image;

    public DevelopmentUnitItemLibBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView image
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
    }
    public abstract void setViewModel(@Nullable DevelopmentUnitTypeResourceAdapterViewModel viewModel);

    @NonNull
    public static DevelopmentUnitItemLibBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflateWithComponent(inflater, null);
    }
    @NonNull
    public static DevelopmentUnitItemLibBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflated without a parent and not attached, which leaves placement of the root view to
        // the caller; the cast relies on the layout being mapped to this binding type.
        return (DevelopmentUnitItemLibBinding)ViewDataBinding.inflateInternal(inflater, com.project.vivareal.core.R.layout.development_unit_item_lib, null, false, bindingComponent);
    }
}
