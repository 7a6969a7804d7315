/*
 * Holds typed references to the eight ID'd views of R.layout.activity_material_plans under a
 * RelativeLayout root: three LinearLayouts, two RecyclerViews, a TableLayout, a TextView and a
 * TitleBar. inflate creates the view tree and passes the root to bind. bind resolves each ID in
 * field order, returns a complete instance or throws naming the first ID not found. The
 * constructor is private, so every public field of an existing instance is non-null.
 */
package com.valrotra.nc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

public final class ActivityMaterialPlansBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout line1;

  /**
   * One of two RecyclerViews here; they are told apart only by ID, list_peasant versus
   * recyclerview, so swapping the IDs in the layout would swap these fields silently.
   */
  @NonNull
  public final RecyclerView listPeasant;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Declared as LinearLayout, so the view under R.id.rela_content must be a LinearLayout or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout relaContent;

  /**
   * The same type rule applies to R.id.rela_wl.
   */
  @NonNull
  public final LinearLayout relaWl;

  @NonNull
  public final TableLayout tableLayout;

  @NonNull
  public final TextView tevDate;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Called only from bind once all eight lookups returned non-null views.
   */
  private ActivityMaterialPlansBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout line1, @NonNull RecyclerView listPeasant,
      @NonNull RecyclerView recyclerview, @NonNull LinearLayout relaContent,
      @NonNull LinearLayout relaWl, @NonNull TableLayout tableLayout, @NonNull TextView tevDate,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.line1 = line1;
    this.listPeasant = listPeasant;
    this.recyclerview = recyclerview;
    this.relaContent = relaContent;
    this.relaWl = relaWl;
    this.tableLayout = tableLayout;
    this.tevDate = tevDate;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaterialPlansBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root element's layout_* attributes have no
    // container to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaterialPlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params while attachToRoot stays false. Adding to the parent
    // happens below and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_material_plans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaterialPlansBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Every null lookup breaks here, leaving id at the failed ID.
    missingId: {
      id = R.id.line1;
      LinearLayout line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.list_peasant;
      RecyclerView listPeasant = ViewBindings.findChildViewById(rootView, id);
      if (listPeasant == null) {
        break missingId;
      }

      // This ID name is also used in other layouts, but the search is limited to this rootView.
      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.rela_content;
      LinearLayout relaContent = ViewBindings.findChildViewById(rootView, id);
      if (relaContent == null) {
        break missingId;
      }

      id = R.id.rela_wl;
      LinearLayout relaWl = ViewBindings.findChildViewById(rootView, id);
      if (relaWl == null) {
        break missingId;
      }

      id = R.id.table_layout;
      TableLayout tableLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout == null) {
        break missingId;
      }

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

      // The final check is the cast of rootView, which fails unless the layout's root is a
      // RelativeLayout.
      return new ActivityMaterialPlansBinding((RelativeLayout) rootView, line1, listPeasant,
          recyclerview, relaContent, relaWl, tableLayout, tevDate, titleBar);
    }
    // For example, if line1 through table_layout are found but tev_date is not, the message ends
    // with tev_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
