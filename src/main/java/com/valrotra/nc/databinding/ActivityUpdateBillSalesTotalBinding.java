/*
 * Resolves the twenty-one required children of activity_update_bill_sales_total under a
 * RelativeLayout root: an EditTextView for brokerage input plus a second EditTextView at
 * tev_weight, two LinearLayouts, a RadioGroup with two RadioButtons, two RecyclerViews, eleven
 * TextViews and the titleBar. Both inflate overloads delegate to bind, which checks the IDs one by
 * one in a fixed order and builds the immutable binding only after every lookup succeeds;
 * otherwise it throws a NullPointerException naming the first absent ID.
 */
package com.valrotra.nc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.valrotra.nc.R;
import com.valrotra.nc.view.EditTextView;

public final class ActivityUpdateBillSalesTotalBinding implements ViewBinding {
  /**
   * Exposed through getRoot with its concrete RelativeLayout type, so callers need no cast; bind
   * casts the incoming view once.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditTextView edtBrokerage;

  @NonNull
  public final LinearLayout lineDate;

  @NonNull
  public final LinearLayout lineZhulei;

  /**
   * The two RadioButtons and their RadioGroup are bound as separate fields, each found by its own
   * ID from rootView rather than through the group.
   */
  @NonNull
  public final RadioButton radioBillSales;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioOtherFee;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * recyclerview1 and recyclerView are distinct IDs differing in more than case; both lookups must
   * succeed.
   */
  @NonNull
  public final RecyclerView recyclerview1;

  @NonNull
  public final TextView tevBrokerageTotal;

  @NonNull
  public final TextView tevData;

  @NonNull
  public final TextView tevNumTotal;

  @NonNull
  public final TextView tevOtherPrice;

  @NonNull
  public final TextView tevPackagingFee;

  @NonNull
  public final TextView tevSid;

  @NonNull
  public final TextView tevTongji;

  @NonNull
  public final TextView tevVBillTotal;

  /**
   * tevWeight is an EditTextView at tev_weight while tvWeight below is a TextView at tv_weight;
   * the two are different views and must not be used interchangeably.
   */
  @NonNull
  public final EditTextView tevWeight;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAddBill;

  @NonNull
  public final TextView tvOtherFeeTotal;

  @NonNull
  public final TextView tvWeight;

