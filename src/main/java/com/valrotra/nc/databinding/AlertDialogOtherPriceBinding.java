/*
 * Binds the alert_dialog_other_price layout to typed fields for two buttons, two EditTextView
 * inputs, a title and a plain View. inflate creates the tree and delegates to bind. bind can also
 * be used alone on an existing root, and it resolves each child by id in a fixed order.
 * Construction is private, so every instance comes from bind with all six views present.
 */
package com.valrotra.nc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrotra.nc.R;
import com.valrotra.nc.view.EditTextView;

public final class AlertDialogOtherPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAlertCancel;

  @NonNull
  public final Button btnAlertOk;

  @NonNull
  public final EditTextView edtName;

  @NonNull
  public final EditTextView edtPrice;

  @NonNull
  public final TextView tvAlertTitle;

  @NonNull
  public final View vAlertLine;

  private AlertDialogOtherPriceBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAlertCancel, @NonNull Button btnAlertOk, @NonNull EditTextView edtName,
      @NonNull EditTextView edtPrice, @NonNull TextView tvAlertTitle, @NonNull View vAlertLine) {
    this.rootView = rootView;
    this.btnAlertCancel = btnAlertCancel;
    this.btnAlertOk = btnAlertOk;
    this.edtName = edtName;
    this.edtPrice = edtPrice;
    this.tvAlertTitle = tvAlertTitle;
    this.vAlertLine = vAlertLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogOtherPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogOtherPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns this layout's own root rather than the
    // parent. Adding the root to parent is done separately, which requires parent to be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.alert_dialog_other_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogOtherPriceBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block serves as an early exit: any null lookup breaks out past the return to the
    // error path, with id still set to the view that was not found. For example, if the first four
    // views are found and tv_alert_title is not, the exception names tv_alert_title.
    missingId: {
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

      id = R.id.edt_name;
      EditTextView edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.edt_price;
      EditTextView edtPrice = ViewBindings.findChildViewById(rootView, id);
      if (edtPrice == null) {
        break missingId;
      }

      id = R.id.tv_alert_title;
      TextView tvAlertTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertTitle == null) {
        break missingId;
      }

      id = R.id.v_alert_line;
      View vAlertLine = ViewBindings.findChildViewById(rootView, id);
      if (vAlertLine == null) {
        break missingId;
      }

      return new AlertDialogOtherPriceBinding((LinearLayout) rootView, btnAlertCancel, btnAlertOk,
          edtName, edtPrice, tvAlertTitle, vAlertLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
