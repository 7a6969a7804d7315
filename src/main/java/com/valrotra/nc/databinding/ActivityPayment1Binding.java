/*
 * Gives typed access to the twenty-one views of the activity_payment1 layout: two Buttons, an
 * ImageView, a LinearLayout, four RelativeLayouts, a RecyclerView, eleven TextViews and a
 * TitleBar. inflate builds the tree from that layout without attaching it, then passes the root to
 * bind. bind fetches each view by id in alphabetical id order and stops at the first absent one.
 * It throws with that view's resource name, or builds the binding from the full set. Because all
 * fields are final and filled only from a complete set, a caller can use any of them without null
 * checks.
 */
package com.valrotra.nc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.valrotra.nc.R;

public final class ActivityPayment1Binding implements ViewBinding {
  /**
   * Root of the inflated tree, held as a RelativeLayout after the cast in bind and returned
   * unchanged by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * btnReturn and btnSub are the only Button fields; like every other field, they are filled only
   * when the lookup returned a view.
   */
  @NonNull
  public final Button btnReturn;

  @NonNull
  public final Button btnSub;

  @NonNull
  public final ImageView imgView;

  @NonNull
  public final LinearLayout llMycollectionBottomDialog;

  /**
   * others, relaFarmer, relaState and scroState are all RelativeLayout containers; bind needs each
   * one present even though they hold no text themselves.
   */
  @NonNull
  public final RelativeLayout others;

  /**
   * A RecyclerView looked up directly, not through an included layout, so this binding exposes it
   * without a nested binding class.
   */
  @NonNull
  public final RecyclerView recycList;

  @NonNull
  public final RelativeLayout relaFarmer;

  @NonNull
  public final RelativeLayout relaState;

  @NonNull
  public final RelativeLayout scroState;

  /**
   * The eleven TextView fields are looked up one by one; because tev2 comes before tev_farname in
   * lookup order, a layout missing both reports tev2.
   */
  @NonNull
  public final TextView tev2;

  @NonNull
  public final TextView tevFarname;

  @NonNull
  public final TextView tevJy;

  @NonNull
  public final TextView tevKc;

  @NonNull
  public final TextView tevOthersContext;

  @NonNull
  public final TextView tevOthersTitle;

  @NonNull
  public final TextView tevPaydate;

  @NonNull
  public final TextView tevPaymoney;

  @NonNull
  public final TextView tevRename;

  @NonNull
  public final TextView tevState;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvDetail;