  /**
   * Private so bind is the only way to create an instance, which keeps every field non-null as
   * annotated.
   */
  private ActivityUpdateBillSalesTotalBinding(@NonNull RelativeLayout rootView,
      @NonNull EditTextView edtBrokerage, @NonNull LinearLayout lineDate,
      @NonNull LinearLayout lineZhulei, @NonNull RadioButton radioBillSales,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton radioOtherFee,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerview1,
      @NonNull TextView tevBrokerageTotal, @NonNull TextView tevData, @NonNull TextView tevNumTotal,
      @NonNull TextView tevOtherPrice, @NonNull TextView tevPackagingFee, @NonNull TextView tevSid,
      @NonNull TextView tevTongji, @NonNull TextView tevVBillTotal, @NonNull EditTextView tevWeight,
      @NonNull TitleBar titleBar, @NonNull TextView tvAddBill, @NonNull TextView tvOtherFeeTotal,
      @NonNull TextView tvWeight) {
    this.rootView = rootView;
    this.edtBrokerage = edtBrokerage;
    this.lineDate = lineDate;
    this.lineZhulei = lineZhulei;
    this.radioBillSales = radioBillSales;
    this.radioGroup = radioGroup;
    this.radioOtherFee = radioOtherFee;
    this.recyclerView = recyclerView;
    this.recyclerview1 = recyclerview1;
    this.tevBrokerageTotal = tevBrokerageTotal;
    this.tevData = tevData;
    this.tevNumTotal = tevNumTotal;
    this.tevOtherPrice = tevOtherPrice;
    this.tevPackagingFee = tevPackagingFee;
    this.tevSid = tevSid;
    this.tevTongji = tevTongji;
    this.tevVBillTotal = tevVBillTotal;
    this.tevWeight = tevWeight;
    this.titleBar = titleBar;
    this.tvAddBill = tvAddBill;
    this.tvOtherFeeTotal = tvOtherFeeTotal;
    this.tvWeight = tvWeight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateBillSalesTotalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateBillSalesTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached; attaching happens only when attachToParent is true, and
    // then parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_update_bill_sales_total, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateBillSalesTotalBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // A break anywhere in this block skips every remaining lookup and jumps to the error path with
    // id holding the failed ID.
    missingId: {
      id = R.id.edt_brokerage;
      EditTextView edtBrokerage = ViewBindings.findChildViewById(rootView, id);
      if (edtBrokerage == null) {
        break missingId;
      }

      id = R.id.line_date;
      LinearLayout lineDate = ViewBindings.findChildViewById(rootView, id);
      if (lineDate == null) {
        break missingId;
      }

      id = R.id.line_zhulei;
      LinearLayout lineZhulei = ViewBindings.findChildViewById(rootView, id);
      if (lineZhulei == null) {
        break missingId;
      }

      // findChildViewById is generic, so a view at radio_bill_sales that is not a RadioButton
      // throws ClassCastException at this assignment instead of breaking out.
      id = R.id.radio_bill_sales;
      RadioButton radioBillSales = ViewBindings.findChildViewById(rootView, id);
      if (radioBillSales == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radio_other_fee;
      RadioButton radioOtherFee = ViewBindings.findChildViewById(rootView, id);
      if (radioOtherFee == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerview1;
      RecyclerView recyclerview1 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview1 == null) {
        break missingId;
      }

      id = R.id.tev_brokerage_total;
      TextView tevBrokerageTotal = ViewBindings.findChildViewById(rootView, id);
      if (tevBrokerageTotal == null) {
        break missingId;
      }

      id = R.id.tev_data;
      TextView tevData = ViewBindings.findChildViewById(rootView, id);
      if (tevData == null) {
        break missingId;
      }

      id = R.id.tev_num_total;
      TextView tevNumTotal = ViewBindings.findChildViewById(rootView, id);
      if (tevNumTotal == null) {
        break missingId;
      }

      id = R.id.tev_other_price;
      TextView tevOtherPrice = ViewBindings.findChildViewById(rootView, id);
      if (tevOtherPrice == null) {
        break missingId;
      }

      id = R.id.tev_packaging_fee;
      TextView tevPackagingFee = ViewBindings.findChildViewById(rootView, id);
      if (tevPackagingFee == null) {
        break missingId;
      }

      id = R.id.tev_sid;
      TextView tevSid = ViewBindings.findChildViewById(rootView, id);
      if (tevSid == null) {
        break missingId;
      }

      id = R.id.tev_tongji;
      TextView tevTongji = ViewBindings.findChildViewById(rootView, id);
      if (tevTongji == null) {
        break missingId;
      }

      id = R.id.tev_v_bill_total;
      TextView tevVBillTotal = ViewBindings.findChildViewById(rootView, id);
      if (tevVBillTotal == null) {
        break missingId;
      }

      id = R.id.tev_weight;
      // Cast to EditTextView here, unlike the TextView expected at tv_weight further down.
      EditTextView tevWeight = ViewBindings.findChildViewById(rootView, id);
      if (tevWeight == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_add_bill;
      TextView tvAddBill = ViewBindings.findChildViewById(rootView, id);
      if (tvAddBill == null) {
        break missingId;
      }

      id = R.id.tv_other_fee_total;
      TextView tvOtherFeeTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherFeeTotal == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      // With twenty-one arguments, several of them consecutive TextViews, order must match the
      // constructor exactly; a swap compiles but binds views to the wrong fields.
      return new ActivityUpdateBillSalesTotalBinding((RelativeLayout) rootView, edtBrokerage,
          lineDate, lineZhulei, radioBillSales, radioGroup, radioOtherFee, recyclerView,
          recyclerview1, tevBrokerageTotal, tevData, tevNumTotal, tevOtherPrice, tevPackagingFee,
          tevSid, tevTongji, tevVBillTotal, tevWeight, titleBar, tvAddBill, tvOtherFeeTotal,
          tvWeight);
    }
    // getResourceName returns package:type/entry, so a missing tv_add_bill yields a message ending
    // in :id/tv_add_bill; if id itself is unknown to the resources, Resources.NotFoundException is
    // thrown instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
