/*
 * Binds the adapter_addfarmers layout, whose root is a LinearLayout. inflate produces the tree,
 * and bind resolves five required children: a RelativeLayout, an ImageView and three TextViews. It
 * then constructs a binding whose fields never change. A missing child ends binding with a
 * NullPointerException naming the first absent ID in lookup order.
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

public final class AdapterAddfarmersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout RelaHis;

  /**
   * This field is filled from ID check_box but is typed as ImageView. Checked-state methods such
   * as setChecked are therefore not available through it.
   */
  @NonNull
  public final ImageView checkBox;

  @NonNull
  public final TextView tevName;

  @NonNull
  public final TextView tevPhone;

  @NonNull
  public final TextView tvKey;

  private AdapterAddfarmersBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout RelaHis, @NonNull ImageView checkBox, @NonNull TextView tevName,
      @NonNull TextView tevPhone, @NonNull TextView tvKey) {
    this.rootView = rootView;
    this.RelaHis = RelaHis;
    this.checkBox = checkBox;
    this.tevName = tevName;
    this.tevPhone = tevPhone;
    this.tvKey = tvKey;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAddfarmersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent with attachToParent false gives the root layout parameters generated by that
   * parent without adding it. Passing true adds it at once and requires parent to be non-null.
   */
  @NonNull
  public static AdapterAddfarmersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_addfarmers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAddfarmersBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Example: with Rela_his and check_box present but tev_name absent, the break leaves id at
    // R.id.tev_name. tev_phone and tv_key are skipped, and the message ends with that ID's
    // resource name.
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

      id = R.id.tev_name;
      TextView tevName = ViewBindings.findChildViewById(rootView, id);
      if (tevName == null) {
        break missingId;
      }

      id = R.id.tev_phone;
      TextView tevPhone = ViewBindings.findChildViewById(rootView, id);
      if (tevPhone == null) {
        break missingId;
      }

      id = R.id.tv_key;
      TextView tvKey = ViewBindings.findChildViewById(rootView, id);
      if (tvKey == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a LinearLayout, matching the rootView field and the
      // getRoot return type.
      return new AdapterAddfarmersBinding((LinearLayout) rootView, RelaHis, checkBox, tevName,
          tevPhone, tvKey);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
