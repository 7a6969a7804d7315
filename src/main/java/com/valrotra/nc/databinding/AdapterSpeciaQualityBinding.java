/*
 * Binds three child views of the adapter_specia_quality layout, a RelativeLayout, an ImageView and
 * a TextView, under a RelativeLayout root. The inflate overloads inflate the layout and pass its
 * root to bind. bind returns a binding only when all three IDs resolve, and otherwise it throws
 * naming the first that did not. The check_box ID is resolved to an ImageView here, so the field
 * type must match whatever view carries that ID.
 */
package com.valrotra.nc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrotra.nc.R;

public final class AdapterSpeciaQualityBinding implements ViewBinding {
  /**
   * Returned by getRoot; the three fields were each found under it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout RelaHis;

  @NonNull
  public final ImageView checkBox;

  @NonNull
  public final TextView tevNm;

  /**
   * Private, so only bind creates instances, after all three lookups succeeded.
   */
  private AdapterSpeciaQualityBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout RelaHis, @NonNull ImageView checkBox, @NonNull TextView tevNm) {
    this.rootView = rootView;
    this.RelaHis = RelaHis;
    this.checkBox = checkBox;
    this.tevNm = tevNm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSpeciaQualityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSpeciaQualityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout params only; attaching happens on the next lines.
    View root = inflater.inflate(R.layout.adapter_specia_quality, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSpeciaQualityBinding bind(@NonNull View rootView) {
    // Look up each required child in order; on the first missing one, break out and report its ID.
    int id;
    // With check_box and tev_nm both missing, check_box is the ID reported.
    missingId: {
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

      id = R.id.tev_nm;
      TextView tevNm = ViewBindings.findChildViewById(rootView, id);
      if (tevNm == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for the cast to succeed.
      return new AdapterSpeciaQualityBinding((RelativeLayout) rootView, RelaHis, checkBox, tevNm);
    }
    // For example, a missing tev_nm gives "Missing required view with ID: com.valrotra.nc:id/tev_nm".
    String missingId = rootView.getResources().getResourceName(id);
    // Only a break reaches this line, since a successful bind returns inside the block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
