/*
 * Gives typed access to the thirteen child views of the activity_addchuhuo layout. The inflate
 * overloads create the view tree and call bind on its root. bind looks up each child by id in a
 * fixed order and throws on the first one missing. Otherwise it constructs the binding, so every
 * public field is non-null from then on and getRoot returns the bound root.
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

public final class ActivityAddchuhuoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditTextView edtPrice;

  /**
   * Typed LinearLayout, not an input field, even though its id shares the edt_price prefix with
   * edtPrice above.
   */
  @NonNull
  public final LinearLayout edtPriceCtl;

  /**
   * One of two RecyclerViews in this binding; bind requires both listPeasant and recyclerView to
   * exist.
   */
  @NonNull
  public final RecyclerView listPeasant;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A nested RelativeLayout distinct from the root; findChildViewById searches only below the
   * root, so the root itself never satisfies this lookup.
   */
  @NonNull
  public final RelativeLayout relaWl;

  /**
   * Typed EditTextView, unlike the other tev-prefixed fields, which are plain TextViews.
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

  /**
   * Private, so the only path to an instance is bind, which calls this only after all thirteen
   * lookups return non-null.
   */
  private ActivityAddchuhuoBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityAddchuhuoBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is inflated without parent-derived layout params and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddchuhuoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root correct layout params without
    // attaching it. Attaching here would make inflate return parent, and bind would then search
    // the parent instead of this layout.
    View root = inflater.inflate(R.layout.activity_addchuhuo, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // unconditionally.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddchuhuoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Labeled block used as a forward jump: a break goes straight to the error path with id
    // holding the failed lookup.
    missingId: {
      // Checks run top to bottom, so the message reports only the first missing view in this
      // order; for example, edt_price is reported before list_peasant.
      id = R.id.edt_price;
      // The generic result is cast to EditTextView at this assignment, so a view of a different
      // class under edt_price throws ClassCastException instead of producing null.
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

      // Reached only when all thirteen views were found; casting the root throws
      // ClassCastException if the layout's root is not a RelativeLayout.
      return new ActivityAddchuhuoBinding((RelativeLayout) rootView, edtPrice, edtPriceCtl,
          listPeasant, recyclerView, relaWl, tevChzl, tevDingd, tevNumTotal, tevTongji, titleBar,
          tvDetail, tvPackModify, tvWeight);
    }
    // The resource name, not the raw integer, goes into the message so the missing view can be
    // identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
