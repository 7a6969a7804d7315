/*
 * Binds the views of the activity_modifyjiaoyi layout into typed final fields, so callers reach
 * each child without repeated findViewById calls. Either inflate overload builds the view tree and
 * hands its root to bind. bind looks up all thirty required ids in a fixed order and calls the
 * private constructor only when every one is present. A single missing id aborts the whole binding
 * with an exception naming that id, so a created instance never holds a null view. The object
 * keeps no other state, and its fields stay pointed at the views of that one tree.
 */
package com.valrotra.nc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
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

public final class ActivityModifyjiaoyiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AmountView amountView;

  @NonNull
  public final BdAmountView bdamountView;

  @NonNull
  public final Button btnSub;

  @NonNull
  public final EditTextView edtBeizhu;

  @NonNull
  public final EditTextView edtPrice;

  /**
   * Bound as a plain TextView, unlike edtPrice, so code that treats it as an EditTextView will not
   * compile.
   */
  @NonNull
  public final TextView edtPrice1;

  @NonNull
  public final LinearLayout lineBeizhu;

  /**
   * A RelativeLayout, unlike every other line* container here, which are all LinearLayouts.
   */
  @NonNull
  public final RelativeLayout lineBtn;

  @NonNull
  public final LinearLayout lineDate;

  @NonNull
  public final LinearLayout lineName;

  @NonNull
  public final LinearLayout lineTime;

  @NonNull
  public final LinearLayout lineWe1;

  @NonNull
  public final LinearLayout lineWe2;

  @NonNull
  public final LinearLayout lineWe3;

  @NonNull
  public final LinearLayout lineWe4;

  @NonNull
  public final LinearLayout lineZhulei;

  @NonNull
  public final LinearLayout lineZilei;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final Switch switchPeeling;

  @NonNull
  public final TextView tevAllprice;

  @NonNull
  public final TextView tevData;

  @NonNull
  public final TextView tevDingdan;

  @NonNull
  public final TextView tevFarmer;

  @NonNull
  public final EditTextView tevWeigth1;

  @NonNull
  public final EditTextView tevWeigth2;

  @NonNull
  public final EditTextView tevWeigth3;

  @NonNull
  public final EditTextView tevWeigth4;

  /**
   * tevWidht0 is a plain TextView while tevWidht1 below is an EditTextView; the field types follow
   * the layout's declared view classes, not the names.
   */
  @NonNull
  public final TextView tevWidht0;

  @NonNull
  public final EditTextView tevWidht1;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Private so that instances come only from bind, which passes each view only after its null
   * check; every argument is stored unchanged.
   */
  private ActivityModifyjiaoyiBinding(@NonNull RelativeLayout rootView,
      @NonNull AmountView amountView, @NonNull BdAmountView bdamountView,
      @NonNull Button btnSub, @NonNull EditTextView edtBeizhu, @NonNull EditTextView edtPrice,
      @NonNull TextView edtPrice1, @NonNull LinearLayout lineBeizhu,
      @NonNull RelativeLayout lineBtn, @NonNull LinearLayout lineDate,
      @NonNull LinearLayout lineName, @NonNull LinearLayout lineTime, @NonNull LinearLayout lineWe1,
      @NonNull LinearLayout lineWe2, @NonNull LinearLayout lineWe3, @NonNull LinearLayout lineWe4,
      @NonNull LinearLayout lineZhulei, @NonNull LinearLayout lineZilei,
      @NonNull RecyclerView recyclerview, @NonNull Switch switchPeeling,
      @NonNull TextView tevAllprice, @NonNull TextView tevData, @NonNull TextView tevDingdan,
      @NonNull TextView tevFarmer, @NonNull EditTextView tevWeigth1,
      @NonNull EditTextView tevWeigth2, @NonNull EditTextView tevWeigth3,
      @NonNull EditTextView tevWeigth4, @NonNull TextView tevWidht0,
      @NonNull EditTextView tevWidht1, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.amountView = amountView;
    this.bdamountView = bdamountView;
    this.btnSub = btnSub;
    this.edtBeizhu = edtBeizhu;
    this.edtPrice = edtPrice;
    this.edtPrice1 = edtPrice1;
    this.lineBeizhu = lineBeizhu;
    this.lineBtn = lineBtn;
    this.lineDate = lineDate;
    this.lineName = lineName;
    this.lineTime = lineTime;
    this.lineWe1 = lineWe1;
    this.lineWe2 = lineWe2;
    this.lineWe3 = lineWe3;
    this.lineWe4 = lineWe4;
    this.lineZhulei = lineZhulei;
    this.lineZilei = lineZilei;
    this.recyclerview = recyclerview;
    this.switchPeeling = switchPeeling;
    this.tevAllprice = tevAllprice;
    this.tevData = tevData;
    this.tevDingdan = tevDingdan;
    this.tevFarmer = tevFarmer;
    this.tevWeigth1 = tevWeigth1;
    this.tevWeigth2 = tevWeigth2;
    this.tevWeigth3 = tevWeigth3;
    this.tevWeigth4 = tevWeigth4;
    this.tevWidht0 = tevWidht0;
    this.tevWidht1 = tevWidht1;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view that was given to bind, so callers can pass it to setContentView or
    // add it to a container.
    return rootView;
  }

  @NonNull
  public static ActivityModifyjiaoyiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place getRoot into a
    // window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyjiaoyiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so bind receives this layout's own root rather than the
    // parent, and a parent, when given, only supplies layout parameters; attaching is done
    // explicitly below.
    View root = inflater.inflate(R.layout.activity_modifyjiaoyi, parent, false);
    if (attachToParent) {
      // Appends the inflated view as the last child of parent; this path dereferences parent, so
      // it needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    // Binding runs after attaching, so the lookups search the inflated subtree in either case.
    return bind(root);
  }

  @NonNull
  public static ActivityModifyjiaoyiBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Labelled block: the return at its end is the only way out on success, and every break lands
    // on the error path below with id still holding the id that failed.
    missingId: {
      // id is assigned before each lookup, not after, so a break reports exactly the view that was
      // missing.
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

      id = R.id.btn_sub;
      Button btnSub = ViewBindings.findChildViewById(rootView, id);
      if (btnSub == null) {
        break missingId;
      }

      id = R.id.edt_beizhu;
      EditTextView edtBeizhu = ViewBindings.findChildViewById(rootView, id);
      if (edtBeizhu == null) {
        break missingId;
      }

      id = R.id.edt_price;
      EditTextView edtPrice = ViewBindings.findChildViewById(rootView, id);
      if (edtPrice == null) {
        break missingId;
      }

      id = R.id.edt_price1;
      TextView edtPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (edtPrice1 == null) {
        break missingId;
      }

      id = R.id.line_beizhu;
      LinearLayout lineBeizhu = ViewBindings.findChildViewById(rootView, id);
      if (lineBeizhu == null) {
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

      id = R.id.line_name;
      LinearLayout lineName = ViewBindings.findChildViewById(rootView, id);
      if (lineName == null) {
        break missingId;
      }

      id = R.id.line_time;
      LinearLayout lineTime = ViewBindings.findChildViewById(rootView, id);
      if (lineTime == null) {
        break missingId;
      }

      id = R.id.line_we1;
      LinearLayout lineWe1 = ViewBindings.findChildViewById(rootView, id);
      if (lineWe1 == null) {
        break missingId;
      }

      id = R.id.line_we2;
      LinearLayout lineWe2 = ViewBindings.findChildViewById(rootView, id);
      if (lineWe2 == null) {
        break missingId;
      }

      id = R.id.line_we3;
      LinearLayout lineWe3 = ViewBindings.findChildViewById(rootView, id);
      if (lineWe3 == null) {
        break missingId;
      }

      id = R.id.line_we4;
      LinearLayout lineWe4 = ViewBindings.findChildViewById(rootView, id);
      if (lineWe4 == null) {
        break missingId;
      }

      id = R.id.line_zhulei;
      LinearLayout lineZhulei = ViewBindings.findChildViewById(rootView, id);
      if (lineZhulei == null) {
        break missingId;
      }

      id = R.id.line_zilei;
      LinearLayout lineZilei = ViewBindings.findChildViewById(rootView, id);
      if (lineZilei == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.switch_peeling;
      Switch switchPeeling = ViewBindings.findChildViewById(rootView, id);
      if (switchPeeling == null) {
        break missingId;
      }

      id = R.id.tev_allprice;
      TextView tevAllprice = ViewBindings.findChildViewById(rootView, id);
      if (tevAllprice == null) {
        break missingId;
      }

      id = R.id.tev_data;
      TextView tevData = ViewBindings.findChildViewById(rootView, id);
      if (tevData == null) {
        break missingId;
      }

      id = R.id.tev_dingdan;
      TextView tevDingdan = ViewBindings.findChildViewById(rootView, id);
      if (tevDingdan == null) {
        break missingId;
      }

      id = R.id.tev_farmer;
      TextView tevFarmer = ViewBindings.findChildViewById(rootView, id);
      if (tevFarmer == null) {
        break missingId;
      }

      id = R.id.tev_weigth1;
      EditTextView tevWeigth1 = ViewBindings.findChildViewById(rootView, id);
      if (tevWeigth1 == null) {
        break missingId;
      }

      id = R.id.tev_weigth2;
      EditTextView tevWeigth2 = ViewBindings.findChildViewById(rootView, id);
      if (tevWeigth2 == null) {
        break missingId;
      }

      id = R.id.tev_weigth3;
      EditTextView tevWeigth3 = ViewBindings.findChildViewById(rootView, id);
      if (tevWeigth3 == null) {
        break missingId;
      }

      id = R.id.tev_weigth4;
      EditTextView tevWeigth4 = ViewBindings.findChildViewById(rootView, id);
      if (tevWeigth4 == null) {
        break missingId;
      }

      id = R.id.tev_widht0;
      TextView tevWidht0 = ViewBindings.findChildViewById(rootView, id);
      if (tevWidht0 == null) {
        break missingId;
      }

      id = R.id.tev_widht1;
      EditTextView tevWidht1 = ViewBindings.findChildViewById(rootView, id);
      if (tevWidht1 == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Every lookup has succeeded at this point; the cast requires the bound root itself to be a
      // RelativeLayout and throws ClassCastException otherwise.
      return new ActivityModifyjiaoyiBinding((RelativeLayout) rootView, amountView, bdamountView,
          btnSub, edtBeizhu, edtPrice, edtPrice1, lineBeizhu, lineBtn, lineDate, lineName, lineTime,
          lineWe1, lineWe2, lineWe3, lineWe4, lineZhulei, lineZilei, recyclerview, switchPeeling,
          tevAllprice, tevData, tevDingdan, tevFarmer, tevWeigth1, tevWeigth2, tevWeigth3,
          tevWeigth4, tevWidht0, tevWidht1, titleBar);
    }
    // Turns the numeric id into its resource name. For example, if btn_sub and titleBar are both
    // absent, the search stops at btn_sub, so only a name ending in id/btn_sub is reported;
    // titleBar surfaces only after btn_sub is restored.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that name, so each failure identifies exactly
    // one layout id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
