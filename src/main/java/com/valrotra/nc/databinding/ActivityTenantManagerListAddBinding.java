/*
 * Gives typed, non-null access to the six child views that the activity_tenant_manager_list_add
 * layout must contain under a RelativeLayout root. Both inflate overloads build the view tree and
 * pass its root to bind, which searches for edt_name, edt_pass, edt_phone, line_zhulei, line_zilei
 * and titleBar in that order. bind either hands all six to the private constructor or throws
 * naming the first one it could not find, so no half-filled binding exists. The object only stores
 * those references, and callers read the public final fields and getRoot.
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

public final class ActivityTenantManagerListAddBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditTextView edtName;

  @NonNull
  public final EditTextView edtPass;

  @NonNull
  public final EditTextView edtPhone;

  @NonNull
  public final LinearLayout lineZhulei;

  @NonNull
  public final LinearLayout lineZilei;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private ActivityTenantManagerListAddBinding(@NonNull RelativeLayout rootView,
      @NonNull EditTextView edtName, @NonNull EditTextView edtPass, @NonNull EditTextView edtPhone,
      @NonNull LinearLayout lineZhulei, @NonNull LinearLayout lineZilei,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.edtName = edtName;
    this.edtPass = edtPass;
    this.edtPhone = edtPhone;
    this.lineZhulei = lineZhulei;
    this.lineZilei = lineZilei;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater gives the layout's root no layout parameters from a container and
   * attaches it nowhere.
   */
  @NonNull
  public static ActivityTenantManagerListAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTenantManagerListAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so the inflater returns the layout root itself; parent, when present,
    // only supplies its layout parameters.
    View root = inflater.inflate(R.layout.activity_tenant_manager_list_add, parent, false);
    // attachToParent true needs a non-null parent, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTenantManagerListAddBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.edt_name;
      // The generic lookup casts to the local's type, so a view of another class under edt_name
      // throws ClassCastException here instead of taking the missing-view path.
      EditTextView edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.edt_pass;
      EditTextView edtPass = ViewBindings.findChildViewById(rootView, id);
      if (edtPass == null) {
        break missingId;
      }

      id = R.id.edt_phone;
      EditTextView edtPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.line_zhulei;
      LinearLayout lineZhulei = ViewBindings.findChildViewById(rootView, id);
      if (lineZhulei == null) {
        break missingId;
      }

      id = R.id.line_zilei;
      LinearLayout lineZilei = ViewBindings.findChildViewById(rootView, id);
      if (lineZilei == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityTenantManagerListAddBinding((RelativeLayout) rootView, edtName, edtPass,
          edtPhone, lineZhulei, lineZilei, titleBar);
    }
    // id names the lookup that failed, so with only edt_pass missing the message reads
    // "com.valrotra.nc:id/edt_pass".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
