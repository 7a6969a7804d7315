/*
 * Binds the activity_nonghuinfo layout into typed fields, including a nested ViewRecyclerBinding
 * for the included view with id recyc. inflate builds the tree and calls bind, which checks twelve
 * required ids in field order. The recyc view is found like the others and then handed to
 * ViewRecyclerBinding.bind, so its own children are validated in the middle of this sequence. The
 * private constructor stores the views only when every lookup passes, so an instance never carries
 * a null view.
 */
package com.valrotra.nc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.valrotra.nc.R;
import com.valrotra.nc.view.EditTextView;

public final class ActivityNonghuinfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditTextView edtPeasant;

  @NonNull
  public final RelativeLayout mainTopSearch;

  @NonNull
  public final FrameLayout overlayLayout;

  @NonNull
  public final TextView permissionDescriptionTextView;

  @NonNull
  public final RelativeLayout reQ;

  @NonNull
  public final ViewRecyclerBinding recyc;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvScan;

  @NonNull
  public final TextView tvSelectNum;

  @NonNull
  public final ImageView vieSearch;

  private ActivityNonghuinfoBinding(@NonNull RelativeLayout rootView,
      @NonNull EditTextView edtPeasant, @NonNull RelativeLayout mainTopSearch,
      @NonNull FrameLayout overlayLayout, @NonNull TextView permissionDescriptionTextView,
      @NonNull RelativeLayout reQ, @NonNull ViewRecyclerBinding recyc, @NonNull TitleBar titleBar,
      @NonNull TextView tv, @NonNull TextView tvAdd, @NonNull TextView tvScan,
      @NonNull TextView tvSelectNum, @NonNull ImageView vieSearch) {
    this.rootView = rootView;
    this.edtPeasant = edtPeasant;
    this.mainTopSearch = mainTopSearch;
    this.overlayLayout = overlayLayout;
    this.permissionDescriptionTextView = permissionDescriptionTextView;
    this.reQ = reQ;
    this.recyc = recyc;
    this.titleBar = titleBar;
    this.tv = tv;
    this.tvAdd = tvAdd;
    this.tvScan = tvScan;
    this.tvSelectNum = tvSelectNum;
    this.vieSearch = vieSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNonghuinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNonghuinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind sees this layout's root; the parent only supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.activity_nonghuinfo, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNonghuinfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The return at the end is the only success exit; each break reaches the error path with id
    // set to the lookup that failed.
    missingId: {
      id = R.id.edt_peasant;
      EditTextView edtPeasant = ViewBindings.findChildViewById(rootView, id);
      if (edtPeasant == null) {
        break missingId;
      }

      id = R.id.main_top_search;
      RelativeLayout mainTopSearch = ViewBindings.findChildViewById(rootView, id);
      if (mainTopSearch == null) {
        break missingId;
      }

      id = R.id.overlayLayout;
      FrameLayout overlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (overlayLayout == null) {
        break missingId;
      }

      id = R.id.permissionDescriptionTextView;
      TextView permissionDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (permissionDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.re_q;
      RelativeLayout reQ = ViewBindings.findChildViewById(rootView, id);
      if (reQ == null) {
        break missingId;
      }

      id = R.id.recyc;
      // Looked up as a plain View, because its children are checked separately by the nested
      // binding.
      View recyc = ViewBindings.findChildViewById(rootView, id);
      if (recyc == null) {
        break missingId;
      }
      // Runs before titleBar and the later ids are checked, so if this nested bind throws, that
      // exception escapes instead of any report about later missing views here.
      ViewRecyclerBinding binding_recyc = ViewRecyclerBinding.bind(recyc);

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

      id = R.id.tv_select_num;
      TextView tvSelectNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectNum == null) {
        break missingId;
      }

      id = R.id.vie_search;
      ImageView vieSearch = ViewBindings.findChildViewById(rootView, id);
      if (vieSearch == null) {
        break missingId;
      }

      // Passes binding_recyc, not the raw recyc view; the cast requires the root to be a
      // RelativeLayout.
      return new ActivityNonghuinfoBinding((RelativeLayout) rootView, edtPeasant, mainTopSearch,
          overlayLayout, permissionDescriptionTextView, reQ, binding_recyc, titleBar, tv, tvAdd,
          tvScan, tvSelectNum, vieSearch);
    }
    // Reached only by a break. For example, with tv_scan absent, tv_add has already passed, and
    // the message ends in id/tv_scan.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
