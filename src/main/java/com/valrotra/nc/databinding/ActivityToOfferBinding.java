/*
 * Gives typed access to the 29 views that the activity_to_offer layout must contain, among them
 * buttons, a RadioGroup with four RadioButtons, text views, a RecyclerView and the app's own
 * AmountView, BdAmountView and EditTextView. Both inflate overloads end in bind, which looks up
 * every view in a fixed order, stops at the first one missing and throws with its resource name,
 * or else passes all of them to the private constructor. The resulting object only stores the
 * references, and callers read the public final fields and getRoot.
 */
package com.valrotra.nc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.valrotra.nc.view.AmountView;
import com.valrotra.nc.view.BdAmountView;
import com.valrotra.nc.view.EditTextView;

public final class ActivityToOfferBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Fields, constructor parameters and the lookups in bind all follow the ASCII order of the ids,
   * which puts Line_tz first because capital letters sort before lowercase ones; keeping new views
   * in that order keeps the three lists easy to match.
   */
  @NonNull
  public final LinearLayout LineTz;

  /**
   * AmountView and BdAmountView come from this app's view package; the binding only holds the
   * instances and adds no behaviour to them.
   */
  @NonNull
  public final AmountView amountView;

  @NonNull
  public final BdAmountView bdamountView;

  @NonNull
  public final Button btnCz;

  @NonNull
  public final Button btnSet;

  @NonNull
  public final Button btnSub;

  @NonNull
  public final EditTextView edtPrice;

  @NonNull
  public final EditTextView edtWeight;

  /**
   * lineBtn is a RelativeLayout while lineDate and lineKs are LinearLayouts, so the layout must
   * use those exact classes or the lookups fail with a cast error.
   */
  @NonNull
  public final RelativeLayout lineBtn;

  @NonNull
  public final LinearLayout lineDate;

  @NonNull
  public final LinearLayout lineKs;

  /**
   * The binding keeps no link between radioGroup and the four RadioButton fields; any grouping
   * comes from how the layout nests them.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioTo;

  @NonNull
  public final RadioButton radioTom;

  @NonNull
  public final RadioButton radioYe;

  @NonNull
  public final RadioButton radioYe1;

  @NonNull
  public final RelativeLayout reRadio;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RelativeLayout relaWeight;

  @NonNull
  public final TextView tevData;

  @NonNull
  public final TextView tevPeasant;

  @NonNull
  public final TextView tevQuality;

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
  public final TextView tvAdd;

  @NonNull
  public final TextView tvSub;

  /**
   * Thirty parameters, the root plus 29 views, taken in the order bind passes them; many share a
   * type, so swapping two TextView or RadioButton arguments still compiles and binds the wrong
   * views.
   */
  private ActivityToOfferBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout LineTz,
      @NonNull AmountView amountView, @NonNull BdAmountView bdamountView, @NonNull Button btnCz,
      @NonNull Button btnSet, @NonNull Button btnSub, @NonNull EditTextView edtPrice,
      @NonNull EditTextView edtWeight, @NonNull RelativeLayout lineBtn,
      @NonNull LinearLayout lineDate, @NonNull LinearLayout lineKs,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton radioTo, @NonNull RadioButton radioTom,
      @NonNull RadioButton radioYe, @NonNull RadioButton radioYe1,
      @NonNull RelativeLayout reRadio, @NonNull RecyclerView recyclerview,
      @NonNull RelativeLayout relaWeight, @NonNull TextView tevData,
      @NonNull TextView tevPeasant, @NonNull TextView tevQuality, @NonNull TextView tevTitle,
      @NonNull TextView tevTitle1, @NonNull TextView tevTitle2, @NonNull TextView tevVariety,
      @NonNull TitleBar titleBar, @NonNull TextView tvAdd, @NonNull TextView tvSub) {
    this.rootView = rootView;
    this.LineTz = LineTz;
    this.amountView = amountView;
    this.bdamountView = bdamountView;
    this.btnCz = btnCz;
    this.btnSet = btnSet;
    this.btnSub = btnSub;
    this.edtPrice = edtPrice;
    this.edtWeight = edtWeight;
    this.lineBtn = lineBtn;
    this.lineDate = lineDate;
    this.lineKs = lineKs;
    this.radioGroup = radioGroup;
    this.radioTo = radioTo;
    this.radioTom = radioTom;
    this.radioYe = radioYe;
    this.radioYe1 = radioYe1;
    this.reRadio = reRadio;
    this.recyclerview = recyclerview;
    this.relaWeight = relaWeight;
    this.tevData = tevData;
    this.tevPeasant = tevPeasant;
    this.tevQuality = tevQuality;
    this.tevTitle = tevTitle;
    this.tevTitle1 = tevTitle1;
    this.tevTitle2 = tevTitle2;
    this.tevVariety = tevVariety;
    this.titleBar = titleBar;
    this.tvAdd = tvAdd;
    this.tvSub = tvSub;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout parameters from a container and is left
   * unattached.
   */
  @NonNull
  public static ActivityToOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityToOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the return is the layout root; parent, if
    // present, only shapes its layout parameters.
    View root = inflater.inflate(R.layout.activity_to_offer, parent, false);
    // Attaching happens before bind, so if a view is missing the exception leaves root already
    // inside parent; attachToParent true with a null parent throws NullPointerException at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityToOfferBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Only the earliest missing view is reported: with btn_cz and tv_sub both absent, the fourth
    // lookup fails, id holds btn_cz, and the remaining 25 lookups never run.
    missingId: {
      id = R.id.Line_tz;
      // findChildViewById casts to the local's declared type, so a Line_tz view that is not a
      // LinearLayout throws ClassCastException here rather than taking the missing-view path.
      LinearLayout LineTz = ViewBindings.findChildViewById(rootView, id);
      if (LineTz == null) {
        break missingId;
      }

      id = R.id.amount_view;
      AmountView amountView = ViewBindings.findChildViewById(rootView, id);
      if (amountView == null) {
        break missingId;
      }

      id = R.id.bdamount_view;
      BdAmountView bdamountView = ViewBindings.findChildViewById(rootView, id);
      if (bdamountView == null) {
        break missingId;
      }

      id = R.id.btn_cz;
      Button btnCz = ViewBindings.findChildViewById(rootView, id);
      if (btnCz == null) {
        break missingId;
      }

      id = R.id.btn_set;
      Button btnSet = ViewBindings.findChildViewById(rootView, id);
      if (btnSet == null) {
        break missingId;
      }

      id = R.id.btn_sub;
      Button btnSub = ViewBindings.findChildViewById(rootView, id);
      if (btnSub == null) {
        break missingId;
      }

      id = R.id.edt_price;
      EditTextView edtPrice = ViewBindings.findChildViewById(rootView, id);
      if (edtPrice == null) {
        break missingId;
      }

      id = R.id.edt_weight;
      EditTextView edtWeight = ViewBindings.findChildViewById(rootView, id);
      if (edtWeight == null) {
        break missingId;
      }

      id = R.id.line_btn;
      RelativeLayout lineBtn = ViewBindings.findChildViewById(rootView, id);
      if (lineBtn == null) {
        break missingId;
      }

      id = R.id.line_date;
      LinearLayout lineDate = ViewBindings.findChildViewById(rootView, id);
      if (lineDate == null) {
        break missingId;
      }

      id = R.id.line_ks;
      LinearLayout lineKs = ViewBindings.findChildViewById(rootView, id);
      if (lineKs == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radio_to;
      RadioButton radioTo = ViewBindings.findChildViewById(rootView, id);
      if (radioTo == null) {
        break missingId;
      }

      id = R.id.radio_tom;
      RadioButton radioTom = ViewBindings.findChildViewById(rootView, id);
      if (radioTom == null) {
        break missingId;
      }

      id = R.id.radio_ye;
      RadioButton radioYe = ViewBindings.findChildViewById(rootView, id);
      if (radioYe == null) {
        break missingId;
      }

      id = R.id.radio_ye1;
      RadioButton radioYe1 = ViewBindings.findChildViewById(rootView, id);
      if (radioYe1 == null) {
        break missingId;
      }

      // re_radio comes before recyclerview because the underscore sorts before the letter c.
      id = R.id.re_radio;
      RelativeLayout reRadio = ViewBindings.findChildViewById(rootView, id);
      if (reRadio == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.rela_weight;
      RelativeLayout relaWeight = ViewBindings.findChildViewById(rootView, id);
      if (relaWeight == null) {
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

      // titleBar is the only camel-case id here, and it sorts between tev_variety and tv_add
      // because i falls between e and v.
      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_sub;
      TextView tvSub = ViewBindings.findChildViewById(rootView, id);
      if (tvSub == null) {
        break missingId;
      }

      // Every local passed here was checked non-null, matching the @NonNull fields; the
      // RelativeLayout cast is the last check and throws ClassCastException for a root of another
      // type.
      return new ActivityToOfferBinding((RelativeLayout) rootView, LineTz, amountView,
          bdamountView, btnCz, btnSet, btnSub, edtPrice, edtWeight, lineBtn, lineDate, lineKs,
          radioGroup, radioTo, radioTom, radioYe, radioYe1, reRadio, recyclerview, relaWeight,
          tevData, tevPeasant, tevQuality, tevTitle, tevTitle1, tevTitle2, tevVariety, titleBar,
          tvAdd, tvSub);
    }
    // id still holds the failed lookup, so the message names that view, for example
    // "com.valrotra.nc:id/tv_sub" when only tv_sub is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // bind ends either in this throw or the return above, so it never yields null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
