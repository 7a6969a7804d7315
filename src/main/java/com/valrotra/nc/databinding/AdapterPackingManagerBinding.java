/*
 * Holds direct references to the five child views of the adapter_packing_manager layout, one of
 * them a TableLayout. inflate builds the layout from resources and passes its root to bind, or
 * callers may bind a tree they already have. bind finds each child by id in a fixed order. It
 * either returns an instance whose fields are all set, or throws an exception with the resource
 * name of the first absent view. getRoot exposes the RelativeLayout root.
 */
package com.valrotra.nc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrotra.nc.R;

/**
 * A view binding for layout {@code R.layout.adapter_packing_manager} (resource: {@code R.layout.adapter_packing_manager}).
 */
public final class AdapterPackingManagerBinding implements ViewBinding {

  @NonNull
  private final android.widget.RelativeLayout rootView;

  /**
   * Stored by reference only; any rows it holds are not tracked by this binding.
   */
  @NonNull
  public final android.widget.TableLayout tableLayout;

  @NonNull
  public final android.widget.TextView tevName;

  @NonNull
  public final android.widget.TextView tvNum;

  @NonNull
  public final android.widget.TextView tvTotalPrice;

  @NonNull
  public final android.widget.TextView tvTotalWeight;

  /**
   * Private, so the only path to an instance is bind, which checks every view first. The four
   * TextViews are positional, so their order must match the call in bind.
   */
  private AdapterPackingManagerBinding(@NonNull android.widget.RelativeLayout rootView,
                                       @NonNull android.widget.TableLayout tableLayout,
                                       @NonNull android.widget.TextView tevName,
                                       @NonNull android.widget.TextView tvNum,
                                       @NonNull android.widget.TextView tvTotalPrice,
                                       @NonNull android.widget.TextView tvTotalWeight) {
    this.rootView = rootView;
    this.tableLayout = tableLayout;
    this.tevName = tevName;
    this.tvNum = tvNum;
    this.tvTotalPrice = tvTotalPrice;
    this.tvTotalWeight = tvTotalWeight;
  }

  @Override
  @NonNull
  public android.widget.RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPackingManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPackingManagerBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, which bind requires; when a
    // parent is given it still decides the root's layout params.
    View root = inflater.inflate(R.layout.adapter_packing_manager, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here, so callers
      // attaching must supply the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPackingManagerBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it holds the first missing view's id, and the
    // lookups after it are not performed.
    missingId: {
      id = R.id.table_layout;
      android.widget.TableLayout tableLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout == null) {
        break missingId;
      }

      id = R.id.tev_name;
      android.widget.TextView tevName = ViewBindings.findChildViewById(rootView, id);
      if (tevName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      android.widget.TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      android.widget.TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = R.id.tv_total_weight;
      android.widget.TextView tvTotalWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalWeight == null) {
        break missingId;
      }

      // Only reached after all five lookups succeeded. The cast throws ClassCastException when the
      // root is not a RelativeLayout.
      return new AdapterPackingManagerBinding((android.widget.RelativeLayout) rootView, tableLayout,
          tevName, tvNum, tvTotalPrice, tvTotalWeight);
    }
    // E.g. "com.valrotra.nc:id/tv_total_weight" if only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Formats the failure as the fixed prefix joined with the resource name obtained above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
