/*
 * Binds the fragment_set layout, a RelativeLayout root with twenty-two TextView children, to
 * public final fields. The inflate overloads build the tree and pass it to bind. bind looks up the
 * children one by one in a fixed order and calls the private constructor only when all twenty-two
 * are present. A failed lookup ends bind with a NullPointerException naming that id, so no partly
 * filled instance can exist. bind can also be used on a view inflated elsewhere, as long as its
 * root is a RelativeLayout.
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

public final class FragmentSetBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns this same field.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below refers to a view inside rootView's tree that was found once in bind,
   * so reading it does no further lookup.
   */
  @NonNull
  public final TextView adminInfo;

  @NonNull
  public final TextView beian;

  @NonNull
  public final TextView checkUpdate;

  @NonNull
  public final TextView equipment;

  @NonNull
  public final TextView farmerInfo;

  @NonNull
  public final TextView feedBack;

  @NonNull
  public final TextView goodsPlan;

  @NonNull
  public final TextView lineDetail;

  @NonNull
  public final TextView managLsg;

  @NonNull
  public final TextView myVepaManage;

  @NonNull
  public final TextView openPrice;

  @NonNull
  public final TextView packingSpac;

  @NonNull
  public final TextView payCard;

  @NonNull
  public final TextView quitlogin;

  @NonNull
  public final TextView rePassword;

  @NonNull
  public final TextView shipperInfo;

  @NonNull
  public final TextView tenantInfo;

  @NonNull
  public final TextView tevLoction;

  @NonNull
  public final TextView tevName;

  @NonNull
  public final TextView tevPhone;

  @NonNull
  public final TextView trading;

  @NonNull
  public final TextView tvYszc;

  /**
   * Argument order must match the call at the end of bind. Every parameter is a TextView, so
   * swapping two arguments would still compile but wire those fields to each other's views.
   */
  private FragmentSetBinding(@NonNull RelativeLayout rootView, @NonNull TextView adminInfo,
      @NonNull TextView beian, @NonNull TextView checkUpdate, @NonNull TextView equipment,
      @NonNull TextView farmerInfo, @NonNull TextView feedBack, @NonNull TextView goodsPlan,
      @NonNull TextView lineDetail, @NonNull TextView managLsg, @NonNull TextView myVepaManage,
      @NonNull TextView openPrice, @NonNull TextView packingSpac, @NonNull TextView payCard,
      @NonNull TextView quitlogin, @NonNull TextView rePassword, @NonNull TextView shipperInfo,
      @NonNull TextView tenantInfo, @NonNull TextView tevLoction, @NonNull TextView tevName,
      @NonNull TextView tevPhone, @NonNull TextView trading, @NonNull TextView tvYszc) {
    this.rootView = rootView;
    this.adminInfo = adminInfo;
    this.beian = beian;
    this.checkUpdate = checkUpdate;
    this.equipment = equipment;
    this.farmerInfo = farmerInfo;
    this.feedBack = feedBack;
    this.goodsPlan = goodsPlan;
    this.lineDetail = lineDetail;
    this.managLsg = managLsg;
    this.myVepaManage = myVepaManage;
    this.openPrice = openPrice;
    this.packingSpac = packingSpac;
    this.payCard = payCard;
    this.quitlogin = quitlogin;
    this.rePassword = rePassword;
    this.shipperInfo = shipperInfo;
    this.tenantInfo = tenantInfo;
    this.tevLoction = tevLoction;
    this.tevName = tevName;
    this.tevPhone = tevPhone;
    this.trading = trading;
    this.tvYszc = tvYszc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only so it can build layout params for the root. Attaching
    // is left to the branch below, so the root is added at most once.
    View root = inflater.inflate(R.layout.fragment_set, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks to the code after this block with id holding the view that failed.
    // Ids are checked in the order listed, so if both admin_info and tv_yszc are absent,
    // admin_info is the one reported.
    missingId: {
      id = R.id.admin_info;
      // The found view is cast to TextView at this assignment, so a view of another type with this
      // id throws ClassCastException instead of breaking out.
      TextView adminInfo = ViewBindings.findChildViewById(rootView, id);
      if (adminInfo == null) {
        break missingId;
      }

      id = R.id.beian;
      TextView beian = ViewBindings.findChildViewById(rootView, id);
      if (beian == null) {
        break missingId;
      }

      id = R.id.check_update;
      TextView checkUpdate = ViewBindings.findChildViewById(rootView, id);
      if (checkUpdate == null) {
        break missingId;
      }

      id = R.id.equipment;
      TextView equipment = ViewBindings.findChildViewById(rootView, id);
      if (equipment == null) {
        break missingId;
      }

      id = R.id.farmer_info;
      TextView farmerInfo = ViewBindings.findChildViewById(rootView, id);
      if (farmerInfo == null) {
        break missingId;
      }

      id = R.id.feed_back;
      TextView feedBack = ViewBindings.findChildViewById(rootView, id);
      if (feedBack == null) {
        break missingId;
      }

      id = R.id.goods_plan;
      TextView goodsPlan = ViewBindings.findChildViewById(rootView, id);
      if (goodsPlan == null) {
        break missingId;
      }

      id = R.id.line_detail;
      TextView lineDetail = ViewBindings.findChildViewById(rootView, id);
      if (lineDetail == null) {
        break missingId;
      }

      id = R.id.manag_lsg;
      TextView managLsg = ViewBindings.findChildViewById(rootView, id);
      if (managLsg == null) {
        break missingId;
      }

      id = R.id.my_vepa_manage;
      TextView myVepaManage = ViewBindings.findChildViewById(rootView, id);
      if (myVepaManage == null) {
        break missingId;
      }

      id = R.id.open_price;
      TextView openPrice = ViewBindings.findChildViewById(rootView, id);
      if (openPrice == null) {
        break missingId;
      }

      id = R.id.packing_spac;
      TextView packingSpac = ViewBindings.findChildViewById(rootView, id);
      if (packingSpac == null) {
        break missingId;
      }

      id = R.id.pay_card;
      TextView payCard = ViewBindings.findChildViewById(rootView, id);
      if (payCard == null) {
        break missingId;
      }

      id = R.id.quitlogin;
      TextView quitlogin = ViewBindings.findChildViewById(rootView, id);
      if (quitlogin == null) {
        break missingId;
      }

      id = R.id.re_password;
      TextView rePassword = ViewBindings.findChildViewById(rootView, id);
      if (rePassword == null) {
        break missingId;
      }

      id = R.id.shipper_info;
      TextView shipperInfo = ViewBindings.findChildViewById(rootView, id);
      if (shipperInfo == null) {
        break missingId;
      }

      id = R.id.tenant_info;
      TextView tenantInfo = ViewBindings.findChildViewById(rootView, id);
      if (tenantInfo == null) {
        break missingId;
      }

      id = R.id.tev_loction;
      TextView tevLoction = ViewBindings.findChildViewById(rootView, id);
      if (tevLoction == null) {
        break missingId;
      }

      id = R.id.tev_name;
      TextView tevName = ViewBindings.findChildViewById(rootView, id);
      if (tevName == null) {
        break missingId;
      }

      id = R.id.tev_phone;
      TextView tevPhone = ViewBindings.findChildViewById(rootView, id);
      if (tevPhone == null) {
        break missingId;
      }

      id = R.id.trading;
      TextView trading = ViewBindings.findChildViewById(rootView, id);
      if (trading == null) {
        break missingId;
      }

      id = R.id.tv_yszc;
      TextView tvYszc = ViewBindings.findChildViewById(rootView, id);
      if (tvYszc == null) {
        break missingId;
      }

      // Runs only when all twenty-two lookups succeeded. The cast fails with ClassCastException if
      // the root is not a RelativeLayout.
      return new FragmentSetBinding((RelativeLayout) rootView, adminInfo, beian, checkUpdate,
          equipment, farmerInfo, feedBack, goodsPlan, lineDetail, managLsg, myVepaManage, openPrice,
          packingSpac, payCard, quitlogin, rePassword, shipperInfo, tenantInfo, tevLoction, tevName,
          tevPhone, trading, tvYszc);
    }
    // getResourceName turns the numeric id into its resource name, so the message names the
    // missing view rather than giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
