/*
 * Binds the activity_someday layout, whose root is a RelativeLayout, into eighteen typed final
 * fields. The inflate overloads build the layout and pass its root to bind. bind looks each child
 * up by id in declaration order. The private constructor runs only when every lookup succeeds, so
 * a caller gets either a fully populated binding or an exception, never a partial one. The object
 * holds no state beyond these view references.
 */
package com.valrotra.nc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.valrotra.nc.view.EditTextView;

public final class ActivitySomedayBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the interface's return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSet;

  @NonNull
  public final Button btnSet1;

  @NonNull
  public final EditTextView edtPrice;

  @NonNull
  public final EditTextView edtPriced;

  @NonNull
  public final LinearLayout lineName;

  @NonNull
  public final LinearLayout lineTime;

  @NonNull
  public final LinearLayout lineZhulei;

  @NonNull
  public final LinearLayout lineZilei;

  @NonNull
  public final RecyclerView recycList;

  @NonNull
  public final RecyclerView recycList1;

  @NonNull
  public final TextView tevDate;

  /**
   * Typed as EditTextView, unlike the other tev fields, which are TextView, so code using it must
   * treat it as that view class.
   */
  @NonNull
  public final EditTextView tevTime;

  @NonNull
  public final TextView tevZhonglei1;

  @NonNull
  public final TextView tevZhonglei2;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAddPack;

  @NonNull
  public final TextView tvAddStaff;

  @NonNull
  public final TextView tvWeight;

  /**
   * Reachable only from bind. Parameters of the same type sit side by side here (two Buttons, four
   * LinearLayouts, two RecyclerViews), so an order mismatch with the call in bind would compile
   * and bind the wrong views.
   */
  private ActivitySomedayBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSet,
      @NonNull Button btnSet1, @NonNull EditTextView edtPrice, @NonNull EditTextView edtPriced,
      @NonNull LinearLayout lineName, @NonNull LinearLayout lineTime,
      @NonNull LinearLayout lineZhulei, @NonNull LinearLayout lineZilei,
      @NonNull RecyclerView recycList, @NonNull RecyclerView recycList1, @NonNull TextView tevDate,
      @NonNull EditTextView tevTime, @NonNull TextView tevZhonglei1,
      @NonNull TextView tevZhonglei2, @NonNull TitleBar titleBar, @NonNull TextView tvAddPack,
      @NonNull TextView tvAddStaff, @NonNull TextView tvWeight) {
    this.rootView = rootView;
    this.btnSet = btnSet;
    this.btnSet1 = btnSet1;
    this.edtPrice = edtPrice;
    this.edtPriced = edtPriced;
    this.lineName = lineName;
    this.lineTime = lineTime;
    this.lineZhulei = lineZhulei;
    this.lineZilei = lineZilei;
    this.recycList = recycList;
    this.recycList1 = recycList1;
    this.tevDate = tevDate;
    this.tevTime = tevTime;
    this.tevZhonglei1 = tevZhonglei1;
    this.tevZhonglei2 = tevZhonglei2;
    this.titleBar = titleBar;
    this.tvAddPack = tvAddPack;
    this.tvAddStaff = tvAddStaff;
    this.tvWeight = tvWeight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySomedayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySomedayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and then adds the root by hand; parent must be non-null whenever
    // attachToParent is true, and bind runs only after the attach.
    View root = inflater.inflate(R.layout.activity_someday, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySomedayBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    // Lookups run in field order, and id is updated before each one; if btn_set through line_time
    // are found but line_zhulei is missing, id is R.id.line_zhulei when the block is left.
    missingId: {
      id = R.id.btn_set;
      Button btnSet = ViewBindings.findChildViewById(rootView, id);
      if (btnSet == null) {
        break missingId;
      }

      id = R.id.btn_set1;
      Button btnSet1 = ViewBindings.findChildViewById(rootView, id);
      if (btnSet1 == null) {
        break missingId;
      }

      id = R.id.edt_price;
      EditTextView edtPrice = ViewBindings.findChildViewById(rootView, id);
      if (edtPrice == null) {
        break missingId;
      }

      id = R.id.edt_priced;
      EditTextView edtPriced = ViewBindings.findChildViewById(rootView, id);
      if (edtPriced == null) {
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

      id = R.id.recyc_list;
      RecyclerView recycList = ViewBindings.findChildViewById(rootView, id);
      if (recycList == null) {
        break missingId;
      }

      id = R.id.recyc_list1;
      RecyclerView recycList1 = ViewBindings.findChildViewById(rootView, id);
      if (recycList1 == null) {
        break missingId;
      }

      id = R.id.tev_date;
      TextView tevDate = ViewBindings.findChildViewById(rootView, id);
      if (tevDate == null) {
        break missingId;
      }

      id = R.id.tev_time;
      // findChildViewById is generic, and the cast to EditTextView happens at this assignment, so
      // a view of another class under this id fails here with ClassCastException, not with the
      // missing-view error.
      EditTextView tevTime = ViewBindings.findChildViewById(rootView, id);
      if (tevTime == null) {
        break missingId;
      }

      id = R.id.tev_zhonglei1;
      TextView tevZhonglei1 = ViewBindings.findChildViewById(rootView, id);
      if (tevZhonglei1 == null) {
        break missingId;
      }

      id = R.id.tev_zhonglei2;
      TextView tevZhonglei2 = ViewBindings.findChildViewById(rootView, id);
      if (tevZhonglei2 == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_add_pack;
      TextView tvAddPack = ViewBindings.findChildViewById(rootView, id);
      if (tvAddPack == null) {
        break missingId;
      }

      id = R.id.tv_add_staff;
      TextView tvAddStaff = ViewBindings.findChildViewById(rootView, id);
      if (tvAddStaff == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      // Runs only when all eighteen lookups returned views; the cast requires the root to be a
      // RelativeLayout.
      return new ActivitySomedayBinding((RelativeLayout) rootView, btnSet, btnSet1, edtPrice,
          edtPriced, lineName, lineTime, lineZhulei, lineZilei, recycList, recycList1, tevDate,
          tevTime, tevZhonglei1, tevZhonglei2, titleBar, tvAddPack, tvAddStaff, tvWeight);
    }
    // Converts the failing numeric id to its package:type/entry resource name for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
