/*
 * Binds a worker row layout with a RelativeLayout root and nine required children: three
 * RelativeLayouts, three TextViews, two ImageViews and a plain View. inflate builds the tree and
 * passes its root to bind. bind looks up each child by id in a fixed order and builds the binding
 * only when all nine are found. Otherwise it throws NullPointerException naming the first id that
 * came back null, so callers can use every field of a returned binding without null checks.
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

/**
 * A view binding specific to {@code R.layout.adapter_workerlist.xml} that provides direct references
 * to all child views.
 */
public final class AdapterWorkerlistBinding implements ViewBinding {
  /**
   * The root view getRoot returns; bind casts its argument to RelativeLayout to obtain it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout RelaHis;

  @NonNull
  public final RelativeLayout reReduce;

  @NonNull
  public final RelativeLayout reTz;

  @NonNull
  public final TextView tevId;

  @NonNull
  public final TextView tevName;

  @NonNull
  public final TextView tevPinzhi;

  @NonNull
  public final ImageView tevReduce;

  @NonNull
  public final ImageView tevTz;

  @NonNull
  public final View vieBott;

  private AdapterWorkerlistBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout RelaHis, @NonNull RelativeLayout reReduce,
      @NonNull RelativeLayout reTz, @NonNull TextView tevId, @NonNull TextView tevName,
      @NonNull TextView tevPinzhi, @NonNull ImageView tevReduce, @NonNull ImageView tevTz,
      @NonNull View vieBott) {
    this.rootView = rootView;
    this.RelaHis = RelaHis;
    this.reReduce = reReduce;
    this.reTz = reTz;
    this.tevId = tevId;
    this.tevName = tevName;
    this.tevPinzhi = tevPinzhi;
    this.tevReduce = tevReduce;
    this.tevTz = tevTz;
    this.vieBott = vieBott;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterWorkerlistBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so no layout params come from a parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterWorkerlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params; false keeps the returned view the layout's root,
    // which bind searches.
    View root = inflater.inflate(R.layout.adapter_workerlist, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true makes addView throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterWorkerlistBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Nine lookups run in this order; the first one that fails determines the id reported.
      id = R.id.Rela_his;
      RelativeLayout RelaHis = ViewBindings.findChildViewById(rootView, id);
      if (RelaHis == null) {
        break missingId;
      }

      id = R.id.re_reduce;
      RelativeLayout reReduce = ViewBindings.findChildViewById(rootView, id);
      if (reReduce == null) {
        break missingId;
      }

      id = R.id.re_tz;
      RelativeLayout reTz = ViewBindings.findChildViewById(rootView, id);
      if (reTz == null) {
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

      id = R.id.tev_pinzhi;
      TextView tevPinzhi = ViewBindings.findChildViewById(rootView, id);
      if (tevPinzhi == null) {
        break missingId;
      }

      id = R.id.tev_reduce;
      // The declared type, not the id, decides the implicit cast: tev_reduce and tev_tz must be
      // ImageView instances or the assignment throws ClassCastException.
      ImageView tevReduce = ViewBindings.findChildViewById(rootView, id);
      if (tevReduce == null) {
        break missingId;
      }

      id = R.id.tev_tz;
      ImageView tevTz = ViewBindings.findChildViewById(rootView, id);
      if (tevTz == null) {
        break missingId;
      }

      id = R.id.vie_bott;
      View vieBott = ViewBindings.findChildViewById(rootView, id);
      if (vieBott == null) {
        break missingId;
      }

      // All nine views were found; the cast throws ClassCastException if the root is not a
      // RelativeLayout.
      return new AdapterWorkerlistBinding((RelativeLayout) rootView, RelaHis, reReduce, reTz, tevId,
          tevName, tevPinzhi, tevReduce, tevTz, vieBott);
    }
    // id still holds the id of the failed lookup, turned here into a resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
