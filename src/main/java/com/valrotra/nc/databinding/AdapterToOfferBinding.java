/*
 * Binds the adapter_to_offer layout to eight typed fields: a nested RelativeLayout, an ImageView
 * and six text views. inflate turns the layout into a view tree and hands the root to bind. bind
 * looks up the eight views by ID under that root, in declaration order, and builds the instance
 * together with the root only when all of them exist. A root missing any of them causes an
 * exception naming the first absent ID, so no field is ever null.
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

public final class AdapterToOfferBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout RelaHis;

  /**
   * Typed as ImageView, so the view with ID check_box must be an ImageView or a subclass; any
   * other type fails with ClassCastException at its lookup.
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
  public final TextView tevPrice;

  @NonNull
  public final TextView tevTotalPrice;

  @NonNull
  public final TextView tvPeeling;

  /**
   * Called only from bind, once all eight lookups have succeeded.
   */
  private AdapterToOfferBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout RelaHis,
      @NonNull ImageView checkBox, @NonNull TextView tevDate, @NonNull TextView tevId,
      @NonNull TextView tevName, @NonNull TextView tevPrice, @NonNull TextView tevTotalPrice,
      @NonNull TextView tvPeeling) {
    this.rootView = rootView;
    this.RelaHis = RelaHis;
    this.checkBox = checkBox;
    this.tevDate = tevDate;
    this.tevId = tevId;
    this.tevName = tevName;
    this.tevPrice = tevPrice;
    this.tevTotalPrice = tevTotalPrice;
    this.tvPeeling = tvPeeling;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterToOfferBinding inflate(@NonNull LayoutInflater inflater) {
    // Standalone inflation: no parent, no layout params from a container, and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterToOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation. The explicit addView below requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_to_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterToOfferBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    // Eight lookups run in sequence. For example, if check_box and tv_peeling are both absent, the
    // block stops at check_box, second in line, and the later views are never searched.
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

      id = R.id.tv_peeling;
      TextView tvPeeling = ViewBindings.findChildViewById(rootView, id);
      if (tvPeeling == null) {
        break missingId;
      }

      return new AdapterToOfferBinding((RelativeLayout) rootView, RelaHis, checkBox, tevDate, tevId,
          tevName, tevPrice, tevTotalPrice, tvPeeling);
    }
    // getResourceName maps the leftover id to a readable name ending in id/ plus that view's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
