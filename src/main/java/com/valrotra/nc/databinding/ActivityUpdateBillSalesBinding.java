/*
 * Gives typed access to the thirteen required children of activity_update_bill_sales under its
 * RelativeLayout root: two EditTextView inputs, a LinearLayout, two RecyclerViews, a nested
 * RelativeLayout, six TextViews and the titleBar. Inflation and direct binding both funnel into
 * bind, which resolves the IDs in a fixed order and either returns a fully populated instance or
 * throws naming the first ID it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.valrotra.nc.R;
import com.valrotra.nc.view.EditTextView;

public final class ActivityUpdateBillSalesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditTextView edtPrice;

  @NonNull
  public final LinearLayout edtPriceCtl;

  @NonNull
  public final RecyclerView listPeasant;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout relaWl;

  /**
   * Typed as EditTextView like edtPrice, despite sharing the tev prefix with the TextView fields
   * below; the lookup casts to this type, so the view at tev_chzl must be one.
   */
  @NonNull
  public final EditTextView tevChzl;

  @NonNull
  public final TextView tevDingd;

  @NonNull
  public final TextView tevNumTotal;

  @NonNull
  public final TextView tevTongji;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvPackModify;

  @NonNull
  public final TextView tvWeight;

  private ActivityUpdateBillSalesBinding(@NonNull RelativeLayout rootView,
      @NonNull EditTextView edtPrice, @NonNull LinearLayout edtPriceCtl,
      @NonNull RecyclerView listPeasant, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout relaWl, @NonNull EditTextView tevChzl, @NonNull TextView tevDingd,
      @NonNull TextView tevNumTotal, @NonNull TextView tevTongji, @NonNull TitleBar titleBar,
      @NonNull TextView tvDetail, @NonNull TextView tvPackModify, @NonNull TextView tvWeight) {
    this.rootView = rootView;
    this.edtPrice = edtPrice;
    this.edtPriceCtl = edtPriceCtl;
    this.listPeasant = listPeasant;
    this.recyclerView = recyclerView;
    this.relaWl = relaWl;
    this.tevChzl = tevChzl;
    this.tevDingd = tevDingd;
    this.tevNumTotal = tevNumTotal;
    this.tevTongji = tevTongji;
    this.titleBar = titleBar;
    this.tvDetail = tvDetail;
    this.tvPackModify = tvPackModify;
    this.tvWeight = tvWeight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateBillSalesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateBillSalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root the parent's layout params while
    // leaving attachment to the check below.
    View root = inflater.inflate(R.layout.activity_update_bill_sales, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateBillSalesBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming exactly the
    // view that was missing and later lookups are skipped.
    missingId: {
      id = R.id.edt_price;
      // findChildViewById is generic, so the result is cast to EditTextView at this assignment; a
      // view of another type at edt_price throws ClassCastException here rather than taking the
      // missing-view path.
      EditTextView edtPrice = ViewBindings.findChildViewById(rootView, id);
      if (edtPrice == null) {
        break missingId;
      }

      id = R.id.edt_price_ctl;
      LinearLayout edtPriceCtl = ViewBindings.findChildViewById(rootView, id);
      if (edtPriceCtl == null) {
        break missingId;
      }

      id = R.id.list_peasant;
      RecyclerView listPeasant = ViewBindings.findChildViewById(rootView, id);
      if (listPeasant == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // A second RecyclerView under its own ID, looked up independently of list_peasant; both must
      // be present.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rela_wl;
      RelativeLayout relaWl = ViewBindings.findChildViewById(rootView, id);
      if (relaWl == null) {
        break missingId;
      }

      id = R.id.tev_chzl;
      EditTextView tevChzl = ViewBindings.findChildViewById(rootView, id);
      if (tevChzl == null) {
        break missingId;
      }

      id = R.id.tev_dingd;
      TextView tevDingd = ViewBindings.findChildViewById(rootView, id);
      if (tevDingd == null) {
        break missingId;
      }

      id = R.id.tev_num_total;
      TextView tevNumTotal = ViewBindings.findChildViewById(rootView, id);
      if (tevNumTotal == null) {
        break missingId;
      }

      id = R.id.tev_tongji;
      TextView tevTongji = ViewBindings.findChildViewById(rootView, id);
      if (tevTongji == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_pack_modify;
      TextView tvPackModify = ViewBindings.findChildViewById(rootView, id);
      if (tvPackModify == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      // The many adjacent TextView and RecyclerView parameters mean argument order is the only
      // thing tying each view to its field; a transposition would compile and silently cross the
      // bindings.
      return new ActivityUpdateBillSalesBinding((RelativeLayout) rootView, edtPrice, edtPriceCtl,
          listPeasant, recyclerView, relaWl, tevChzl, tevDingd, tevNumTotal, tevTongji, titleBar,
          tvDetail, tvPackModify, tvWeight);
    }
    // Only reachable through a break; for example, with tev_tongji absent but every earlier view
    // present, id is R.id.tev_tongji and the message ends in :id/tev_tongji.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
