/*
 * Wraps the adapter_billhis layout, giving typed access to a LinearLayout under Rela_his and the
 * TextViews tev_name, tev_pinzhi and tev_total. inflate creates the views and calls bind; bind
 * finds the four views in order and either builds the object or throws with the resource name of
 * the first one missing.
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

public final class AdapterBillhisBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Held as LinearLayout, the same class adapter_billhis1 uses at Rela_his; bind casts to it, so
   * the view in the layout must be a LinearLayout or subclass.
   */
  @NonNull
  public final LinearLayout RelaHis;

  @NonNull
  public final TextView tevName;

  @NonNull
  public final TextView tevPinzhi;

  @NonNull
  public final TextView tevTotal;

  private AdapterBillhisBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout RelaHis,
      @NonNull TextView tevName, @NonNull TextView tevPinzhi, @NonNull TextView tevTotal) {
    this.rootView = rootView;
    this.RelaHis = RelaHis;
    this.tevName = tevName;
    this.tevPinzhi = tevPinzhi;
    this.tevTotal = tevTotal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterBillhisBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root's XML layout_* attributes are ignored and the
    // caller must add the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterBillhisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_billhis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterBillhisBinding bind(@NonNull View rootView) {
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

      id = R.id.tev_pinzhi;
      TextView tevPinzhi = ViewBindings.findChildViewById(rootView, id);
      if (tevPinzhi == null) {
        break missingId;
      }

      id = R.id.tev_total;
      TextView tevTotal = ViewBindings.findChildViewById(rootView, id);
      if (tevTotal == null) {
        break missingId;
      }

      // Reached only after all four lookups returned non-null; the cast fails with
      // ClassCastException if the root is not a RelativeLayout.
      return new AdapterBillhisBinding((RelativeLayout) rootView, RelaHis, tevName, tevPinzhi,
          tevTotal);
    }
    // With tev_pinzhi absent, id still equals R.id.tev_pinzhi here, so the message names
    // tev_pinzhi rather than a view found earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
