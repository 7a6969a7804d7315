/*
 * Holds typed references to the views of the activity_selectone1 layout so callers reach them
 * without their own lookups. Either inflate overload builds the layout and hands its root to bind,
 * and a caller that already has an inflated root can call bind directly. bind finds every required
 * child by id and only then builds the instance through the private constructor, so an instance is
 * never partly filled. All references are final and stay fixed for the life of the instance.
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
import com.valrotra.nc.view.BdAmountView;
import com.valrotra.nc.view.EditTextView;

public final class ActivitySelectone1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BdAmountView bdamountView;

  @NonNull
  public final Button btnSet;

  @NonNull
  public final EditTextView edtPrice;

  /**
   * Declared as TextView, so bind accepts any TextView or subclass under edt_weight. A view of
   * another type under that id fails with ClassCastException when bind assigns it, not with the
   * missing-view exception.
   */
  @NonNull
  public final TextView edtWeight;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final LinearLayout lineDate;

  @NonNull
  public final RecyclerView recycWeight;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tev1;

  @NonNull
  public final TextView tevData;

  @NonNull
  public final TextView tevPeasant;

  @NonNull
  public final TextView tevQuality;

  @NonNull
  public final TextView tevSubweight;

  @NonNull
  public final TextView tevTitle;

  @NonNull
  public final TextView tevTitle1;

  @NonNull
  public final TextView tevTitle2;

  @NonNull
  public final TextView tevVariety;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvSelectNumk;

  private ActivitySelectone1Binding(@NonNull RelativeLayout rootView,
      @NonNull BdAmountView bdamountView, @NonNull Button btnSet, @NonNull EditTextView edtPrice,
      @NonNull TextView edtWeight, @NonNull ImageView imgAdd, @NonNull LinearLayout lineDate,
      @NonNull RecyclerView recycWeight, @NonNull RecyclerView recyclerview, @NonNull TextView tev1,
      @NonNull TextView tevData, @NonNull TextView tevPeasant, @NonNull TextView tevQuality,
      @NonNull TextView tevSubweight, @NonNull TextView tevTitle, @NonNull TextView tevTitle1,
      @NonNull TextView tevTitle2, @NonNull TextView tevVariety, @NonNull TitleBar titleBar,
      @NonNull TextView tvSelectNumk) {
    this.rootView = rootView;
    this.bdamountView = bdamountView;
    this.btnSet = btnSet;
    this.edtPrice = edtPrice;
    this.edtWeight = edtWeight;
    this.imgAdd = imgAdd;
    this.lineDate = lineDate;
    this.recycWeight = recycWeight;
    this.recyclerview = recyclerview;
    this.tev1 = tev1;
    this.tevData = tevData;
    this.tevPeasant = tevPeasant;
    this.tevQuality = tevQuality;
    this.tevSubweight = tevSubweight;
    this.tevTitle = tevTitle;
    this.tevTitle1 = tevTitle1;
    this.tevTitle2 = tevTitle2;
    this.tevVariety = tevVariety;
    this.titleBar = titleBar;
    this.tvSelectNumk = tvSelectNumk;
  }

  /**
   * Returns the same object bind received, already cast to RelativeLayout, so it is the root of
   * the hierarchy that every field points into.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no layout params from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivitySelectone1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectone1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive the root's layout params from parent
    // without attaching it, and the attach is done once below instead. When attachToParent is
    // true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_selectone1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout because the constructor call casts it. Any other root type
   * throws ClassCastException, but only after all of the child lookups have succeeded.
   */
  @NonNull
  public static ActivitySelectone1Binding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in the listed order and stop at the first null, so when several views are
      // absent only the earliest in this order is reported.
      id = R.id.bdamount_view;
      BdAmountView bdamountView = ViewBindings.findChildViewById(rootView, id);
      if (bdamountView == null) {
        break missingId;
      }

      id = R.id.btn_set;
      Button btnSet = ViewBindings.findChildViewById(rootView, id);
      if (btnSet == null) {
        break missingId;
      }

      id = R.id.edt_price;
      EditTextView edtPrice = ViewBindings.findChildViewById(rootView, id);
      if (edtPrice == null) {
        break missingId;
      }

      id = R.id.edt_weight;
      TextView edtWeight = ViewBindings.findChildViewById(rootView, id);
      if (edtWeight == null) {
        break missingId;
      }

      id = R.id.img_add;
      ImageView imgAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgAdd == null) {
        break missingId;
      }

      id = R.id.line_date;
      LinearLayout lineDate = ViewBindings.findChildViewById(rootView, id);
      if (lineDate == null) {
        break missingId;
      }

      id = R.id.recyc_weight;
      RecyclerView recycWeight = ViewBindings.findChildViewById(rootView, id);
      if (recycWeight == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tev1;
      TextView tev1 = ViewBindings.findChildViewById(rootView, id);
      if (tev1 == null) {
        break missingId;
      }

      id = R.id.tev_data;
      TextView tevData = ViewBindings.findChildViewById(rootView, id);
      if (tevData == null) {
        break missingId;
      }

      id = R.id.tev_peasant;
      TextView tevPeasant = ViewBindings.findChildViewById(rootView, id);
      if (tevPeasant == null) {
        break missingId;
      }

      id = R.id.tev_quality;
      TextView tevQuality = ViewBindings.findChildViewById(rootView, id);
      if (tevQuality == null) {
        break missingId;
      }

      id = R.id.tev_subweight;
      TextView tevSubweight = ViewBindings.findChildViewById(rootView, id);
      if (tevSubweight == null) {
        break missingId;
      }

      id = R.id.tev_title;
      TextView tevTitle = ViewBindings.findChildViewById(rootView, id);
      if (tevTitle == null) {
        break missingId;
      }

      id = R.id.tev_title1;
      TextView tevTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tevTitle1 == null) {
        break missingId;
      }

      id = R.id.tev_title2;
      TextView tevTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tevTitle2 == null) {
        break missingId;
      }

      id = R.id.tev_variety;
      TextView tevVariety = ViewBindings.findChildViewById(rootView, id);
      if (tevVariety == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_select_numk;
      TextView tvSelectNumk = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectNumk == null) {
        break missingId;
      }

      return new ActivitySelectone1Binding((RelativeLayout) rootView, bdamountView, btnSet,
          edtPrice, edtWeight, imgAdd, lineDate, recycWeight, recyclerview, tev1, tevData,
          tevPeasant, tevQuality, tevSubweight, tevTitle, tevTitle1, tevTitle2, tevVariety, titleBar,
          tvSelectNumk);
    }
    // Only a break reaches this line, so id still holds the id of the lookup that failed. For
    // example, if bdamount_view and btn_set are found but edt_price is not, id is R.id.edt_price
    // and the message ends with its full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
