/*
 * Gives typed access to the dialog_toast layout, exposing its root LinearLayout through getRoot
 * and as dialogLoadingView, together with an ImageView child and a TextView child. inflate builds
 * the root, and bind checks t_image and then t_text, throwing a NullPointerException that names
 * the first one absent.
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

public final class DialogToastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dialogLoadingView;

  @NonNull
  public final ImageView tImage;

  @NonNull
  public final TextView tText;

  private DialogToastBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dialogLoadingView, @NonNull ImageView tImage, @NonNull TextView tText) {
    this.rootView = rootView;
    this.dialogLoadingView = dialogLoadingView;
    this.tImage = tImage;
    this.tText = tText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the call returns the new root rather than parent; attaching is done by hand
    // below when asked.
    View root = inflater.inflate(R.layout.dialog_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogToastBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is used directly rather than searched for, so dialogLoadingView and rootView are
      // the same object. A root that is not a LinearLayout throws ClassCastException before either
      // lookup.
      LinearLayout dialogLoadingView = (LinearLayout) rootView;

      id = R.id.t_image;
      ImageView tImage = ViewBindings.findChildViewById(rootView, id);
      if (tImage == null) {
        break missingId;
      }

      id = R.id.t_text;
      TextView tText = ViewBindings.findChildViewById(rootView, id);
      if (tText == null) {
        break missingId;
      }

      return new DialogToastBinding((LinearLayout) rootView, dialogLoadingView, tImage, tText);
    }
    // If t_image is present but t_text is not, id equals R.id.t_text and the message ends with
    // ":id/t_text".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
