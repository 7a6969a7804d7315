/*
 * Holds a direct reference to the single TextView of the adapter_packing_sp layout, obtained
 * either by inflate, which builds the layout and passes its root to bind, or by bind on an
 * existing tree. bind throws an exception naming tv_name's resource if that view is absent.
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
 * A view binding for layout {@code R.layout.adapter_packing_sp} (resource: {@code R.layout.adapter_packing_sp}).
 */
public final class AdapterPackingSpBinding implements ViewBinding {

  @NonNull
  private final android.widget.RelativeLayout rootView;

  @NonNull
  public final android.widget.TextView tvName;

  private AdapterPackingSpBinding(@NonNull android.widget.RelativeLayout rootView,
                                  @NonNull android.widget.TextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public android.widget.RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPackingSpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, only supplies the root's layout params; attaching happens after
   * inflation and needs a non-null parent.
   */
  @NonNull
  public static AdapterPackingSpBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_packing_sp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPackingSpBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break here always means tv_name was not found, and id still holds
    // that id.
    missingId: {
      id = R.id.tv_name;
      android.widget.TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when tv_name was found. The cast throws ClassCastException if the root is not
      // a RelativeLayout.
      return new AdapterPackingSpBinding((android.widget.RelativeLayout) rootView, tvName);
    }
    // For example, a tree lacking tv_name yields "com.valrotra.nc:id/tv_name" here.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as NullPointerException, carrying the resource name in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
