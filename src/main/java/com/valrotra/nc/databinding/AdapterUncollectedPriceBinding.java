/*
 * Binds a row layout whose LinearLayout root holds four required children: a RelativeLayout, an
 * ImageView and two TextViews. inflate creates the tree and hands its root to bind. bind checks
 * each child by id and returns a binding whose fields are all non-null, or throws
 * NullPointerException for the first missing one.
 */
package com.valrotra.nc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrotra.nc.R;

/**
 * A view binding specific to {@code R.layout.adapter_uncollected_price.xml} that provides direct
 * references to all child views.
 */
public final class AdapterUncollectedPriceBinding implements ViewBinding {
  /**
   * Root that getRoot hands back; bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout RelaHis;

  @NonNull
  public final ImageView checkBox;

  @NonNull
  public final TextView tevId;

  @NonNull
  public final TextView tevName;

  private AdapterUncollectedPriceBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout RelaHis, @NonNull ImageView checkBox, @NonNull TextView tevId,
      @NonNull TextView tevName) {
    this.rootView = rootView;
    this.RelaHis = RelaHis;
    this.checkBox = checkBox;
    this.tevId = tevId;
    this.tevName = tevName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterUncollectedPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterUncollectedPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params for the root; false keeps
    // the root as the return value for bind.
    View root = inflater.inflate(R.layout.adapter_uncollected_price, parent, false);
    if (attachToParent) {
      // Attaching needs a non-null parent, otherwise addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterUncollectedPriceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order, so if both Rela_his and tev_name are absent the message names
      // Rela_his.
      id = R.id.Rela_his;
      RelativeLayout RelaHis = ViewBindings.findChildViewById(rootView, id);
      if (RelaHis == null) {
        break missingId;
      }

      id = R.id.check_box;
      ImageView checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.tev_id;
      TextView tevId = ViewBindings.findChildViewById(rootView, id);
      if (tevId == null) {
        break missingId;
      }

      id = R.id.tev_name;
      TextView tevName = ViewBindings.findChildViewById(rootView, id);
      if (tevName == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when bind is given a root of another type.
      return new AdapterUncollectedPriceBinding((LinearLayout) rootView, RelaHis, checkBox, tevId,
          tevName);
    }
    // Turns the integer id left by the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
