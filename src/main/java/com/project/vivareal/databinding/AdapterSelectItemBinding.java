/*
 * Base type for the binding of a list row with a check box and a title; data binding supplies the
 * concrete subclass. Both views are passed to the constructor and held in final fields, so they
 * stay the same for the binding's life, while the row's content comes from the SelectItemModel
 * given to setModel.
 */
package com.project.vivareal.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.project.vivareal.view.dialog_check.adapter.SelectItemModel;

/**
 * Binding for adapter_select_item: a check box and a title.
 */
public abstract class AdapterSelectItemBinding extends ViewDataBinding {

    public final AppCompatCheckBox checkBox;
    public final TextView titleText;

    @Bindable
    public SelectItemModel mModel;

    public AdapterSelectItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatCheckBox checkBox
        , TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.titleText = titleText;
    }

    /**
     * Implemented by the concrete binding; callers set the row's model through this method.
     */
    public abstract void setModel(SelectItemModel model);
}
