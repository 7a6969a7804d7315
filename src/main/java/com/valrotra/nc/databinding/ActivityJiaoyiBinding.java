/*
 * Wraps the activity_jiaoyi layout, the largest of these holders: inflate creates the views and
 * bind looks up eighteen ids under the root, in a fixed order. One of them, recyc, is an included
 * layout and becomes a nested ViewRecyclerBinding; the other seventeen are kept as the views
 * themselves. Binding succeeds only if every id is present, and otherwise fails on the first one
 * missing. Code outside this class reaches the screen's views only through these public final
 * fields, which never change after construction.
 */
package com.valrotra.nc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.valrotra.nc.R;

public final class ActivityJiaoyiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lineCaid;

  @NonNull
  public final LinearLayout lineOrderPrice;

  @NonNull
  public final TextView orderPrice;

  @NonNull
  public final LinearLayout reData;

  @NonNull
  public final LinearLayout reQua;

  @NonNull
  public final ViewRecyclerBinding recyc;

  @NonNull
  public final LinearLayout relaContent;

  @NonNull
  public final TextView tevCadian;

  @NonNull
  public final TextView tevCaidi;

  @NonNull
  public final TextView tevCurprice;

  @NonNull
  public final TextView tevDate;

  @NonNull
  public final TextView tevVar;

  @NonNull
  public final TextView tevWeights;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvScan;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final LinearLayout varieties;

  /**
   * Many parameters share a type, eleven TextViews and six LinearLayouts, so swapping two of them
   * in the call from bind still compiles. The argument order there must match this list exactly,
   * or fields end up pointing at the wrong views.
   */
  private ActivityJiaoyiBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lineCaid,
      @NonNull LinearLayout lineOrderPrice, @NonNull TextView orderPrice,
      @NonNull LinearLayout reData, @NonNull LinearLayout reQua,
      @NonNull ViewRecyclerBinding recyc, @NonNull LinearLayout relaContent,
      @NonNull TextView tevCadian, @NonNull TextView tevCaidi, @NonNull TextView tevCurprice,
      @NonNull TextView tevDate, @NonNull TextView tevVar, @NonNull TextView tevWeights,
      @NonNull TitleBar titleBar, @NonNull TextView tvAdd, @NonNull TextView tvScan,
      @NonNull TextView tvSearch, @NonNull LinearLayout varieties) {
    this.rootView = rootView;
    this.lineCaid = lineCaid;
    this.lineOrderPrice = lineOrderPrice;
    this.orderPrice = orderPrice;
    this.reData = reData;
    this.reQua = reQua;
    this.recyc = recyc;
    this.relaContent = relaContent;
    this.tevCadian = tevCadian;
    this.tevCaidi = tevCaidi;
    this.tevCurprice = tevCurprice;
    this.tevDate = tevDate;
    this.tevVar = tevVar;
    this.tevWeights = tevWeights;
    this.titleBar = titleBar;
    this.tvAdd = tvAdd;
    this.tvScan = tvScan;
    this.tvSearch = tvSearch;
    this.varieties = varieties;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout the binding was built from; this is the view to set as the screen's
    // content.
    return rootView;
  }

  @NonNull
  public static ActivityJiaoyiBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is created without parent layout parameters and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJiaoyiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's layout
    // parameters. The add below then happens only on request, and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_jiaoyi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJiaoyiBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before every lookup so that, when a lookup returns null and the block is left
      // early, id names the failing view.
      id = R.id.line_caid;
      LinearLayout lineCaid = ViewBindings.findChildViewById(rootView, id);
      if (lineCaid == null) {
        break missingId;
      }

      id = R.id.line_order_price;
      LinearLayout lineOrderPrice = ViewBindings.findChildViewById(rootView, id);
      if (lineOrderPrice == null) {
        break missingId;
      }

      id = R.id.order_price;
      TextView orderPrice = ViewBindings.findChildViewById(rootView, id);
      if (orderPrice == null) {
        break missingId;
      }

      id = R.id.re_data;
      LinearLayout reData = ViewBindings.findChildViewById(rootView, id);
      if (reData == null) {
        break missingId;
      }

      id = R.id.re_qua;
      LinearLayout reQua = ViewBindings.findChildViewById(rootView, id);
      if (reQua == null) {
        break missingId;
      }

      id = R.id.recyc;
      // Found as a plain View because it is the root of an included layout; its type is not fixed
      // here.
      View recyc = ViewBindings.findChildViewById(rootView, id);
      if (recyc == null) {
        break missingId;
      }
      // The nested binding is built right away, before the later ids in the list are checked.
      ViewRecyclerBinding binding_recyc = ViewRecyclerBinding.bind(recyc);

      id = R.id.rela_content;
      LinearLayout relaContent = ViewBindings.findChildViewById(rootView, id);
      if (relaContent == null) {
        break missingId;
      }

      id = R.id.tev_cadian;
      TextView tevCadian = ViewBindings.findChildViewById(rootView, id);
      if (tevCadian == null) {
        break missingId;
      }

      id = R.id.tev_caidi;
      TextView tevCaidi = ViewBindings.findChildViewById(rootView, id);
      if (tevCaidi == null) {
        break missingId;
      }

      id = R.id.tev_curprice;
      TextView tevCurprice = ViewBindings.findChildViewById(rootView, id);
      if (tevCurprice == null) {
        break missingId;
      }

      id = R.id.tev_date;
      TextView tevDate = ViewBindings.findChildViewById(rootView, id);
      if (tevDate == null) {
        break missingId;
      }

      id = R.id.tev_var;
      TextView tevVar = ViewBindings.findChildViewById(rootView, id);
      if (tevVar == null) {
        break missingId;
      }

      id = R.id.tev_weights;
      TextView tevWeights = ViewBindings.findChildViewById(rootView, id);
      if (tevWeights == null) {
        break missingId;
      }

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

      id = R.id.tv_scan;
      TextView tvScan = ViewBindings.findChildViewById(rootView, id);
      if (tvScan == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.varieties;
      LinearLayout varieties = ViewBindings.findChildViewById(rootView, id);
      if (varieties == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded. The root is cast to LinearLayout, which
      // throws ClassCastException for any other top element.
      return new ActivityJiaoyiBinding((LinearLayout) rootView, lineCaid, lineOrderPrice,
          orderPrice, reData, reQua, binding_recyc, relaContent, tevCadian, tevCaidi, tevCurprice,
          tevDate, tevVar, tevWeights, titleBar, tvAdd, tvScan, tvSearch, varieties);
    }
    // id holds the id of the first missing view in the order above, and getResourceName turns it
    // into a readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
