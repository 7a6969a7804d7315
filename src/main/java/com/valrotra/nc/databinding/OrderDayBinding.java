/*
 * Wraps an inflated R.layout.order_day view and exposes its one Button, found by
 * R.id.order_day_item, as orderDayItem. inflate and bind follow one path: inflate the layout, look
 * up the button under the root, and throw with the resource name if it is absent.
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

public final class OrderDayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null on any instance, since bind constructs only after finding it.
   */
  @NonNull
  public final Button orderDayItem;

  private OrderDayBinding(@NonNull LinearLayout rootView, @NonNull Button orderDayItem) {
    this.rootView = rootView;
    this.orderDayItem = orderDayItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDayBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // With one lookup, a break always means order_day_item was missing, and the throw below names
    // it.
    missingId: {
      id = R.id.order_day_item;
      Button orderDayItem = ViewBindings.findChildViewById(rootView, id);
      if (orderDayItem == null) {
        break missingId;
      }

      // Needs the layout root to be a LinearLayout; otherwise the cast throws ClassCastException.
      return new OrderDayBinding((LinearLayout) rootView, orderDayItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
