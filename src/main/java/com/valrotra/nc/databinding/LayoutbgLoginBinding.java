/*
 * Wraps the root of R.layout.layoutbg_login, whose binding exposes no child views, so inflate and
 * bind only produce an object holding that LinearLayout root, reached through getRoot.
 */
package com.valrotra.nc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrotra.nc.R;

public final class LayoutbgLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutbgLoginBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutbgLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutbgLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layoutbg_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutbgLoginBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail first, this explicit check is the only validation, and
    // a null root throws with the parameter name instead of a missing-id message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout root is not a LinearLayout.
    return new LayoutbgLoginBinding((LinearLayout) rootView);
  }
}
