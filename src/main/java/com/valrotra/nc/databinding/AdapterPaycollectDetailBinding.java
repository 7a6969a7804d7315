/*
 * Binds the views of the adapter_paycollect_detail layout to typed fields, so callers reach them
 * without calling findViewById themselves. Both inflate overloads build the view tree and pass its
 * root to bind. bind resolves all twelve child views by ID and either returns a binding holding
 * every one or throws naming the first ID it could not find. The fields are final and set once,
 * and getRoot returns the RelativeLayout that the lookups searched under.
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

public final class AdapterPaycollectDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the view every public field below was
   * found under.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout RelaHis;

  @NonNull
  public final LinearLayout line;

  @NonNull
  public final TextView tevCost1;

  @NonNull
  public final TextView tevCost2;

  @NonNull
  public final TextView tevCost3;

  @NonNull
  public final TextView tevId;

  @NonNull
  public final TextView tevJians;

  @NonNull
  public final TextView tevOtherList;

  @NonNull
  public final TextView tevPrice1;

  @NonNull
  public final TextView tevTotalPrice;

  @NonNull
  public final TextView tevWeight;

  @NonNull
  public final View vie1;

  private AdapterPaycollectDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout RelaHis, @NonNull LinearLayout line, @NonNull TextView tevCost1,
      @NonNull TextView tevCost2, @NonNull TextView tevCost3, @NonNull TextView tevId,
      @NonNull TextView tevJians, @NonNull TextView tevOtherList, @NonNull TextView tevPrice1,
      @NonNull TextView tevTotalPrice, @NonNull TextView tevWeight, @NonNull View vie1) {
    this.rootView = rootView;
    this.RelaHis = RelaHis;
    this.line = line;
    this.tevCost1 = tevCost1;
    this.tevCost2 = tevCost2;
    this.tevCost3 = tevCost3;
    this.tevId = tevId;
    this.tevJians = tevJians;
    this.tevOtherList = tevOtherList;
    this.tevPrice1 = tevPrice1;
    this.tevTotalPrice = tevTotalPrice;
    this.tevWeight = tevWeight;
    this.vie1 = vie1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPaycollectDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes attachToParent as false, so the null parent is never dereferenced; without a parent,
    // layout size attributes on the root are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPaycollectDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is wanted; parent is still passed so the inflater
    // can build layout params that fit it, and the attach itself happens on the next lines.
    View root = inflater.inflate(R.layout.adapter_paycollect_detail, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // An attached root and a detached root both go through the same lookups in bind.
    return bind(root);
  }

  @NonNull
  public static AdapterPaycollectDetailBinding bind(@NonNull View rootView) {
    // Look up each required child in order; on the first missing one, break out and report its ID.
    int id;
    // The order of the lookups decides which ID is reported when several are absent: if both
    // tev_cost1 and tev_weight are missing, the message names tev_cost1, because it is looked up
    // first.
    missingId: {
      id = R.id.Rela_his;
      RelativeLayout RelaHis = ViewBindings.findChildViewById(rootView, id);
      if (RelaHis == null) {
        break missingId;
      }

      id = R.id.line;
      LinearLayout line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tev_cost1;
      TextView tevCost1 = ViewBindings.findChildViewById(rootView, id);
      if (tevCost1 == null) {
        break missingId;
      }

      id = R.id.tev_cost2;
      TextView tevCost2 = ViewBindings.findChildViewById(rootView, id);
      if (tevCost2 == null) {
        break missingId;
      }

      id = R.id.tev_cost3;
      TextView tevCost3 = ViewBindings.findChildViewById(rootView, id);
      if (tevCost3 == null) {
        break missingId;
      }

      id = R.id.tev_id;
      TextView tevId = ViewBindings.findChildViewById(rootView, id);
      if (tevId == null) {
        break missingId;
      }

      id = R.id.tev_jians;
      TextView tevJians = ViewBindings.findChildViewById(rootView, id);
      if (tevJians == null) {
        break missingId;
      }

      id = R.id.tev_other_list;
      TextView tevOtherList = ViewBindings.findChildViewById(rootView, id);
      if (tevOtherList == null) {
        break missingId;
      }

      id = R.id.tev_price1;
      TextView tevPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (tevPrice1 == null) {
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

      id = R.id.vie_1;
      View vie1 = ViewBindings.findChildViewById(rootView, id);
      if (vie1 == null) {
        break missingId;
      }

      // The cast requires the bound root to be a RelativeLayout; any other root type fails here
      // with ClassCastException instead of the missing-view message.
      return new AdapterPaycollectDetailBinding((RelativeLayout) rootView, RelaHis, line, tevCost1,
          tevCost2, tevCost3, tevId, tevJians, tevOtherList, tevPrice1, tevTotalPrice, tevWeight,
          vie1);
    }
    // getResourceName returns the full name. For example, a missing tev_cost2 yields "Missing
    // required view with ID: com.valrotra.nc:id/tev_cost2".
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, because the success path returns inside the block; a caller
    // handling a missing view has to catch NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
