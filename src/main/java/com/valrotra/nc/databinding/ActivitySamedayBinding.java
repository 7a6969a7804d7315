/*
 * Gives typed access to the views of the activity_sameday layout, so callers avoid repeated
 * findViewById calls and casts. Both inflate methods end in bind, and callers holding an already
 * inflated tree can call bind directly. bind looks up every required child by id and hands them
 * all to the private constructor. An instance holds nothing but these view references, which never
 * change after construction. getRoot returns the outermost RelativeLayout, for example to pass to
 * setContentView.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.valrotra.nc.R;

public final class ActivitySamedayBinding implements ViewBinding {
  /**
   * Outermost view of the layout, kept private and exposed through getRoot; it is the same object
   * that was passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout line1;

  @NonNull
  public final LinearLayout lineCaid;

  @NonNull
  public final RecyclerView listPeasant;

  @NonNull
  public final LinearLayout reData;

  @NonNull
  public final LinearLayout reQua;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final TextView tevCaidi;

  @NonNull
  public final TextView tevDate;

  @NonNull
  public final TextView tevVar;

  @NonNull
  public final TextView tevVariety;

  @NonNull
  public final TextView tevWeights;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvScan;

  @NonNull
  public final LinearLayout varieties;

  @NonNull
  public final RelativeLayout vie0;

  /**
   * Typed as plain View, so any subclass behaviour needs a cast by the caller.
   */
  @NonNull
  public final View vie1;

  /**
   * Private so that bind is the only way to build an instance, which means every field refers to a
   * view that was actually found; each argument is stored unchanged.
   */
  private ActivitySamedayBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout line1,
      @NonNull LinearLayout lineCaid, @NonNull RecyclerView listPeasant,
      @NonNull LinearLayout reData, @NonNull LinearLayout reQua,
      @NonNull SwipeRefreshLayout swipeLayout, @NonNull TextView tevCaidi, @NonNull TextView tevDate,
      @NonNull TextView tevVar, @NonNull TextView tevVariety, @NonNull TextView tevWeights,
      @NonNull TitleBar titleBar, @NonNull TextView tvAdd, @NonNull TextView tvScan,
      @NonNull LinearLayout varieties, @NonNull RelativeLayout vie0, @NonNull View vie1) {
    this.rootView = rootView;
    this.line1 = line1;
    this.lineCaid = lineCaid;
    this.listPeasant = listPeasant;
    this.reData = reData;
    this.reQua = reQua;
    this.swipeLayout = swipeLayout;
    this.tevCaidi = tevCaidi;
    this.tevDate = tevDate;
    this.tevVar = tevVar;
    this.tevVariety = tevVariety;
    this.tevWeights = tevWeights;
    this.titleBar = titleBar;
    this.tvAdd = tvAdd;
    this.tvScan = tvScan;
    this.varieties = varieties;
    this.vie0 = vie0;
    this.vie1 = vie1;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers get the root's concrete type
   * without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach; without a parent the inflater creates no layout params
   * for the root, so its layout size attributes only apply once some container adds it.
   */
  @NonNull
  public static ActivitySamedayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the true branch calls addView on
   * it.
   */
  @NonNull
  public static ActivitySamedayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot so the inflater returns the layout's own root rather
    // than parent; parent is still given so the root receives layout params suited to that
    // container.
    View root = inflater.inflate(R.layout.activity_sameday, parent, false);
    // Attaching by hand after inflation keeps root pointing at the layout's view, which is what
    // bind needs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the RelativeLayout root of activity_sameday, since the final cast throws
   * ClassCastException otherwise, and each id below must exist among its descendants.
   */
  @NonNull
  public static ActivitySamedayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before the lookup, so a null result breaks out with id still naming
    // the missing view, and only the first missing one in this order is reported. Example: if
    // line1 through tev_caidi are found but tev_date is absent, the break leaves id equal to
    // R.id.tev_date.
    missingId: {
      id = R.id.line1;
      LinearLayout line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line_caid;
      LinearLayout lineCaid = ViewBindings.findChildViewById(rootView, id);
      if (lineCaid == null) {
        break missingId;
      }

      id = R.id.list_peasant;
      RecyclerView listPeasant = ViewBindings.findChildViewById(rootView, id);
      if (listPeasant == null) {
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

      id = R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.tev_caidi;
      TextView tevCaidi = ViewBindings.findChildViewById(rootView, id);
      if (tevCaidi == null) {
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

      id = R.id.tev_variety;
      TextView tevVariety = ViewBindings.findChildViewById(rootView, id);
      if (tevVariety == null) {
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

      id = R.id.varieties;
      LinearLayout varieties = ViewBindings.findChildViewById(rootView, id);
      if (varieties == null) {
        break missingId;
      }

      id = R.id.vie_0;
      RelativeLayout vie0 = ViewBindings.findChildViewById(rootView, id);
      if (vie0 == null) {
        break missingId;
      }

      id = R.id.vie_1;
      View vie1 = ViewBindings.findChildViewById(rootView, id);
      if (vie1 == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned a view.
      return new ActivitySamedayBinding((RelativeLayout) rootView, line1, lineCaid, listPeasant,
          reData, reQua, swipeLayout, tevCaidi, tevDate, tevVar, tevVariety, tevWeights, titleBar,
          tvAdd, tvScan, varieties, vie0, vie1);
    }
    // Turns the numeric id into its resource name of the form package:id/entry, so the message for
    // the case above ends in id/tev_date; the local String can share the label's name because Java
    // keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view surfaces as NullPointerException, so no binding with a null field
    // can ever be returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
