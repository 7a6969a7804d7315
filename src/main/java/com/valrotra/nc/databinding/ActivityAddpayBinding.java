/*
 * Holds typed references into the activity_addpay layout: a RelativeLayout root, two EditTextView
 * fields, a LinearLayout, two TextViews and a TitleBar. inflate produces the view tree and passes
 * it to bind. bind looks up each child by id and stops at the first one that is absent. An
 * instance exists only when all six children were found, so its fields never need null checks.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.valrotra.nc.R;
import com.valrotra.nc.view.EditTextView;

public final class ActivityAddpayBinding implements ViewBinding {
  /**
   * Private root, reachable through getRoot; its declared type is RelativeLayout because bind
   * casts the layout's root to that.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditTextView edtPrice;

  @NonNull
  public final EditTextView edtText;

  @NonNull
  public final LinearLayout lineZhulei;

  @NonNull
  public final TextView tevData;

  @NonNull
  public final TextView tevPayxiang;

  @NonNull
  public final TitleBar titleBar;

  private ActivityAddpayBinding(@NonNull RelativeLayout rootView,
      @NonNull EditTextView edtPrice, @NonNull EditTextView edtText,
      @NonNull LinearLayout lineZhulei, @NonNull TextView tevData, @NonNull TextView tevPayxiang,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.edtPrice = edtPrice;
    this.edtText = edtText;
    this.lineZhulei = lineZhulei;
    this.tevData = tevData;
    this.tevPayxiang = tevPayxiang;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddpayBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached binding, and the caller is responsible for placing getRoot() in a view
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddpayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value on the layout's root even when
    // parent is given, so bind searches the right tree.
    View root = inflater.inflate(R.layout.activity_addpay, parent, false);
    // This branch calls addView on parent, so a true flag with a null parent is not allowed.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddpayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // findChildViewById is generic, so the assignment carries a checkcast: if edt_price exists
      // but is not an EditTextView, a ClassCastException is thrown here instead of the
      // missing-view error.
      id = R.id.edt_price;
      EditTextView edtPrice = ViewBindings.findChildViewById(rootView, id);
      if (edtPrice == null) {
        break missingId;
      }

      id = R.id.edt_text;
      EditTextView edtText = ViewBindings.findChildViewById(rootView, id);
      if (edtText == null) {
        break missingId;
      }

      id = R.id.line_zhulei;
      LinearLayout lineZhulei = ViewBindings.findChildViewById(rootView, id);
      if (lineZhulei == null) {
        break missingId;
      }

      id = R.id.tev_data;
      TextView tevData = ViewBindings.findChildViewById(rootView, id);
      if (tevData == null) {
        break missingId;
      }

      id = R.id.tev_payxiang;
      TextView tevPayxiang = ViewBindings.findChildViewById(rootView, id);
      if (tevPayxiang == null) {
        break missingId;
      }

      // titleBar is the last lookup; a layout missing both edt_text and titleBar reports only
      // edt_text, because the block exits at the first failure.
      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // edtPrice and edtText share a type, as do tevData and tevPayxiang, so swapping either pair
      // here would still compile but would bind the wrong views.
      return new ActivityAddpayBinding((RelativeLayout) rootView, edtPrice, edtText, lineZhulei,
          tevData, tevPayxiang, titleBar);
    }
    // Reached only through break missingId, with id set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
