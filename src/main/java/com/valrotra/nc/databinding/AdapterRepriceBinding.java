/*
 * Holds typed references to four views of the adapter_reprice layout, including a custom
 * EditTextView and a TableLayout. The inflate overloads inflate that layout and pass its root to
 * bind. bind finds each child by ID and returns a binding only when all four are present, and
 * otherwise it throws naming the first missing ID. Unlike most row layouts here, no RelativeLayout
 * child is looked up; the root itself is the RelativeLayout.
 */
package com.valrotra.nc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrotra.nc.R;
import com.valrotra.nc.view.EditTextView;

public final class AdapterRepriceBinding implements ViewBinding {
  /**
   * Returned by getRoot; every field below was found under this view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditTextView edtPrice;

  @NonNull
  public final TableLayout tableLayout;

  @NonNull
  public final TextView tevName;

  @NonNull
  public final TextView tevWeight;

  /**
   * Private, so instances come only from bind, after all four lookups succeeded.
   */
  private AdapterRepriceBinding(@NonNull RelativeLayout rootView,
      @NonNull EditTextView edtPrice, @NonNull TableLayout tableLayout,
      @NonNull TextView tevName, @NonNull TextView tevWeight) {
    this.rootView = rootView;
    this.edtPrice = edtPrice;
    this.tableLayout = tableLayout;
    this.tevName = tevName;
    this.tevWeight = tevWeight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterRepriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterRepriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; parent only informs the layout params, and attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.adapter_reprice, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterRepriceBinding bind(@NonNull View rootView) {
    // Look up each required child in order; on the first missing one, break out and report its ID.
    int id;
    // If edt_price is missing, it is reported even when the other three views are missing too,
    // since it is looked up first. A view with that ID that is not an EditTextView fails the
    // assignment with ClassCastException.
    missingId: {
      id = R.id.edt_price;
      EditTextView edtPrice = ViewBindings.findChildViewById(rootView, id);
      if (edtPrice == null) {
        break missingId;
      }

      id = R.id.table_layout;
      TableLayout tableLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout == null) {
        break missingId;
      }

      id = R.id.tev_name;
      TextView tevName = ViewBindings.findChildViewById(rootView, id);
      if (tevName == null) {
        break missingId;
      }

      id = R.id.tev_weight;
      TextView tevWeight = ViewBindings.findChildViewById(rootView, id);
      if (tevWeight == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new AdapterRepriceBinding((RelativeLayout) rootView, edtPrice, tableLayout, tevName,
          tevWeight);
    }
    // For example, a missing table_layout gives "Missing required view with ID:
    // com.valrotra.nc:id/table_layout".
    String missingId = rootView.getResources().getResourceName(id);
    // Only a break reaches this line, because success returns inside the block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
