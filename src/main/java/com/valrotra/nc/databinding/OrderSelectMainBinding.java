/*
 * Wraps the inflated R.layout.order_select_main screen and exposes seven child views: four
 * RecyclerViews, two Buttons and a TitleBar. inflate inflates the layout, optionally attaches it,
 * and hands the root to bind. bind resolves the children in a fixed sequence and returns a binding
 * only when all seven exist. A missing child ends the sequence at once and is reported by resource
 * name through a NullPointerException, so none of the fields is ever null on a returned instance.
 */
package com.valrotra.nc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.valrotra.nc.R;

public final class OrderSelectMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView orderDayItems;

  @NonNull
  public final RecyclerView orderQualityItems;

  @NonNull
  public final RecyclerView orderShipperItems;

  @NonNull
  public final RecyclerView orderTypeItems;

  @NonNull
  public final Button shipperBtn;

  /**
   * Typed as the TitleBar class from com.hjq.bar; a view of another type under R.id.titleBar makes
   * the lookup's assignment throw ClassCastException.
   */
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final Button typeBtn;

  /**
   * Private; only bind calls it, after every argument has been checked for null.
   */
  private OrderSelectMainBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView orderDayItems, @NonNull RecyclerView orderQualityItems,
      @NonNull RecyclerView orderShipperItems, @NonNull RecyclerView orderTypeItems,
      @NonNull Button shipperBtn, @NonNull TitleBar titleBar, @NonNull Button typeBtn) {
    this.rootView = rootView;
    this.orderDayItems = orderDayItems;
    this.orderQualityItems = orderQualityItems;
    this.orderShipperItems = orderShipperItems;
    this.orderTypeItems = orderTypeItems;
    this.shipperBtn = shipperBtn;
    this.titleBar = titleBar;
    this.typeBtn = typeBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderSelectMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderSelectMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout attributes become params suited to it. Attaching
    // happens in the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.order_select_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderSelectMainBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // Lookup order is order_day_items, order_quality_items, order_shipper_items,
      // order_type_items, shipper_btn, titleBar, type_btn. If the first four are found and
      // shipper_btn is absent, id holds R.id.shipper_btn at the break, and titleBar and type_btn
      // are never looked up.
      id = R.id.order_day_items;
      RecyclerView orderDayItems = ViewBindings.findChildViewById(rootView, id);
      if (orderDayItems == null) {
        break missingId;
      }

      id = R.id.order_quality_items;
      RecyclerView orderQualityItems = ViewBindings.findChildViewById(rootView, id);
      if (orderQualityItems == null) {
        break missingId;
      }

      id = R.id.order_shipper_items;
      RecyclerView orderShipperItems = ViewBindings.findChildViewById(rootView, id);
      if (orderShipperItems == null) {
        break missingId;
      }

      id = R.id.order_type_items;
      RecyclerView orderTypeItems = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeItems == null) {
        break missingId;
      }

      id = R.id.shipper_btn;
      Button shipperBtn = ViewBindings.findChildViewById(rootView, id);
      if (shipperBtn == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.type_btn;
      Button typeBtn = ViewBindings.findChildViewById(rootView, id);
      if (typeBtn == null) {
        break missingId;
      }

      return new OrderSelectMainBinding((LinearLayout) rootView, orderDayItems, orderQualityItems,
          orderShipperItems, orderTypeItems, shipperBtn, titleBar, typeBtn);
    }
    // Reached only through a break; it converts the failing numeric id to its resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
