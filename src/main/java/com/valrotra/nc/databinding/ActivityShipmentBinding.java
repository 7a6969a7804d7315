/*
 * Binds the activity_shipment layout, whose root is a LinearLayout, into typed fields, one of
 * which is a nested binding for an included sub-layout. The inflate overloads build the layout and
 * pass its root to bind. bind looks up five widgets plus one container view and constructs the
 * binding only if all of them are present.
 */
package com.valrotra.nc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.valrotra.nc.R;

public final class ActivityShipmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContainer;

  /**
   * Held as a ViewRecyclerBinding, not a raw view, so the included layout's own children are
   * reached through this nested object.
   */
  @NonNull
  public final ViewRecyclerBinding recyc;

  @NonNull
  public final TextView tevDate;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvPrice;

  private ActivityShipmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContainer, @NonNull ViewRecyclerBinding recyc,
      @NonNull TextView tevDate, @NonNull TitleBar titleBar, @NonNull TextView tvAll,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.recyc = recyc;
    this.tevDate = tevDate;
    this.titleBar = titleBar;
    this.tvAll = tvAll;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShipmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and then attaches explicitly; parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_shipment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShipmentBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.recyc;
      // Looked up as a plain View because its children are bound separately by
      // ViewRecyclerBinding.bind in the next step.
      View recyc = ViewBindings.findChildViewById(rootView, id);
      if (recyc == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups and has no break path here, so any
      // failure inside it surfaces from that call rather than through the missingId block.
      ViewRecyclerBinding binding_recyc = ViewRecyclerBinding.bind(recyc);

      id = R.id.tev_date;
      TextView tevDate = ViewBindings.findChildViewById(rootView, id);
      if (tevDate == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      return new ActivityShipmentBinding((LinearLayout) rootView, llContainer, binding_recyc,
          tevDate, titleBar, tvAll, tvPrice);
    }
    // Uses the id left by the last lookup attempted; if ll_container through titleBar are found
    // but tv_all is not, the message names tv_all.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
