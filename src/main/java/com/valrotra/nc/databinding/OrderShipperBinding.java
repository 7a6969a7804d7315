/*
 * Wraps an inflated R.layout.order_shipper view and exposes a Button and a TextView from it as
 * orderShipperItem and orderShipperItemIcon. inflate inflates the layout and delegates to bind.
 * bind finds both children by id and throws, naming whichever is missing first; otherwise it
 * returns the binding around the LinearLayout root.
 */
package com.valrotra.nc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrotra.nc.R;

public final class OrderShipperBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button orderShipperItem;

  /**
   * Held as a TextView; the view under R.id.order_shipper_item_icon must be a TextView or
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView orderShipperItemIcon;

  private OrderShipperBinding(@NonNull LinearLayout rootView, @NonNull Button orderShipperItem,
      @NonNull TextView orderShipperItemIcon) {
    this.rootView = rootView;
    this.orderShipperItem = orderShipperItem;
    this.orderShipperItemIcon = orderShipperItemIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderShipperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderShipperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, then adds the root only when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.order_shipper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderShipperBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // order_shipper_item is checked first, so when both children are missing the message names
      // it rather than the icon.
      id = R.id.order_shipper_item;
      Button orderShipperItem = ViewBindings.findChildViewById(rootView, id);
      if (orderShipperItem == null) {
        break missingId;
      }

      id = R.id.order_shipper_item_icon;
      TextView orderShipperItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (orderShipperItemIcon == null) {
        break missingId;
      }

      return new OrderShipperBinding((LinearLayout) rootView, orderShipperItem, orderShipperItemIcon);
    }
    // Only reached through a break, with id holding the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
