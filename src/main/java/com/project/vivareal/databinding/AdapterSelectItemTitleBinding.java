/*
 * Same shape as the check box row binding but with only a title view: the TextView reference is
 * fixed at construction, and the SelectItemModel given to setModel supplies the data for the
 * title.
 */
package com.project.vivareal.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.project.vivareal.view.dialog_check.adapter.SelectItemModel;

/**
 * Binding for adapter_select_item_title: a title inside a frame.
 */
public abstract class AdapterSelectItemTitleBinding extends ViewDataBinding {

    public final TextView titleText;

    @Bindable
    public SelectItemModel mModel;

    public AdapterSelectItemTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }

    public abstract void setModel(SelectItemModel model);
}
