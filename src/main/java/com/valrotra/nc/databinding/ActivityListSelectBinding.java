/*
 * Wraps the activity_list_select layout: inflate builds the views and bind finds a text-input
 * view, a RecyclerView, a search container, a radio group with four radio buttons, the title bar
 * and an image view. Every view, including each radio button, is looked up from the root rather
 * than from its own container. The first id not found ends bind with a NullPointerException naming
 * it. getRoot returns the RelativeLayout the fields were found under.
 */
package com.valrotra.nc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.valrotra.nc.R;
import com.valrotra.nc.view.EditTextView;

public final class ActivityListSelectBinding implements ViewBinding {
  /**
   * Top element, typed as RelativeLayout; bind casts the inflated root to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditTextView edtPeasant;

  @NonNull
  public final RecyclerView listPeasant;

  @NonNull
  public final RelativeLayout mainTopSearch;

  /**
   * The group and its four buttons are kept as separate fields, so callers can read the group's
   * checked state or address a button directly.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioTo;

  @NonNull
  public final RadioButton radioTom;

  @NonNull
  public final RadioButton radioYe;

  @NonNull
  public final RadioButton radioYe1;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ImageView vieSearch;

  /**
   * Four RadioButton parameters sit side by side, so a swap in the call from bind would compile
   * unnoticed. Their order must match that call.
   */
  private ActivityListSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull EditTextView edtPeasant, @NonNull RecyclerView listPeasant,
      @NonNull RelativeLayout mainTopSearch, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton radioTo, @NonNull RadioButton radioTom, @NonNull RadioButton radioYe,
      @NonNull RadioButton radioYe1, @NonNull TitleBar titleBar, @NonNull ImageView vieSearch) {
    this.rootView = rootView;
    this.edtPeasant = edtPeasant;
    this.listPeasant = listPeasant;
    this.mainTopSearch = mainTopSearch;
    this.radioGroup = radioGroup;
    this.radioTo = radioTo;
    this.radioTom = radioTom;
    this.radioYe = radioYe;
    this.radioYe1 = radioYe1;
    this.titleBar = titleBar;
    this.vieSearch = vieSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout parameters, and the root is added to it only when
    // attachToParent is true. That case needs a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_list_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is overwritten before each lookup, so after a break it identifies the one view that was
      // not found.
      id = R.id.edt_peasant;
      EditTextView edtPeasant = ViewBindings.findChildViewById(rootView, id);
      if (edtPeasant == null) {
        break missingId;
      }

      id = R.id.list_peasant;
      RecyclerView listPeasant = ViewBindings.findChildViewById(rootView, id);
      if (listPeasant == null) {
        break missingId;
      }

      id = R.id.main_top_search;
      RelativeLayout mainTopSearch = ViewBindings.findChildViewById(rootView, id);
      if (mainTopSearch == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      // Found from the root like every other view, not through radioGroup, so these lookups do not
      // depend on where the buttons sit in the tree.
      id = R.id.radio_to;
      RadioButton radioTo = ViewBindings.findChildViewById(rootView, id);
      if (radioTo == null) {
        break missingId;
      }

      id = R.id.radio_tom;
      RadioButton radioTom = ViewBindings.findChildViewById(rootView, id);
      if (radioTom == null) {
        break missingId;
      }

      id = R.id.radio_ye;
      RadioButton radioYe = ViewBindings.findChildViewById(rootView, id);
      if (radioYe == null) {
        break missingId;
      }

      id = R.id.radio_ye1;
      RadioButton radioYe1 = ViewBindings.findChildViewById(rootView, id);
      if (radioYe1 == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.vie_search;
      ImageView vieSearch = ViewBindings.findChildViewById(rootView, id);
      if (vieSearch == null) {
        break missingId;
      }

      // Reached only when all ten views were found; the cast needs the layout's top element to be
      // a RelativeLayout.
      return new ActivityListSelectBinding((RelativeLayout) rootView, edtPeasant, listPeasant,
          mainTopSearch, radioGroup, radioTo, radioTom, radioYe, radioYe1, titleBar, vieSearch);
    }
    // The resource name of the first missing id goes into the message, which tells the caller
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
