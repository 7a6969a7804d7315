/*
 * Binds the activity_farmer_pay layout under a LinearLayout root, holding one nested
 * ViewRecyclerBinding, a LinearLayout, five TextViews and a TitleBar in public final fields.
 * inflate builds the tree and passes it to bind, which checks the eight ids in order and throws at
 * the first one absent. The recyc view is not stored directly: bind hands it to
 * ViewRecyclerBinding.bind and keeps the binding that returns, so its contents are reached through
 * that object.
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

public final class ActivityFarmerPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewRecyclerBinding recyc;

  @NonNull
  public final LinearLayout relaContent;

  @NonNull
  public final TextView tevCurprice;

  @NonNull
  public final TextView tevDate;

  @NonNull
  public final TextView tevWeights;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvScan;

  @NonNull
  public final TextView tvSearch;

  /**
   * Fields are set only here, from bind, in parameter order. Five of the arguments are TextViews,
   * so order mistakes compile.
   */
  private ActivityFarmerPayBinding(@NonNull LinearLayout rootView, @NonNull ViewRecyclerBinding recyc,
      @NonNull LinearLayout relaContent, @NonNull TextView tevCurprice, @NonNull TextView tevDate,
      @NonNull TextView tevWeights, @NonNull TitleBar titleBar, @NonNull TextView tvScan,
      @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.recyc = recyc;
    this.relaContent = relaContent;
    this.tevCurprice = tevCurprice;
    this.tevDate = tevDate;
    this.tevWeights = tevWeights;
    this.titleBar = titleBar;
    this.tvScan = tvScan;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFarmerPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent. The inflater itself never attaches, and parent
   * only shapes the root's layout params.
   */
  @NonNull
  public static ActivityFarmerPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Both overloads end here, so inflate and bind always share the same checks.
    View root = inflater.inflate(R.layout.activity_farmer_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFarmerPayBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.recyc;
      // Searched as a plain View because the field stores the nested binding instead of this view.
      View recyc = ViewBindings.findChildViewById(rootView, id);
      if (recyc == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups, so if a later id is missing it
      // is dropped along with the throw.
      ViewRecyclerBinding binding_recyc = ViewRecyclerBinding.bind(recyc);

      id = R.id.rela_content;
      LinearLayout relaContent = ViewBindings.findChildViewById(rootView, id);
      if (relaContent == null) {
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

      // The root is cast to LinearLayout only now, after all eight children and the nested binding
      // exist.
      return new ActivityFarmerPayBinding((LinearLayout) rootView, binding_recyc, relaContent,
          tevCurprice, tevDate, tevWeights, titleBar, tvScan, tvSearch);
    }
    // Names the first absent id, e.g. com.valrotra.nc:id/tv_scan when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
