/*
 * Binds one visits-list row to typed fields, resolving every id through the detail binding's
 * required helper, so a row missing any of the nine ids throws NullPointerException at bind time.
 * It has no inflate method and does no cast on the root: callers inflate the row themselves and
 * hand it to bind.
 */
package com.jalderex.databinding;

import static com.jalderex.databinding.ActivitySchedulerDetailBinding.required;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.jalderex.R;

/**
 * Binding for one row of the visits list. The layout may be replaced through SchedulerTheme, so
 * the root can be any view that holds these ids.
 */
public final class ItemSchedulerAppointmentBinding implements ViewBinding {
  public final View root;

  public final TextView tvScheduleId;

  public final TextView tvPrice;

  public final TextView tvAddress;

  public final TextView tvDate;

  public final TextView tvStatus;

  public final Button confirmButton;

  public final Button cancelButton;

  public final ImageView ivItemSchedule;

  public final View itemLoadingView;

  private ItemSchedulerAppointmentBinding(View root) {
    this.root = root;
    this.tvScheduleId = required(root, R.id.tvScheduleId);
    this.tvPrice = required(root, R.id.tvPrice);
    this.tvAddress = required(root, R.id.tvAddress);
    this.tvDate = required(root, R.id.tvDate);
    this.tvStatus = required(root, R.id.tvStatus);
    this.confirmButton = required(root, R.id.confirmButton);
    // The lookup searches only this row's root, so sharing the cancelButton id name with the
    // detail screen causes no clash.
    this.cancelButton = required(root, R.id.cancelButton);
    this.ivItemSchedule = required(root, R.id.ivItemSchedule);
    this.itemLoadingView = required(root, R.id.itemLoadingView);
  }

  @Override
  public View getRoot() {
    return root;
  }

  public static ItemSchedulerAppointmentBinding bind(View rootView) {
    return new ItemSchedulerAppointmentBinding(rootView);
  }
}
