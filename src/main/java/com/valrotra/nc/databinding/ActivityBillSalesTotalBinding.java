/*
 * Binds the activity_bill_sales_total layout to typed fields. inflate builds the view tree and
 * hands its root to bind. bind looks up five required children by ID and stores them, with the
 * LinearLayout root, in an immutable holder. The private constructor runs only after every lookup
 * succeeds, so no public field of an instance is ever null. A missing view makes bind throw a
 * NullPointerException that names the ID.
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

public final class ActivityBillSalesTotalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final ViewRecyclerBinding recyc;

  @NonNull
  public final TextView tevDate;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAll;

  /**
   * Private, so bind is the only way to get an instance, and bind calls this only after all five
   * lookups returned non-null.
   */
  private ActivityBillSalesTotalBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContainer, @NonNull ViewRecyclerBinding recyc,
      @NonNull TextView tevDate, @NonNull TitleBar titleBar, @NonNull TextView tvAll) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.recyc = recyc;
    this.tevDate = tevDate;
    this.titleBar = titleBar;
    this.tvAll = tvAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBillSalesTotalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillSalesTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // happens below, so attachToParent=true needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.activity_bill_sales_total, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBillSalesTotalBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Lookups run in this fixed order, and the first null jumps past the return. For example, if
    // tev_date is absent, the error names tev_date and tv_all is never searched.
    missingId: {
      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.recyc;
      View recyc = ViewBindings.findChildViewById(rootView, id);
      if (recyc == null) {
        break missingId;
      }
      // The field keeps the binding returned for the recyc view, not the raw view.
      ViewRecyclerBinding binding_recyc = ViewRecyclerBinding.bind(recyc);

      id = R.id.tev_date;
      TextView tevDate = ViewBindings.findChildViewById(rootView, id);
      if (tevDate == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type throws ClassCastException
      // here, even when all children were found.
      return new ActivityBillSalesTotalBinding((LinearLayout) rootView, llContainer, binding_recyc,
          tevDate, titleBar, tvAll);
    }
    // Reached only through a break, with id still holding the failed lookup. getResourceName turns
    // that id into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
