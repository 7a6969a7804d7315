/*
 * Binds the adapter_listselect layout: a RelativeLayout root holding a RelativeLayout section, one
 * button and three text views. inflate creates the tree and always finishes through bind. bind
 * resolves the five ids in a fixed order and returns a binding only when all of them resolve.
 * Otherwise it throws, naming the first id it could not find.
 */
package com.valrotra.nc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrotra.nc.R;

public final class AdapterListselectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout RelaHis;

  @NonNull
  public final Button btnQupi;

  @NonNull
  public final TextView tevId;

  @NonNull
  public final TextView tevName;

  @NonNull
  public final TextView tevPhone;

  private AdapterListselectBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout RelaHis, @NonNull Button btnQupi, @NonNull TextView tevId,
      @NonNull TextView tevName, @NonNull TextView tevPhone) {
    this.rootView = rootView;
    this.RelaHis = RelaHis;
    this.btnQupi = btnQupi;
    this.tevId = tevId;
    this.tevName = tevName;
    this.tevPhone = tevPhone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterListselectBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment, so the caller places getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterListselectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here while keeping attachToRoot false lets layout parameters match the
    // container, and bind still receives the layout's own root. attachToParent then adds it
    // explicitly, and parent must not be null in that case.
    View root = inflater.inflate(R.layout.adapter_listselect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterListselectBinding bind(@NonNull View rootView) {
    // Each lookup records its id first; a missing view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.Rela_his;
      // The found view is cast to RelativeLayout on assignment, so the layout must declare
      // Rela_his with that class or a subclass.
      RelativeLayout RelaHis = ViewBindings.findChildViewById(rootView, id);
      if (RelaHis == null) {
        break missingId;
      }

      id = R.id.btn_qupi;
      Button btnQupi = ViewBindings.findChildViewById(rootView, id);
      if (btnQupi == null) {
        break missingId;
      }

      id = R.id.tev_id;
      TextView tevId = ViewBindings.findChildViewById(rootView, id);
      if (tevId == null) {
        break missingId;
      }

      id = R.id.tev_name;
      TextView tevName = ViewBindings.findChildViewById(rootView, id);
      if (tevName == null) {
        break missingId;
      }

      id = R.id.tev_phone;
      TextView tevPhone = ViewBindings.findChildViewById(rootView, id);
      if (tevPhone == null) {
        break missingId;
      }

      // All five views were found, so the constructor receives no nulls; the root cast requires a
      // RelativeLayout at the top of the layout.
      return new AdapterListselectBinding((RelativeLayout) rootView, RelaHis, btnQupi, tevId,
          tevName, tevPhone);
    }
    // Because id is overwritten before each lookup, it names the one that just failed. Later
    // lookups never run, so only one missing id is reported even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
