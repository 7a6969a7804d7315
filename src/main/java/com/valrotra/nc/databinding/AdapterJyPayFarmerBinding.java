/*
 * Binds the twelve child views of the adapter_jy_pay_farmer layout to final public fields: one
 * RelativeLayout, one ImageView and ten TextViews under a RelativeLayout root. Each inflate
 * overload ends in bind, and bind is the only caller of the private constructor, so every instance
 * has passed the full set of ID checks. Lookups run in a fixed order, and bind gives up at the
 * first ID it cannot find.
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

public final class AdapterJyPayFarmerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout RelaHis;

  @NonNull
  public final ImageView imgOn;

  @NonNull
  public final TextView tevAddress;

  @NonNull
  public final TextView tevAddress1;

  @NonNull
  public final TextView tevBeizhu;

  @NonNull
  public final TextView tevJingzhong;

  @NonNull
  public final TextView tevName;

  @NonNull
  public final TextView tevPeeling;

  @NonNull
  public final TextView tevPinzhi;

  @NonNull
  public final TextView tevState;

  /**
   * tevState1 is bound from tev_state1, a different ID from tev_state above, so the layout needs
   * both.
   */
  @NonNull
  public final TextView tevState1;

  @NonNull
  public final TextView tevStated;

  /**
   * Private, so the only way to an instance is through bind, which passes in the views it found
   * together with rootView cast to RelativeLayout.
   */
  private AdapterJyPayFarmerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout RelaHis, @NonNull ImageView imgOn,
      @NonNull TextView tevAddress, @NonNull TextView tevAddress1, @NonNull TextView tevBeizhu,
      @NonNull TextView tevJingzhong, @NonNull TextView tevName, @NonNull TextView tevPeeling,
      @NonNull TextView tevPinzhi, @NonNull TextView tevState, @NonNull TextView tevState1,
      @NonNull TextView tevStated) {
    this.rootView = rootView;
    this.RelaHis = RelaHis;
    this.imgOn = imgOn;
    this.tevAddress = tevAddress;
    this.tevAddress1 = tevAddress1;
    this.tevBeizhu = tevBeizhu;
    this.tevJingzhong = tevJingzhong;
    this.tevName = tevName;
    this.tevPeeling = tevPeeling;
    this.tevPinzhi = tevPinzhi;
    this.tevState = tevState;
    this.tevState1 = tevState1;
    this.tevStated = tevStated;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterJyPayFarmerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the root's own layout attributes from the XML are not
    // turned into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterJyPayFarmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's root rather than
    // parent, which is what bind needs. Attaching follows on request and throws a
    // NullPointerException when parent is null.
    View root = inflater.inflate(R.layout.adapter_jy_pay_farmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterJyPayFarmerBinding bind(@NonNull View rootView) {
    int id;
    // Before every search, id is overwritten with the ID being looked for. If tev_beizhu and
    // tev_stated were both absent, the break after tev_beizhu keeps its ID in id and the remaining
    // lookups are skipped.
    missingId: {
      id = R.id.Rela_his;
      RelativeLayout RelaHis = ViewBindings.findChildViewById(rootView, id);
      if (RelaHis == null) {
        break missingId;
      }

      id = R.id.img_on;
      ImageView imgOn = ViewBindings.findChildViewById(rootView, id);
      if (imgOn == null) {
        break missingId;
      }

      id = R.id.tev_address;
      TextView tevAddress = ViewBindings.findChildViewById(rootView, id);
      if (tevAddress == null) {
        break missingId;
      }

      id = R.id.tev_address1;
      TextView tevAddress1 = ViewBindings.findChildViewById(rootView, id);
      if (tevAddress1 == null) {
        break missingId;
      }

      id = R.id.tev_beizhu;
      TextView tevBeizhu = ViewBindings.findChildViewById(rootView, id);
      if (tevBeizhu == null) {
        break missingId;
      }

      id = R.id.tev_jingzhong;
      TextView tevJingzhong = ViewBindings.findChildViewById(rootView, id);
      if (tevJingzhong == null) {
        break missingId;
      }

      id = R.id.tev_name;
      TextView tevName = ViewBindings.findChildViewById(rootView, id);
      if (tevName == null) {
        break missingId;
      }

      id = R.id.tev_peeling;
      TextView tevPeeling = ViewBindings.findChildViewById(rootView, id);
      if (tevPeeling == null) {
        break missingId;
      }

      id = R.id.tev_pinzhi;
      TextView tevPinzhi = ViewBindings.findChildViewById(rootView, id);
      if (tevPinzhi == null) {
        break missingId;
      }

      id = R.id.tev_state;
      TextView tevState = ViewBindings.findChildViewById(rootView, id);
      if (tevState == null) {
        break missingId;
      }

      id = R.id.tev_state1;
      TextView tevState1 = ViewBindings.findChildViewById(rootView, id);
      if (tevState1 == null) {
        break missingId;
      }

      id = R.id.tev_stated;
      TextView tevStated = ViewBindings.findChildViewById(rootView, id);
      if (tevStated == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the rootView cast throws a
      // ClassCastException if the root is not a RelativeLayout.
      return new AdapterJyPayFarmerBinding((RelativeLayout) rootView, RelaHis, imgOn,
          tevAddress, tevAddress1, tevBeizhu, tevJingzhong, tevName, tevPeeling, tevPinzhi, tevState,
          tevState1, tevStated);
    }
    // The message names the first missing ID in package:type/entry form, for example
    // "com.valrotra.nc:id/tev_state1".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
