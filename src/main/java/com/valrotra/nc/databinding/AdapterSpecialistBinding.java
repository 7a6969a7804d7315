/*
 * Binds the adapter_specialist layout to typed view fields. inflate builds the view tree from that
 * layout and passes its root to bind, which looks up five child views by ID and stores them, with
 * the root, in a new instance whose fields never change. Callers either inflate a fresh row or
 * bind an already inflated root, then read the public fields. If the layout lacks any of the five
 * IDs, bind throws rather than return a partly filled object.
 */
package com.valrotra.nc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrotra.nc.R;

public final class AdapterSpecialistBinding implements ViewBinding {
  /**
   * Top view of the layout. bind casts it to RelativeLayout, so any other root type fails there.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout RelaHis;

  @NonNull
  public final TextView tevId;

  @NonNull
  public final TextView tevName;

  @NonNull
  public final TextView tevPacking;

  @NonNull
  public final TextView tvDelete;

  private AdapterSpecialistBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout RelaHis, @NonNull TextView tevId, @NonNull TextView tevName,
      @NonNull TextView tevPacking, @NonNull TextView tvDelete) {
    this.rootView = rootView;
    this.RelaHis = RelaHis;
    this.tevId = tevId;
    this.tevName = tevName;
    this.tevPacking = tevPacking;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSpecialistBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSpecialistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since the view is added to it by hand on the
    // next line.
    View root = inflater.inflate(R.layout.adapter_specialist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSpecialistBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    // Lookups run in field order, so if tev_id and tev_name are both absent only tev_id is
    // reported.
    missingId: {
      id = R.id.Rela_his;
      RelativeLayout RelaHis = ViewBindings.findChildViewById(rootView, id);
      if (RelaHis == null) {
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

      id = R.id.tev_packing;
      TextView tevPacking = ViewBindings.findChildViewById(rootView, id);
      if (tevPacking == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      return new AdapterSpecialistBinding((RelativeLayout) rootView, RelaHis, tevId, tevName,
          tevPacking, tvDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
