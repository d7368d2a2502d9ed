/*
 * Binds the visit detail layout's views to typed final fields once, at construction, so callers
 * reach them without repeated lookups. inflate builds the view tree from activity_scheduler_detail
 * with no parent and passes it to bind, which runs the private constructor. The constructor casts
 * the root to CoordinatorLayout and resolves each child through required. The row binding reuses
 * required, so both bindings fail the same way: a missing id throws NullPointerException carrying
 * the id's full resource name, before any field can be used.
 */
package com.jalderex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalderex.R;

/**
 * Binding for the visit detail screen; the root CoordinatorLayout is also the container that
 * Snackbars attach to.
 */
public final class ActivitySchedulerDetailBinding implements ViewBinding {
  public final CoordinatorLayout container;

  public final Toolbar toolbar;

  public final ImageView image;

  public final TextView address;

  public final TextView neighbor;

  public final TextView time;

  public final TextView consumerName;

  public final TextView publisherName;

  public final TextView brokerName;

  public final Button cancelButton;

  public final Button mapButton;

  private ActivitySchedulerDetailBinding(View root) {
    // A root that is not a CoordinatorLayout fails here with ClassCastException, before any child
    // is looked up.
    this.container = (CoordinatorLayout) root;
    this.toolbar = required(root, R.id.toolbar);
    this.image = required(root, R.id.image);
    this.address = required(root, R.id.address);
    this.neighbor = required(root, R.id.neighbor);
    this.time = required(root, R.id.time);
    this.consumerName = required(root, R.id.consumerName);
    this.publisherName = required(root, R.id.publisherName);
    this.brokerName = required(root, R.id.brokerName);
    this.cancelButton = required(root, R.id.cancelButton);
    this.mapButton = required(root, R.id.mapButton);
  }

  @Override
  public CoordinatorLayout getRoot() {
    return container;
  }

  public static ActivitySchedulerDetailBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_scheduler_detail, null, false));
  }

  public static ActivitySchedulerDetailBinding bind(View rootView) {
    return new ActivitySchedulerDetailBinding(rootView);
  }

  /**
   * T is inferred from the field being assigned, so a view of another class under the same id
   * fails with ClassCastException at the caller's assignment, not inside this method.
   */
  static <T extends View> T required(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }
}
