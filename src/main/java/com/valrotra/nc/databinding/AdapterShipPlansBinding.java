/*
 * Exposes the six TextViews of the adapter_ship_plans layout as final fields. Both inflate
 * overloads inflate the layout and call bind. bind looks each view up by ID under the root and
 * returns a binding only when all six are found, and otherwise it throws naming the first missing
 * one. No container view is looked up; every field is a TextView, and getRoot returns the
 * RelativeLayout root.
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

public final class AdapterShipPlansBinding implements ViewBinding {
  /**
   * Returned by getRoot; the six TextViews were each found under this view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvShip;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvWeight;

  @NonNull
  public final TextView tvWeight1;

  /**
   * Private, so every instance comes from bind with all six TextViews already found.
   */
  private AdapterShipPlansBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvDate,
      @NonNull TextView tvName, @NonNull TextView tvShip, @NonNull TextView tvTotal,
      @NonNull TextView tvWeight, @NonNull TextView tvWeight1) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvShip = tvShip;
    this.tvTotal = tvTotal;
    this.tvWeight = tvWeight;
    this.tvWeight1 = tvWeight1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterShipPlansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterShipPlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes the layout params, but attachToRoot is false because attaching is handled on
    // the next lines.
    View root = inflater.inflate(R.layout.adapter_ship_plans, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterShipPlansBinding bind(@NonNull View rootView) {
    // Look up each required child in order; on the first missing one, break out and report its ID.
    int id;
    // With tv_date and tv_total both absent, tv_date is reported, being looked up first.
    missingId: {
      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_ship;
      TextView tvShip = ViewBindings.findChildViewById(rootView, id);
      if (tvShip == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      id = R.id.tv_weight1;
      TextView tvWeight1 = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight1 == null) {
        break missingId;
      }

      // The root has to be a RelativeLayout for this cast.
      return new AdapterShipPlansBinding((RelativeLayout) rootView, tvDate, tvName, tvShip, tvTotal,
          tvWeight, tvWeight1);
    }
    // For example, a missing tv_ship gives "Missing required view with ID: com.valrotra.nc:id/tv_ship".
    String missingId = rootView.getResources().getResourceName(id);
    // Only a break out of the labeled block reaches here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