  /**
   * The twenty-two parameters, counting the root, follow the same order as the lookups in bind; a
   * view added to the layout must be inserted at the matching position in both places.
   */
  private ActivityPayment1Binding(@NonNull RelativeLayout rootView, @NonNull Button btnReturn,
      @NonNull Button btnSub, @NonNull ImageView imgView,
      @NonNull LinearLayout llMycollectionBottomDialog, @NonNull RelativeLayout others,
      @NonNull RecyclerView recycList, @NonNull RelativeLayout relaFarmer,
      @NonNull RelativeLayout relaState, @NonNull RelativeLayout scroState, @NonNull TextView tev2,
      @NonNull TextView tevFarname, @NonNull TextView tevJy, @NonNull TextView tevKc,
      @NonNull TextView tevOthersContext, @NonNull TextView tevOthersTitle,
      @NonNull TextView tevPaydate, @NonNull TextView tevPaymoney, @NonNull TextView tevRename,
      @NonNull TextView tevState, @NonNull TitleBar titleBar, @NonNull TextView tvDetail) {
    this.rootView = rootView;
    this.btnReturn = btnReturn;
    this.btnSub = btnSub;
    this.imgView = imgView;
    this.llMycollectionBottomDialog = llMycollectionBottomDialog;
    this.others = others;
    this.recycList = recycList;
    this.relaFarmer = relaFarmer;
    this.relaState = relaState;
    this.scroState = scroState;
    this.tev2 = tev2;
    this.tevFarname = tevFarname;
    this.tevJy = tevJy;
    this.tevKc = tevKc;
    this.tevOthersContext = tevOthersContext;
    this.tevOthersTitle = tevOthersTitle;
    this.tevPaydate = tevPaydate;
    this.tevPaymoney = tevPaymoney;
    this.tevRename = tevRename;
    this.tevState = tevState;
    this.titleBar = titleBar;
    this.tvDetail = tvDetail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayment1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayment1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root view instead of the parent,
    // which bind relies on when it casts the root.
    View root = inflater.inflate(R.layout.activity_payment1, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly;
    // the single-argument overload avoids this by passing null and false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayment1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before every lookup, so a break at any step leaves it holding the
      // identifier of the view just found missing.
      id = R.id.btn_return;
      Button btnReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.btn_sub;
      Button btnSub = ViewBindings.findChildViewById(rootView, id);
      if (btnSub == null) {
        break missingId;
      }

      id = R.id.img_view;
      ImageView imgView = ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      // The resource id ll_mycollection_bottom_dialog maps to the camel-case field name
      // llMycollectionBottomDialog; the lookup itself only uses the id.
      id = R.id.ll_mycollection_bottom_dialog;
      LinearLayout llMycollectionBottomDialog = ViewBindings.findChildViewById(rootView, id);
      if (llMycollectionBottomDialog == null) {
        break missingId;
      }

      id = R.id.others;
      RelativeLayout others = ViewBindings.findChildViewById(rootView, id);
      if (others == null) {
        break missingId;
      }

      id = R.id.recyc_list;
      RecyclerView recycList = ViewBindings.findChildViewById(rootView, id);
      if (recycList == null) {
        break missingId;
      }

      id = R.id.rela_farmer;
      RelativeLayout relaFarmer = ViewBindings.findChildViewById(rootView, id);
      if (relaFarmer == null) {
        break missingId;
      }

      id = R.id.rela_state;
      RelativeLayout relaState = ViewBindings.findChildViewById(rootView, id);
      if (relaState == null) {
        break missingId;
      }

      id = R.id.scro_state;
      RelativeLayout scroState = ViewBindings.findChildViewById(rootView, id);
      if (scroState == null) {
        break missingId;
      }

      id = R.id.tev2;
      TextView tev2 = ViewBindings.findChildViewById(rootView, id);
      if (tev2 == null) {
        break missingId;
      }

      id = R.id.tev_farname;
      TextView tevFarname = ViewBindings.findChildViewById(rootView, id);
      if (tevFarname == null) {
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

      id = R.id.tev_others_context;
      TextView tevOthersContext = ViewBindings.findChildViewById(rootView, id);
      if (tevOthersContext == null) {
        break missingId;
      }

      id = R.id.tev_others_title;
      TextView tevOthersTitle = ViewBindings.findChildViewById(rootView, id);
      if (tevOthersTitle == null) {
        break missingId;
      }

      id = R.id.tev_paydate;
      TextView tevPaydate = ViewBindings.findChildViewById(rootView, id);
      if (tevPaydate == null) {
        break missingId;
      }

      id = R.id.tev_paymoney;
      TextView tevPaymoney = ViewBindings.findChildViewById(rootView, id);
      if (tevPaymoney == null) {
        break missingId;
      }

      id = R.id.tev_rename;
      TextView tevRename = ViewBindings.findChildViewById(rootView, id);
      if (tevRename == null) {
        break missingId;
      }

      id = R.id.tev_state;
      TextView tevState = ViewBindings.findChildViewById(rootView, id);
      if (tevState == null) {
        break missingId;
      }

      // The title bar comes from an external library but is found the same way as the platform
      // widgets, by id within rootView's tree.
      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups succeeded; the cast throws ClassCastException if
      // the root is not a RelativeLayout.
      return new ActivityPayment1Binding((RelativeLayout) rootView, btnReturn, btnSub, imgView,
          llMycollectionBottomDialog, others, recycList, relaFarmer, relaState, scroState, tev2,
          tevFarname, tevJy, tevKc, tevOthersContext, tevOthersTitle, tevPaydate, tevPaymoney,
          tevRename, tevState, titleBar, tvDetail);
    }
    // Turns the numeric id into its resource name for the message; for example, a missing
    // tv_detail view reports its name rather than an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
