/*
 * Binds the layout_kuangshu layout: a LinearLayout root with two ImageViews, kminus and kplus, and
 * the TextView tvSelectNumk. The inflate overloads build the tree and pass it to bind. bind looks
 * up the three children in that order and builds the instance only when all are present; otherwise
 * it throws a NullPointerException naming the first missing id.
 */
package com.valrotra.nc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrotra.nc.R;

public final class LayoutKuangshuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView kminus;

  @NonNull
  public final ImageView kplus;

  @NonNull
  public final TextView tvSelectNumk;

  /**
   * Private, so every instance comes through bind with all three views already found.
   */
  private LayoutKuangshuBinding(@NonNull LinearLayout rootView, @NonNull ImageView kminus,
      @NonNull ImageView kplus, @NonNull TextView tvSelectNumk) {
    this.rootView = rootView;
    this.kminus = kminus;
    this.kplus = kplus;
    this.tvSelectNumk = tvSelectNumk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKuangshuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKuangshuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below. If it is true and parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_kuangshu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKuangshuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.kminus;
      ImageView kminus = ViewBindings.findChildViewById(rootView, id);
      if (kminus == null) {
        break missingId;
      }

      id = R.id.kplus;
      ImageView kplus = ViewBindings.findChildViewById(rootView, id);
      if (kplus == null) {
        break missingId;
      }

      id = R.id.tv_select_numk;
      TextView tvSelectNumk = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectNumk == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutKuangshuBinding((LinearLayout) rootView, kminus, kplus, tvSelectNumk);
    }
    // id still holds the lookup that failed; for example, it is kplus when kminus was found but
    // kplus was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
