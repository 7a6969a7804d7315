/*
 * Binds the activity_toaddhk layout, a LinearLayout root holding a TitleBar and a view with id
 * recyc whose contents are bound through ViewRecyclerBinding. bind finds recyc, delegates it to
 * ViewRecyclerBinding.bind, then finds titleBar, and throws naming the first id it cannot find.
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

public final class ActivityToaddhkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Stored as a nested binding rather than a raw view, so code reaches what is under recyc through
   * it.
   */
  @NonNull
  public final ViewRecyclerBinding recyc;

  @NonNull
  public final TitleBar titleBar;

  private ActivityToaddhkBinding(@NonNull LinearLayout rootView,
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
  public static ActivityToaddhkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityToaddhkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_toaddhk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityToaddhkBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.recyc;
      // Typed as a plain View, since the nested bind below takes it as its root.
      View recyc = ViewBindings.findChildViewById(rootView, id);
      if (recyc == null) {
        break missingId;
      }
      // Whatever this nested bind throws is not caught, so it leaves the method before titleBar is
      // searched.
      ViewRecyclerBinding binding_recyc = ViewRecyclerBinding.bind(recyc);

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a root of another type throws ClassCastException here.
      return new ActivityToaddhkBinding((LinearLayout) rootView, binding_recyc, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
