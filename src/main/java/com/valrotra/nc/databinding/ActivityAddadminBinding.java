/*
 * Gives typed access to the nine child views of the activity_addadmin layout. The inflate
 * overloads create the layout's view tree and pass the root to bind. bind finds each child by id
 * in a fixed order and throws on the first one absent; otherwise it builds the binding through the
 * private constructor. All public fields are therefore non-null once an instance exists.
 */
package com.valrotra.nc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.valrotra.nc.R;
import com.valrotra.nc.view.EditTextView;

public final class ActivityAddadminBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditTextView edtName;

  @NonNull
  public final EditTextView edtPass;

  @NonNull
  public final EditTextView edtPhone;

  @NonNull
  public final LinearLayout lineName;

  @NonNull
  public final LinearLayout lineZhulei;

  @NonNull
  public final LinearLayout lineZilei;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tevJse;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private ActivityAddadminBinding(@NonNull RelativeLayout rootView, @NonNull EditTextView edtName,
      @NonNull EditTextView edtPass, @NonNull EditTextView edtPhone,
      @NonNull LinearLayout lineName, @NonNull LinearLayout lineZhulei,
      @NonNull LinearLayout lineZilei, @NonNull RecyclerView recyclerview,
      @NonNull TextView tevJse, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.edtName = edtName;
    this.edtPass = edtPass;
    this.edtPhone = edtPhone;
    this.lineName = lineName;
    this.lineZhulei = lineZhulei;
    this.lineZilei = lineZilei;
    this.recyclerview = recyclerview;
    this.tevJse = tevJse;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddadminBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form for activities: no parent is used, and the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddadminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching with true would make inflate return
    // the parent, not the layout root that bind must receive.
    View root = inflater.inflate(R.layout.activity_addadmin, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddadminBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any break leaves this block with id set to the view that was not found and skips the
    // constructor call.
    missingId: {
      // Order matters for error reporting: if edt_name and edt_pass are both missing, only
      // edt_name appears in the message.
      id = R.id.edt_name;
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

      id = R.id.line_name;
      LinearLayout lineName = ViewBindings.findChildViewById(rootView, id);
      if (lineName == null) {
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

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tev_jse;
      TextView tevJse = ViewBindings.findChildViewById(rootView, id);
      if (tevJse == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root element is not a
      // RelativeLayout, even when every child was found.
      return new ActivityAddadminBinding((RelativeLayout) rootView, edtName, edtPass, edtPhone,
          lineName, lineZhulei, lineZilei, recyclerview, tevJse, titleBar);
    }
    // The numeric id is converted to its full resource name so the exception identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
