/*
 * Binds the activity_packingspec_add layout: six EditTextView inputs, three LinearLayout
 * containers, a RecyclerView, a TitleBar and four TextViews. Either inflate overload inflates the
 * layout without attaching it and passes the root to bind. bind searches for the fifteen required
 * views in a fixed order, stopping at the first one that is absent. Only a complete set reaches
 * the private constructor, so every public field of a finished binding refers to a real view in
 * the tree. getRoot returns the same RelativeLayout that bind was given.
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

public final class ActivityPackingspecAddBinding implements ViewBinding {
  /**
   * The view bind received, held as a RelativeLayout after the cast in bind; getRoot hands it back
   * so it can be set as the activity's content.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * edtMaching and the other five EditTextView fields use the custom view type from the app's view
   * package; bind stores each as found and sets nothing on it.
   */
  @NonNull
  public final EditTextView edtMaching;

  @NonNull
  public final EditTextView edtName;

  @NonNull
  public final EditTextView edtPacweight;

  @NonNull
  public final EditTextView edtTotal;

  @NonNull
  public final EditTextView edtTrucking;

  @NonNull
  public final EditTextView edtWeight;

  /**
   * The three LinearLayout fields are looked up exactly like the leaf views, so a layout change
   * that drops any of them makes bind throw whether or not callers use that container.
   */
  @NonNull
  public final LinearLayout lineJingz;

  @NonNull
  public final LinearLayout lineWeight;

  @NonNull
  public final LinearLayout lineZhulei;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvModify;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWeight;

  /**
   * Parameter order matches the order bind looks the views up in, which is alphabetical by
   * resource id; any new view has to go into both lists in the same position.
   */
  private ActivityPackingspecAddBinding(@NonNull RelativeLayout rootView,
      @NonNull EditTextView edtMaching, @NonNull EditTextView edtName,
      @NonNull EditTextView edtPacweight, @NonNull EditTextView edtTotal,
      @NonNull EditTextView edtTrucking, @NonNull EditTextView edtWeight,
      @NonNull LinearLayout lineJingz, @NonNull LinearLayout lineWeight,
      @NonNull LinearLayout lineZhulei, @NonNull RecyclerView recyclerview,
      @NonNull TitleBar titleBar, @NonNull TextView tvAdd, @NonNull TextView tvModify,
      @NonNull TextView tvTitle, @NonNull TextView tvWeight) {
    this.rootView = rootView;
    this.edtMaching = edtMaching;
    this.edtName = edtName;
    this.edtPacweight = edtPacweight;
    this.edtTotal = edtTotal;
    this.edtTrucking = edtTrucking;
    this.edtWeight = edtWeight;
    this.lineJingz = lineJingz;
    this.lineWeight = lineWeight;
    this.lineZhulei = lineZhulei;
    this.recyclerview = recyclerview;
    this.titleBar = titleBar;
    this.tvAdd = tvAdd;
    this.tvModify = tvModify;
    this.tvTitle = tvTitle;
    this.tvWeight = tvWeight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPackingspecAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPackingspecAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, so the root it returns is the
    // layout's own top view; the parent, if any, only shapes the layout parameters.
    View root = inflater.inflate(R.layout.activity_packingspec_add, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPackingspecAddBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The labelled block lets any failed lookup jump straight to the exception code with id
      // already naming the culprit; for example, if edt_total is missing, id holds R.id.edt_total
      // when control leaves the block.
      id = R.id.edt_maching;
      EditTextView edtMaching = ViewBindings.findChildViewById(rootView, id);
      if (edtMaching == null) {
        break missingId;
      }

      id = R.id.edt_name;
      EditTextView edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.edt_pacweight;
      EditTextView edtPacweight = ViewBindings.findChildViewById(rootView, id);
      if (edtPacweight == null) {
        break missingId;
      }

      id = R.id.edt_total;
      EditTextView edtTotal = ViewBindings.findChildViewById(rootView, id);
      if (edtTotal == null) {
        break missingId;
      }

      id = R.id.edt_trucking;
      EditTextView edtTrucking = ViewBindings.findChildViewById(rootView, id);
      if (edtTrucking == null) {
        break missingId;
      }

      id = R.id.edt_weight;
      EditTextView edtWeight = ViewBindings.findChildViewById(rootView, id);
      if (edtWeight == null) {
        break missingId;
      }

      id = R.id.line_jingz;
      LinearLayout lineJingz = ViewBindings.findChildViewById(rootView, id);
      if (lineJingz == null) {
        break missingId;
      }

      id = R.id.line_weight;
      LinearLayout lineWeight = ViewBindings.findChildViewById(rootView, id);
      if (lineWeight == null) {
        break missingId;
      }

      id = R.id.line_zhulei;
      LinearLayout lineZhulei = ViewBindings.findChildViewById(rootView, id);
      if (lineZhulei == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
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

      id = R.id.tv_modify;
      TextView tvModify = ViewBindings.findChildViewById(rootView, id);
      if (tvModify == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups returned non-null views; the cast fails with
      // ClassCastException if the root is some other view type.
      return new ActivityPackingspecAddBinding((RelativeLayout) rootView, edtMaching, edtName,
          edtPacweight, edtTotal, edtTrucking, edtWeight, lineJingz, lineWeight, lineZhulei,
          recyclerview, titleBar, tvAdd, tvModify, tvTitle, tvWeight);
    }
    // The message carries the resource name of the first missing view in lookup order; later views
    // are never checked, so a layout missing several views reports only one of them per run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
