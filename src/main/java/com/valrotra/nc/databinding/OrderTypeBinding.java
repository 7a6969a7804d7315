/*
 * Wraps an inflated R.layout.order_type view and exposes its Button and TextView as orderTypeItem
 * and orderTypeItemIcon. inflate inflates the layout and passes the root to bind. bind returns the
 * binding once both children are found, and otherwise throws with the resource name of the first
 * one absent.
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

public final class OrderTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button orderTypeItem;

  /**
   * A TextView field; a view of another type under R.id.order_type_item_icon makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final TextView orderTypeItemIcon;

  private OrderTypeBinding(@NonNull LinearLayout rootView, @NonNull Button orderTypeItem,
      @NonNull TextView orderTypeItemIcon) {
    this.rootView = rootView;
    this.orderTypeItem = orderTypeItem;
    this.orderTypeItemIcon = orderTypeItemIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attaching is done by addView below
    // when requested, and parent must then be non-null.
    View root = inflater.inflate(R.layout.order_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderTypeBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // The button is looked up before the icon, so if both are missing the exception reports
      // order_type_item.
      id = R.id.order_type_item;
      Button orderTypeItem = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeItem == null) {
        break missingId;
      }

      id = R.id.order_type_item_icon;
      TextView orderTypeItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeItemIcon == null) {
        break missingId;
      }

      return new OrderTypeBinding((LinearLayout) rootView, orderTypeItem, orderTypeItemIcon);
    }
    // Reached only through a break; the numeric id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
