/*
 * Binds a dialog layout with a LinearLayout root and two required ImageViews. inflate creates the
 * tree and passes its root to bind. bind looks up both ids in order and returns the binding, or
 * throws NullPointerException naming the first one missing.
 */
package com.valrotra.nc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrotra.nc.R;

/**
 * A view binding specific to {@code R.layout.alert_dialog_image.xml} that provides direct references
 * to all child views.
 */
public final class AlertDialogImageBinding implements ViewBinding {
  /**
   * Root that getRoot returns; bind casts its argument to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAlertImageCancle;

  @NonNull
  public final ImageView ivAlertImageSure;

  private AlertDialogImageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAlertImageCancle, @NonNull ImageView ivAlertImageSure) {
    this.rootView = rootView;
    this.ivAlertImageCancle = ivAlertImageCancle;
    this.ivAlertImageSure = ivAlertImageSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogImageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no parent layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; false keeps the layout's own root as the result.
    View root = inflater.inflate(R.layout.alert_dialog_image, parent, false);
    if (attachToParent) {
      // A null parent here makes addView throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_alert_image_cancle;
      ImageView ivAlertImageCancle = ViewBindings.findChildViewById(rootView, id);
      if (ivAlertImageCancle == null) {
        break missingId;
      }

      id = R.id.iv_alert_image_sure;
      ImageView ivAlertImageSure = ViewBindings.findChildViewById(rootView, id);
      if (ivAlertImageSure == null) {
        break missingId;
      }

      // Both ImageViews were found; the root must be a LinearLayout or the cast throws.
      return new AlertDialogImageBinding((LinearLayout) rootView, ivAlertImageCancle,
          ivAlertImageSure);
    }
    // If both views are absent, id is R.id.iv_alert_image_cancle, since that lookup fails first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
