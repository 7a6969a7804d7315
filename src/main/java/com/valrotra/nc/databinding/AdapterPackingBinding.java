/*
 * Holds direct references to the three child views of the adapter_packing layout. An instance
 * comes from inflate, which builds the layout and hands its root to bind, or from bind directly on
 * an existing tree. bind either returns a complete binding or throws, naming the first id it could
 * not find.
 */
package com.valrotra.nc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrotra.nc.R;

/**
 * A view binding for layout {@code R.layout.adapter_packing} (resource: {@code R.layout.adapter_packing}).
 */
public final class AdapterPackingBinding implements ViewBinding {

  @NonNull
  private final android.widget.RelativeLayout rootView;

  /**
   * Like the other public views, it is set once by the constructor and is never null on an
   * instance returned by bind.
   */
  @NonNull
  public final android.widget.ImageView imgDelete;

  @NonNull
  public final android.widget.TextView tvName;

  @NonNull
  public final android.widget.TextView tvNum;

  private AdapterPackingBinding(@NonNull android.widget.RelativeLayout rootView,
                                @NonNull android.widget.ImageView imgDelete,
                                @NonNull android.widget.TextView tvName,
                                @NonNull android.widget.TextView tvNum) {
    this.rootView = rootView;
    this.imgDelete = imgDelete;
    this.tvName = tvName;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public android.widget.RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPackingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPackingBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attaching is done by hand below, so
    // inflate returns the layout root rather than the parent.
    View root = inflater.inflate(R.layout.adapter_packing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPackingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order img_delete, tv_name, tv_num. A break leaves id set to the one that
    // failed, which is the id reported below.
    missingId: {
      id = R.id.img_delete;
      android.widget.ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.tv_name;
      android.widget.TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      android.widget.TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. A root that is not a RelativeLayout throws
      // ClassCastException here.
      return new AdapterPackingBinding((android.widget.RelativeLayout) rootView, imgDelete, tvName,
          tvNum);
    }
    // For example, "com.valrotra.nc:id/tv_num" if only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
