/*
 * Finds the eight child views of the activity_modifyfarmers layout and keeps them, with the root,
 * in final fields. Callers either inflate the layout through inflate, which then calls bind, or
 * pass an existing root to bind. bind checks every view in a fixed order before the private
 * constructor runs, so a half-filled binding is never returned.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.valrotra.nc.R;
import com.valrotra.nc.view.EditTextView;

public final class ActivityModifyfarmersBinding implements ViewBinding {
  /**
   * Returned by getRoot. The root passed to bind must be a RelativeLayout, because it is cast to
   * that type once the lookups succeed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditTextView edtName;

  @NonNull
  public final TextView edtNewnum;

  @NonNull
  public final TextView edtNum;

  @NonNull
  public final EditTextView edtPhone;

  @NonNull
  public final LinearLayout lineNum;

  @NonNull
  public final LinearLayout lineZhulei;

  @NonNull
  public final LinearLayout lineZilei;

  @NonNull
  public final TitleBar titleBar;

  /**
   * bind reaches this constructor only after all eight lookups return views, so each field holds a
   * non-null reference.
   */
  private ActivityModifyfarmersBinding(@NonNull RelativeLayout rootView,
      @NonNull EditTextView edtName, @NonNull TextView edtNewnum, @NonNull TextView edtNum,
      @NonNull EditTextView edtPhone, @NonNull LinearLayout lineNum,
      @NonNull LinearLayout lineZhulei, @NonNull LinearLayout lineZilei,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.edtName = edtName;
    this.edtNewnum = edtNewnum;
    this.edtNum = edtNum;
    this.edtPhone = edtPhone;
    this.lineNum = lineNum;
    this.lineZhulei = lineZhulei;
    this.lineZilei = lineZilei;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no container layout parameters and stays detached.
   */
  @NonNull
  public static ActivityModifyfarmersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyfarmersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while parent still provides layout
    // parameters. The flag then decides whether addView runs, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_modifyfarmers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyfarmersBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first one missing is reported by its ID.
    int id;
    // On the first failed lookup, control leaves this block with id holding that view's ID. For
    // example, if edt_num is absent, id is R.id.edt_num when the exception is built.
    missingId: {
      id = R.id.edt_name;
      // Each lookup result is cast to its variable's type, so a view with the right ID but another
      // class throws ClassCastException.
      EditTextView edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.edt_newnum;
      TextView edtNewnum = ViewBindings.findChildViewById(rootView, id);
      if (edtNewnum == null) {
        break missingId;
      }

      id = R.id.edt_num;
      TextView edtNum = ViewBindings.findChildViewById(rootView, id);
      if (edtNum == null) {
        break missingId;
      }

      id = R.id.edt_phone;
      EditTextView edtPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.line_num;
      LinearLayout lineNum = ViewBindings.findChildViewById(rootView, id);
      if (lineNum == null) {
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

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityModifyfarmersBinding((RelativeLayout) rootView, edtName, edtNewnum,
          edtNum, edtPhone, lineNum, lineZhulei, lineZilei, titleBar);
    }
    // Turns the stored numeric ID into its resource name so the exception names the view that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
