/*
 * Abstract binding for a search-result row. It keeps the row's delete and image icons, its title
 * and subtitle texts, and the current SearchItemModel. The static inflate methods inflate
 * adapter_search_result_item through ViewDataBinding.inflateInternal and cast the result to this
 * type. The concrete subclass supplies setModel and the view lookups.
 */
package com.project.vivareal.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.project.vivareal.pojos.SearchItemModel;

public abstract class  AdapterSearchResultItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView deleteButton;

  @NonNull
  public final AppCompatImageView imgView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @Bindable
  public SearchItemModel mModel;

  /**
   * The subclass passes the four views in this order, taken from its bindings array: delete
   * button, image, subtitle, title.
   */
  public  AdapterSearchResultItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView deleteButton, AppCompatImageView imgView,
      TextView subtitleText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteButton = deleteButton;
    this.imgView = imgView;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  public abstract void setModel(@Nullable SearchItemModel model);

  @NonNull
  public static  AdapterSearchResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Behaves like the four-argument form with a null component; the result of the default
    // component lookup is dropped.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static  AdapterSearchResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on adapter_search_result_item being the layout this binding class belongs
    // to.
    return (AdapterSearchResultItemBinding)ViewDataBinding.inflateInternal(inflater, com.project.vivareal.core.R.layout.adapter_search_result_item, root, attachToRoot, component);
  }
}
