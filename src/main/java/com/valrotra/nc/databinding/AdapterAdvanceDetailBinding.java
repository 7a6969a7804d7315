/*
 * Holds typed references to the six required children of the adapter_advance_detail layout.
 * inflate builds the tree and passes its root to bind, which resolves each child by ID in order
 * and constructs the binding only when all are found. Unlike AdapterAdvanceBinding it needs no
 * vie_bott child but needs tev_data and tev_way. The root must be a RelativeLayout for the final
 * cast.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrotra.nc.R;

public final class AdapterAdvanceDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout RelaHis;

  @NonNull
  public final LinearLayout line;

  /**
   * tevData, tevName, tevPrice and tevWay are all TextViews; only RelaHis and line are containers.
   */
  @NonNull
  public final TextView tevData;

  @NonNull
  public final TextView tevName;

  @NonNull
  public final TextView tevPrice;

  @NonNull
  public final TextView tevWay;

  /**
   * Private, so no instance can exist with a null child; bind is the only caller.
   */
  private AdapterAdvanceDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout RelaHis, @NonNull LinearLayout line, @NonNull TextView tevData,
      @NonNull TextView tevName, @NonNull TextView tevPrice, @NonNull TextView tevWay) {
    this.rootView = rootView;
    this.RelaHis = RelaHis;
    this.line = line;
    this.tevData = tevData;
    this.tevName = tevName;
    this.tevPrice = tevPrice;
    this.tevWay = tevWay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAdvanceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAdvanceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params; attaching is done by addView below, which needs
    // parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_advance_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAdvanceDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its ID.
    int id;
    // Declaring id before the labelled block keeps the failing ID available after the break.
    missingId: {
      id = R.id.Rela_his;
      RelativeLayout RelaHis = ViewBindings.findChildViewById(rootView, id);
      if (RelaHis == null) {
        break missingId;
      }

      id = R.id.line;
      LinearLayout line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tev_data;
      // A view with this ID that is not a TextView throws ClassCastException at this assignment.
      TextView tevData = ViewBindings.findChildViewById(rootView, id);
      if (tevData == null) {
        break missingId;
      }

      id = R.id.tev_name;
      TextView tevName = ViewBindings.findChildViewById(rootView, id);
      if (tevName == null) {
        break missingId;
      }

      id = R.id.tev_price;
      TextView tevPrice = ViewBindings.findChildViewById(rootView, id);
      if (tevPrice == null) {
        break missingId;
      }

      id = R.id.tev_way;
      TextView tevWay = ViewBindings.findChildViewById(rootView, id);
      if (tevWay == null) {
        break missingId;
      }

      // All six lookups succeeded; a root that is not a RelativeLayout throws ClassCastException
      // here.
      return new AdapterAdvanceDetailBinding((RelativeLayout) rootView, RelaHis, line, tevData,
          tevName, tevPrice, tevWay);
    }
    // Names the first lookup that failed, e.g. "Missing required view with ID:
    // com.valrotra.nc:id/tev_way"; later IDs are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
