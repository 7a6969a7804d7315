/*
 * Binds the seven child views of the activity_addfarmer layout to typed fields. The inflate
 * overloads create the view tree and pass the root to bind. bind looks up each id in a fixed order
 * and throws on the first missing view; otherwise it builds the binding through the private
 * constructor, leaving every field non-null.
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

public final class ActivityAddfarmerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed TextView, unlike edtPerson and edtPhone, so any TextView subclass under edt_num
   * satisfies the lookup.
   */
  @NonNull
  public final TextView edtNum;

  @NonNull
  public final EditTextView edtPerson;

  @NonNull
  public final EditTextView edtPhone;

  @NonNull
  public final LinearLayout lineNum;

  @NonNull
  public final LinearLayout linePerson;

  @NonNull
  public final LinearLayout linePhone;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Private; instances are created only by bind once all seven views have been found.
   */
  private ActivityAddfarmerBinding(@NonNull RelativeLayout rootView, @NonNull TextView edtNum,
      @NonNull EditTextView edtPerson, @NonNull EditTextView edtPhone,
      @NonNull LinearLayout lineNum, @NonNull LinearLayout linePerson,
      @NonNull LinearLayout linePhone, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.edtNum = edtNum;
    this.edtPerson = edtPerson;
    this.edtPhone = edtPhone;
    this.lineNum = lineNum;
    this.linePerson = linePerson;
    this.linePhone = linePhone;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddfarmerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root has no parent-derived layout params and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddfarmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; inflating with attach true would return parent
    // instead of the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_addfarmer, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddfarmerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break exits this block to the error path, skipping construction, with id naming the view
    // that was not found.
    missingId: {
      // Order decides which view is reported: if edt_num and edt_person are both missing, only
      // edt_num is named.
      id = R.id.edt_num;
      TextView edtNum = ViewBindings.findChildViewById(rootView, id);
      if (edtNum == null) {
        break missingId;
      }

      id = R.id.edt_person;
      EditTextView edtPerson = ViewBindings.findChildViewById(rootView, id);
      if (edtPerson == null) {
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

      id = R.id.line_person;
      LinearLayout linePerson = ViewBindings.findChildViewById(rootView, id);
      if (linePerson == null) {
        break missingId;
      }

      id = R.id.line_phone;
      LinearLayout linePhone = ViewBindings.findChildViewById(rootView, id);
      if (linePhone == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is not a RelativeLayout.
      return new ActivityAddfarmerBinding((RelativeLayout) rootView, edtNum, edtPerson, edtPhone,
          lineNum, linePerson, linePhone, titleBar);
    }
    // getResourceName gives the full resource name for id, so the exception message identifies the
    // missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
