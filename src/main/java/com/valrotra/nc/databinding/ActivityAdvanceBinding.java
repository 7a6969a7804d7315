/*
 * Binds the activity_advance layout, whose LinearLayout root holds a TitleBar and an element with
 * id recyc that is bound in turn through ViewRecyclerBinding. bind looks up the view for recyc,
 * hands it to ViewRecyclerBinding.bind, and stores that nested binding instead of the raw view.
 * Then it looks up the TitleBar. If either id is absent, bind throws a NullPointerException naming
 * it.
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

public final class ActivityAdvanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the nested binding for the recyc element, not the view itself; its own fields reach the
   * views inside that element.
   */
  @NonNull
  public final ViewRecyclerBinding recyc;

  @NonNull
  public final TitleBar titleBar;

  private ActivityAdvanceBinding(@NonNull LinearLayout rootView, @NonNull ViewRecyclerBinding recyc,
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
  public static ActivityAdvanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdvanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned root on this layout, and attachToParent true then
    // needs a non-null parent for the explicit addView.
    View root = inflater.inflate(R.layout.activity_advance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdvanceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.recyc;
      // This lookup is typed as plain View because it is passed to ViewRecyclerBinding.bind and
      // never stored.
      View recyc = ViewBindings.findChildViewById(rootView, id);
      if (recyc == null) {
        break missingId;
      }
      // The nested bind runs before titleBar is looked up, so anything it throws comes out of this
      // bind ahead of a missing-titleBar error.
      ViewRecyclerBinding binding_recyc = ViewRecyclerBinding.bind(recyc);

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityAdvanceBinding((LinearLayout) rootView, binding_recyc, titleBar);
    }
    // id is recyc or titleBar, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
