/*
 * Wraps the adapter_billhis1 layout: its RelativeLayout root must contain a LinearLayout with ID
 * Rela_his and TextViews tev_name, tev_price and tev_total. inflate builds the layout and calls
 * bind, which looks those four up in that order and constructs the object, or throws naming the
 * first ID it could not find.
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

public final class AdapterBillhis1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Rela_his is a LinearLayout in this layout, while the sales-total and detail bindings hold it
   * as a RelativeLayout; a different class at that ID fails in bind with ClassCastException.
   */
  @NonNull
  public final LinearLayout RelaHis;

  @NonNull
  public final TextView tevName;

  @NonNull
  public final TextView tevPrice;

  @NonNull
  public final TextView tevTotal;

  private AdapterBillhis1Binding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout RelaHis, @NonNull TextView tevName, @NonNull TextView tevPrice,
      @NonNull TextView tevTotal) {
    this.rootView = rootView;
    this.RelaHis = RelaHis;
    this.tevName = tevName;
    this.tevPrice = tevPrice;
    this.tevTotal = tevTotal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterBillhis1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterBillhis1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater; addView below does it only when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_billhis1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterBillhis1Binding bind(@NonNull View rootView) {
    // id keeps the ID last tried so the error can name it; if tev_name is absent, tev_price and
    // tev_total are never looked up.
    int id;
    missingId: {
      id = R.id.Rela_his;
      LinearLayout RelaHis = ViewBindings.findChildViewById(rootView, id);
      if (RelaHis == null) {
        break missingId;
      }

      id = R.id.tev_name;
      TextView tevName = ViewBindings.findChildViewById(rootView, id);
      if (tevName == null) {
        break missingId;
      }

      id = R.id.tev_price;
      TextView tevPrice = ViewBindings.findChildViewById(rootView, id);
      if (tevPrice == null) {
        break missingId;
      }

      id = R.id.tev_total;
      TextView tevTotal = ViewBindings.findChildViewById(rootView, id);
      if (tevTotal == null) {
        break missingId;
      }

      return new AdapterBillhis1Binding((RelativeLayout) rootView, RelaHis, tevName, tevPrice,
          tevTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
