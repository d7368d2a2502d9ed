/*
 * Groups a scheduler date item's root ConstraintLayout and its day and weekday text views into one
 * holder. bind() resolves both text views under the given root and builds the holder only when
 * both are present, otherwise throwing with the resource name of the missing ID.
 */
package com.jalderex.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalderex.R;

public final class ItemSchedulerDateBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final ConstraintLayout layout;

  public final TextView dayView;

  public final TextView dayWeekView;

  public ItemSchedulerDateBinding(ConstraintLayout root,
      ConstraintLayout layout, TextView dayView, TextView dayWeekView) {
    this.root = root;
    this.layout = layout;
    this.dayView = dayView;
    this.dayWeekView = dayWeekView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static ItemSchedulerDateBinding bind(View rootView) {
    int id;
    missingId: {
      // The root itself is used as layout, so root and layout are the same view; this cast runs
      // first and throws ClassCastException if rootView is not a ConstraintLayout.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.dayView;
      TextView dayView = ViewBindings.findChildViewById(rootView, id);
      if (dayView == null) {
        break missingId;
      }

      id = R.id.dayWeekView;
      TextView dayWeekView = ViewBindings.findChildViewById(rootView, id);
      if (dayWeekView == null) {
        break missingId;
      }

      return new ItemSchedulerDateBinding((ConstraintLayout) rootView, layout, dayView, dayWeekView
          );
    }
    // id still holds the last ID tried, which is the one whose lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
