/*
 * Abstract data-binding holder for a unit footer. The constructor receives six text views already
 * found in the inflated layout and keeps them in public final fields, and the view model given to
 * setViewModel drives their text.
 */
package com.project.vivareal.core.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.project.vivareal.core.common.pdp.DevelopmentUnitTypeResourceAdapterViewModel;

/**
 * Base type for the unit footer (title, price, area, rooms, bathrooms, garages); the generated
 * subclass supplies setViewModel and binding.
 */
public abstract class DevelopmentUnitFooterLibBinding extends ViewDataBinding {

    /**
     * Holds the last view model passed to setViewModel; the generated code reads it when it
     * evaluates the layout expressions.
     */
    @Bindable
    public DevelopmentUnitTypeResourceAdapterViewModel mViewModel;

    @NonNull
    public final android.widget.TextView privateArea;
    @NonNull
    public final android.widget.TextView bathrooms;
    @NonNull
    public final android.widget.TextView garages;
    @NonNull
    public final android.widget.TextView salePrice;
    @NonNull
    public final android.widget.TextView rooms;
    @NonNull
    public final android.widget.TextView title;

    /**
     * The views arrive positionally and share one type, so the order must match the generated
     * subclass. Swapping two of them would, for example, put the price in the rooms view.
     */
    public DevelopmentUnitFooterLibBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView privateArea
        , android.widget.TextView bathrooms
        , android.widget.TextView garages
        , android.widget.TextView salePrice
        , android.widget.TextView rooms
        , android.widget.TextView title
    ) {
        // _localFieldCount tells the base class how many observable fields the layout tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.privateArea = privateArea;
        this.bathrooms = bathrooms;
        this.garages = garages;
        this.salePrice = salePrice;
        this.rooms = rooms;
        this.title = title;
    }

    public abstract void setViewModel(@Nullable DevelopmentUnitTypeResourceAdapterViewModel viewModel);
}
