/*
 * Supplies typed final fields for the nineteen child views of the adapter_jiaoyi layout: five
 * RelativeLayouts, one ImageView, eleven TextViews and two plain Views under a RelativeLayout
 * root. The inflate overloads build that tree and pass it to bind, which may also be called on a
 * tree inflated elsewhere. bind fills the fields only after every lookup has succeeded, so callers
 * can use any field without a null check. A failed lookup surfaces as a NullPointerException
 * naming the missing ID, never as a partly built object.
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

public final class AdapterJiaoyiBinding implements ViewBinding {
  /**
   * Private and returned through getRoot; this is the view whose descendants bind searched, so it
   * contains every child field below.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout RelaHis;

  @NonNull
  public final ImageView imgOn;

  @NonNull
  public final RelativeLayout rePay;

  @NonNull
  public final RelativeLayout rePrint;

  @NonNull
  public final RelativeLayout reReduce;

  @NonNull
  public final RelativeLayout reTz;

  @NonNull
  public final TextView tevAddress;

  @NonNull
  public final TextView tevAddress1;

  @NonNull
  public final TextView tevBeizhu;

  @NonNull
  public final TextView tevJingzhong;

  @NonNull
  public final TextView tevLog;

  @NonNull
  public final TextView tevName;

  @NonNull
  public final TextView tevPeeling;

  @NonNull
  public final TextView tevPinzhi;

  @NonNull
  public final TextView tevQuit;

  @NonNull
  public final TextView tevState;

  @NonNull
  public final TextView tevStated;

  /**
   * vieBott and viewPay are typed as plain View, so any widget carrying vie_bott or view_pay
   * satisfies bind.
   */
  @NonNull
  public final View vieBott;

  @NonNull
  public final View viewPay;

  private AdapterJiaoyiBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout RelaHis,
      @NonNull ImageView imgOn, @NonNull RelativeLayout rePay,
      @NonNull RelativeLayout rePrint, @NonNull RelativeLayout reReduce,
      @NonNull RelativeLayout reTz, @NonNull TextView tevAddress, @NonNull TextView tevAddress1,
      @NonNull TextView tevBeizhu, @NonNull TextView tevJingzhong, @NonNull TextView tevLog,
      @NonNull TextView tevName, @NonNull TextView tevPeeling, @NonNull TextView tevPinzhi,
      @NonNull TextView tevQuit, @NonNull TextView tevState, @NonNull TextView tevStated,
      @NonNull View vieBott, @NonNull View viewPay) {
    this.rootView = rootView;
    this.RelaHis = RelaHis;
    this.imgOn = imgOn;
    this.rePay = rePay;
    this.rePrint = rePrint;
    this.reReduce = reReduce;
    this.reTz = reTz;
    this.tevAddress = tevAddress;
    this.tevAddress1 = tevAddress1;
    this.tevBeizhu = tevBeizhu;
    this.tevJingzhong = tevJingzhong;
    this.tevLog = tevLog;
    this.tevName = tevName;
    this.tevPeeling = tevPeeling;
    this.tevPinzhi = tevPinzhi;
    this.tevQuit = tevQuit;
    this.tevState = tevState;
    this.tevStated = tevStated;
    this.vieBott = vieBott;
    this.viewPay = viewPay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterJiaoyiBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_width and layout_height from the XML are not
    // turned into layout parameters, and the tree is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterJiaoyiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false goes to the inflater in every case, so it returns the layout's own root rather than
    // parent, which is the view bind must receive. parent only shapes the root's layout
    // parameters, and attaching below with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.adapter_jiaoyi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterJiaoyiBinding bind(@NonNull View rootView) {
    // id always holds the ID most recently searched for, and a break jumps past the block with
    // that value intact. With nineteen checks in this order, a layout lacking both re_pay and
    // tev_quit reports re_pay, and the later lookups never run.
    int id;
    missingId: {
      id = R.id.Rela_his;
      RelativeLayout RelaHis = ViewBindings.findChildViewById(rootView, id);
      if (RelaHis == null) {
        break missingId;
      }

      id = R.id.img_on;
      // The view's type is taken from the assignment target, so a view with img_on that is not an
      // ImageView throws a ClassCastException here instead of reaching the break.
      ImageView imgOn = ViewBindings.findChildViewById(rootView, id);
      if (imgOn == null) {
        break missingId;
      }

      id = R.id.re_pay;
      RelativeLayout rePay = ViewBindings.findChildViewById(rootView, id);
      if (rePay == null) {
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

      id = R.id.tev_log;
      TextView tevLog = ViewBindings.findChildViewById(rootView, id);
      if (tevLog == null) {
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

      id = R.id.tev_quit;
      TextView tevQuit = ViewBindings.findChildViewById(rootView, id);
      if (tevQuit == null) {
        break missingId;
      }

      id = R.id.tev_state;
      TextView tevState = ViewBindings.findChildViewById(rootView, id);
      if (tevState == null) {
        break missingId;
      }

      id = R.id.tev_stated;
      TextView tevStated = ViewBindings.findChildViewById(rootView, id);
      if (tevStated == null) {
        break missingId;
      }

      id = R.id.vie_bott;
      View vieBott = ViewBindings.findChildViewById(rootView, id);
      if (vieBott == null) {
        break missingId;
      }

      id = R.id.view_pay;
      View viewPay = ViewBindings.findChildViewById(rootView, id);
      if (viewPay == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned views; the cast of rootView can still
      // throw a ClassCastException if the root is not a RelativeLayout.
      return new AdapterJiaoyiBinding((RelativeLayout) rootView, RelaHis, imgOn, rePay,
          rePrint, reReduce, reTz, tevAddress, tevAddress1, tevBeizhu, tevJingzhong, tevLog, tevName,
          tevPeeling, tevPinzhi, tevQuit, tevState, tevStated, vieBott, viewPay);
    }
    // The name comes back as package:type/entry, for example "Missing required view with ID:
    // com.valrotra.nc:id/view_pay".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
