/*
 * Wraps the activity_fukuan layout: inflate creates the views and passes the root to bind. bind
 * finds a container, two text views, the title bar and an included section by id. The included
 * section is exposed as its own ViewRecyclerBinding rather than as a raw view, so its inner views
 * are reached through recyc. A missing id stops binding with a NullPointerException that names
 * that id.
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

public final class ActivityFukuanBinding implements ViewBinding {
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
  public final TitleBar titleBar;

  private ActivityFukuanBinding(@NonNull LinearLayout rootView, @NonNull ViewRecyclerBinding recyc,
      @NonNull LinearLayout relaContent, @NonNull TextView tevCurprice, @NonNull TextView tevDate,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.recyc = recyc;
    this.relaContent = relaContent;
    this.tevCurprice = tevCurprice;
    this.tevDate = tevDate;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFukuanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFukuanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against the parent for its layout parameters and is added to it only
    // when asked. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_fukuan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFukuanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.recyc;
      // Taken as a plain View because it is the top of an included layout; the typed wrapper comes
      // from the next step.
      View recyc = ViewBindings.findChildViewById(rootView, id);
      if (recyc == null) {
        break missingId;
      }
      // The nested binding is built here, before the remaining ids are checked, so it runs even if
      // a later lookup then fails.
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

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other type throws
      // ClassCastException here.
      return new ActivityFukuanBinding((LinearLayout) rootView, binding_recyc, relaContent,
          tevCurprice, tevDate, titleBar);
    }
    // id still holds the last value assigned before the break, which is the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
