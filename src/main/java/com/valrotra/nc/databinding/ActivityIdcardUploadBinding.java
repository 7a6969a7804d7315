/*
 * Wraps the activity_idcard_upload layout: inflate builds the views and bind collects two image
 * views, a linear container, a frame overlay, a text view and the title bar, in that order. Each
 * lookup stops the method at the first id not found. The exception then names that id, so a layout
 * missing several views reports only one of them at a time. getRoot hands back the LinearLayout
 * that was bound.
 */
package com.valrotra.nc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.valrotra.nc.R;

public final class ActivityIdcardUploadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgIdcard1;

  @NonNull
  public final ImageView imgIdcard2;

  @NonNull
  public final LinearLayout lineGr;

  @NonNull
  public final FrameLayout overlayLayout;

  @NonNull
  public final TextView permissionDescriptionTextView;

  @NonNull
  public final TitleBar titleBar;

  private ActivityIdcardUploadBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgIdcard1, @NonNull ImageView imgIdcard2, @NonNull LinearLayout lineGr,
      @NonNull FrameLayout overlayLayout, @NonNull TextView permissionDescriptionTextView,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.imgIdcard1 = imgIdcard1;
    this.imgIdcard2 = imgIdcard2;
    this.lineGr = lineGr;
    this.overlayLayout = overlayLayout;
    this.permissionDescriptionTextView = permissionDescriptionTextView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIdcardUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdcardUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by hand below, not by the inflater, so that bind always receives
    // the inflated root itself.
    View root = inflater.inflate(R.layout.activity_idcard_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIdcardUploadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in this order, and the first miss wins. For example, if both img_idcard2 and
      // titleBar are absent, only img_idcard2 appears in the message.
      id = R.id.img_idcard1;
      ImageView imgIdcard1 = ViewBindings.findChildViewById(rootView, id);
      if (imgIdcard1 == null) {
        break missingId;
      }

      id = R.id.img_idcard2;
      ImageView imgIdcard2 = ViewBindings.findChildViewById(rootView, id);
      if (imgIdcard2 == null) {
        break missingId;
      }

      id = R.id.line_gr;
      LinearLayout lineGr = ViewBindings.findChildViewById(rootView, id);
      if (lineGr == null) {
        break missingId;
      }

      id = R.id.overlayLayout;
      FrameLayout overlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (overlayLayout == null) {
        break missingId;
      }

      id = R.id.permissionDescriptionTextView;
      TextView permissionDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (permissionDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // All six views were found; the root is cast to LinearLayout, which throws
      // ClassCastException if the layout's top element has another type.
      return new ActivityIdcardUploadBinding((LinearLayout) rootView, imgIdcard1, imgIdcard2,
          lineGr, overlayLayout, permissionDescriptionTextView, titleBar);
    }
    // getResourceName gives the id's resource name for the message. It is called only on the
    // failure path, so a successful bind does no resource lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
