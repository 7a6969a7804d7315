/*
 * Binds the cgl_my_channel layout, a RelativeLayout root holding four TextViews, to typed fields.
 * inflate builds the tree and calls bind. bind finds each TextView by id and returns an instance
 * only when all four exist.
 */
package com.valrotra.nc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrotra.nc.R;

public final class CglMyChannelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTipEdit;

  @NonNull
  public final TextView tvTipFinish;

  @NonNull
  public final TextView tvTitle;

  private CglMyChannelBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTipEdit, @NonNull TextView tvTipFinish, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvSubTitle = tvSubTitle;
    this.tvTipEdit = tvTipEdit;
    this.tvTipFinish = tvTipFinish;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CglMyChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CglMyChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns this layout's own root, and parent, if
    // given, only sets its layout params. A true attachToParent needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.cgl_my_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CglMyChannelBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go in the order sub title, tip edit, tip finish, title, and the first null breaks
    // out with id still set. For example, a missing tv_tip_finish is reported and tv_title is
    // never searched.
    missingId: {
      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_tip_edit;
      TextView tvTipEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvTipEdit == null) {
        break missingId;
      }

      id = R.id.tv_tip_finish;
      TextView tvTipFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvTipFinish == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new CglMyChannelBinding((RelativeLayout) rootView, tvSubTitle, tvTipEdit, tvTipFinish,
          tvTitle);
    }
    // getResourceName turns the int id back into its name, and the failure is raised as
    // NullPointerException with that name appended.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
