/*
 * Wraps the activity_feed_back layout in a typed holder: inflate builds the views from the layout
 * resource and hands the root to bind. bind finds the button, the text-input view, the linear
 * container and the title bar by id and keeps them in final fields. bind can also be called on a
 * root that was inflated elsewhere. Callers read the public fields and use getRoot as the screen's
 * content.
 */
package com.valrotra.nc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.valrotra.nc.R;
import com.valrotra.nc.view.EditTextView;

public final class ActivityFeedBackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button alertBtn;

  @NonNull
  public final EditTextView edtBeizhu;

  @NonNull
  public final LinearLayout lineBeizhu;

  @NonNull
  public final TitleBar titleBar;

  private ActivityFeedBackBinding(@NonNull RelativeLayout rootView, @NonNull Button alertBtn,
      @NonNull EditTextView edtBeizhu, @NonNull LinearLayout lineBeizhu,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.alertBtn = alertBtn;
    this.edtBeizhu = edtBeizhu;
    this.lineBeizhu = lineBeizhu;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout parameters and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but false lets the inflater take layout parameters from the parent while
    // leaving the adding to the step below. When attachToParent is true, parent must be non-null,
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_feed_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedBackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is assigned before each lookup so that, after a break, it still holds the id of the
      // first view that was not found.
      id = R.id.alert_btn;
      Button alertBtn = ViewBindings.findChildViewById(rootView, id);
      if (alertBtn == null) {
        break missingId;
      }

      id = R.id.edt_beizhu;
      EditTextView edtBeizhu = ViewBindings.findChildViewById(rootView, id);
      if (edtBeizhu == null) {
        break missingId;
      }

      id = R.id.line_beizhu;
      LinearLayout lineBeizhu = ViewBindings.findChildViewById(rootView, id);
      if (lineBeizhu == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when all four lookups returned a view.
      return new ActivityFeedBackBinding((RelativeLayout) rootView, alertBtn, edtBeizhu,
          lineBeizhu, titleBar);
    }
    // Turns the numeric id into its resource name, so the message names the view instead of
    // showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
