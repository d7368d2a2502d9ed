/*
 * Groups a scheduler time item's root ConstraintLayout and its price and status text views into
 * one holder. bind() resolves both text views under the given root, then builds the holder; if
 * either is absent it throws with that view's resource name.
 */
package com.jalderex.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalderex.R;

public final class ItemSchedulerTimeBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final TextView priceView;

  public final TextView statusView;

  public final ConstraintLayout layout;

  public ItemSchedulerTimeBinding(ConstraintLayout root, TextView priceView,
      TextView statusView, ConstraintLayout layout) {
    this.root = root;
    this.priceView = priceView;
    this.statusView = statusView;
    this.layout = layout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static ItemSchedulerTimeBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.priceView;
      TextView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.statusView;
      TextView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      // The root doubles as layout; because this cast comes after the lookups, a missing child is
      // reported before a wrong root type would be.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      return new ItemSchedulerTimeBinding((ConstraintLayout) rootView, priceView, statusView,
          layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
