/*
 * Wraps the activity_type_top_price layout in a binding whose root is a LinearLayout, holding the
 * titleBar and a nested ViewRecyclerBinding built from the recyc child. Callers either inflate
 * through one of the two overloads or hand an existing root to bind; both routes look up the two
 * IDs in the same order and construct the instance only after both are found.
 */
package com.valrotra.nc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.valrotra.nc.R;

public final class ActivityTypeTopPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewRecyclerBinding recyc;

  @NonNull
  public final TitleBar titleBar;

  private ActivityTypeTopPriceBinding(@NonNull LinearLayout rootView,
      @NonNull ViewRecyclerBinding recyc, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.recyc = recyc;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTypeTopPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTypeTopPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; the view is added to it afterwards and only
    // when attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_type_top_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTypeTopPriceBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.recyc;
      View recyc = ViewBindings.findChildViewById(rootView, id);
      if (recyc == null) {
        break missingId;
      }
      // A failure inside the nested bind surfaces before titleBar is looked up.
      ViewRecyclerBinding binding_recyc = ViewRecyclerBinding.bind(recyc);

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityTypeTopPriceBinding((LinearLayout) rootView, binding_recyc, titleBar);
    }
    // Reached only by a break, when id still holds the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
