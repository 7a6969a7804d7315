/*
 * Binds the activity_register layout, whose root must be a RelativeLayout, to typed fields for its
 * eleven required views. The inflate overloads build the view tree and pass the root to bind,
 * which also accepts a tree inflated elsewhere. bind checks each id in turn and either constructs
 * a holder with all references or throws, naming the first id it could not find. Instances hold
 * only these final references and do no further work.
 */
package com.valrotra.nc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.valrotra.nc.R;
import com.valrotra.nc.view.EditTextView;

public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; its declared type matches the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnLogin;

  /**
   * CardView comes from the androidx cardview library, so the layout's card element must be that
   * class or a subclass for the typed lookup to succeed.
   */
  @NonNull
  public final CardView card;

  @NonNull
  public final EditTextView edtInputphone;

  @NonNull
  public final EditTextView edtName;

  @NonNull
  public final EditTextView edtPass;

  @NonNull
  public final ImageView imgLo1;

  @NonNull
  public final ImageView imgLo2;

  @NonNull
  public final ImageView imgLol;

  @NonNull
  public final TextView tevLogin;

  @NonNull
  public final TextView tevXieyi;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Only bind calls this, after each of the eleven lookups has returned a view.
   */
  private ActivityRegisterBinding(@NonNull RelativeLayout rootView, @NonNull Button btnLogin,
      @NonNull CardView card, @NonNull EditTextView edtInputphone, @NonNull EditTextView edtName,
      @NonNull EditTextView edtPass, @NonNull ImageView imgLo1, @NonNull ImageView imgLo2,
      @NonNull ImageView imgLol, @NonNull TextView tevLogin, @NonNull TextView tevXieyi,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.card = card;
    this.edtInputphone = edtInputphone;
    this.edtName = edtName;
    this.edtPass = edtPass;
    this.imgLo1 = imgLo1;
    this.imgLo2 = imgLo2;
    this.imgLol = imgLol;
    this.tevLogin = tevLogin;
    this.tevXieyi = tevXieyi;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, not the parent; when
    // attachToParent is set, the root is added to parent explicitly.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked first, so a tree lacking both btn_login and titleBar is reported as missing
      // btn_login.
      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.edt_inputphone;
      EditTextView edtInputphone = ViewBindings.findChildViewById(rootView, id);
      if (edtInputphone == null) {
        break missingId;
      }

      id = R.id.edt_name;
      EditTextView edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.edt_pass;
      EditTextView edtPass = ViewBindings.findChildViewById(rootView, id);
      if (edtPass == null) {
        break missingId;
      }

      id = R.id.img_lo1;
      ImageView imgLo1 = ViewBindings.findChildViewById(rootView, id);
      if (imgLo1 == null) {
        break missingId;
      }

      id = R.id.img_lo2;
      ImageView imgLo2 = ViewBindings.findChildViewById(rootView, id);
      if (imgLo2 == null) {
        break missingId;
      }

      id = R.id.img_lol;
      ImageView imgLol = ViewBindings.findChildViewById(rootView, id);
      if (imgLol == null) {
        break missingId;
      }

      id = R.id.tev_login;
      TextView tevLogin = ViewBindings.findChildViewById(rootView, id);
      if (tevLogin == null) {
        break missingId;
      }

      id = R.id.tev_xieyi;
      TextView tevXieyi = ViewBindings.findChildViewById(rootView, id);
      if (tevXieyi == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast to RelativeLayout throws ClassCastException if rootView is some other class, even
      // when every id was found.
      return new ActivityRegisterBinding((RelativeLayout) rootView, btnLogin, card, edtInputphone,
          edtName, edtPass, imgLo1, imgLo2, imgLol, tevLogin, tevXieyi, titleBar);
    }
    // id holds the lookup that failed at the break; its resource name, for example
    // package:id/edt_pass, makes the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
