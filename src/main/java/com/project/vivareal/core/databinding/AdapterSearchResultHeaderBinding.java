/*
 * Abstract binding for the search-result header layout. It exposes the title TextView and the
 * current SearchHeaderModel. Its static inflate methods inflate adapter_search_result_header
 * through ViewDataBinding.inflateInternal and cast the result to this type, and the subclass
 * implements setModel.
 */
package com.project.vivareal.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.project.vivareal.pojos.SearchHeaderModel;

public abstract class  AdapterSearchResultHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @Bindable
  public SearchHeaderModel mModel;

  /**
   * The subclass passes the title view from its bindings array, along with the count of observable
   * slots it tracks.
   */
  public  AdapterSearchResultHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }

  public abstract void setModel(@Nullable SearchHeaderModel model);

  @NonNull
  public static  AdapterSearchResultHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The result of getDefaultComponent is not kept; the four-argument overload is called with a
    // null component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static  AdapterSearchResultHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (AdapterSearchResultHeaderBinding)ViewDataBinding.inflateInternal(inflater, com.project.vivareal.core.R.layout.adapter_search_result_header, root, attachToRoot, component);
  }
}
