/*
 * Gives typed access to the seven required views of the activity_second_card layout. Callers reach
 * bind either through one of the inflate methods or directly with a tree they inflated themselves.
 * bind looks each view up by id and passes the results to a private constructor, so each field of
 * an instance is a view that was found. getRoot returns the outermost RelativeLayout, which never
 * changes.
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

public final class ActivitySecondCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final LinearLayout lineNum;

  @NonNull
  public final LinearLayout linePerson;

  @NonNull
  public final LinearLayout linePhone;

  @NonNull
  public final TextView tevPerson;

  @NonNull
  public final TextView tevPhone;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Only bind constructs this class, after all seven lookups succeeded.
   */
  private ActivitySecondCardBinding(@NonNull RelativeLayout rootView, @NonNull EditText editText,
      @NonNull LinearLayout lineNum, @NonNull LinearLayout linePerson,
      @NonNull LinearLayout linePhone, @NonNull TextView tevPerson, @NonNull TextView tevPhone,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.editText = editText;
    this.lineNum = lineNum;
    this.linePerson = linePerson;
    this.linePhone = linePhone;
    this.tevPerson = tevPerson;
    this.tevPhone = tevPhone;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflating with a null parent and attachToParent false, so the root gets no
   * parent layout params.
   */
  @NonNull
  public static ActivitySecondCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecondCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root, which bind requires, instead
    // of the parent.
    View root = inflater.inflate(R.layout.activity_second_card, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecondCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup records its id first, so a null result leaves id naming the missing view. For
    // example, if line_phone is absent, the lookups for edit_text, line_num and line_person
    // succeed and the break carries R.id.line_phone.
    missingId: {
      id = R.id.edit_text;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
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

      id = R.id.tev_person;
      TextView tevPerson = ViewBindings.findChildViewById(rootView, id);
      if (tevPerson == null) {
        break missingId;
      }

      id = R.id.tev_phone;
      TextView tevPhone = ViewBindings.findChildViewById(rootView, id);
      if (tevPhone == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other type throws ClassCastException at this cast.
      return new ActivitySecondCardBinding((RelativeLayout) rootView, editText, lineNum,
          linePerson, linePhone, tevPerson, tevPhone, titleBar);
    }
    // Resolves the numeric id to its resource name so the exception names the missing view rather
    // than showing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
