/*
 * Binds the activity_modifypass layout: inflate builds the tree, then bind checks seven required
 * ids in field order. Once all are found, the private constructor stores the views in final
 * fields. The first missing id stops the binding with an exception naming it, so a created
 * instance has no null fields.
 */
package com.valrotra.nc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.valrotra.nc.R;
import com.valrotra.nc.view.EditTextView;

public final class ActivityModifypassBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditTextView edtNewpass;

  @NonNull
  public final EditTextView edtNumber;

  @NonNull
  public final EditTextView edtPass;

  @NonNull
  public final LinearLayout lineDate;

  @NonNull
  public final LinearLayout lineMoney;

  @NonNull
  public final LinearLayout lineName;

  @NonNull
  public final TitleBar titleBar;

  private ActivityModifypassBinding(@NonNull RelativeLayout rootView,
      @NonNull EditTextView edtNewpass, @NonNull EditTextView edtNumber,
      @NonNull EditTextView edtPass, @NonNull LinearLayout lineDate,
      @NonNull LinearLayout lineMoney, @NonNull LinearLayout lineName,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.edtNewpass = edtNewpass;
    this.edtNumber = edtNumber;
    this.edtPass = edtPass;
    this.lineDate = lineDate;
    this.lineMoney = lineMoney;
    this.lineName = lineName;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifypassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifypassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives this layout's root; the parent, if any, only
    // supplies layout parameters before the explicit addView.
    View root = inflater.inflate(R.layout.activity_modifypass, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifypassBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Success leaves only through the return at the block's end; each break carries the id of the
    // first absent view to the error path.
    missingId: {
      // Lookups run in this order, so when both edt_pass and titleBar are missing, the reported id
      // is edt_pass.
      id = R.id.edt_newpass;
      EditTextView edtNewpass = ViewBindings.findChildViewById(rootView, id);
      if (edtNewpass == null) {
        break missingId;
      }

      id = R.id.edt_number;
      EditTextView edtNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtNumber == null) {
        break missingId;
      }

      id = R.id.edt_pass;
      EditTextView edtPass = ViewBindings.findChildViewById(rootView, id);
      if (edtPass == null) {
        break missingId;
      }

      id = R.id.line_date;
      LinearLayout lineDate = ViewBindings.findChildViewById(rootView, id);
      if (lineDate == null) {
        break missingId;
      }

      id = R.id.line_money;
      LinearLayout lineMoney = ViewBindings.findChildViewById(rootView, id);
      if (lineMoney == null) {
        break missingId;
      }

      id = R.id.line_name;
      LinearLayout lineName = ViewBindings.findChildViewById(rootView, id);
      if (lineName == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires the root itself to be a RelativeLayout; otherwise it throws
      // ClassCastException.
      return new ActivityModifypassBinding((RelativeLayout) rootView, edtNewpass, edtNumber,
          edtPass, lineDate, lineMoney, lineName, titleBar);
    }
    // Turns the failing id into its resource name, which ends in id/ followed by the entry, for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
