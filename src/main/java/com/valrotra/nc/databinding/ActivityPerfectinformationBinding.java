/*
 * Gives typed references to the views of the activity_perfectinformation layout, so callers do not
 * look up ids themselves. Either inflate overload builds the view tree and passes its root to
 * bind. bind also accepts a tree inflated elsewhere: it resolves each required id under that root,
 * casts the root to LinearLayout and builds the holder. Each call returns a new instance that
 * holds only final references, and a tree lacking any listed id makes bind throw instead of
 * returning a partial binding.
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

public final class ActivityPerfectinformationBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the root view to LinearLayout, so a
   * layout whose root is another class fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout hesuan;

  @NonNull
  public final RelativeLayout leixing;

  @NonNull
  public final RelativeLayout myNickname;

  @NonNull
  public final RelativeLayout myZiliao;

  @NonNull
  public final TextView tevD1;

  @NonNull
  public final TextView tevD2;

  @NonNull
  public final TextView tevD3;

  @NonNull
  public final TextView tevD5;

  @NonNull
  public final TextView tevD8;

  /**
   * Typed as the project's EditTextView; the lookup result is assigned to this type, so a layout
   * element of another class makes bind throw ClassCastException.
   */
  @NonNull
  public final EditTextView tevDataname;

  @NonNull
  public final TextView tevDataname1;

  @NonNull
  public final EditTextView tevDataxb;

  @NonNull
  public final TextView tevHesuan;

  @NonNull
  public final TextView tevLeixign;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final RelativeLayout tuijianset;

  /**
   * Private, so every instance comes from bind after all sixteen lookups succeeded; it only stores
   * the references.
   */
  private ActivityPerfectinformationBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout hesuan, @NonNull RelativeLayout leixing,
      @NonNull RelativeLayout myNickname, @NonNull RelativeLayout myZiliao, @NonNull TextView tevD1,
      @NonNull TextView tevD2, @NonNull TextView tevD3, @NonNull TextView tevD5,
      @NonNull TextView tevD8, @NonNull EditTextView tevDataname, @NonNull TextView tevDataname1,
      @NonNull EditTextView tevDataxb, @NonNull TextView tevHesuan, @NonNull TextView tevLeixign,
      @NonNull TitleBar titleBar, @NonNull RelativeLayout tuijianset) {
    this.rootView = rootView;
    this.hesuan = hesuan;
    this.leixing = leixing;
    this.myNickname = myNickname;
    this.myZiliao = myZiliao;
    this.tevD1 = tevD1;
    this.tevD2 = tevD2;
    this.tevD3 = tevD3;
    this.tevD5 = tevD5;
    this.tevD8 = tevD8;
    this.tevDataname = tevDataname;
    this.tevDataname1 = tevDataname1;
    this.tevDataxb = tevDataxb;
    this.tevHesuan = tevHesuan;
    this.tevLeixign = tevLeixign;
    this.titleBar = titleBar;
    this.tuijianset = tuijianset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPerfectinformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPerfectinformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false in every case, because attaching here would make inflate
    // return the parent instead of the layout root that bind needs; the parent still supplies
    // layout parameters, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_perfectinformation, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPerfectinformationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Order decides which id is reported: if both hesuan and tuijianset are absent, the block
      // stops at hesuan and the message names that id.
      id = R.id.hesuan;
      RelativeLayout hesuan = ViewBindings.findChildViewById(rootView, id);
      if (hesuan == null) {
        break missingId;
      }

      id = R.id.leixing;
      RelativeLayout leixing = ViewBindings.findChildViewById(rootView, id);
      if (leixing == null) {
        break missingId;
      }

      id = R.id.my_nickname;
      RelativeLayout myNickname = ViewBindings.findChildViewById(rootView, id);
      if (myNickname == null) {
        break missingId;
      }

      id = R.id.my_ziliao;
      RelativeLayout myZiliao = ViewBindings.findChildViewById(rootView, id);
      if (myZiliao == null) {
        break missingId;
      }

      id = R.id.tev_d1;
      TextView tevD1 = ViewBindings.findChildViewById(rootView, id);
      if (tevD1 == null) {
        break missingId;
      }

      id = R.id.tev_d2;
      TextView tevD2 = ViewBindings.findChildViewById(rootView, id);
      if (tevD2 == null) {
        break missingId;
      }

      id = R.id.tev_d3;
      TextView tevD3 = ViewBindings.findChildViewById(rootView, id);
      if (tevD3 == null) {
        break missingId;
      }

      id = R.id.tev_d5;
      TextView tevD5 = ViewBindings.findChildViewById(rootView, id);
      if (tevD5 == null) {
        break missingId;
      }

      id = R.id.tev_d8;
      TextView tevD8 = ViewBindings.findChildViewById(rootView, id);
      if (tevD8 == null) {
        break missingId;
      }

      id = R.id.tev_dataname;
      EditTextView tevDataname = ViewBindings.findChildViewById(rootView, id);
      if (tevDataname == null) {
        break missingId;
      }

      id = R.id.tev_dataname1;
      TextView tevDataname1 = ViewBindings.findChildViewById(rootView, id);
      if (tevDataname1 == null) {
        break missingId;
      }

      id = R.id.tev_dataxb;
      EditTextView tevDataxb = ViewBindings.findChildViewById(rootView, id);
      if (tevDataxb == null) {
        break missingId;
      }

      id = R.id.tev_hesuan;
      TextView tevHesuan = ViewBindings.findChildViewById(rootView, id);
      if (tevHesuan == null) {
        break missingId;
      }

      id = R.id.tev_leixign;
      TextView tevLeixign = ViewBindings.findChildViewById(rootView, id);
      if (tevLeixign == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tuijianset;
      RelativeLayout tuijianset = ViewBindings.findChildViewById(rootView, id);
      if (tuijianset == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded, so no constructor argument is null.
      return new ActivityPerfectinformationBinding((LinearLayout) rootView, hesuan, leixing,
          myNickname, myZiliao, tevD1, tevD2, tevD3, tevD5, tevD8, tevDataname, tevDataname1,
          tevDataxb, tevHesuan, tevLeixign, titleBar, tuijianset);
    }
    // Runs only after a break, when id still holds the failed lookup; getResourceName turns it
    // into text of the form package:id/leixing for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a binding with missing
    // views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
