/*
 * Binds the adapter_aritifyciall layout to typed fields for its nine required children. inflate
 * creates the view tree and calls bind; bind resolves each child by ID in a fixed order, then
 * passes them all to the private constructor. An instance therefore never holds a null child. The
 * first missing ID ends bind with a NullPointerException, and a view of the wrong type or a
 * non-RelativeLayout root ends it with a ClassCastException.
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

public final class AdapterAritifyciallBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout RelaHis;

  /**
   * checkBox is an ImageView, so any checked look has to come from its drawable rather than from
   * the widget type.
   */
  @NonNull
  public final ImageView checkBox;

  @NonNull
  public final TextView tevId;

  @NonNull
  public final TextView tevLeibie;

  @NonNull
  public final TextView tevName;

  /**
   * tevNm and tevNum are separate TextViews bound to the IDs tev_nm and tev_num.
   */
  @NonNull
  public final TextView tevNm;

  @NonNull
  public final TextView tevNum;

  @NonNull
  public final TextView tevPinzhi;

  @NonNull
  public final TextView tevPrice;

  /**
   * Private; bind calls it only after all nine views were found.
   */
  private AdapterAritifyciallBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout RelaHis, @NonNull ImageView checkBox, @NonNull TextView tevId,
      @NonNull TextView tevLeibie, @NonNull TextView tevName, @NonNull TextView tevNm,
      @NonNull TextView tevNum, @NonNull TextView tevPinzhi, @NonNull TextView tevPrice) {
    this.rootView = rootView;
    this.RelaHis = RelaHis;
    this.checkBox = checkBox;
    this.tevId = tevId;
    this.tevLeibie = tevLeibie;
    this.tevName = tevName;
    this.tevNm = tevNm;
    this.tevNum = tevNum;
    this.tevPinzhi = tevPinzhi;
    this.tevPrice = tevPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAritifyciallBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAritifyciallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false only sizes the root for parent's layout type; addView then
    // attaches it, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_aritifyciall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAritifyciallBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its ID.
    int id;
    // id is kept outside the labelled block so its last value names the failed lookup after the
    // break.
    missingId: {
      id = R.id.Rela_his;
      RelativeLayout RelaHis = ViewBindings.findChildViewById(rootView, id);
      if (RelaHis == null) {
        break missingId;
      }

      id = R.id.check_box;
      // findChildViewById returns the type of its target; a non-ImageView at check_box throws
      // ClassCastException here.
      ImageView checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.tev_id;
      TextView tevId = ViewBindings.findChildViewById(rootView, id);
      if (tevId == null) {
        break missingId;
      }

      id = R.id.tev_leibie;
      TextView tevLeibie = ViewBindings.findChildViewById(rootView, id);
      if (tevLeibie == null) {
        break missingId;
      }

      id = R.id.tev_name;
      TextView tevName = ViewBindings.findChildViewById(rootView, id);
      if (tevName == null) {
        break missingId;
      }

      id = R.id.tev_nm;
      TextView tevNm = ViewBindings.findChildViewById(rootView, id);
      if (tevNm == null) {
        break missingId;
      }

      id = R.id.tev_num;
      TextView tevNum = ViewBindings.findChildViewById(rootView, id);
      if (tevNum == null) {
        break missingId;
      }

      id = R.id.tev_pinzhi;
      TextView tevPinzhi = ViewBindings.findChildViewById(rootView, id);
      if (tevPinzhi == null) {
        break missingId;
      }

      id = R.id.tev_price;
      TextView tevPrice = ViewBindings.findChildViewById(rootView, id);
      if (tevPrice == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast requires the layout root to be a
      // RelativeLayout.
      return new AdapterAritifyciallBinding((RelativeLayout) rootView, RelaHis, checkBox, tevId,
          tevLeibie, tevName, tevNm, tevNum, tevPinzhi, tevPrice);
    }
    // id is the lookup that failed, reported as a full resource name such as
    // "com.valrotra.nc:id/tev_nm". A layout missing several views reports only the earliest in this
    // order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
