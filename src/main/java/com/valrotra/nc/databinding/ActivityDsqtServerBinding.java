/*
 * Binds the activity_dsqt_server layout by finding two buttons, a LinearLayout, a TextView and a
 * TitleBar by id under a RelativeLayout root and holding them in final fields. inflate creates the
 * tree and calls bind, which is the one place instances are built. A layout missing any of the
 * five ids makes bind throw instead of returning. getRoot gives back the exact view bind received.
 */
package com.valrotra.nc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.valrotra.nc.R;

public final class ActivityDsqtServerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnOpen;

  @NonNull
  public final LinearLayout line1;

  @NonNull
  public final TextView tevWeight;

  @NonNull
  public final TitleBar titleBar;

  private ActivityDsqtServerBinding(@NonNull RelativeLayout rootView, @NonNull Button btnClose,
      @NonNull Button btnOpen, @NonNull LinearLayout line1, @NonNull TextView tevWeight,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnOpen = btnOpen;
    this.line1 = line1;
    this.tevWeight = tevWeight;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is neither attached nor given parent-derived layout params;
   * the caller places it.
   */
  @NonNull
  public static ActivityDsqtServerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDsqtServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_dsqt_server, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDsqtServerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups go btn_close, btn_open, line1, tev_weight, titleBar, and stop at the first null, so
    // later ids are never searched.
    missingId: {
      id = R.id.btn_close;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_open;
      Button btnOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnOpen == null) {
        break missingId;
      }

      id = R.id.line1;
      LinearLayout line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.tev_weight;
      TextView tevWeight = ViewBindings.findChildViewById(rootView, id);
      if (tevWeight == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // The lookup is generic and takes its type from the variable, so a view with this id that is
      // not a TitleBar causes a ClassCastException here, not a break.
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root cast to RelativeLayout is checked only at this point, after every child was
      // found.
      return new ActivityDsqtServerBinding((RelativeLayout) rootView, btnClose, btnOpen, line1,
          tevWeight, titleBar);
    }
    // The message names only the first absent id. For example, com.valrotra.nc:id/btn_close is reported
    // even if btn_open is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
