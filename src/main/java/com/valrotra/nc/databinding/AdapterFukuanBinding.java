/*
 * Gives typed access to the views of the adapter_fukuan layout: a RelativeLayout root with one
 * RelativeLayout and six TextViews below it. Both inflate overloads build the view tree and hand
 * it to bind, and bind can also be called on a tree inflated elsewhere. bind looks up every
 * required ID before it calls the private constructor, so an instance exists only when all seven
 * children were found. Its final fields then stay tied to that one tree.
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

public final class AdapterFukuanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout RelaHis;

  @NonNull
  public final TextView tevJingzhong;

  @NonNull
  public final TextView tevJy;

  @NonNull
  public final TextView tevKc;

  @NonNull
  public final TextView tevName;

  @NonNull
  public final TextView tevPrice;

  @NonNull
  public final TextView tevStates;

  private AdapterFukuanBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout RelaHis,
      @NonNull TextView tevJingzhong, @NonNull TextView tevJy,
      @NonNull TextView tevKc, @NonNull TextView tevName, @NonNull TextView tevPrice,
      @NonNull TextView tevStates) {
    this.rootView = rootView;
    this.RelaHis = RelaHis;
    this.tevJingzhong = tevJingzhong;
    this.tevJy = tevJy;
    this.tevKc = tevKc;
    this.tevName = tevName;
    this.tevPrice = tevPrice;
    this.tevStates = tevStates;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFukuanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFukuanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so parent only supplies layout parameters for the root and
    // the attach is done by hand below. With attachToParent true and a null parent, addView fails
    // with a NullPointerException.
    View root = inflater.inflate(R.layout.adapter_fukuan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFukuanBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so after a break it holds the first ID that came back null; if
    // tev_kc and tev_price are both absent, the message names tev_kc.
    missingId: {
      id = R.id.Rela_his;
      RelativeLayout RelaHis = ViewBindings.findChildViewById(rootView, id);
      if (RelaHis == null) {
        break missingId;
      }

      id = R.id.tev_jingzhong;
      TextView tevJingzhong = ViewBindings.findChildViewById(rootView, id);
      if (tevJingzhong == null) {
        break missingId;
      }

      id = R.id.tev_jy;
      TextView tevJy = ViewBindings.findChildViewById(rootView, id);
      if (tevJy == null) {
        break missingId;
      }

      id = R.id.tev_kc;
      TextView tevKc = ViewBindings.findChildViewById(rootView, id);
      if (tevKc == null) {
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

      id = R.id.tev_states;
      TextView tevStates = ViewBindings.findChildViewById(rootView, id);
      if (tevStates == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded, and it throws a ClassCastException
      // when the root is not a RelativeLayout.
      return new AdapterFukuanBinding((RelativeLayout) rootView, RelaHis, tevJingzhong,
          tevJy, tevKc, tevName, tevPrice, tevStates);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
