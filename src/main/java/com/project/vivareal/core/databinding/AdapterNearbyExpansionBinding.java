/*
 * Abstract binding for the nearby-expansion card layout. It holds the layout's new-search button,
 * empty-search group, icons, divider lines and texts, plus the current CardNearbyExpansionModel.
 * Callers get an instance from the static inflate methods, which inflate adapter_nearby_expansion
 * through ViewDataBinding.inflateInternal and cast the result to this type. They then hand it a
 * model with setModel, which the subclass implements.
 */
package com.project.vivareal.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.project.vivareal.core.ui.viewModels.CardNearbyExpansionModel;

public abstract class  AdapterNearbyExpansionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton newSearchButton;

  @NonNull
  public final Group emptySearchGroup;

  @NonNull
  public final AppCompatImageView iconHome;

  @NonNull
  public final AppCompatImageView imgEmptySearch;

  @NonNull
  public final View lineLeft;

  @NonNull
  public final View lineRight;

  @NonNull
  public final TextView txtEmptySearch;

  @NonNull
  public final TextView nearbyEmptyText;

  @NonNull
  public final TextView mixCountText;

  /**
   * Holds the last model given to setModel. The subclass reads it once at the start of each
   * executeBindings pass.
   */
  @Bindable
  public CardNearbyExpansionModel mModel;

  /**
   * The subclass passes the views in this order, taken from its bindings array. The third argument
   * is how many observable slots that subclass tracks.
   */
  public  AdapterNearbyExpansionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton newSearchButton, Group emptySearchGroup, AppCompatImageView iconHome,
      AppCompatImageView imgEmptySearch, View lineLeft, View lineRight,
      TextView txtEmptySearch, TextView nearbyEmptyText, TextView mixCountText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.newSearchButton = newSearchButton;
    this.emptySearchGroup = emptySearchGroup;
    this.iconHome = iconHome;
    this.imgEmptySearch = imgEmptySearch;
    this.lineLeft = lineLeft;
    this.lineRight = lineRight;
    this.txtEmptySearch = txtEmptySearch;
    this.nearbyEmptyText = nearbyEmptyText;
    this.mixCountText = mixCountText;
  }

  /**
   * The subclass observes the model, stores it in mModel and schedules a rebind. Null is accepted
   * and makes the next pass write default values.
   */
  public abstract void setModel(@Nullable CardNearbyExpansionModel model);

  @NonNull
  public static  AdapterNearbyExpansionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent() is called before inflating, and the call goes through the overload with
    // a null component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static  AdapterNearbyExpansionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because the layout passed here is the one this binding type belongs to.
    return (AdapterNearbyExpansionBinding)ViewDataBinding.inflateInternal(inflater, com.project.vivareal.core.R.layout.adapter_nearby_expansion, root, attachToRoot, component);
  }
}
