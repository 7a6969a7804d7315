/*
 * Holds typed references to the seventeen ID'd views of R.layout.activity_modify_sameday under a
 * RelativeLayout root. Among them are three of the app's EditTextView inputs, four LinearLayouts,
 * two RecyclerViews, a Switch, six TextViews and a TitleBar. Both inflate overloads build the view
 * tree and pass it to bind. bind resolves the IDs one after another in field order and either
 * returns a fully populated instance or throws on the first ID it cannot find. Instances come only
 * from bind through the private constructor, so no public field of an instance is null.
 */
package com.valrotra.nc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.valrotra.nc.view.EditTextView;

public final class ActivityModifySamedayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Both price inputs are the app's EditTextView, so the layout must use that class for edt_price
   * and edt_price1 or the typed lookup fails with ClassCastException.
   */
  @NonNull
  public final EditTextView edtPrice;

  @NonNull
  public final EditTextView edtPrice1;

  @NonNull
  public final LinearLayout lineName;

  @NonNull
  public final LinearLayout lineTime;

  @NonNull
  public final LinearLayout lineZhulei;

  @NonNull
  public final LinearLayout lineZilei;

  /**
   * Two RecyclerViews are distinguished only by ID, recyc_list versus recyc_list1, so the layout
   * must keep those IDs on the intended lists.
   */
  @NonNull
  public final RecyclerView recycList;

  @NonNull
  public final RecyclerView recycList1;

  /**
   * This is android.widget.Switch. The layout must declare that class or a subclass under
   * R.id.switchm for the typed lookup to succeed.
   */
  @NonNull
  public final Switch switchm;

  @NonNull
  public final TextView tevSta;

  /**
   * Declared as EditTextView even though the neighbouring tev fields are TextView, so the layout
   * must use EditTextView here.
   */
  @NonNull
  public final EditTextView tevWidht0;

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
   * Called only from bind after all seventeen lookups succeeded, so each argument is non-null.
   */
  private ActivityModifySamedayBinding(@NonNull RelativeLayout rootView,
      @NonNull EditTextView edtPrice, @NonNull EditTextView edtPrice1,
      @NonNull LinearLayout lineName, @NonNull LinearLayout lineTime,
      @NonNull LinearLayout lineZhulei, @NonNull LinearLayout lineZilei,
      @NonNull RecyclerView recycList, @NonNull RecyclerView recycList1, @NonNull Switch switchm,
      @NonNull TextView tevSta, @NonNull EditTextView tevWidht0, @NonNull TextView tevZhonglei1,
      @NonNull TextView tevZhonglei2, @NonNull TitleBar titleBar, @NonNull TextView tvAddPack,
      @NonNull TextView tvAddStaff, @NonNull TextView tvWeight) {
    this.rootView = rootView;
    this.edtPrice = edtPrice;
    this.edtPrice1 = edtPrice1;
    this.lineName = lineName;
    this.lineTime = lineTime;
    this.lineZhulei = lineZhulei;
    this.lineZilei = lineZilei;
    this.recycList = recycList;
    this.recycList1 = recycList1;
    this.switchm = switchm;
    this.tevSta = tevSta;
    this.tevWidht0 = tevWidht0;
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
  public static ActivityModifySamedayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with neither parent nor attaching; the root keeps no container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifySamedayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params while attachToRoot is false. The explicit addView below
    // dereferences parent, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_modify_sameday, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifySamedayBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // A break anywhere in this block skips the return and carries the failing id to the throw.
    missingId: {
      id = R.id.edt_price;
      EditTextView edtPrice = ViewBindings.findChildViewById(rootView, id);
      if (edtPrice == null) {
        break missingId;
      }

      id = R.id.edt_price1;
      EditTextView edtPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (edtPrice1 == null) {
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

      // line_zhulei is an ID name shared with other layouts; the lookup stays within this
      // rootView.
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

      id = R.id.switchm;
      Switch switchm = ViewBindings.findChildViewById(rootView, id);
      if (switchm == null) {
        break missingId;
      }

      id = R.id.tev_sta;
      TextView tevSta = ViewBindings.findChildViewById(rootView, id);
      if (tevSta == null) {
        break missingId;
      }

      id = R.id.tev_widht0;
      EditTextView tevWidht0 = ViewBindings.findChildViewById(rootView, id);
      if (tevWidht0 == null) {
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

      // Lookups continue in field order, so this runs only after the thirteen earlier views were
      // all found.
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

      // All seventeen views were found. The cast still requires the root element to be a
      // RelativeLayout.
      return new ActivityModifySamedayBinding((RelativeLayout) rootView, edtPrice, edtPrice1,
          lineName, lineTime, lineZhulei, lineZilei, recycList, recycList1, switchm, tevSta,
          tevWidht0, tevZhonglei1, tevZhonglei2, titleBar, tvAddPack, tvAddStaff, tvWeight);
    }
    // Only the first missing ID is reported. If edt_price1 and tv_weight are both absent, the
    // message names edt_price1, and tv_weight shows up only after edt_price1 is restored.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
