/*
 * Binds the activity_paycollect_detail layout: an AppBarLayout, a LinearLayout container, an
 * included recycler layout, two TextViews and a TitleBar. inflate builds the tree without
 * attaching it and calls bind. bind looks up each required view in order and binds the include
 * through ViewRecyclerBinding. If any id is absent it throws, naming that id; otherwise it returns
 * a binding whose final fields all point into one view tree.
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

import com.google.android.material.appbar.AppBarLayout;
import com.hjq.bar.TitleBar;
import com.valrotra.nc.R;

public final class ActivityPaycollectDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout llContainer;

  /**
   * Nested binding for the included recycler layout; callers reach that layout's views through it.
   */
  @NonNull
  public final ViewRecyclerBinding recyc;

  @NonNull
  public final TextView tevDate;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAll;

  private ActivityPaycollectDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull LinearLayout llContainer,
      @NonNull ViewRecyclerBinding recyc, @NonNull TextView tevDate,
      @NonNull TitleBar titleBar, @NonNull TextView tvAll) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.llContainer = llContainer;
    this.recyc = recyc;
    this.tevDate = tevDate;
    this.titleBar = titleBar;
    this.tvAll = tvAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaycollectDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaycollectDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the returned view is the layout's root and the
    // parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_paycollect_detail, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaycollectDetailBinding bind(@NonNull View rootView) {
    int id;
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

      id = R.id.recyc;
      // Found as a plain View, then passed to ViewRecyclerBinding.bind, which knows the types of
      // the included children.
      View recyc = ViewBindings.findChildViewById(rootView, id);
      if (recyc == null) {
        break missingId;
      }
      ViewRecyclerBinding binding_recyc = ViewRecyclerBinding.bind(recyc);

      // id is reassigned before each lookup, so on a break it names the view that failed, not the
      // include bound just above.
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

      // Only reached when every lookup succeeded; the cast requires the root to be a LinearLayout.
      return new ActivityPaycollectDetailBinding((LinearLayout) rootView, appbar, llContainer,
          binding_recyc, tevDate, titleBar, tvAll);
    }
    // Resolves the failed id to its resource name, so the exception names the view that could not
    // be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
