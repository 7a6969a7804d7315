/*
 * Gives typed access to the fragment_billnumber layout, whose root is a NestedScrollView rather
 * than a LinearLayout, so getRoot returns that type. inflate creates the tree and hands it to
 * bind. bind looks up two LinearLayout children, ten CardView children and one TextView, and
 * builds the binding only when all thirteen are present. A missing one ends in a
 * NullPointerException that names it, so every public field of an instance is non-null.
 */
package com.valrotra.nc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrotra.nc.R;

public final class FragmentBillnumberBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout lineHz;

  /**
   * The ten CardView fields are separate named fields, not an array, and are declared in
   * name-sorted order L1, L10, L2 to L9. Code that treats them as a group must list each one.
   */
  @NonNull
  public final CardView lineL1;

  @NonNull
  public final CardView lineL10;

  @NonNull
  public final CardView lineL2;

  @NonNull
  public final CardView lineL3;

  @NonNull
  public final CardView lineL4;

  @NonNull
  public final CardView lineL5;

  @NonNull
  public final CardView lineL6;

  @NonNull
  public final CardView lineL7;

  @NonNull
  public final CardView lineL8;

  @NonNull
  public final CardView lineL9;

  @NonNull
  public final LinearLayout lineOthers;

  @NonNull
  public final TextView tevZhichu;

  private FragmentBillnumberBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout lineHz, @NonNull CardView lineL1, @NonNull CardView lineL10,
      @NonNull CardView lineL2, @NonNull CardView lineL3, @NonNull CardView lineL4,
      @NonNull CardView lineL5, @NonNull CardView lineL6, @NonNull CardView lineL7,
      @NonNull CardView lineL8, @NonNull CardView lineL9, @NonNull LinearLayout lineOthers,
      @NonNull TextView tevZhichu) {
    this.rootView = rootView;
    this.lineHz = lineHz;
    this.lineL1 = lineL1;
    this.lineL10 = lineL10;
    this.lineL2 = lineL2;
    this.lineL3 = lineL3;
    this.lineL4 = lineL4;
    this.lineL5 = lineL5;
    this.lineL6 = lineL6;
    this.lineL7 = lineL7;
    this.lineL8 = lineL8;
    this.lineL9 = lineL9;
    this.lineOthers = lineOthers;
    this.tevZhichu = tevZhichu;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBillnumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBillnumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the call returns the new scroll-view root rather than parent; parent only
    // supplies layout parameters, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_billnumber, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBillnumberBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.line_hz;
      LinearLayout lineHz = ViewBindings.findChildViewById(rootView, id);
      if (lineHz == null) {
        break missingId;
      }

      // Lookups follow the field order, where line_l10 comes right after line_l1. So a layout
      // missing both line_l2 and line_l10 is reported as missing line_l10.
      id = R.id.line_l1;
      CardView lineL1 = ViewBindings.findChildViewById(rootView, id);
      if (lineL1 == null) {
        break missingId;
      }

      id = R.id.line_l10;
      CardView lineL10 = ViewBindings.findChildViewById(rootView, id);
      if (lineL10 == null) {
        break missingId;
      }

      id = R.id.line_l2;
      CardView lineL2 = ViewBindings.findChildViewById(rootView, id);
      if (lineL2 == null) {
        break missingId;
      }

      id = R.id.line_l3;
      CardView lineL3 = ViewBindings.findChildViewById(rootView, id);
      if (lineL3 == null) {
        break missingId;
      }

      id = R.id.line_l4;
      CardView lineL4 = ViewBindings.findChildViewById(rootView, id);
      if (lineL4 == null) {
        break missingId;
      }

      id = R.id.line_l5;
      CardView lineL5 = ViewBindings.findChildViewById(rootView, id);
      if (lineL5 == null) {
        break missingId;
      }

      id = R.id.line_l6;
      CardView lineL6 = ViewBindings.findChildViewById(rootView, id);
      if (lineL6 == null) {
        break missingId;
      }

      id = R.id.line_l7;
      CardView lineL7 = ViewBindings.findChildViewById(rootView, id);
      if (lineL7 == null) {
        break missingId;
      }

      id = R.id.line_l8;
      CardView lineL8 = ViewBindings.findChildViewById(rootView, id);
      if (lineL8 == null) {
        break missingId;
      }

      id = R.id.line_l9;
      CardView lineL9 = ViewBindings.findChildViewById(rootView, id);
      if (lineL9 == null) {
        break missingId;
      }

      id = R.id.line_others;
      LinearLayout lineOthers = ViewBindings.findChildViewById(rootView, id);
      if (lineOthers == null) {
        break missingId;
      }

      id = R.id.tev_zhichu;
      TextView tevZhichu = ViewBindings.findChildViewById(rootView, id);
      if (tevZhichu == null) {
        break missingId;
      }

      // The cast requires the root to be a NestedScrollView; any other type throws
      // ClassCastException rather than the missing-view error.
      return new FragmentBillnumberBinding((NestedScrollView) rootView, lineHz, lineL1, lineL10,
          lineL2, lineL3, lineL4, lineL5, lineL6, lineL7, lineL8, lineL9, lineOthers, tevZhichu);
    }
    // If only tev_zhichu is missing, id equals R.id.tev_zhichu here and the message ends with
    // ":id/tev_zhichu".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
