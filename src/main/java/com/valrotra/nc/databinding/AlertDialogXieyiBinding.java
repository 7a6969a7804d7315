/*
 * Binds the alert_dialog_xieyi layout to five typed views: an image, a title and a message text
 * view, and two buttons. inflate builds the tree and defers to bind. Callers may also use bind on
 * an already inflated root. bind resolves each child by id before handing the full set to the
 * private constructor, so an instance never holds a null view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrotra.nc.R;

public final class AlertDialogXieyiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView alertIvFinish;

  @NonNull
  public final TextView alertTvTitle;

  @NonNull
  public final Button btnAlertCancel;

  @NonNull
  public final Button btnAlertOk;

  @NonNull
  public final TextView message;

  private AlertDialogXieyiBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView alertIvFinish, @NonNull TextView alertTvTitle,
      @NonNull Button btnAlertCancel, @NonNull Button btnAlertOk, @NonNull TextView message) {
    this.rootView = rootView;
    this.alertIvFinish = alertIvFinish;
    this.alertTvTitle = alertTvTitle;
    this.btnAlertCancel = btnAlertCancel;
    this.btnAlertOk = btnAlertOk;
    this.message = message;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogXieyiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogXieyiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the return value as this layout's root, which bind
    // requires, and a non-null parent still shapes its layout params. attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.alert_dialog_xieyi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogXieyiBinding bind(@NonNull View rootView) {
    int id;
    // The break jumps past the return with id still holding the id just searched for, so the error
    // reports the first missing view in this order. For example, with the first four found and
    // message absent, the exception names message.
    missingId: {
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

      id = R.id.btn_alert_cancel;
      Button btnAlertCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnAlertCancel == null) {
        break missingId;
      }

      id = R.id.btn_alert_ok;
      Button btnAlertOk = ViewBindings.findChildViewById(rootView, id);
      if (btnAlertOk == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // The cast to RelativeLayout throws ClassCastException when the supplied root is another
      // view type.
      return new AlertDialogXieyiBinding((RelativeLayout) rootView, alertIvFinish, alertTvTitle,
          btnAlertCancel, btnAlertOk, message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
