/*
 * Binds a dialog layout with a LinearLayout root and five required children: two Buttons, two
 * TextViews and a plain View. inflate creates the tree and passes its root to bind. bind resolves
 * each child by id, stopping at the first one not found, and throws NullPointerException with that
 * id's resource name. Otherwise it returns a binding whose fields are all set.
 */
package com.valrotra.nc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrotra.nc.R;

/**
 * A view binding specific to {@code R.layout.alert_dialog.xml} that provides direct references to
 * all child views.
 */
public final class AlertDialogBinding implements ViewBinding {
  /**
   * Root of the dialog tree, returned by getRoot; bind casts its argument to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAlertCancel;

  @NonNull
  public final Button btnAlertOk;

  @NonNull
  public final TextView tvAlertContent;

  @NonNull
  public final TextView tvAlertTitle;

  @NonNull
  public final View vAlertLine;

  private AlertDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnAlertCancel,
      @NonNull Button btnAlertOk, @NonNull TextView tvAlertContent, @NonNull TextView tvAlertTitle,
      @NonNull View vAlertLine) {
    this.rootView = rootView;
    this.btnAlertCancel = btnAlertCancel;
    this.btnAlertOk = btnAlertOk;
    this.tvAlertContent = tvAlertContent;
    this.tvAlertTitle = tvAlertTitle;
    this.vAlertLine = vAlertLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates standalone: no parent, so no parent layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attachToRoot false so the dialog's own root, not parent, is returned to bind.
    View root = inflater.inflate(R.layout.alert_dialog, parent, false);
    if (attachToParent) {
      // parent must be non-null here, since addView on null throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookup begins with the cancel button; a tree missing several ids reports btn_alert_cancel
      // first.
      id = R.id.btn_alert_cancel;
      Button btnAlertCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnAlertCancel == null) {
        break missingId;
      }

      id = R.id.btn_alert_ok;
      Button btnAlertOk = ViewBindings.findChildViewById(rootView, id);
      if (btnAlertOk == null) {
        break missingId;
      }

      id = R.id.tv_alert_content;
      TextView tvAlertContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertContent == null) {
        break missingId;
      }

      id = R.id.tv_alert_title;
      TextView tvAlertTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertTitle == null) {
        break missingId;
      }

      id = R.id.v_alert_line;
      View vAlertLine = ViewBindings.findChildViewById(rootView, id);
      if (vAlertLine == null) {
        break missingId;
      }

      // Reached only when all five children exist; the root must be a LinearLayout or the cast
      // throws.
      return new AlertDialogBinding((LinearLayout) rootView, btnAlertCancel, btnAlertOk,
          tvAlertContent, tvAlertTitle, vAlertLine);
    }
    // Resolves the failed id to its resource name so the message says which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
