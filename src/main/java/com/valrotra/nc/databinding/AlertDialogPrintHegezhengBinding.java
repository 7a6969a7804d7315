/*
 * Maps the alert_dialog_print_hegezheng layout onto seven typed fields, with radioHege where the
 * print binding above has radioOth. inflate creates the tree under an optional parent and passes
 * its root to bind. bind looks up each required child by id and returns an instance only when all
 * of them exist. All fields are final and public, assigned once in the private constructor.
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

public final class AlertDialogPrintHegezhengBinding implements ViewBinding {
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
  public final RadioButton radioHege;

  @NonNull
  public final TextView tevMessage;

  private AlertDialogPrintHegezhengBinding(@NonNull RelativeLayout rootView,
      @NonNull Button alertBtn, @NonNull ImageView alertIvFinish, @NonNull TextView alertTvTitle,
      @NonNull RadioButton radioAll, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton radioHege, @NonNull TextView tevMessage) {
    this.rootView = rootView;
    this.alertBtn = alertBtn;
    this.alertIvFinish = alertIvFinish;
    this.alertTvTitle = alertTvTitle;
    this.radioAll = radioAll;
    this.radioGroup = radioGroup;
    this.radioHege = radioHege;
    this.tevMessage = tevMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout that bind cast from its argument, which is the top of the
    // inflated tree.
    return rootView;
  }

  @NonNull
  public static AlertDialogPrintHegezhengBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogPrintHegezhengBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is not left to the inflater, so it returns this layout's root instead of parent.
    // The explicit addView below then attaches on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.alert_dialog_print_hegezheng, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogPrintHegezhengBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so breaking out leaves it pointing at the view that
    // was not found. If radio_hege is absent, the message names radio_hege and tev_message is
    // never checked.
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

      id = R.id.radio_hege;
      RadioButton radioHege = ViewBindings.findChildViewById(rootView, id);
      if (radioHege == null) {
        break missingId;
      }

      id = R.id.tev_message;
      TextView tevMessage = ViewBindings.findChildViewById(rootView, id);
      if (tevMessage == null) {
        break missingId;
      }

      return new AlertDialogPrintHegezhengBinding((RelativeLayout) rootView, alertBtn,
          alertIvFinish, alertTvTitle, radioAll, radioGroup, radioHege, tevMessage);
    }
    // getResourceName converts the stored int id back to its resource name, so the message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
