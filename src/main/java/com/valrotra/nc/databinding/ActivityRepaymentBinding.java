/*
 * Wraps the activity_repayment layout in an object with one final reference for each of its
 * fourteen required views, plus the RelativeLayout root. Either inflate overload hands the fresh
 * root to bind, and bind can also be applied to an existing tree. bind resolves the ids one after
 * another, stops at the first absent one and throws with its name, so a returned binding never has
 * a null field. Nothing is cached between calls: each bind builds a new instance.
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

public final class ActivityRepaymentBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; must be a RelativeLayout because bind casts to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ImageView imgNy;

  @NonNull
  public final LinearLayout lineDate;

  @NonNull
  public final LinearLayout lineMoney;

  @NonNull
  public final LinearLayout lineName;

  @NonNull
  public final LinearLayout llMycollectionBottomDialog;

  /**
   * A RecyclerView from androidx; the binding only stores it and sets no adapter or layout manager
   * on it.
   */
  @NonNull
  public final RecyclerView recycList;

  @NonNull
  public final TextView selectAll;

  @NonNull
  public final TextView tevData;

  @NonNull
  public final TextView tevName;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvSelectNum;

  /**
   * Private, so instances exist only after bind has found all fourteen views.
   */
  private ActivityRepaymentBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSubmit,
      @NonNull ImageView imgNy, @NonNull LinearLayout lineDate, @NonNull LinearLayout lineMoney,
      @NonNull LinearLayout lineName, @NonNull LinearLayout llMycollectionBottomDialog,
      @NonNull RecyclerView recycList, @NonNull TextView selectAll, @NonNull TextView tevData,
      @NonNull TextView tevName, @NonNull TitleBar titleBar, @NonNull TextView tv,
      @NonNull TextView tvNumber, @NonNull TextView tvSelectNum) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.imgNy = imgNy;
    this.lineDate = lineDate;
    this.lineMoney = lineMoney;
    this.lineName = lineName;
    this.llMycollectionBottomDialog = llMycollectionBottomDialog;
    this.recycList = recycList;
    this.selectAll = selectAll;
    this.tevData = tevData;
    this.tevName = tevName;
    this.titleBar = titleBar;
    this.tv = tv;
    this.tvNumber = tvNumber;
    this.tvSelectNum = tvSelectNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRepaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRepaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout root; with attachToRoot true, inflate would
    // return parent instead, and bind would receive the wrong view.
    View root = inflater.inflate(R.layout.activity_repayment, parent, false);
    if (attachToParent) {
      // Attaches by hand after inflation; parent must not be null when attachToParent is true, or
      // this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRepaymentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in declaration order from btn_submit to tv_select_num; the first null ends the
      // block, so later ids are not checked at all.
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.img_ny;
      ImageView imgNy = ViewBindings.findChildViewById(rootView, id);
      if (imgNy == null) {
        break missingId;
      }

      id = R.id.line_date;
      LinearLayout lineDate = ViewBindings.findChildViewById(rootView, id);
      if (lineDate == null) {
        break missingId;
      }

      id = R.id.line_money;
      LinearLayout lineMoney = ViewBindings.findChildViewById(rootView, id);
      if (lineMoney == null) {
        break missingId;
      }

      id = R.id.line_name;
      LinearLayout lineName = ViewBindings.findChildViewById(rootView, id);
      if (lineName == null) {
        break missingId;
      }

      id = R.id.ll_mycollection_bottom_dialog;
      LinearLayout llMycollectionBottomDialog = ViewBindings.findChildViewById(rootView, id);
      if (llMycollectionBottomDialog == null) {
        break missingId;
      }

      id = R.id.recyc_list;
      RecyclerView recycList = ViewBindings.findChildViewById(rootView, id);
      if (recycList == null) {
        break missingId;
      }

      id = R.id.select_all;
      TextView selectAll = ViewBindings.findChildViewById(rootView, id);
      if (selectAll == null) {
        break missingId;
      }

      id = R.id.tev_data;
      TextView tevData = ViewBindings.findChildViewById(rootView, id);
      if (tevData == null) {
        break missingId;
      }

      id = R.id.tev_name;
      TextView tevName = ViewBindings.findChildViewById(rootView, id);
      if (tevName == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_select_num;
      TextView tvSelectNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectNum == null) {
        break missingId;
      }

      // All fourteen references are non-null at this point; the cast throws ClassCastException if
      // the root is not a RelativeLayout.
      return new ActivityRepaymentBinding((RelativeLayout) rootView, btnSubmit, imgNy, lineDate,
          lineMoney, lineName, llMycollectionBottomDialog, recycList, selectAll, tevData, tevName,
          titleBar, tv, tvNumber, tvSelectNum);
    }
    // Reached only through a break; id is the failed lookup, so if recyc_list is absent the
    // message ends with package:id/recyc_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
