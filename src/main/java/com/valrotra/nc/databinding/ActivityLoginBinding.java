/*
 * Holds typed references to the nine ID'd views of R.layout.activity_login under its
 * RelativeLayout root. Both inflate overloads build the view tree and pass its root to bind. bind
 * looks up every view by ID and either returns a fully filled instance or throws. The constructor
 * is private, so bind is the only way to get an instance, and every public field is non-null in
 * any instance that exists.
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

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Same object that bind received, cast to RelativeLayout, so the layout's root element must be a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final CardView card;

  /**
   * Declared as the app's EditTextView, so the view under R.id.edt_inputphone must be that class
   * or a subclass, otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final EditTextView edtInputphone;

  @NonNull
  public final EditTextView edtPass;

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
   * Reached only from bind after all nine lookups succeeded, so no argument is null.
   */
  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull Button btnLogin,
      @NonNull CardView card, @NonNull EditTextView edtInputphone, @NonNull EditTextView edtPass,
      @NonNull ImageView imgLo2, @NonNull ImageView imgLol, @NonNull TextView tevLogin,
      @NonNull TextView tevXieyi, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.card = card;
    this.edtInputphone = edtInputphone;
    this.edtPass = edtPass;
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

  /**
   * With no parent, layout_* attributes on the root element have no container to resolve against.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the root gets layout params built from it, while attaching is done
    // separately below. Because parent is used directly, attachToParent true with a null parent
    // throws NullPointerException in addView.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the ID just
    // tried. The block ends in a return, so the throw below is reached only through a break.
    missingId: {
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

      id = R.id.edt_pass;
      EditTextView edtPass = ViewBindings.findChildViewById(rootView, id);
      if (edtPass == null) {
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

      // The cast is the last check, on the root's own type rather than a child's.
      return new ActivityLoginBinding((RelativeLayout) rootView, btnLogin, card, edtInputphone,
          edtPass, imgLo2, imgLol, tevLogin, tevXieyi, titleBar);
    }
    // Converts the int ID back to its full resource name. If btn_login through tev_login are found
    // but tev_xieyi is not, id is R.id.tev_xieyi and the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
