/*
 * Binds the activity_bankverify layout, a RelativeLayout root, to one EditTextView, three
 * TextViews and a title bar. inflate builds the tree and passes its root to bind. bind checks the
 * five ids in order and throws a NullPointerException naming the first absent one; otherwise it
 * builds the binding through the private constructor.
 */
package com.valrotra.nc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.valrotra.nc.R;
import com.valrotra.nc.view.EditTextView;

public final class ActivityBankverifyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The app's own EditTextView class. The view under edt_code must be of this class for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final EditTextView edtCode;

  @NonNull
  public final TextView tevBankcard;

  @NonNull
  public final TextView tevCode;

  @NonNull
  public final TextView tevMerchantno;

  @NonNull
  public final TitleBar titleBar;

  /**
   * tevBankcard, tevCode and tevMerchantno are all TextView, so their order here and in the call
   * from bind must match or the fields point at the wrong views.
   */
  private ActivityBankverifyBinding(@NonNull RelativeLayout rootView, @NonNull EditTextView edtCode,
      @NonNull TextView tevBankcard, @NonNull TextView tevCode, @NonNull TextView tevMerchantno,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.edtCode = edtCode;
    this.tevBankcard = tevBankcard;
    this.tevCode = tevCode;
    this.tevMerchantno = tevMerchantno;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBankverifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBankverifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using parent with false only lets the inflater build the root's layout params; attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.activity_bankverify, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBankverifyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.edt_code;
      EditTextView edtCode = ViewBindings.findChildViewById(rootView, id);
      if (edtCode == null) {
        break missingId;
      }

      id = R.id.tev_bankcard;
      TextView tevBankcard = ViewBindings.findChildViewById(rootView, id);
      if (tevBankcard == null) {
        break missingId;
      }

      id = R.id.tev_code;
      TextView tevCode = ViewBindings.findChildViewById(rootView, id);
      if (tevCode == null) {
        break missingId;
      }

      id = R.id.tev_merchantno;
      TextView tevMerchantno = ViewBindings.findChildViewById(rootView, id);
      if (tevMerchantno == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityBankverifyBinding((RelativeLayout) rootView, edtCode, tevBankcard, tevCode,
          tevMerchantno, titleBar);
    }
    // If only tev_code is absent, id still holds R.id.tev_code when the block breaks, and the
    // message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
