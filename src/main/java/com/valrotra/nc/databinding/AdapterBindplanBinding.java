/*
 * Binds the adapter_bindplan layout: a RelativeLayout root holding eleven required child views,
 * among them three ImageViews (check_box, kminus, kplus), a LinearLayout lineks and an
 * EditTextView under tv_select_numk. inflate builds the root, adds it to the parent only on
 * request, and hands it to bind. bind resolves every ID in a fixed order, stops at the first null,
 * and otherwise passes all eleven views to the private constructor.
 */
package com.valrotra.nc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrotra.nc.R;
import com.valrotra.nc.view.EditTextView;

public final class AdapterBindplanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout RelaHis;

  /**
   * Held as ImageView even though the ID is check_box; the detail binding keeps the same ID as an
   * AppCompatCheckBox, so checked-state methods are not available through this field.
   */
  @NonNull
  public final ImageView checkBox;

  @NonNull
  public final ImageView kminus;

  @NonNull
  public final ImageView kplus;

  @NonNull
  public final LinearLayout lineks;

  @NonNull
  public final TextView tevAddress;

  @NonNull
  public final TextView tevBeizhu;

  @NonNull
  public final TextView tevName;

  @NonNull
  public final TextView tevPeeling;

  @NonNull
  public final TextView tevState;

  /**
   * Typed as the app's own EditTextView class, so callers get its methods directly without
   * casting.
   */
  @NonNull
  public final EditTextView tvSelectNumk;

  /**
   * Private so every instance comes from bind with all eleven views already found.
   */
  private AdapterBindplanBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout RelaHis, @NonNull ImageView checkBox, @NonNull ImageView kminus,
      @NonNull ImageView kplus, @NonNull LinearLayout lineks, @NonNull TextView tevAddress,
      @NonNull TextView tevBeizhu, @NonNull TextView tevName, @NonNull TextView tevPeeling,
      @NonNull TextView tevState, @NonNull EditTextView tvSelectNumk) {
    this.rootView = rootView;
    this.RelaHis = RelaHis;
    this.checkBox = checkBox;
    this.kminus = kminus;
    this.kplus = kplus;
    this.lineks = lineks;
    this.tevAddress = tevAddress;
    this.tevBeizhu = tevBeizhu;
    this.tevName = tevName;
    this.tevPeeling = tevPeeling;
    this.tevState = tevState;
    this.tvSelectNumk = tvSelectNumk;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterBindplanBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the caller receives a detached root and adds it where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterBindplanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the addView below handles it, and calling
    // with true and a null parent fails there.
    View root = inflater.inflate(R.layout.adapter_bindplan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterBindplanBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the same order as the field declarations; id changes before each one, so a
    // break leaves it on the view that returned null.
    missingId: {
      id = R.id.Rela_his;
      RelativeLayout RelaHis = ViewBindings.findChildViewById(rootView, id);
      if (RelaHis == null) {
        break missingId;
      }

      id = R.id.check_box;
      ImageView checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.kminus;
      ImageView kminus = ViewBindings.findChildViewById(rootView, id);
      if (kminus == null) {
        break missingId;
      }

      id = R.id.kplus;
      ImageView kplus = ViewBindings.findChildViewById(rootView, id);
      if (kplus == null) {
        break missingId;
      }

      id = R.id.lineks;
      LinearLayout lineks = ViewBindings.findChildViewById(rootView, id);
      if (lineks == null) {
        break missingId;
      }

      id = R.id.tev_address;
      TextView tevAddress = ViewBindings.findChildViewById(rootView, id);
      if (tevAddress == null) {
        break missingId;
      }

      id = R.id.tev_beizhu;
      TextView tevBeizhu = ViewBindings.findChildViewById(rootView, id);
      if (tevBeizhu == null) {
        break missingId;
      }

      id = R.id.tev_name;
      TextView tevName = ViewBindings.findChildViewById(rootView, id);
      if (tevName == null) {
        break missingId;
      }

      id = R.id.tev_peeling;
      TextView tevPeeling = ViewBindings.findChildViewById(rootView, id);
      if (tevPeeling == null) {
        break missingId;
      }

      id = R.id.tev_state;
      TextView tevState = ViewBindings.findChildViewById(rootView, id);
      if (tevState == null) {
        break missingId;
      }

      id = R.id.tv_select_numk;
      // tv_select_numk must be declared in the XML as com.valrotra.nc.view.EditTextView or a subclass;
      // another class fails here with ClassCastException.
      EditTextView tvSelectNumk = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectNumk == null) {
        break missingId;
      }

      // Every lookup succeeded; the cast requires the root to be a RelativeLayout and throws
      // ClassCastException otherwise.
      return new AdapterBindplanBinding((RelativeLayout) rootView, RelaHis, checkBox, kminus, kplus,
          lineks, tevAddress, tevBeizhu, tevName, tevPeeling, tevState, tvSelectNumk);
    }
    // For example, with tev_state absent, the nine earlier lookups succeed, id is R.id.tev_state,
    // and the message ends with a name of the form package:id/tev_state; tv_select_numk is never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
