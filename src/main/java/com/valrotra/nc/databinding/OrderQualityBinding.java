/*
 * Wraps an inflated R.layout.order_quality view and exposes the Button under
 * R.id.order_quality_item as orderQualityItem. inflate inflates the layout, optionally attaches it
 * to parent, and delegates to bind. bind either returns the binding or throws naming the missing
 * id.
 */
package com.valrotra.nc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrotra.nc.R;

public final class OrderQualityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set only by the private constructor, after bind has confirmed the lookup returned a view.
   */
  @NonNull
  public final Button orderQualityItem;

  private OrderQualityBinding(@NonNull LinearLayout rootView, @NonNull Button orderQualityItem) {
    this.rootView = rootView;
    this.orderQualityItem = orderQualityItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderQualityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderQualityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_quality, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderQualityBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // The single lookup means any break out of this block reports order_quality_item.
    missingId: {
      id = R.id.order_quality_item;
      Button orderQualityItem = ViewBindings.findChildViewById(rootView, id);
      if (orderQualityItem == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so another top element type throws ClassCastException
      // here.
      return new OrderQualityBinding((LinearLayout) rootView, orderQualityItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
