/*
 * Binds the alter_dialog_packing layout to typed fields: an image, a title, a nested
 * RelativeLayout named re1 and a RecyclerView. inflate creates the views and passes the root to
 * bind. bind finds the four children by id in order and builds an instance only if all are
 * present.
 */
package com.valrotra.nc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrotra.nc.R;

public final class AlterDialogPackingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView alertIvFinish;

  @NonNull
  public final TextView alertTvTitle;

  @NonNull
  public final RelativeLayout re1;

  @NonNull
  public final RecyclerView recyclerview;

  private AlterDialogPackingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView alertIvFinish, @NonNull TextView alertTvTitle,
      @NonNull RelativeLayout re1, @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.alertIvFinish = alertIvFinish;
    this.alertTvTitle = alertTvTitle;
    this.re1 = re1;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlterDialogPackingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlterDialogPackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so the inflater returns the layout root rather than parent.
    // attachToParent true then adds the root explicitly and needs a non-null parent.
    View root = inflater.inflate(R.layout.alter_dialog_packing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlterDialogPackingBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so when a lookup returns null and the block is left, id names
    // the missing view. With re1 absent, the exception names re1 and recyclerview is not searched.
    missingId: {
      id = R.id.alert_iv_finish;
      ImageView alertIvFinish = ViewBindings.findChildViewById(rootView, id);
      if (alertIvFinish == null) {
        break missingId;
      }

      id = R.id.alert_tv_title;
      TextView alertTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertTvTitle == null) {
        break missingId;
      }

      id = R.id.re1;
      RelativeLayout re1 = ViewBindings.findChildViewById(rootView, id);
      if (re1 == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException unless bind was given a RelativeLayout.
      return new AlterDialogPackingBinding((RelativeLayout) rootView, alertIvFinish, alertTvTitle,
          re1, recyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
