/*
 * Wraps one inflated row layout and gives typed references to its six required child views: two
 * RelativeLayouts, three TextViews and a plain View. Callers get an instance from inflate, which
 * builds the tree and passes its root to bind, or they call bind on a tree they already hold. bind
 * looks up each id in a fixed order. It either builds the binding or throws, naming the first id
 * it could not find, so a returned binding has no null field.
 */
package com.valrotra.nc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrotra.nc.R;

/**
 * A view binding specific to {@code R.layout.adapter_type_top_price.xml} that provides direct
 * references to all child views.
 */
public final class AdapterTypeTopPriceBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value getRoot returns; bind casts whatever root it is given
   * to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout RelaHis;

  @NonNull
  public final RelativeLayout reReduce;

  @NonNull
  public final TextView tevBeizhu;

  @NonNull
  public final TextView tevName;

  @NonNull
  public final TextView tevTopPrice;

  @NonNull
  public final View vieBott;

  private AdapterTypeTopPriceBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout RelaHis, @NonNull RelativeLayout reReduce,
      @NonNull TextView tevBeizhu, @NonNull TextView tevName, @NonNull TextView tevTopPrice,
      @NonNull View vieBott) {
    this.rootView = rootView;
    this.RelaHis = RelaHis;
    this.reReduce = reReduce;
    this.tevBeizhu = tevBeizhu;
    this.tevName = tevName;
    this.tevTopPrice = tevTopPrice;
    this.vieBott = vieBott;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterTypeTopPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater applies no parent layout params to the root and attaches it
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTypeTopPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while still returning the layout's own root, which bind needs; attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.adapter_type_top_price, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTypeTopPriceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.Rela_his;
      RelativeLayout RelaHis = ViewBindings.findChildViewById(rootView, id);
      if (RelaHis == null) {
        break missingId;
      }

      id = R.id.re_reduce;
      RelativeLayout reReduce = ViewBindings.findChildViewById(rootView, id);
      if (reReduce == null) {
        break missingId;
      }

      id = R.id.tev_beizhu;
      TextView tevBeizhu = ViewBindings.findChildViewById(rootView, id);
      if (tevBeizhu == null) {
        break missingId;
      }

      id = R.id.tev_name;
      TextView tevName = ViewBindings.findChildViewById(rootView, id);
      if (tevName == null) {
        break missingId;
      }

      id = R.id.tev_top_price;
      TextView tevTopPrice = ViewBindings.findChildViewById(rootView, id);
      if (tevTopPrice == null) {
        break missingId;
      }

      id = R.id.vie_bott;
      View vieBott = ViewBindings.findChildViewById(rootView, id);
      if (vieBott == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new AdapterTypeTopPriceBinding((RelativeLayout) rootView, RelaHis, reReduce, tevBeizhu,
          tevName, tevTopPrice, vieBott);
    }
    // id still holds the id whose lookup came back null; getResourceName turns it into a
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
