/*
 * Binds the adapter_open_price layout: two editable fields of the app's own EditTextView class, a
 * table and three text views. The inflate methods create the layout and always return through
 * bind. bind resolves six ids in order and returns a populated binding only if every one resolves.
 * The first missing id ends the lookups with an exception naming it.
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

public final class AdapterOpenPriceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditTextView edtPrice;

  @NonNull
  public final TableLayout tableLayout;

  @NonNull
  public final TextView tevDate;

  @NonNull
  public final TextView tevName;

  @NonNull
  public final TextView tevWeight;

  @NonNull
  public final EditTextView tevWeight1;

  private AdapterOpenPriceBinding(@NonNull RelativeLayout rootView,
      @NonNull EditTextView edtPrice, @NonNull TableLayout tableLayout,
      @NonNull TextView tevDate, @NonNull TextView tevName, @NonNull TextView tevWeight,
      @NonNull EditTextView tevWeight1) {
    this.rootView = rootView;
    this.edtPrice = edtPrice;
    this.tableLayout = tableLayout;
    this.tevDate = tevDate;
    this.tevName = tevName;
    this.tevWeight = tevWeight;
    this.tevWeight1 = tevWeight1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterOpenPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container: nothing is attached, and layout parameters come only from the
    // layout file.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterOpenPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes layout parameters but is not attached to here; attachToParent adds root
    // afterwards and then needs parent to be non-null.
    View root = inflater.inflate(R.layout.adapter_open_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterOpenPriceBinding bind(@NonNull View rootView) {
    // Each lookup records its id first; a missing view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.edt_price;
      // The result is cast to EditTextView on assignment, so the layout must declare edt_price
      // with that class or a subclass.
      EditTextView edtPrice = ViewBindings.findChildViewById(rootView, id);
      if (edtPrice == null) {
        break missingId;
      }

      id = R.id.table_layout;
      TableLayout tableLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout == null) {
        break missingId;
      }

      id = R.id.tev_date;
      TextView tevDate = ViewBindings.findChildViewById(rootView, id);
      if (tevDate == null) {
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

      id = R.id.tev_weight1;
      // The sixth and last lookup; reaching the return below requires all six to have found a
      // view.
      EditTextView tevWeight1 = ViewBindings.findChildViewById(rootView, id);
      if (tevWeight1 == null) {
        break missingId;
      }

      // The cast requires the top element of adapter_open_price to be a RelativeLayout.
      return new AdapterOpenPriceBinding((RelativeLayout) rootView, edtPrice, tableLayout, tevDate,
          tevName, tevWeight, tevWeight1);
    }
    // If table_layout were missing, id would still be R.id.table_layout, and the lookups for the
    // four views after it would never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
