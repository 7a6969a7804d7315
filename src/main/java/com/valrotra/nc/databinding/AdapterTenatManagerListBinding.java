/*
 * Holds typed references to the five views of the adapter_tenat_manager_list layout: a nested
 * RelativeLayout and four text views. Both inflate overloads inflate that layout and route the
 * root into bind, and bind can also be called on a root inflated elsewhere. bind finds every view
 * by ID below the root and returns a new instance, or throws naming the first ID it could not
 * find.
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

public final class AdapterTenatManagerListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found under the root by Rela_his, and a separate view from rootView.
   */
  @NonNull
  public final RelativeLayout RelaHis;

  @NonNull
  public final TextView tevId;

  @NonNull
  public final TextView tevName;

  @NonNull
  public final TextView tevPhone;

  @NonNull
  public final TextView tevVid;

  /**
   * Private; all references arrive already checked non-null by bind.
   */
  private AdapterTenatManagerListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout RelaHis, @NonNull TextView tevId, @NonNull TextView tevName,
      @NonNull TextView tevPhone, @NonNull TextView tevVid) {
    this.rootView = rootView;
    this.RelaHis = RelaHis;
    this.tevId = tevId;
    this.tevName = tevName;
    this.tevPhone = tevPhone;
    this.tevVid = tevVid;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterTenatManagerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTenatManagerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the layout. addView below does it only when asked, and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_tenat_manager_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTenatManagerListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    // If tev_phone and tev_vid are both gone, only tev_phone is named, since it is checked first.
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

      id = R.id.tev_phone;
      TextView tevPhone = ViewBindings.findChildViewById(rootView, id);
      if (tevPhone == null) {
        break missingId;
      }

      id = R.id.tev_vid;
      TextView tevVid = ViewBindings.findChildViewById(rootView, id);
      if (tevVid == null) {
        break missingId;
      }

      return new AdapterTenatManagerListBinding((RelativeLayout) rootView, RelaHis, tevId, tevName,
          tevPhone, tevVid);
    }
    // Reached only through a break, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
