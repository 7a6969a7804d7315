/*
 * Holds direct references to the four child views of the adapter_paycollect_bill layout. inflate
 * builds the layout and passes its root to bind, or bind can be called on an existing tree. bind
 * looks up each view by id in order and either returns a fully populated instance or throws,
 * naming the first id it could not find. getRoot returns the RelativeLayout root.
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
 * A view binding for layout {@code R.layout.adapter_paycollect_bill} (resource: {@code R.layout.adapter_paycollect_bill}).
 */
public final class AdapterPaycollectBillBinding implements ViewBinding {

  @NonNull
  private final android.widget.RelativeLayout rootView;

  /**
   * Under the Rela_his id this layout holds a LinearLayout, and that is the type bind assigns.
   */
  @NonNull
  public final android.widget.LinearLayout RelaHis;

  @NonNull
  public final android.widget.TextView tevName;

  @NonNull
  public final android.widget.TextView tevPrice;

  @NonNull
  public final android.widget.TextView tevTotal;

  /**
   * Reached only from bind once every view exists. The three TextViews are positional, so their
   * order must match the parameter list.
   */
  private AdapterPaycollectBillBinding(@NonNull android.widget.RelativeLayout rootView,
                                       @NonNull android.widget.LinearLayout RelaHis,
                                       @NonNull android.widget.TextView tevName,
                                       @NonNull android.widget.TextView tevPrice,
                                       @NonNull android.widget.TextView tevTotal) {
    this.rootView = rootView;
    this.RelaHis = RelaHis;
    this.tevName = tevName;
    this.tevPrice = tevPrice;
    this.tevTotal = tevTotal;
  }

  @Override
  @NonNull
  public android.widget.RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPaycollectBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPaycollectBillBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root needed by bind; a non-null parent
    // still shapes the root's layout params.
    View root = inflater.inflate(R.layout.adapter_paycollect_bill, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPaycollectBillBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves it naming the first absent view, and
    // later lookups are skipped.
    missingId: {
      id = R.id.Rela_his;
      android.widget.LinearLayout RelaHis = ViewBindings.findChildViewById(rootView, id);
      if (RelaHis == null) {
        break missingId;
      }

      id = R.id.tev_name;
      android.widget.TextView tevName = ViewBindings.findChildViewById(rootView, id);
      if (tevName == null) {
        break missingId;
      }

      id = R.id.tev_price;
      android.widget.TextView tevPrice = ViewBindings.findChildViewById(rootView, id);
      if (tevPrice == null) {
        break missingId;
      }

      id = R.id.tev_total;
      android.widget.TextView tevTotal = ViewBindings.findChildViewById(rootView, id);
      if (tevTotal == null) {
        break missingId;
      }

      // Runs only when all four views were found. A root that is not a RelativeLayout throws
      // ClassCastException at this cast.
      return new AdapterPaycollectBillBinding((android.widget.RelativeLayout) rootView, RelaHis,
          tevName, tevPrice, tevTotal);
    }
    // The message carries the full resource name, e.g. "com.valrotra.nc:id/tev_total" when that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Wraps the resource name in a NullPointerException message with a fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
