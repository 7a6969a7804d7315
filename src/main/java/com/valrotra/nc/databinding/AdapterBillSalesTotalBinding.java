/*
 * Holds typed references to the child views of the adapter_bill_sales_total layout so callers
 * reach each one as a field. Both inflate overloads build the layout and hand its root to bind.
 * bind looks up all seventeen child views by ID, stops at the first that is absent, and otherwise
 * passes them with the root to the private constructor. After that the object only returns what it
 * stored and never searches again, so each field stays tied to the view found at bind time.
 */
package com.valrotra.nc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrotra.nc.R;

public final class AdapterBillSalesTotalBinding implements ViewBinding {
  /**
   * Typed RelativeLayout because bind casts the view it is given to that class; getRoot returns
   * this same instance.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout RelaHis;

  @NonNull
  public final LinearLayout line;

  @NonNull
  public final TextView reReduce;

  @NonNull
  public final TextView reTz;

  @NonNull
  public final TextView reTz1;

  @NonNull
  public final TextView tevCost1;

  @NonNull
  public final TextView tevCost2;

  @NonNull
  public final TextView tevCost3;

  @NonNull
  public final TextView tevId;

  @NonNull
  public final TextView tevJians;

  @NonNull
  public final TextView tevPrice1;

  @NonNull
  public final TextView tevTotalPrice;

  @NonNull
  public final TextView tevVBillTotal;

  @NonNull
  public final TextView tevVBrokerage;

  @NonNull
  public final TextView tevWeight;

  /**
   * vie1 and vieBott are held as plain View, so only View methods such as setVisibility are
   * available without a cast.
   */
  @NonNull
  public final View vie1;

  @NonNull
  public final View vieBott;

  /**
   * Private so instances come only from bind, after every view has been found.
   */
  private AdapterBillSalesTotalBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout RelaHis, @NonNull LinearLayout line, @NonNull TextView reReduce,
      @NonNull TextView reTz, @NonNull TextView reTz1, @NonNull TextView tevCost1,
      @NonNull TextView tevCost2, @NonNull TextView tevCost3, @NonNull TextView tevId,
      @NonNull TextView tevJians, @NonNull TextView tevPrice1, @NonNull TextView tevTotalPrice,
      @NonNull TextView tevVBillTotal, @NonNull TextView tevVBrokerage, @NonNull TextView tevWeight,
      @NonNull View vie1, @NonNull View vieBott) {
    this.rootView = rootView;
    this.RelaHis = RelaHis;
    this.line = line;
    this.reReduce = reReduce;
    this.reTz = reTz;
    this.reTz1 = reTz1;
    this.tevCost1 = tevCost1;
    this.tevCost2 = tevCost2;
    this.tevCost3 = tevCost3;
    this.tevId = tevId;
    this.tevJians = tevJians;
    this.tevPrice1 = tevPrice1;
    this.tevTotalPrice = tevTotalPrice;
    this.tevVBillTotal = tevVBillTotal;
    this.tevVBrokerage = tevVBrokerage;
    this.tevWeight = tevWeight;
    this.vie1 = vie1;
    this.vieBott = vieBott;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterBillSalesTotalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root's XML layout_* attributes are ignored and
    // the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterBillSalesTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout parameters for the root; attaching
    // is left to addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_bill_sales_total, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterBillSalesTotalBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id first, then looks up the view and breaks on null, so after a break id
    // names the view that failed; the order is fixed, so with several absent views only the first
    // in this order is reported.
    missingId: {
      id = R.id.Rela_his;
      RelativeLayout RelaHis = ViewBindings.findChildViewById(rootView, id);
      if (RelaHis == null) {
        break missingId;
      }

      id = R.id.line;
      LinearLayout line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.re_reduce;
      TextView reReduce = ViewBindings.findChildViewById(rootView, id);
      if (reReduce == null) {
        break missingId;
      }

      id = R.id.re_tz;
      TextView reTz = ViewBindings.findChildViewById(rootView, id);
      if (reTz == null) {
        break missingId;
      }

      id = R.id.re_tz1;
      TextView reTz1 = ViewBindings.findChildViewById(rootView, id);
      if (reTz1 == null) {
        break missingId;
      }

      id = R.id.tev_cost1;
      TextView tevCost1 = ViewBindings.findChildViewById(rootView, id);
      if (tevCost1 == null) {
        break missingId;
      }

      id = R.id.tev_cost2;
      TextView tevCost2 = ViewBindings.findChildViewById(rootView, id);
      if (tevCost2 == null) {
        break missingId;
      }

      id = R.id.tev_cost3;
      TextView tevCost3 = ViewBindings.findChildViewById(rootView, id);
      if (tevCost3 == null) {
        break missingId;
      }

      id = R.id.tev_id;
      TextView tevId = ViewBindings.findChildViewById(rootView, id);
      if (tevId == null) {
        break missingId;
      }

      id = R.id.tev_jians;
      TextView tevJians = ViewBindings.findChildViewById(rootView, id);
      if (tevJians == null) {
        break missingId;
      }

      id = R.id.tev_price1;
      TextView tevPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (tevPrice1 == null) {
        break missingId;
      }

      id = R.id.tev_total_price;
      TextView tevTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tevTotalPrice == null) {
        break missingId;
      }

      id = R.id.tev_v_bill_total;
      TextView tevVBillTotal = ViewBindings.findChildViewById(rootView, id);
      if (tevVBillTotal == null) {
        break missingId;
      }

      id = R.id.tev_v_brokerage;
      TextView tevVBrokerage = ViewBindings.findChildViewById(rootView, id);
      if (tevVBrokerage == null) {
        break missingId;
      }

      id = R.id.tev_weight;
      TextView tevWeight = ViewBindings.findChildViewById(rootView, id);
      if (tevWeight == null) {
        break missingId;
      }

      id = R.id.vie_1;
      View vie1 = ViewBindings.findChildViewById(rootView, id);
      if (vie1 == null) {
        break missingId;
      }

      id = R.id.vie_bott;
      View vieBott = ViewBindings.findChildViewById(rootView, id);
      if (vieBott == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; if the root itself is not a
      // RelativeLayout, this cast throws ClassCastException instead of the missing-view error.
      return new AdapterBillSalesTotalBinding((RelativeLayout) rootView, RelaHis, line, reReduce,
          reTz, reTz1, tevCost1, tevCost2, tevCost3, tevId, tevJians, tevPrice1, tevTotalPrice,
          tevVBillTotal, tevVBrokerage, tevWeight, vie1, vieBott);
    }
    // Turns the numeric ID back into its resource name for the message: if everything up to
    // tev_cost1 was found but tev_cost2 is absent, id is R.id.tev_cost2 and the message ends with
    // a name of the form package:id/tev_cost2.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, the same type a null dereference would
    // throw.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
