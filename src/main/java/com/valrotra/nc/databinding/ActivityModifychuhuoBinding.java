/*
 * Binds the activity_modifychuhuo layout: it finds seventeen child views once and exposes them as
 * final fields, plus the root. Both inflate overloads create the view tree and hand it to bind,
 * which does all the lookups and is the only code that calls the private constructor. A binding
 * therefore holds either every view or none. Lookups run in a fixed order and stop at the first
 * one that fails. The only state is the set of view references, all fixed at construction, so one
 * binding can be reused for the life of its view tree.
 */
package com.valrotra.nc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityModifychuhuoBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout after its lookups, so a root of any other class throws
   * ClassCastException once all seventeen children are found.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditTextView edtPrice;

  @NonNull
  public final EditTextView edtPriced;

  @NonNull
  public final LinearLayout lineZhulei;

  @NonNull
  public final RecyclerView listPeasant;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerview1;

  @NonNull
  public final RelativeLayout relaWl;

  @NonNull
  public final EditTextView tevChzl;

  @NonNull
  public final TextView tevDingd;

  @NonNull
  public final TextView tevNumTotal;

  @NonNull
  public final TextView tevOtherPrice;

  @NonNull
  public final TextView tevTongji;

  @NonNull
  public final TextView tevZhonglei1;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvPackModify;

  @NonNull
  public final TextView tvWeight;

  /**
   * bind calls this only after every lookup has returned a view, so each argument, and each field
   * assigned from it, is non-null.
   */
  private ActivityModifychuhuoBinding(@NonNull RelativeLayout rootView,
      @NonNull EditTextView edtPrice, @NonNull EditTextView edtPriced,
      @NonNull LinearLayout lineZhulei, @NonNull RecyclerView listPeasant,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerview1,
      @NonNull RelativeLayout relaWl, @NonNull EditTextView tevChzl, @NonNull TextView tevDingd,
      @NonNull TextView tevNumTotal, @NonNull TextView tevOtherPrice, @NonNull TextView tevTongji,
      @NonNull TextView tevZhonglei1, @NonNull TitleBar titleBar, @NonNull TextView tvDetail,
      @NonNull TextView tvPackModify, @NonNull TextView tvWeight) {
    this.rootView = rootView;
    this.edtPrice = edtPrice;
    this.edtPriced = edtPriced;
    this.lineZhulei = lineZhulei;
    this.listPeasant = listPeasant;
    this.recyclerView = recyclerView;
    this.recyclerview1 = recyclerview1;
    this.relaWl = relaWl;
    this.tevChzl = tevChzl;
    this.tevDingd = tevDingd;
    this.tevNumTotal = tevNumTotal;
    this.tevOtherPrice = tevOtherPrice;
    this.tevTongji = tevTongji;
    this.tevZhonglei1 = tevZhonglei1;
    this.titleBar = titleBar;
    this.tvDetail = tvDetail;
    this.tvPackModify = tvPackModify;
    this.tvWeight = tvWeight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment. The root then has no layout
   * parameters from a container until someone adds it to one.
   */
  @NonNull
  public static ActivityModifychuhuoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifychuhuoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the parent only supplies layout parameters. Attaching
    // happens below, and only when the flag asks for it. A true flag with a null parent fails in
    // addView.
    View root = inflater.inflate(R.layout.activity_modifychuhuo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifychuhuoBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first one missing is reported by its ID.
    int id;
    // Each step sets id before its lookup. A break therefore leaves id naming the view that was
    // not found, and the code after this block turns it into an error.
    missingId: {
      id = R.id.edt_price;
      // The found view is cast to the declared variable type. If a view with this ID has another
      // class, the result is a ClassCastException, not the missing-view error below.
      EditTextView edtPrice = ViewBindings.findChildViewById(rootView, id);
      if (edtPrice == null) {
        break missingId;
      }

      id = R.id.edt_priced;
      EditTextView edtPriced = ViewBindings.findChildViewById(rootView, id);
      if (edtPriced == null) {
        break missingId;
      }

      id = R.id.line_zhulei;
      LinearLayout lineZhulei = ViewBindings.findChildViewById(rootView, id);
      if (lineZhulei == null) {
        break missingId;
      }

      id = R.id.list_peasant;
      RecyclerView listPeasant = ViewBindings.findChildViewById(rootView, id);
      if (listPeasant == null) {
        break missingId;
      }

      // Resource IDs are case-sensitive, so R.id.recyclerView and R.id.recyclerview1 are separate
      // IDs. Each must be present in this layout.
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

      id = R.id.rela_wl;
      // A nested RelativeLayout is searched for like any other descendant of the root, so the
      // root's own type plays no part in this lookup.
      RelativeLayout relaWl = ViewBindings.findChildViewById(rootView, id);
      if (relaWl == null) {
        break missingId;
      }

      id = R.id.tev_chzl;
      // Although its name starts like the TextView fields, this view must be an EditTextView,
      // because the lookup result is cast to that class.
      EditTextView tevChzl = ViewBindings.findChildViewById(rootView, id);
      if (tevChzl == null) {
        break missingId;
      }

      id = R.id.tev_dingd;
      TextView tevDingd = ViewBindings.findChildViewById(rootView, id);
      if (tevDingd == null) {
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

      id = R.id.tev_tongji;
      TextView tevTongji = ViewBindings.findChildViewById(rootView, id);
      if (tevTongji == null) {
        break missingId;
      }

      id = R.id.tev_zhonglei1;
      TextView tevZhonglei1 = ViewBindings.findChildViewById(rootView, id);
      if (tevZhonglei1 == null) {
        break missingId;
      }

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

      id = R.id.tv_pack_modify;
      TextView tvPackModify = ViewBindings.findChildViewById(rootView, id);
      if (tvPackModify == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      // Reaching this return means all seventeen lookups succeeded. Only the root cast remains
      // before the binding is built.
      return new ActivityModifychuhuoBinding((RelativeLayout) rootView, edtPrice, edtPriced,
          lineZhulei, listPeasant, recyclerView, recyclerview1, relaWl, tevChzl, tevDingd,
          tevNumTotal, tevOtherPrice, tevTongji, tevZhonglei1, titleBar, tvDetail, tvPackModify,
          tvWeight);
    }
    // getResourceName gives the full name of the ID that was not found, and that name is added to
    // the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
