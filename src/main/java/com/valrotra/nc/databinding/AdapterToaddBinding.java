/*
 * Gives typed access to the nine views of the adapter_toadd layout: a nested RelativeLayout, an
 * ImageView and seven text views. Both inflate overloads inflate that layout and finish in bind,
 * which also serves roots inflated elsewhere. bind checks each ID under the root in declaration
 * order and stops at the first one it cannot find, throwing with its name. Otherwise it stores all
 * nine views plus the root in a new instance.
 */
package com.valrotra.nc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrotra.nc.R;

public final class AdapterToaddBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout RelaHis;

  /**
   * Must be an ImageView or a subclass in the layout; a different type fails the typed lookup in
   * bind with ClassCastException.
   */
  @NonNull
  public final ImageView checkBox;

  @NonNull
  public final TextView tevDate;

  @NonNull
  public final TextView tevId;

  @NonNull
  public final TextView tevName;

  @NonNull
  public final TextView tevNoprice;

  @NonNull
  public final TextView tevPrice;

  @NonNull
  public final TextView tevTotalPrice;

  @NonNull
  public final TextView tevWeight;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private AdapterToaddBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout RelaHis,
      @NonNull ImageView checkBox, @NonNull TextView tevDate, @NonNull TextView tevId,
      @NonNull TextView tevName, @NonNull TextView tevNoprice, @NonNull TextView tevPrice,
      @NonNull TextView tevTotalPrice, @NonNull TextView tevWeight) {
    this.rootView = rootView;
    this.RelaHis = RelaHis;
    this.checkBox = checkBox;
    this.tevDate = tevDate;
    this.tevId = tevId;
    this.tevName = tevName;
    this.tevNoprice = tevNoprice;
    this.tevPrice = tevPrice;
    this.tevTotalPrice = tevTotalPrice;
    this.tevWeight = tevWeight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterToaddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterToaddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater size the root from the parent's
    // layout params without adding it. addView below does that only on request, and fails on a
    // null parent.
    View root = inflater.inflate(R.layout.adapter_toadd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterToaddBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    // Example: a layout with every view except tev_weight passes eight checks, then breaks at the
    // ninth with id equal to R.id.tev_weight.
    missingId: {
      id = R.id.Rela_his;
      RelativeLayout RelaHis = ViewBindings.findChildViewById(rootView, id);
      if (RelaHis == null) {
        break missingId;
      }

      id = R.id.check_box;
      ImageView checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.tev_date;
      TextView tevDate = ViewBindings.findChildViewById(rootView, id);
      if (tevDate == null) {
        break missingId;
      }

      id = R.id.tev_id;
      TextView tevId = ViewBindings.findChildViewById(rootView, id);
      if (tevId == null) {
        break missingId;
      }

      id = R.id.tev_name;
      TextView tevName = ViewBindings.findChildViewById(rootView, id);
      if (tevName == null) {
        break missingId;
      }

      id = R.id.tev_noprice;
      TextView tevNoprice = ViewBindings.findChildViewById(rootView, id);
      if (tevNoprice == null) {
        break missingId;
      }

      id = R.id.tev_price;
      TextView tevPrice = ViewBindings.findChildViewById(rootView, id);
      if (tevPrice == null) {
        break missingId;
      }

      id = R.id.tev_total_price;
      TextView tevTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tevTotalPrice == null) {
        break missingId;
      }

      id = R.id.tev_weight;
      TextView tevWeight = ViewBindings.findChildViewById(rootView, id);
      if (tevWeight == null) {
        break missingId;
      }

      // Casting the root needs the layout's top element to be a RelativeLayout.
      return new AdapterToaddBinding((RelativeLayout) rootView, RelaHis, checkBox, tevDate, tevId,
          tevName, tevNoprice, tevPrice, tevTotalPrice, tevWeight);
    }
    // Reached only via break; the message ends with id/ and the missing view's ID name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
