/*
 * Gives typed access to the five text views of the adapter_startpay layout. Either inflate
 * overload inflates that layout and ends in bind, which finds each view by ID beneath the given
 * root and wraps them, with the root, in a new instance. Code that already holds an inflated root
 * calls bind directly. When any expected ID is absent, bind throws and no instance is made.
 */
package com.valrotra.nc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrotra.nc.R;

public final class AdapterStartpayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tevDate;

  @NonNull
  public final TextView tevId;

  @NonNull
  public final TextView tevName;

  @NonNull
  public final TextView tevNoprice;

  @NonNull
  public final TextView tevPinzhi;

  /**
   * Private, so every instance comes from bind with all five views already found.
   */
  private AdapterStartpayBinding(@NonNull RelativeLayout rootView, @NonNull TextView tevDate,
      @NonNull TextView tevId, @NonNull TextView tevName, @NonNull TextView tevNoprice,
      @NonNull TextView tevPinzhi) {
    this.rootView = rootView;
    this.tevDate = tevDate;
    this.tevId = tevId;
    this.tevName = tevName;
    this.tevNoprice = tevNoprice;
    this.tevPinzhi = tevPinzhi;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterStartpayBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterStartpayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching, if asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.adapter_startpay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterStartpayBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    // Checks go tev_date, tev_id, tev_name, tev_noprice, tev_pinzhi. If tev_noprice and tev_pinzhi
    // are both gone, the message names tev_noprice.
    missingId: {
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

      id = R.id.tev_pinzhi;
      TextView tevPinzhi = ViewBindings.findChildViewById(rootView, id);
      if (tevPinzhi == null) {
        break missingId;
      }

      return new AdapterStartpayBinding((RelativeLayout) rootView, tevDate, tevId, tevName,
          tevNoprice, tevPinzhi);
    }
    // Turns the failed ID into its full resource name, which ends in id/ followed by the view's ID
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
