/*
 * Gives typed access to the views of the activity_modifyadmin layout, so callers do not look them
 * up by ID. Both inflate methods end in bind, and callers holding an already inflated root can
 * call bind directly. bind finds all eight child views before it builds the binding. The
 * constructor is private and every field is final, so a binding exists only when every view was
 * found, and its references never change.
 */
package com.valrotra.nc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.valrotra.nc.R;
import com.valrotra.nc.view.EditTextView;

public final class ActivityModifyadminBinding implements ViewBinding {
  /**
   * getRoot returns this view. bind casts the given root to RelativeLayout only after all child
   * lookups succeed, so a root of another type throws ClassCastException instead of the
   * missing-view error.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView edtName;

  @NonNull
  public final EditTextView edtPhone;

  @NonNull
  public final LinearLayout lineName;

  @NonNull
  public final LinearLayout lineZhulei;

  @NonNull
  public final LinearLayout lineZilei;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tevJse;

  @NonNull
  public final TitleBar titleBar;

  /**
   * bind is the only caller, and only once every lookup has returned a view, so no field is left
   * null.
   */
  private ActivityModifyadminBinding(@NonNull RelativeLayout rootView, @NonNull TextView edtName,
      @NonNull EditTextView edtPhone, @NonNull LinearLayout lineName,
      @NonNull LinearLayout lineZhulei, @NonNull LinearLayout lineZilei,
      @NonNull RecyclerView recyclerview, @NonNull TextView tevJse, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.edtName = edtName;
    this.edtPhone = edtPhone;
    this.lineName = lineName;
    this.lineZhulei = lineZhulei;
    this.lineZilei = lineZilei;
    this.recyclerview = recyclerview;
    this.tevJse = tevJse;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout parameters from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivityModifyadminBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyadminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout parameters while attaching
    // stays under the flag. When the flag is true, parent must be non-null, because addView is
    // then called on it.
    View root = inflater.inflate(R.layout.activity_modifyadmin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyadminBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first one missing is reported by its ID.
    int id;
    // A null lookup breaks out of this block with id still holding the ID just tried. For example,
    // a layout with edt_name but no edt_phone leaves id at R.id.edt_phone.
    missingId: {
      id = R.id.edt_name;
      TextView edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.edt_phone;
      EditTextView edtPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.line_name;
      LinearLayout lineName = ViewBindings.findChildViewById(rootView, id);
      if (lineName == null) {
        break missingId;
      }

      id = R.id.line_zhulei;
      LinearLayout lineZhulei = ViewBindings.findChildViewById(rootView, id);
      if (lineZhulei == null) {
        break missingId;
      }

      id = R.id.line_zilei;
      LinearLayout lineZilei = ViewBindings.findChildViewById(rootView, id);
      if (lineZilei == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tev_jse;
      TextView tevJse = ViewBindings.findChildViewById(rootView, id);
      if (tevJse == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityModifyadminBinding((RelativeLayout) rootView, edtName, edtPhone,
          lineName, lineZhulei, lineZilei, recyclerview, tevJse, titleBar);
    }
    // Converts the failing numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
