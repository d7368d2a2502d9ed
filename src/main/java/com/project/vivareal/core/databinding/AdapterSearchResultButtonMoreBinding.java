/*
 * Data-binding base for a single-layout row. inflate builds the layout and returns the generated
 * subclass as this type, and setModel feeds a SearchButtonModel to its bindings.
 */
package com.project.vivareal.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.project.vivareal.pojos.SearchButtonModel;

/**
 * Binding for adapter_search_result_button_more, the "more" button of a collapsed search group.
 */
public abstract class AdapterSearchResultButtonMoreBinding extends ViewDataBinding {

  /**
   * The generated subclass reads this field when it rebinds; set it through setModel so the bound
   * views update.
   */
  @Bindable
  public SearchButtonModel mModel;

  public AdapterSearchResultButtonMoreBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(@Nullable SearchButtonModel model);

  @NonNull
  public static AdapterSearchResultButtonMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // A null binding component selects the default one. With attachToRoot false, root only
    // supplies layout parameters and the row is not added to it.
    return (AdapterSearchResultButtonMoreBinding) ViewDataBinding.inflateInternal(inflater, com.project.vivareal.core.R.layout.adapter_search_result_button_more, root, attachToRoot, null);
  }
}
