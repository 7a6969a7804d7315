/*
 * Binds a dialog layout with a RelativeLayout root and five required children: a Button, an
 * ImageView, a TextView, a RelativeLayout and a RecyclerView. inflate builds the tree and hands
 * its root to bind. bind finds each child by id in order and returns a binding only if all are
 * present. Otherwise it throws NullPointerException naming the first missing id.
 */
package com.valrotra.nc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrotra.nc.R;

/**
 * A view binding specific to {@code R.layout.alert_dialog_device.xml} that provides direct
 * references to all child views.
 */
public final class AlertDialogDeviceBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts its argument to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button alertBtn;

  @NonNull
  public final ImageView alertIvFinish;

  @NonNull
  public final TextView alertTvTitle;

  @NonNull
  public final RelativeLayout re1;

  @NonNull
  public final RecyclerView recyclerview;

  private AlertDialogDeviceBinding(@NonNull RelativeLayout rootView, @NonNull Button alertBtn,
      @NonNull ImageView alertIvFinish, @NonNull TextView alertTvTitle,
      @NonNull RelativeLayout re1, @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.alertBtn = alertBtn;
    this.alertIvFinish = alertIvFinish;
    this.alertTvTitle = alertTvTitle;
    this.re1 = re1;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so no parent layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the dialog's root is what bind receives; attaching is handled just
    // below.
    View root = inflater.inflate(R.layout.alert_dialog_device, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, otherwise NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogDeviceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.alert_btn;
      Button alertBtn = ViewBindings.findChildViewById(rootView, id);
      if (alertBtn == null) {
        break missingId;
      }

      id = R.id.alert_iv_finish;
      ImageView alertIvFinish = ViewBindings.findChildViewById(rootView, id);
      if (alertIvFinish == null) {
        break missingId;
      }

      id = R.id.alert_tv_title;
      TextView alertTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertTvTitle == null) {
        break missingId;
      }

      id = R.id.re1;
      RelativeLayout re1 = ViewBindings.findChildViewById(rootView, id);
      if (re1 == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      // The result is implicitly cast to the androidx RecyclerView; a view of another class under
      // this id throws ClassCastException.
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // All five children were found, so every field of the new binding is non-null.
      return new AlertDialogDeviceBinding((RelativeLayout) rootView, alertBtn, alertIvFinish,
          alertTvTitle, re1, recyclerview);
    }
    // Maps the id left by the failed lookup to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
