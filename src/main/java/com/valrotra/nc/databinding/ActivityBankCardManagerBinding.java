/*
 * Binds the activity_bank_card_manager layout, whose root is a LinearLayout, to a title bar and a
 * nested binding for the view with id recyc. inflate builds the tree and calls bind. bind finds
 * recyc, wraps it with ViewRecyclerBinding.bind, then finds the title bar. It constructs the
 * binding only when both lookups succeed, and otherwise throws a NullPointerException naming the
 * missing id.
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

public final class ActivityBankCardManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a plain view; its own fields give access to the views inside the
   * view found under recyc.
   */
  @NonNull
  public final ViewRecyclerBinding recyc;

  @NonNull
  public final TitleBar titleBar;

  private ActivityBankCardManagerBinding(@NonNull LinearLayout rootView,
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
  public static ActivityBankCardManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBankCardManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bank_card_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBankCardManagerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.recyc;
      View recyc = ViewBindings.findChildViewById(rootView, id);
      if (recyc == null) {
        break missingId;
      }
      // The nested bind runs before titleBar is looked up, so it happens even when the title bar
      // later turns out to be missing.
      ViewRecyclerBinding binding_recyc = ViewRecyclerBinding.bind(recyc);

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout, matching the rootView field and
      // the return type of getRoot.
      return new ActivityBankCardManagerBinding((LinearLayout) rootView, binding_recyc, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
