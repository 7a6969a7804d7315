/*
 * Binds the activity_uncollected_price layout, rooted at a RelativeLayout, to eight required
 * children: two LinearLayouts, four TextViews, the titleBar and a nested ViewRecyclerBinding for
 * recyc. Callers inflate through either overload or pass an existing root to bind; both routes run
 * the same lookups in field order and build the instance only when all eight are found.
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

import com.hjq.bar.TitleBar;
import com.valrotra.nc.R;

public final class ActivityUncollectedPriceBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout so getRoot returns it without a cast; bind performs that cast once
   * when constructing.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llMycollectionBottomDialog;

  @NonNull
  public final ViewRecyclerBinding recyc;

  @NonNull
  public final LinearLayout relaContent;

  @NonNull
  public final TextView selectAll;

  @NonNull
  public final TextView tevDate;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvSelectNum;

  private ActivityUncollectedPriceBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llMycollectionBottomDialog, @NonNull ViewRecyclerBinding recyc,
      @NonNull LinearLayout relaContent, @NonNull TextView selectAll, @NonNull TextView tevDate,
      @NonNull TitleBar titleBar, @NonNull TextView tv, @NonNull TextView tvSelectNum) {
    this.rootView = rootView;
    this.llMycollectionBottomDialog = llMycollectionBottomDialog;
    this.recyc = recyc;
    this.relaContent = relaContent;
    this.selectAll = selectAll;
    this.tevDate = tevDate;
    this.titleBar = titleBar;
    this.tv = tv;
    this.tvSelectNum = tvSelectNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUncollectedPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUncollectedPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here so the add below is the only attach; attachToParent true with
    // a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_uncollected_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUncollectedPriceBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // The labeled block is a single failure exit: each null lookup breaks out with id still
    // holding the ID just tried, so when several views are absent only the first in this order is
    // reported.
    missingId: {
      id = R.id.ll_mycollection_bottom_dialog;
      LinearLayout llMycollectionBottomDialog = ViewBindings.findChildViewById(rootView, id);
      if (llMycollectionBottomDialog == null) {
        break missingId;
      }

      id = R.id.recyc;
      View recyc = ViewBindings.findChildViewById(rootView, id);
      if (recyc == null) {
        break missingId;
      }
      // Any exception from the nested ViewRecyclerBinding.bind propagates before rela_content and
      // the later IDs are checked.
      ViewRecyclerBinding binding_recyc = ViewRecyclerBinding.bind(recyc);

      id = R.id.rela_content;
      LinearLayout relaContent = ViewBindings.findChildViewById(rootView, id);
      if (relaContent == null) {
        break missingId;
      }

      id = R.id.select_all;
      TextView selectAll = ViewBindings.findChildViewById(rootView, id);
      if (selectAll == null) {
        break missingId;
      }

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

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_select_num;
      TextView tvSelectNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectNum == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; the four TextViews share a type,
      // so swapping two would compile yet bind the wrong views.
      return new ActivityUncollectedPriceBinding((RelativeLayout) rootView,
          llMycollectionBottomDialog, binding_recyc, relaContent, selectAll, tevDate, titleBar, tv,
          tvSelectNum);
    }
    // getResourceName returns the package:type/entry form, so a missing tev_date gives a message
    // ending in :id/tev_date; an ID unknown to the resources throws Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
