/*
 * Holds typed references to the five ID'd views of R.layout.activity_material under a
 * RelativeLayout root: a RecyclerView, a TableLayout, a TitleBar and two TextViews. Both inflate
 * overloads build the view tree, then bind looks up every view and either returns a complete
 * instance or throws naming the first missing ID. The private constructor means instances come
 * only from bind.
 */
package com.valrotra.nc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.valrotra.nc.R;

public final class ActivityMaterialBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * R.id.recyclerview is also looked up by other bindings, but each lookup searches only beneath
   * its own root, so the shared ID name does not mix views between screens.
   */
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TableLayout tableLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvScan;

  @NonNull
  public final TextView tvSearch;

  private ActivityMaterialBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerview, @NonNull TableLayout tableLayout,
      @NonNull TitleBar titleBar, @NonNull TextView tvScan, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
    this.tableLayout = tableLayout;
    this.titleBar = titleBar;
    this.tvScan = tvScan;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the root gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching happens in the next step, which dereferences
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaterialBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // The order of the lookups below decides which ID is reported when several are missing.
    missingId: {
      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.table_layout;
      TableLayout tableLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout == null) {
        break missingId;
      }

      // titleBar uses the same ID name as the other bindings; this lookup is confined to this
      // rootView.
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

      // Only reached after all five views were found. The root must also be a RelativeLayout for
      // this cast to succeed.
      return new ActivityMaterialBinding((RelativeLayout) rootView, recyclerview, tableLayout,
          titleBar, tvScan, tvSearch);
    }
    // If tv_scan and tv_search are both missing, id is R.id.tv_scan, because that lookup breaks
    // out first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
