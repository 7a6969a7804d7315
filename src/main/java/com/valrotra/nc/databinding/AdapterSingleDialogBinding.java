/*
 * Binds the two child views of the adapter_single_dialog layout, a RelativeLayout and a TextView,
 * under a LinearLayout root. The inflate overloads create the tree and pass it to bind. bind
 * returns a binding only if both IDs are found, and otherwise it throws naming the missing one.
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

import com.valrotra.nc.R;

public final class AdapterSingleDialogBinding implements ViewBinding {
  /**
   * The LinearLayout root handed to bind and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout RelaHis;

  @NonNull
  public final TextView tevItem;

  /**
   * Private; bind calls it only after both lookups returned non-null.
   */
  private AdapterSingleDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout RelaHis, @NonNull TextView tevItem) {
    this.rootView = rootView;
    this.RelaHis = RelaHis;
    this.tevItem = tevItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSingleDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSingleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; parent only informs layout params, and the attach follows.
    View root = inflater.inflate(R.layout.adapter_single_dialog, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSingleDialogBinding bind(@NonNull View rootView) {
    // Look up each required child in order; on the first missing one, break out and report its ID.
    int id;
    // If both children are missing, Rela_his is the one reported, since it is looked up first.
    missingId: {
      id = R.id.Rela_his;
      RelativeLayout RelaHis = ViewBindings.findChildViewById(rootView, id);
      if (RelaHis == null) {
        break missingId;
      }

      id = R.id.tev_item;
      TextView tevItem = ViewBindings.findChildViewById(rootView, id);
      if (tevItem == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new AdapterSingleDialogBinding((LinearLayout) rootView, RelaHis, tevItem);
    }
    // For example, a missing tev_item gives "Missing required view with ID:
    // com.valrotra.nc:id/tev_item".
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only after a break; success returns inside the block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
