/*
 * Connects the alert_dialog_print layout, whose root is a RelativeLayout, to seven typed fields: a
 * button, an image, two text views, a radio group and two radio buttons. Callers either use
 * inflate, which creates the views and then calls bind, or call bind on a root they already hold.
 * bind resolves the children by id one at a time, and only a full set reaches the private
 * constructor, so no field is ever null.
 */
package com.valrotra.nc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrotra.nc.R;

public final class AlertDialogPrintBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button alertBtn;

  @NonNull
  public final ImageView alertIvFinish;

  @NonNull
  public final TextView alertTvTitle;

  @NonNull
  public final RadioButton radioAll;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioOth;

  @NonNull
  public final TextView tevMessage;

  private AlertDialogPrintBinding(@NonNull RelativeLayout rootView, @NonNull Button alertBtn,
      @NonNull ImageView alertIvFinish, @NonNull TextView alertTvTitle,
      @NonNull RadioButton radioAll, @NonNull RadioGroup radioGroup, @NonNull RadioButton radioOth,
      @NonNull TextView tevMessage) {
    this.rootView = rootView;
    this.alertBtn = alertBtn;
    this.alertIvFinish = alertIvFinish;
    this.alertTvTitle = alertTvTitle;
    this.radioAll = radioAll;
    this.radioGroup = radioGroup;
    this.radioOth = radioOth;
    this.tevMessage = tevMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogPrintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the inflated root, not the parent, and a non-null
    // parent only provides layout params. When attachToParent is true the root is added here, and
    // a null parent then causes NullPointerException.
    View root = inflater.inflate(R.layout.alert_dialog_print, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogPrintBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order below, each assigning id first. The first one that returns null
    // breaks out with id still set, so only that view is reported; for instance, radio_group is
    // named when alert_btn through radio_all were found.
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

      id = R.id.radio_all;
      RadioButton radioAll = ViewBindings.findChildViewById(rootView, id);
      if (radioAll == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radio_oth;
      RadioButton radioOth = ViewBindings.findChildViewById(rootView, id);
      if (radioOth == null) {
        break missingId;
      }

      id = R.id.tev_message;
      TextView tevMessage = ViewBindings.findChildViewById(rootView, id);
      if (tevMessage == null) {
        break missingId;
      }

      return new AlertDialogPrintBinding((RelativeLayout) rootView, alertBtn, alertIvFinish,
          alertTvTitle, radioAll, radioGroup, radioOth, tevMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
