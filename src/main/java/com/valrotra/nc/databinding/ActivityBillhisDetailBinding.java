/*
 * Binds the activity_billhis_detail layout, whose RelativeLayout root holds fourteen required
 * children: an app bar, two LinearLayouts, the recycler section, a title bar, eight TextViews and
 * one EditTextView. inflate builds the tree and delegates to bind. bind searches for each child in
 * a fixed order, stops at the first missing one and throws a NullPointerException carrying that
 * ID's resource name. Only a complete set reaches the private constructor, so every public field
 * is non-null. Being final, each field keeps the same view for the life of the binding.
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

import com.google.android.material.appbar.AppBarLayout;
import com.hjq.bar.TitleBar;
import com.valrotra.nc.R;
import com.valrotra.nc.view.EditTextView;

public final class ActivityBillhisDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns this same instance typed as
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llMycollectionBottomDialog;

  /**
   * Holds the binding returned for the recyc view rather than the view itself.
   */
  @NonNull
  public final ViewRecyclerBinding recyc;

  @NonNull
  public final TextView selectAll;

  @NonNull
  public final TextView tevDanwei;

  @NonNull
  public final TextView tevDate;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvPrint;

  @NonNull
  public final TextView tvSelectNum;

  /**
   * Typed as EditTextView, so the view found under tv_select_total must be that class. Any other
   * class throws ClassCastException at the assignment in bind.
   */
  @NonNull
  public final EditTextView tvSelectTotal;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Parameter order must match the argument order in bind's return. Most parameters are TextView,
   * so a swap would still compile but wire the wrong views.
   */
  private ActivityBillhisDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull LinearLayout llContainer,
      @NonNull LinearLayout llMycollectionBottomDialog, @NonNull ViewRecyclerBinding recyc,
      @NonNull TextView selectAll, @NonNull TextView tevDanwei, @NonNull TextView tevDate,
      @NonNull TitleBar titleBar, @NonNull TextView tv, @NonNull TextView tvAll,
      @NonNull TextView tvPrint, @NonNull TextView tvSelectNum,
      @NonNull EditTextView tvSelectTotal, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.llContainer = llContainer;
    this.llMycollectionBottomDialog = llMycollectionBottomDialog;
    this.recyc = recyc;
    this.selectAll = selectAll;
    this.tevDanwei = tevDanwei;
    this.tevDate = tevDate;
    this.titleBar = titleBar;
    this.tv = tv;
    this.tvAll = tvAll;
    this.tvPrint = tvPrint;
    this.tvSelectNum = tvSelectNum;
    this.tvSelectTotal = tvSelectTotal;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBillhisDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillhisDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. attachToParent=true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_billhis_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBillhisDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // For example, if tv_print is absent, appbar through tv_all are found and the break skips the
    // rest. The message names tv_print, and tv_select_num onward are never searched.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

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
      // Built right after the recyc check, so the binding holds a view already known to be
      // non-null.
      ViewRecyclerBinding binding_recyc = ViewRecyclerBinding.bind(recyc);

      id = R.id.select_all;
      TextView selectAll = ViewBindings.findChildViewById(rootView, id);
      if (selectAll == null) {
        break missingId;
      }

      id = R.id.tev_danwei;
      TextView tevDanwei = ViewBindings.findChildViewById(rootView, id);
      if (tevDanwei == null) {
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

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_print;
      TextView tvPrint = ViewBindings.findChildViewById(rootView, id);
      if (tvPrint == null) {
        break missingId;
      }

      id = R.id.tv_select_num;
      TextView tvSelectNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectNum == null) {
        break missingId;
      }

      id = R.id.tv_select_total;
      // The generic return is cast to EditTextView on assignment; a view of another class under
      // this ID throws ClassCastException rather than breaking to the missing-ID path.
      EditTextView tvSelectTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTotal == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other type throws
      // ClassCastException after every child was found.
      return new ActivityBillhisDetailBinding((RelativeLayout) rootView, appbar, llContainer,
          llMycollectionBottomDialog, binding_recyc, selectAll, tevDanwei, tevDate, titleBar, tv,
          tvAll, tvPrint, tvSelectNum, tvSelectTotal, tvSubmit);
    }
    // Reached only by a break, so id names the first lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
