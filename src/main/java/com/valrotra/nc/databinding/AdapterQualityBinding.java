/*
 * Gives typed access to the five child views of the adapter_quality layout: a RelativeLayout, an
 * ImageButton and three TextViews. The inflate overloads create the layout and pass its root to
 * bind. bind returns a binding only when all five children are found by ID, and otherwise throws
 * naming the first one that is missing. getRoot returns the RelativeLayout that served as the
 * search root.
 */
package com.valrotra.nc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrotra.nc.R;

public final class AdapterQualityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout RelaHis;

  @NonNull
  public final ImageButton imgbtnDele;

  @NonNull
  public final TextView tevId;

  @NonNull
  public final TextView tevIs;

  @NonNull
  public final TextView tevName;

  /**
   * Private so that only bind can build an instance, and bind does so only after every lookup
   * succeeded.
   */
  private AdapterQualityBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout RelaHis,
      @NonNull ImageButton imgbtnDele, @NonNull TextView tevId, @NonNull TextView tevIs,
      @NonNull TextView tevName) {
    this.rootView = rootView;
    this.RelaHis = RelaHis;
    this.imgbtnDele = imgbtnDele;
    this.tevId = tevId;
    this.tevIs = tevIs;
    this.tevName = tevName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterQualityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterQualityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is supplied only so layout params match it; attaching is left to the next step so
    // bind sees the same root either way.
    View root = inflater.inflate(R.layout.adapter_quality, parent, false);
    // attachToParent true with a null parent fails at addView, so callers must pair true with a
    // real container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterQualityBinding bind(@NonNull View rootView) {
    // Look up each required child in order; on the first missing one, break out and report its ID.
    int id;
    // If both tev_is and tev_name are absent, the message names tev_is, the earlier lookup.
    missingId: {
      id = R.id.Rela_his;
      RelativeLayout RelaHis = ViewBindings.findChildViewById(rootView, id);
      if (RelaHis == null) {
        break missingId;
      }

      id = R.id.imgbtn_dele;
      ImageButton imgbtnDele = ViewBindings.findChildViewById(rootView, id);
      if (imgbtnDele == null) {
        break missingId;
      }

      id = R.id.tev_id;
      TextView tevId = ViewBindings.findChildViewById(rootView, id);
      if (tevId == null) {
        break missingId;
      }

      id = R.id.tev_is;
      TextView tevIs = ViewBindings.findChildViewById(rootView, id);
      if (tevIs == null) {
        break missingId;
      }

      id = R.id.tev_name;
      TextView tevName = ViewBindings.findChildViewById(rootView, id);
      if (tevName == null) {
        break missingId;
      }

      // The bound root must be a RelativeLayout, or this cast throws ClassCastException.
      return new AdapterQualityBinding((RelativeLayout) rootView, RelaHis, imgbtnDele, tevId, tevIs,
          tevName);
    }
    // For example, a missing imgbtn_dele gives "Missing required view with ID:
    // com.valrotra.nc:id/imgbtn_dele".
    String missingId = rootView.getResources().getResourceName(id);
    // Only a break reaches this line; a successful bind has already returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
