/*
 * Holds typed references to the five ID'd views of R.layout.activity_manager_worker_add: two
 * EditTextView inputs, two LinearLayouts and a TitleBar, under a RelativeLayout root. inflate
 * builds the tree and hands it to bind. bind checks each ID in field order and throws on the first
 * one absent. Only a complete set reaches the private constructor, so no public field is ever
 * null.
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

public final class ActivityManagerWorkerAddBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Must be the app's EditTextView type in the layout, or the typed lookup in bind throws
   * ClassCastException.
   */
  @NonNull
  public final EditTextView edtName;

  @NonNull
  public final EditTextView edtPhone;

  /**
   * bind only requires that these containers exist; it does not inspect their children.
   */
  @NonNull
  public final LinearLayout lineZhulei;

  @NonNull
  public final LinearLayout lineZilei;

  @NonNull
  public final TitleBar titleBar;

  private ActivityManagerWorkerAddBinding(@NonNull RelativeLayout rootView,
      @NonNull EditTextView edtName, @NonNull EditTextView edtPhone,
      @NonNull LinearLayout lineZhulei, @NonNull LinearLayout lineZilei,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.edtName = edtName;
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

  @NonNull
  public static ActivityManagerWorkerAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManagerWorkerAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, so the root is added by addView below. That
    // call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_manager_worker_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManagerWorkerAddBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // A break leaves id at the ID that failed, which the code after the block reports.
    missingId: {
      id = R.id.edt_name;
      EditTextView edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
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

      // Reached only when all five lookups succeeded. The cast then requires the root to be a
      // RelativeLayout.
      return new ActivityManagerWorkerAddBinding((RelativeLayout) rootView, edtName, edtPhone,
          lineZhulei, lineZilei, titleBar);
    }
    // For example, if edt_name and edt_phone are found but line_zhulei is not, the message names
    // line_zhulei, the first gap in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
