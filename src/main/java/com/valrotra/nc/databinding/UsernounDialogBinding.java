/*
 * Binds the usernoun_dialog layout, exposing its RelativeLayout root and five children: a button,
 * title and message text views, a LinearLayout and an inner RelativeLayout. Callers either inflate
 * the layout through one of the inflate overloads or pass an existing view to bind. Both paths
 * produce a binding only after every child has been found, so all public fields are non-null.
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

import com.valrotra.nc.R;

public final class UsernounDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button alertBtnTrue;

  @NonNull
  public final TextView alertTvTitle;

  @NonNull
  public final LinearLayout lineBtn;

  @NonNull
  public final TextView message;

  @NonNull
  public final RelativeLayout re1;

  private UsernounDialogBinding(@NonNull RelativeLayout rootView, @NonNull Button alertBtnTrue,
      @NonNull TextView alertTvTitle, @NonNull LinearLayout lineBtn, @NonNull TextView message,
      @NonNull RelativeLayout re1) {
    this.rootView = rootView;
    this.alertBtnTrue = alertBtnTrue;
    this.alertTvTitle = alertTvTitle;
    this.lineBtn = lineBtn;
    this.message = message;
    this.re1 = re1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UsernounDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment; the caller must add getRoot() to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UsernounDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.usernoun_dialog, parent, false);
    // Attaching here rather than through inflate keeps the returned view the layout root; parent
    // must be non-null on this path.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UsernounDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in declaration order and stop at the first absent view, whose id is left in id
    // for the message below.
    missingId: {
      id = R.id.alert_btn_true;
      Button alertBtnTrue = ViewBindings.findChildViewById(rootView, id);
      if (alertBtnTrue == null) {
        break missingId;
      }

      id = R.id.alert_tv_title;
      TextView alertTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertTvTitle == null) {
        break missingId;
      }

      id = R.id.line_btn;
      LinearLayout lineBtn = ViewBindings.findChildViewById(rootView, id);
      if (lineBtn == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // re1 is searched among descendants only, so it is a different view from the root even
      // though both are RelativeLayouts.
      id = R.id.re1;
      RelativeLayout re1 = ViewBindings.findChildViewById(rootView, id);
      if (re1 == null) {
        break missingId;
      }

      // rootView must itself be a RelativeLayout; otherwise the cast throws ClassCastException.
      return new UsernounDialogBinding((RelativeLayout) rootView, alertBtnTrue, alertTvTitle,
          lineBtn, message, re1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
