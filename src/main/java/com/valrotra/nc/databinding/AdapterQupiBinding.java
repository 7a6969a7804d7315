/*
 * Maps the eight child views of the adapter_qupi layout, among them a CheckBox and six TextViews,
 * onto final fields of one object. Callers either inflate the layout through one of the two
 * inflate overloads, which then call bind, or call bind on a root they already have. bind looks up
 * each ID under that root and builds the object only when every lookup finds a view. Otherwise it
 * throws an exception that names the first ID it could not find. getRoot returns the
 * RelativeLayout root.
 */
package com.valrotra.nc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrotra.nc.R;

public final class AdapterQupiBinding implements ViewBinding {
  /**
   * The root passed to bind; getRoot returns it, and all public fields are descendants found under
   * it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout RelaHis;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView tevAddress;

  @NonNull
  public final TextView tevId;

  @NonNull
  public final TextView tevName;

  @NonNull
  public final TextView tevPrice;

  @NonNull
  public final TextView tevWeidht;

  @NonNull
  public final TextView tevWeidht1;

  /**
   * Private, so every instance comes from bind with all eight views already found non-null.
   */
  private AdapterQupiBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout RelaHis,
      @NonNull CheckBox checkbox, @NonNull TextView tevAddress, @NonNull TextView tevId,
      @NonNull TextView tevName, @NonNull TextView tevPrice, @NonNull TextView tevWeidht,
      @NonNull TextView tevWeidht1) {
    this.rootView = rootView;
    this.RelaHis = RelaHis;
    this.checkbox = checkbox;
    this.tevAddress = tevAddress;
    this.tevId = tevId;
    this.tevName = tevName;
    this.tevPrice = tevPrice;
    this.tevWeidht = tevWeidht;
    this.tevWeidht1 = tevWeidht1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterQupiBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no container and never attaches, so no null parent is
    // touched.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterQupiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false while still passing parent lets the parent shape the
    // root's layout params without the inflater adding it.
    View root = inflater.inflate(R.layout.adapter_qupi, parent, false);
    // With attachToParent true, parent cannot be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterQupiBinding bind(@NonNull View rootView) {
    // Look up each required child in order; on the first missing one, break out and report its ID.
    int id;
    // The lookup order fixes which ID is reported: with tev_price and tev_weidht1 both missing,
    // the message names tev_price.
    missingId: {
      id = R.id.Rela_his;
      RelativeLayout RelaHis = ViewBindings.findChildViewById(rootView, id);
      if (RelaHis == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.tev_address;
      TextView tevAddress = ViewBindings.findChildViewById(rootView, id);
      if (tevAddress == null) {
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

      id = R.id.tev_price;
      TextView tevPrice = ViewBindings.findChildViewById(rootView, id);
      if (tevPrice == null) {
        break missingId;
      }

      id = R.id.tev_weidht;
      TextView tevWeidht = ViewBindings.findChildViewById(rootView, id);
      if (tevWeidht == null) {
        break missingId;
      }

      id = R.id.tev_weidht1;
      TextView tevWeidht1 = ViewBindings.findChildViewById(rootView, id);
      if (tevWeidht1 == null) {
        break missingId;
      }

      // Assumes the root view is a RelativeLayout; another root type raises ClassCastException
      // here.
      return new AdapterQupiBinding((RelativeLayout) rootView, RelaHis, checkbox, tevAddress, tevId,
          tevName, tevPrice, tevWeidht, tevWeidht1);
    }
    // For example, a missing checkbox gives "Missing required view with ID:
    // com.valrotra.nc:id/checkbox".
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only after a break out of the block above; a missing view therefore surfaces as a
    // NullPointerException, not as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
