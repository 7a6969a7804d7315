/*
 * Binds the activity_weight_log layout, whose root is a LinearLayout. bind resolves five required
 * children: a LinearLayout container, an included layout wrapped by ViewRecyclerBinding, two
 * TextViews and the TitleBar. It then builds a binding whose fields never change. Absent direct
 * children produce a NullPointerException naming the first missing ID.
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

import com.hjq.bar.TitleBar;
import com.valrotra.nc.R;

public final class ActivityWeightLogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContainer;

  /**
   * This is a nested binding for the included layout, and its children are reached through recyc's
   * fields. It is created in bind from the view with ID recyc.
   */
  @NonNull
  public final ViewRecyclerBinding recyc;

  @NonNull
  public final TextView tevDate;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAll;

  private ActivityWeightLogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContainer, @NonNull ViewRecyclerBinding recyc,
      @NonNull TextView tevDate, @NonNull TitleBar titleBar, @NonNull TextView tvAll) {
    this.rootView = rootView;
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
  public static ActivityWeightLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeightLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached, and attachment happens below. Attaching requires a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_weight_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeightLogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.recyc;
      // recyc is fetched as a plain View because only the included layout defines its contents.
      // Only its presence is checked here.
      View recyc = ViewBindings.findChildViewById(rootView, id);
      if (recyc == null) {
        break missingId;
      }
      // This call runs before tev_date, titleBar and tv_all are searched. Anything thrown by
      // ViewRecyclerBinding.bind therefore propagates before those siblings are checked.
      ViewRecyclerBinding binding_recyc = ViewRecyclerBinding.bind(recyc);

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

      return new ActivityWeightLogBinding((LinearLayout) rootView, llContainer, binding_recyc,
          tevDate, titleBar, tvAll);
    }
    // id still holds the ID whose lookup returned null. Its resource name forms the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
