/*
 * Binds the activity_packingspec layout, whose content is an included layout wrapped in its own
 * ViewRecyclerBinding, plus a TitleBar. inflate creates the tree and hands it to bind. bind finds
 * the include by id, binds it, then finds the title bar, and throws naming the first id it cannot
 * find.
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

public final class ActivityPackingspecBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The included layout's views are reached through this nested binding rather than as direct
   * fields here.
   */
  @NonNull
  public final ViewRecyclerBinding recyc;

  @NonNull
  public final TitleBar titleBar;

  private ActivityPackingspecBinding(@NonNull LinearLayout rootView, @NonNull ViewRecyclerBinding recyc,
      @NonNull TitleBar titleBar) {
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
  public static ActivityPackingspecBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPackingspecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_packingspec, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPackingspecBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyc;
      // The include is found as a plain View because its own binding class, not this one, knows
      // the types of its children.
      View recyc = ViewBindings.findChildViewById(rootView, id);
      if (recyc == null) {
        break missingId;
      }
      // Done as soon as the include is found, before the title bar lookup, so the nested binding
      // is ready when the constructor runs.
      ViewRecyclerBinding binding_recyc = ViewRecyclerBinding.bind(recyc);

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout and throws ClassCastException otherwise.
      return new ActivityPackingspecBinding((LinearLayout) rootView, binding_recyc, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
