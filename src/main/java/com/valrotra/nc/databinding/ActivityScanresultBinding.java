/*
 * Gives typed access to the seven required views of the activity_scanresult layout. Both inflate
 * methods end in bind, which can also be called directly on an inflated tree. bind finds each view
 * by id in turn and builds the binding through a private constructor, throwing as soon as one id
 * is absent. getRoot exposes the outermost RelativeLayout, and the fields never change after
 * construction.
 */
package com.valrotra.nc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class ActivityScanresultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final EditTextView edtName;

  /**
   * Declared as TextView, unlike the EditTextView above, so only TextView methods are available on
   * it without a cast.
   */
  @NonNull
  public final TextView edtPhone;

  @NonNull
  public final LinearLayout lineNum;

  @NonNull
  public final LinearLayout linePerson;

  @NonNull
  public final LinearLayout linePhone;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Private, so instances come only from bind, where every argument has already been checked for
   * null.
   */
  private ActivityScanresultBinding(@NonNull RelativeLayout rootView, @NonNull EditText editText,
      @NonNull EditTextView edtName, @NonNull TextView edtPhone, @NonNull LinearLayout lineNum,
      @NonNull LinearLayout linePerson, @NonNull LinearLayout linePhone,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.editText = editText;
    this.edtName = edtName;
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
  public static ActivityScanresultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since the true branch calls addView on
   * it.
   */
  @NonNull
  public static ActivityScanresultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that root is the layout's own view; attaching, if wanted,
    // happens on the next line.
    View root = inflater.inflate(R.layout.activity_scanresult, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanresultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Setting id before each lookup lets a null result break out with id still holding the missing
    // view's id; with edit_text found but edt_name absent, the message names edt_name.
    missingId: {
      id = R.id.edit_text;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.edt_name;
      EditTextView edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.edt_phone;
      TextView edtPhone = ViewBindings.findChildViewById(rootView, id);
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

      // The cast requires the layout root to be a RelativeLayout and throws ClassCastException
      // otherwise.
      return new ActivityScanresultBinding((RelativeLayout) rootView, editText, edtName, edtPhone,
          lineNum, linePerson, linePhone, titleBar);
    }
    // Converts the id to its package:id/entry name so the exception text shows which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
