/*
 * Holds direct references to the ten child views of the adapter_packing_spec layout, which sit
 * under a RelativeLayout root. inflate builds the view tree from resources and hands its root to
 * bind, and bind can also be used alone on a tree that was inflated elsewhere. bind resolves each
 * child by id in a fixed order. If all are found, it builds an instance whose references never
 * change; otherwise it throws an exception naming the first id that could not be found. getRoot
 * gives back the root that bind received.
 */
package com.valrotra.nc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrotra.nc.R;

/**
 * A view binding for layout {@code R.layout.adapter_packing_spec} (resource: {@code R.layout.adapter_packing_spec}).
 */
public final class AdapterPackingSpecBinding implements ViewBinding {

  /**
   * The root exactly as passed to bind; only getRoot exposes it.
   */
  @NonNull
  private final android.widget.RelativeLayout rootView;

  /**
   * Found under the Rela_his id and stored as a LinearLayout in this layout.
   */
  @NonNull
  public final android.widget.LinearLayout RelaHis;

  /**
   * All public view fields are final and assigned only in the constructor, so on an instance from
   * bind each one refers to a view that was found.
   */
  @NonNull
  public final android.widget.TextView tevAddtime;

  @NonNull
  public final android.widget.TextView tevBroPrice;

  @NonNull
  public final android.widget.TextView tevName;

  @NonNull
  public final android.widget.TextView tevPacking;

  @NonNull
  public final android.widget.TextView tevTrucking;

  @NonNull
  public final android.widget.TextView tvDelete;

  @NonNull
  public final android.widget.TextView tvPackWeight;

  @NonNull
  public final android.widget.TextView tvTotalPrice;

  @NonNull
  public final android.widget.TextView tvTotalWeight;

  /**
   * Private, so instances only come from bind after all ten views were verified. Nine TextViews
   * are passed by position, and a swapped pair in bind's call would compile yet wire the wrong
   * views.
   */
  private AdapterPackingSpecBinding(@NonNull android.widget.RelativeLayout rootView,
                                    @NonNull android.widget.LinearLayout RelaHis,
                                    @NonNull android.widget.TextView tevAddtime,
                                    @NonNull android.widget.TextView tevBroPrice,
                                    @NonNull android.widget.TextView tevName,
                                    @NonNull android.widget.TextView tevPacking,
                                    @NonNull android.widget.TextView tevTrucking,
                                    @NonNull android.widget.TextView tvDelete,
                                    @NonNull android.widget.TextView tvPackWeight,
                                    @NonNull android.widget.TextView tvTotalPrice,
                                    @NonNull android.widget.TextView tvTotalWeight) {
    this.rootView = rootView;
    this.RelaHis = RelaHis;
    this.tevAddtime = tevAddtime;
    this.tevBroPrice = tevBroPrice;
    this.tevName = tevName;
    this.tevPacking = tevPacking;
    this.tevTrucking = tevTrucking;
    this.tvDelete = tvDelete;
    this.tvPackWeight = tvPackWeight;
    this.tvTotalPrice = tvTotalPrice;
    this.tvTotalWeight = tvTotalWeight;
  }

  @Override
  @NonNull
  public android.widget.RelativeLayout getRoot() {
    // Returns the same root that bind received, typed as RelativeLayout.
    return rootView;
  }

  @NonNull
  public static AdapterPackingSpecBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params are generated for the root, so its layout_ attributes
    // stay unapplied until it is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPackingSpecBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so inflate returns the layout's root and not the parent, since
    // bind needs the root; a non-null parent still sets the root's layout params.
    View root = inflater.inflate(R.layout.adapter_packing_spec, parent, false);
    if (attachToParent) {
      // This path requires a non-null parent; with null it throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPackingSpecBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each of the ten lookups, so a break leaves it holding the first absent
    // view. The lookups after that point do not run, and only that one missing view is reported.
    missingId: {
      id = R.id.Rela_his;
      // findChildViewById returns null when nothing under rootView carries this id; that null
      // leads to the break.
      android.widget.LinearLayout RelaHis = ViewBindings.findChildViewById(rootView, id);
      if (RelaHis == null) {
        break missingId;
      }

      id = R.id.tev_addtime;
      android.widget.TextView tevAddtime = ViewBindings.findChildViewById(rootView, id);
      if (tevAddtime == null) {
        break missingId;
      }

      id = R.id.tev_bro_price;
      android.widget.TextView tevBroPrice = ViewBindings.findChildViewById(rootView, id);
      if (tevBroPrice == null) {
        break missingId;
      }

      id = R.id.tev_name;
      android.widget.TextView tevName = ViewBindings.findChildViewById(rootView, id);
      if (tevName == null) {
        break missingId;
      }

      id = R.id.tev_packing;
      android.widget.TextView tevPacking = ViewBindings.findChildViewById(rootView, id);
      if (tevPacking == null) {
        break missingId;
      }

      id = R.id.tev_trucking;
      android.widget.TextView tevTrucking = ViewBindings.findChildViewById(rootView, id);
      if (tevTrucking == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      android.widget.TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_pack_weight;
      android.widget.TextView tvPackWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvPackWeight == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      android.widget.TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = R.id.tv_total_weight;
      android.widget.TextView tvTotalWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalWeight == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast throws ClassCastException if the
      // root is not a RelativeLayout, so a wrong root type fails even though every child was
      // found.
      return new AdapterPackingSpecBinding((android.widget.RelativeLayout) rootView, RelaHis,
          tevAddtime, tevBroPrice, tevName, tevPacking, tevTrucking, tvDelete, tvPackWeight,
          tvTotalPrice, tvTotalWeight);
    }
    // E.g. "com.valrotra.nc:id/tev_trucking" when that view is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with the resource name, so the log shows the readable id
    // rather than its integer value.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
