/*
 * Binds the activity_tenant_manager_add layout, whose root is a RelativeLayout, into three typed
 * fields. The inflate overloads build the layout and pass its root to bind. bind resolves
 * edt_name, line_name and titleBar in that order, and constructs the binding only when all three
 * are found.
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

public final class ActivityTenantManagerAddBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditTextView edtName;

  @NonNull
  public final LinearLayout lineName;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Private so every instance comes from bind with views already checked to be non-null.
   */
  private ActivityTenantManagerAddBinding(@NonNull RelativeLayout rootView,
      @NonNull EditTextView edtName, @NonNull LinearLayout lineName,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.edtName = edtName;
    this.lineName = lineName;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTenantManagerAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTenantManagerAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and then attaches explicitly; parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_tenant_manager_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTenantManagerAddBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    // id is set before each lookup, so if edt_name is found but line_name is not, the error names
    // line_name.
    missingId: {
      id = R.id.edt_name;
      EditTextView edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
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

      // The cast requires the root to be a RelativeLayout; any other type throws
      // ClassCastException here.
      return new ActivityTenantManagerAddBinding((RelativeLayout) rootView, edtName, lineName,
          titleBar);
    }
    // getResourceName gives the package:type/entry name of the id that failed, which the exception
    // message then carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
