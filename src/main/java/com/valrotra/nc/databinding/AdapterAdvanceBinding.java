/*
 * Gives typed access to the six required children of the adapter_advance layout. Callers either
 * inflate, which builds the tree and then calls bind, or call bind on an existing view. bind finds
 * each child by ID in a fixed order before the private constructor runs, so every public field is
 * non-null once an instance exists. The layout root must be a RelativeLayout.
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

public final class AdapterAdvanceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout RelaHis;

  @NonNull
  public final LinearLayout line;

  /**
   * reTz is a TextView here, unlike the RelativeLayout of the same name in AdapterAdminBinding.
   */
  @NonNull
  public final TextView reTz;

  @NonNull
  public final TextView tevName;

  @NonNull
  public final TextView tevPrice;

  @NonNull
  public final View vieBott;

  /**
   * Private; bind calls it only after all six lookups succeed.
   */
  private AdapterAdvanceBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout RelaHis,
      @NonNull LinearLayout line, @NonNull TextView reTz, @NonNull TextView tevName,
      @NonNull TextView tevPrice, @NonNull View vieBott) {
    this.rootView = rootView;
    this.RelaHis = RelaHis;
    this.line = line;
    this.reTz = reTz;
    this.tevName = tevName;
    this.tevPrice = tevPrice;
    this.vieBott = vieBott;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAdvanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached root with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAdvanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params at this step; addView below does the attaching, so
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.adapter_advance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAdvanceBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its ID.
    int id;
    // id sits outside the label so the break carries out the ID whose lookup failed.
    missingId: {
      id = R.id.Rela_his;
      RelativeLayout RelaHis = ViewBindings.findChildViewById(rootView, id);
      if (RelaHis == null) {
        break missingId;
      }

      id = R.id.line;
      // A view with this ID that is not a LinearLayout throws ClassCastException from the generic
      // return, not the missing-view exception.
      LinearLayout line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.re_tz;
      TextView reTz = ViewBindings.findChildViewById(rootView, id);
      if (reTz == null) {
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

      id = R.id.vie_bott;
      View vieBott = ViewBindings.findChildViewById(rootView, id);
      if (vieBott == null) {
        break missingId;
      }

      // Casting rootView assumes the layout root is a RelativeLayout.
      return new AdapterAdvanceBinding((RelativeLayout) rootView, RelaHis, line, reTz, tevName,
          tevPrice, vieBott);
    }
    // Only the first missing ID in lookup order is reported, as a full resource name such as
    // "com.valrotra.nc:id/tev_price".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
