/*
 * Binds the activity_verfy layout, whose root is a RelativeLayout. inflate builds the view tree
 * and hands its root to bind, which resolves six required children: three ImageViews, a
 * LinearLayout, the TitleBar and a TextView. It then creates a binding whose fields never change.
 * If any child is absent, bind throws a NullPointerException naming the first one missing in
 * lookup order.
 */
package com.valrotra.nc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.valrotra.nc.R;

public final class ActivityVerfyBinding implements ViewBinding {
  /**
   * getRoot returns this private root. bind casts rootView to RelativeLayout only after all six
   * children have been found.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgIdcard1;

  @NonNull
  public final ImageView imgIdcard2;

  @NonNull
  public final ImageView imgIdcard3;

  @NonNull
  public final LinearLayout linBg3;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvTitle3;

  private ActivityVerfyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgIdcard1,
      @NonNull ImageView imgIdcard2, @NonNull ImageView imgIdcard3,
      @NonNull LinearLayout linBg3, @NonNull TitleBar titleBar, @NonNull TextView tvTitle3) {
    this.rootView = rootView;
    this.imgIdcard1 = imgIdcard1;
    this.imgIdcard2 = imgIdcard2;
    this.imgIdcard3 = imgIdcard3;
    this.linBg3 = linBg3;
    this.titleBar = titleBar;
    this.tvTitle3 = tvTitle3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerfyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is always inflated unattached. It is added by hand only when attachToParent is true,
   * which requires a non-null parent.
   */
  @NonNull
  public static ActivityVerfyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_verfy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerfyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Example: if img_idcard1 and img_idcard2 exist but img_idcard3 does not, the break leaves id
    // at R.id.img_idcard3. lin_bg3, titleBar and tv_title3 are then never looked up.
    missingId: {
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

      id = R.id.img_idcard3;
      ImageView imgIdcard3 = ViewBindings.findChildViewById(rootView, id);
      if (imgIdcard3 == null) {
        break missingId;
      }

      id = R.id.lin_bg3;
      LinearLayout linBg3 = ViewBindings.findChildViewById(rootView, id);
      if (linBg3 == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_title3;
      TextView tvTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle3 == null) {
        break missingId;
      }

      return new ActivityVerfyBinding((RelativeLayout) rootView, imgIdcard1, imgIdcard2, imgIdcard3,
          linBg3, titleBar, tvTitle3);
    }
    // This line is only reached through a break, so id always holds the lookup that failed. The
    // exception message carries that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
