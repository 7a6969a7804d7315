/*
 * Binds the activity_weighed layout, whose RelativeLayout root holds a TitleBar and an included
 * layout. bind finds both children and passes the included view to LayoutWeighedBinding.bind,
 * which does that layout's own lookups. It then returns a binding that exposes the nested binding
 * as viewCenter, so callers reach the included layout's children through viewCenter's fields.
 */
package com.valrotra.nc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.valrotra.nc.R;

public final class ActivityWeighedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TitleBar titleBar;

  /**
   * This field holds a binding rather than a view. It is created in bind from the view_center
   * child.
   */
  @NonNull
  public final LayoutWeighedBinding viewCenter;

  private ActivityWeighedBinding(@NonNull RelativeLayout rootView, @NonNull TitleBar titleBar,
      @NonNull LayoutWeighedBinding viewCenter) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.viewCenter = viewCenter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeighedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeighedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached. When attachToParent is true, parent must be non-null before it
    // is added.
    View root = inflater.inflate(R.layout.activity_weighed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeighedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.view_center;
      // view_center is fetched as a plain View and wrapped afterwards. A missing view_center is
      // reported by the error code below, while anything thrown inside the included layout comes
      // out of LayoutWeighedBinding.bind instead.
      View viewCenter = ViewBindings.findChildViewById(rootView, id);
      if (viewCenter == null) {
        break missingId;
      }
      LayoutWeighedBinding binding__viewCenter = LayoutWeighedBinding.bind(viewCenter);

      return new ActivityWeighedBinding((RelativeLayout) rootView, titleBar,
          binding__viewCenter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
