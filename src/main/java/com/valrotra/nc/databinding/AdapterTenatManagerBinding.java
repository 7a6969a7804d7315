/*
 * Binds the adapter_tenat_manager layout, a RelativeLayout holding a nested RelativeLayout and
 * three text views, to final fields. inflate creates the tree and calls bind. bind fetches each of
 * the four views under the root by ID and builds the instance only when all are found; otherwise
 * it throws with the missing ID's name.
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

public final class AdapterTenatManagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout RelaHis;

  @NonNull
  public final TextView tevAddtime;

  @NonNull
  public final TextView tevId;

  @NonNull
  public final TextView tevName;

  /**
   * Only bind calls this, after each lookup has returned a non-null view.
   */
  private AdapterTenatManagerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout RelaHis, @NonNull TextView tevAddtime, @NonNull TextView tevId,
      @NonNull TextView tevName) {
    this.rootView = rootView;
    this.RelaHis = RelaHis;
    this.tevAddtime = tevAddtime;
    this.tevId = tevId;
    this.tevName = tevName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterTenatManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the row is built standalone and not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTenatManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, a null parent fails at addView, so that case needs a real
    // container.
    View root = inflater.inflate(R.layout.adapter_tenat_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTenatManagerBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    // For a layout whose only absent view is tev_addtime, id is left at R.id.tev_addtime when the
    // block exits, and that name is reported.
    missingId: {
      id = R.id.Rela_his;
      RelativeLayout RelaHis = ViewBindings.findChildViewById(rootView, id);
      if (RelaHis == null) {
        break missingId;
      }

      id = R.id.tev_addtime;
      TextView tevAddtime = ViewBindings.findChildViewById(rootView, id);
      if (tevAddtime == null) {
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

      // The cast assumes the layout's top element is a RelativeLayout.
      return new AdapterTenatManagerBinding((RelativeLayout) rootView, RelaHis, tevAddtime, tevId,
          tevName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
