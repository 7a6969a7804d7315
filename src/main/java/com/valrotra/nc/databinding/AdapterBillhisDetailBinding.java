/*
 * Binds the adapter_billhis_detail layout, a RelativeLayout root whose thirteen child views,
 * including an AppCompatCheckBox and a tev_other_list TextView, become public final fields.
 * inflate creates the root without letting the inflater attach it, adds it to the parent on
 * request, then calls bind. bind looks up each ID in a fixed order and either builds the object
 * through the private constructor or throws for the first absent view. Its IDs overlap with the
 * sales-total binding, yet each class checks only its own list.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrotra.nc.R;

public final class AdapterBillhisDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout RelaHis;

  /**
   * Must be an AppCompatCheckBox at run time; the same check_box ID is an ImageView in the
   * bindplan binding, so each layout's declaration decides which class bind expects.
   */
  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final LinearLayout line;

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
  public final TextView tevOtherList;

  @NonNull
  public final TextView tevPrice1;

  @NonNull
  public final TextView tevTotalPrice;

  @NonNull
  public final TextView tevWeight;

  /**
   * A plain View, so only base View methods apply without a cast.
   */
  @NonNull
  public final View vie1;

  /**
   * Private: the only caller is bind, after every argument has been found non-null.
   */
  private AdapterBillhisDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout RelaHis, @NonNull AppCompatCheckBox checkBox,
      @NonNull LinearLayout line, @NonNull TextView tevCost1, @NonNull TextView tevCost2,
      @NonNull TextView tevCost3, @NonNull TextView tevId, @NonNull TextView tevJians,
      @NonNull TextView tevOtherList, @NonNull TextView tevPrice1, @NonNull TextView tevTotalPrice,
      @NonNull TextView tevWeight, @NonNull View vie1) {
    this.rootView = rootView;
    this.RelaHis = RelaHis;
    this.checkBox = checkBox;
    this.line = line;
    this.tevCost1 = tevCost1;
    this.tevCost2 = tevCost2;
    this.tevCost3 = tevCost3;
    this.tevId = tevId;
    this.tevJians = tevJians;
    this.tevOtherList = tevOtherList;
    this.tevPrice1 = tevPrice1;
    this.tevTotalPrice = tevTotalPrice;
    this.tevWeight = tevWeight;
    this.vie1 = vie1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterBillhisDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and false, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterBillhisDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater turn the root's layout_* attributes into parameters for
    // that parent type; adding is done separately so it happens only when asked.
    View root = inflater.inflate(R.layout.adapter_billhis_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterBillhisDetailBinding bind(@NonNull View rootView) {
    // id is set before each lookup and read only after a break, so at that point it holds the ID
    // of the lookup that returned null.
    int id;
    missingId: {
      id = R.id.Rela_his;
      RelativeLayout RelaHis = ViewBindings.findChildViewById(rootView, id);
      if (RelaHis == null) {
        break missingId;
      }

      id = R.id.check_box;
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.line;
      LinearLayout line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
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

      id = R.id.tev_other_list;
      TextView tevOtherList = ViewBindings.findChildViewById(rootView, id);
      if (tevOtherList == null) {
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

      // All thirteen views were found; the root is cast to RelativeLayout, which throws
      // ClassCastException if the layout's root is some other class.
      return new AdapterBillhisDetailBinding((RelativeLayout) rootView, RelaHis, checkBox, line,
          tevCost1, tevCost2, tevCost3, tevId, tevJians, tevOtherList, tevPrice1, tevTotalPrice,
          tevWeight, vie1);
    }
    // If, say, only tev_other_list is absent, the eight lookups before it succeed, id is
    // R.id.tev_other_list, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
