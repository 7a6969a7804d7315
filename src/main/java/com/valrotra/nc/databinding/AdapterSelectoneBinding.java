/*
 * Binds the six child views of the adapter_selectone layout, including an EditTextView, to fields
 * of one object whose root is a LinearLayout. The inflate overloads produce the view tree and
 * route it through bind. bind looks up each ID in a fixed order and constructs the object only if
 * every view is present, and otherwise it throws with the first missing ID.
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
import com.valrotra.nc.view.EditTextView;

public final class AdapterSelectoneBinding implements ViewBinding {
  /**
   * The LinearLayout passed to bind; getRoot returns it, and all fields were found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout RelaHis;

  @NonNull
  public final EditTextView edtNum1;

  @NonNull
  public final TextView tevId;

  @NonNull
  public final TextView tevName;

  @NonNull
  public final TextView tevWeight;

  @NonNull
  public final TextView tevWeight1;

  /**
   * Private, so bind is the sole creator and only calls it once all six views are known to be
   * non-null.
   */
  private AdapterSelectoneBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout RelaHis, @NonNull EditTextView edtNum1, @NonNull TextView tevId,
      @NonNull TextView tevName, @NonNull TextView tevWeight, @NonNull TextView tevWeight1) {
    this.rootView = rootView;
    this.RelaHis = RelaHis;
    this.edtNum1 = edtNum1;
    this.tevId = tevId;
    this.tevName = tevName;
    this.tevWeight = tevWeight;
    this.tevWeight1 = tevWeight1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSelectoneBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the null parent is never used.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSelectoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given for layout params only; attachToRoot false keeps the inflater from adding
    // the view, since that happens below.
    View root = inflater.inflate(R.layout.adapter_selectone, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSelectoneBinding bind(@NonNull View rootView) {
    // Look up each required child in order; on the first missing one, break out and report its ID.
    int id;
    // Lookup order sets the reported ID: with edt_num1 and tev_weight1 both missing, the message
    // names edt_num1.
    missingId: {
      id = R.id.Rela_his;
      RelativeLayout RelaHis = ViewBindings.findChildViewById(rootView, id);
      if (RelaHis == null) {
        break missingId;
      }

      id = R.id.edt_num1;
      EditTextView edtNum1 = ViewBindings.findChildViewById(rootView, id);
      if (edtNum1 == null) {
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

      id = R.id.tev_weight;
      TextView tevWeight = ViewBindings.findChildViewById(rootView, id);
      if (tevWeight == null) {
        break missingId;
      }

      id = R.id.tev_weight1;
      TextView tevWeight1 = ViewBindings.findChildViewById(rootView, id);
      if (tevWeight1 == null) {
        break missingId;
      }

      // The root here must be a LinearLayout, not a RelativeLayout; another type throws
      // ClassCastException at this cast.
      return new AdapterSelectoneBinding((LinearLayout) rootView, RelaHis, edtNum1, tevId, tevName,
          tevWeight, tevWeight1);
    }
    // For example, a missing tev_weight1 gives "Missing required view with ID:
    // com.valrotra.nc:id/tev_weight1".
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only by a break; a successful bind returns from inside the block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
