/*
 * Groups the scheduler cancel dialog's root ConstraintLayout, its button and its two text views
 * into one holder, so callers reach each child through a field instead of looking it up again.
 * bind() looks up each required child under the given root in turn and builds the holder only when
 * all three are found, while getRoot() hands back the root for attaching to a window or parent.
 */
package com.jalderex.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalderex.R;

public final class FragmentSchedulerDialogCancelBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final Button cancelButton;

  public final TextView descriptionView;

  public final TextView titleView;

  public FragmentSchedulerDialogCancelBinding(ConstraintLayout root,
      Button cancelButton, TextView descriptionView, TextView titleView) {
    this.root = root;
    this.cancelButton = cancelButton;
    this.descriptionView = descriptionView;
    this.titleView = titleView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static FragmentSchedulerDialogCancelBinding bind(View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a null result breaks out with id naming
    // the missing child, and the code after the block turns that into a resource name for the
    // exception message.
    missingId: {
      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.descriptionView;
      TextView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast requires the passed view to be a ConstraintLayout itself, otherwise a
      // ClassCastException is thrown.
      return new FragmentSchedulerDialogCancelBinding((ConstraintLayout) rootView, cancelButton,
          descriptionView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
