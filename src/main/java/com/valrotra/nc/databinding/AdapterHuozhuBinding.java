/*
 * Holds typed references to the fourteen child views of the adapter_huozhu layout, all under a
 * RelativeLayout root: four RelativeLayouts, six TextViews, three ImageViews and one plain View.
 * Callers either inflate the layout through an inflate overload or pass an existing tree to bind,
 * and either way bind is the only path to the private constructor. bind resolves the IDs one by
 * one, in constructor-parameter order, and stops at the first that is missing. A returned binding
 * therefore has every final field set.
 */
package com.valrotra.nc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrotra.nc.R;

public final class AdapterHuozhuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout RelaHis;

  @NonNull
  public final TextView hisState;

  @NonNull
  public final RelativeLayout rePrint;

  @NonNull
  public final RelativeLayout reReduce;

  @NonNull
  public final RelativeLayout reTz;

  @NonNull
  public final TextView realState;

  @NonNull
  public final TextView realState1;

  @NonNull
  public final TextView tevId;

  @NonNull
  public final TextView tevName;

  @NonNull
  public final TextView tevPinzhi;

  /**
   * tevPrint, tevReduce and tevTz are ImageViews even though they share the tev prefix of the text
   * fields, so no setText is available on them.
   */
  @NonNull
  public final ImageView tevPrint;

  @NonNull
  public final ImageView tevReduce;

  @NonNull
  public final ImageView tevTz;

  /**
   * Typed as plain View, so bind accepts whatever widget carries vie_bott without a type check.
   */
  @NonNull
  public final View vieBott;

  private AdapterHuozhuBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout RelaHis,
      @NonNull TextView hisState, @NonNull RelativeLayout rePrint,
      @NonNull RelativeLayout reReduce, @NonNull RelativeLayout reTz, @NonNull TextView realState,
      @NonNull TextView realState1, @NonNull TextView tevId, @NonNull TextView tevName,
      @NonNull TextView tevPinzhi, @NonNull ImageView tevPrint, @NonNull ImageView tevReduce,
      @NonNull ImageView tevTz, @NonNull View vieBott) {
    this.rootView = rootView;
    this.RelaHis = RelaHis;
    this.hisState = hisState;
    this.rePrint = rePrint;
    this.reReduce = reReduce;
    this.reTz = reTz;
    this.realState = realState;
    this.realState1 = realState1;
    this.tevId = tevId;
    this.tevName = tevName;
    this.tevPinzhi = tevPinzhi;
    this.tevPrint = tevPrint;
    this.tevReduce = tevReduce;
    this.tevTz = tevTz;
    this.vieBott = vieBott;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHuozhuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHuozhuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false, so parent only lets the root's layout attributes be
    // resolved. The attach happens below only on request, and it throws a NullPointerException if
    // parent is null.
    View root = inflater.inflate(R.layout.adapter_huozhu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHuozhuBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its ID in id before searching. If his_state and tev_tz were both missing,
    // the break after his_state leaves that ID in id, so only the first gap in this order is
    // reported.
    missingId: {
      id = R.id.Rela_his;
      RelativeLayout RelaHis = ViewBindings.findChildViewById(rootView, id);
      if (RelaHis == null) {
        break missingId;
      }

      id = R.id.his_state;
      TextView hisState = ViewBindings.findChildViewById(rootView, id);
      if (hisState == null) {
        break missingId;
      }

      id = R.id.re_print;
      RelativeLayout rePrint = ViewBindings.findChildViewById(rootView, id);
      if (rePrint == null) {
        break missingId;
      }

      id = R.id.re_reduce;
      RelativeLayout reReduce = ViewBindings.findChildViewById(rootView, id);
      if (reReduce == null) {
        break missingId;
      }

      id = R.id.re_tz;
      RelativeLayout reTz = ViewBindings.findChildViewById(rootView, id);
      if (reTz == null) {
        break missingId;
      }

      id = R.id.real_state;
      TextView realState = ViewBindings.findChildViewById(rootView, id);
      if (realState == null) {
        break missingId;
      }

      id = R.id.real_state1;
      TextView realState1 = ViewBindings.findChildViewById(rootView, id);
      if (realState1 == null) {
        break missingId;
      }

      id = R.id.tev_id;
      TextView tevId = ViewBindings.findChildViewById(rootView, id);
      if (tevId == null) {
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

      id = R.id.tev_print;
      ImageView tevPrint = ViewBindings.findChildViewById(rootView, id);
      if (tevPrint == null) {
        break missingId;
      }

      id = R.id.tev_reduce;
      ImageView tevReduce = ViewBindings.findChildViewById(rootView, id);
      if (tevReduce == null) {
        break missingId;
      }

      id = R.id.tev_tz;
      ImageView tevTz = ViewBindings.findChildViewById(rootView, id);
      if (tevTz == null) {
        break missingId;
      }

      id = R.id.vie_bott;
      // This is the last required view, so getting past this check means all fourteen children
      // were found.
      View vieBott = ViewBindings.findChildViewById(rootView, id);
      if (vieBott == null) {
        break missingId;
      }

      // The cast of rootView runs after every lookup and throws a ClassCastException if the root
      // is not a RelativeLayout.
      return new AdapterHuozhuBinding((RelativeLayout) rootView, RelaHis, hisState,
          rePrint, reReduce, reTz, realState, realState1, tevId, tevName, tevPinzhi, tevPrint,
          tevReduce, tevTz, vieBott);
    }
    // getResourceName yields the package:type/entry form, so a missing vie_bott reads "Missing
    // required view with ID: com.valrotra.nc:id/vie_bott".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
