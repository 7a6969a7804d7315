/*
 * Gives typed access to the views that the activity_toadd layout must contain: two
 * AppCompatCheckBox views, two EditTextView fields, four LinearLayout containers and a TitleBar
 * under a RelativeLayout root. Both inflate overloads go through bind, which looks up the nine
 * views in the ASCII order of their ids and gives up at the first missing one by throwing with its
 * resource name. Otherwise it builds the binding, whose public final fields callers read; nothing
 * in the class changes views or keeps other state.
 */
package com.valrotra.nc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.valrotra.nc.R;
import com.valrotra.nc.view.EditTextView;

public final class ActivityToaddBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * cheHisstate and hisState, like cheRealstate and realState, are separate fields; the binding
   * does not tie a check box to its container.
   */
  @NonNull
  public final AppCompatCheckBox cheHisstate;

  @NonNull
  public final AppCompatCheckBox cheRealstate;

  @NonNull
  public final EditTextView edtPerson;

  @NonNull
  public final EditTextView edtPhone;

  @NonNull
  public final LinearLayout hisState;

  @NonNull
  public final LinearLayout linePerson;

  @NonNull
  public final LinearLayout linePhone;

  @NonNull
  public final LinearLayout realState;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Nine views follow the root in the lookup order of bind; the two check boxes, two EditTextViews
   * and four LinearLayouts each share a type, so the compiler cannot catch swapped arguments.
   */
  private ActivityToaddBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatCheckBox cheHisstate, @NonNull AppCompatCheckBox cheRealstate,
      @NonNull EditTextView edtPerson, @NonNull EditTextView edtPhone,
      @NonNull LinearLayout hisState, @NonNull LinearLayout linePerson,
      @NonNull LinearLayout linePhone, @NonNull LinearLayout realState,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.cheHisstate = cheHisstate;
    this.cheRealstate = cheRealstate;
    this.edtPerson = edtPerson;
    this.edtPhone = edtPhone;
    this.hisState = hisState;
    this.linePerson = linePerson;
    this.linePhone = linePhone;
    this.realState = realState;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityToaddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityToaddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout root itself, with parent only used for layout parameters; attaching
    // is left to addView.
    View root = inflater.inflate(R.layout.activity_toadd, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException,
    // and the attach happens before any lookup.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityToaddBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // With his_state and titleBar both missing, the first four lookups pass, his_state fails
    // fifth, and titleBar is never searched.
    missingId: {
      id = R.id.che_hisstate;
      // A che_hisstate view that is not an AppCompatCheckBox fails the generic cast with
      // ClassCastException instead of being reported as missing.
      AppCompatCheckBox cheHisstate = ViewBindings.findChildViewById(rootView, id);
      if (cheHisstate == null) {
        break missingId;
      }

      id = R.id.che_realstate;
      AppCompatCheckBox cheRealstate = ViewBindings.findChildViewById(rootView, id);
      if (cheRealstate == null) {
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

      id = R.id.his_state;
      LinearLayout hisState = ViewBindings.findChildViewById(rootView, id);
      if (hisState == null) {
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

      id = R.id.real_state;
      LinearLayout realState = ViewBindings.findChildViewById(rootView, id);
      if (realState == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other type throws ClassCastException at this cast,
      // after all nine lookups succeed.
      return new ActivityToaddBinding((RelativeLayout) rootView, cheHisstate, cheRealstate,
          edtPerson, edtPhone, hisState, linePerson, linePhone, realState, titleBar);
    }
    // The message carries the full resource name of the first missing view, for example
    // "com.valrotra.nc:id/real_state".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
