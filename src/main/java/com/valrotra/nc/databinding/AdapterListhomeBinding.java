/*
 * Holds typed references to the views of the adapter_listhome layout so callers can reach them
 * without doing their own lookups. Either inflate overload builds the view tree and passes it to
 * bind. bind looks up each required child by id, stops at the first one that is absent and throws
 * with that id's resource name. On success every public field points into the tree that getRoot
 * returns, and the binding keeps no other state.
 */
package com.valrotra.nc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrotra.nc.R;

public final class AdapterListhomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout RelaHis;

  @NonNull
  public final Button btnGuobang;

  @NonNull
  public final Button btnKj;

  @NonNull
  public final Button btnQupi;

  @NonNull
  public final Button btnWl;

  @NonNull
  public final TextView tevId;

  @NonNull
  public final TextView tevName;

  @NonNull
  public final TextView tevPhone;

  private AdapterListhomeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout RelaHis, @NonNull Button btnGuobang, @NonNull Button btnKj,
      @NonNull Button btnQupi, @NonNull Button btnWl, @NonNull TextView tevId,
      @NonNull TextView tevName, @NonNull TextView tevPhone) {
    this.rootView = rootView;
    this.RelaHis = RelaHis;
    this.btnGuobang = btnGuobang;
    this.btnKj = btnKj;
    this.btnQupi = btnQupi;
    this.btnWl = btnWl;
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
  public static AdapterListhomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to take layout parameters from, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterListhomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so layout parameters can be built while attachToRoot stays false, so
    // root is the layout itself rather than parent. Attaching is then done by hand, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_listhome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterListhomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first; a missing view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.Rela_his;
      // findChildViewById searches beneath rootView and gives null when no view carries the id.
      LinearLayout RelaHis = ViewBindings.findChildViewById(rootView, id);
      if (RelaHis == null) {
        break missingId;
      }

      id = R.id.btn_guobang;
      Button btnGuobang = ViewBindings.findChildViewById(rootView, id);
      if (btnGuobang == null) {
        break missingId;
      }

      id = R.id.btn_kj;
      Button btnKj = ViewBindings.findChildViewById(rootView, id);
      if (btnKj == null) {
        break missingId;
      }

      id = R.id.btn_qupi;
      Button btnQupi = ViewBindings.findChildViewById(rootView, id);
      if (btnQupi == null) {
        break missingId;
      }

      id = R.id.btn_wl;
      Button btnWl = ViewBindings.findChildViewById(rootView, id);
      if (btnWl == null) {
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

      // Reached only when all eight lookups found a view; the cast requires the layout's top
      // element to be a RelativeLayout.
      return new AdapterListhomeBinding((RelativeLayout) rootView, RelaHis, btnGuobang, btnKj,
          btnQupi, btnWl, tevId, tevName, tevPhone);
    }
    // id still holds the lookup that failed. If btn_kj were absent, the checks stop there and the
    // message ends with a name like com.valrotra.nc:id/btn_kj.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
