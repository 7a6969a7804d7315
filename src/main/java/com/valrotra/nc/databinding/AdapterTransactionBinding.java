/*
 * Binds the adapter_transaction layout to typed fields for a nested RelativeLayout and seven text
 * views. inflate creates the tree from that layout and passes the root to bind. bind walks the
 * eight IDs in declaration order under the root and, only if each is found, builds an instance
 * holding them and the root. An absent view makes bind throw with the first missing ID's name, so
 * callers never see a null field.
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

import com.valrotra.nc.R;

public final class AdapterTransactionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested RelativeLayout found under the root by Rela_his, separate from rootView.
   */
  @NonNull
  public final RelativeLayout RelaHis;

  @NonNull
  public final TextView tevAddress;

  @NonNull
  public final TextView tevId;

  @NonNull
  public final TextView tevJingzhong;

  @NonNull
  public final TextView tevName;

  @NonNull
  public final TextView tevPinzhi;

  @NonNull
  public final TextView tevState;

  @NonNull
  public final TextView tevStated;

  /**
   * Private, so instances come only from bind with every view present.
   */
  private AdapterTransactionBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout RelaHis, @NonNull TextView tevAddress, @NonNull TextView tevId,
      @NonNull TextView tevJingzhong, @NonNull TextView tevName, @NonNull TextView tevPinzhi,
      @NonNull TextView tevState, @NonNull TextView tevStated) {
    this.rootView = rootView;
    this.RelaHis = RelaHis;
    this.tevAddress = tevAddress;
    this.tevId = tevId;
    this.tevJingzhong = tevJingzhong;
    this.tevName = tevName;
    this.tevPinzhi = tevPinzhi;
    this.tevState = tevState;
    this.tevStated = tevStated;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent; the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView, so callers that attach must pass a
    // container.
    View root = inflater.inflate(R.layout.adapter_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTransactionBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    // If tev_state and tev_stated are both absent, only tev_state, seventh of eight, is reported,
    // since the block exits before tev_stated is searched.
    missingId: {
      id = R.id.Rela_his;
      RelativeLayout RelaHis = ViewBindings.findChildViewById(rootView, id);
      if (RelaHis == null) {
        break missingId;
      }

      id = R.id.tev_address;
      TextView tevAddress = ViewBindings.findChildViewById(rootView, id);
      if (tevAddress == null) {
        break missingId;
      }

      id = R.id.tev_id;
      TextView tevId = ViewBindings.findChildViewById(rootView, id);
      if (tevId == null) {
        break missingId;
      }

      id = R.id.tev_jingzhong;
      TextView tevJingzhong = ViewBindings.findChildViewById(rootView, id);
      if (tevJingzhong == null) {
        break missingId;
      }

      id = R.id.tev_name;
      TextView tevName = ViewBindings.findChildViewById(rootView, id);
      if (tevName == null) {
        break missingId;
      }

      id = R.id.tev_pinzhi;
      TextView tevPinzhi = ViewBindings.findChildViewById(rootView, id);
      if (tevPinzhi == null) {
        break missingId;
      }

      id = R.id.tev_state;
      TextView tevState = ViewBindings.findChildViewById(rootView, id);
      if (tevState == null) {
        break missingId;
      }

      id = R.id.tev_stated;
      TextView tevStated = ViewBindings.findChildViewById(rootView, id);
      if (tevStated == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout.
      return new AdapterTransactionBinding((RelativeLayout) rootView, RelaHis, tevAddress, tevId,
          tevJingzhong, tevName, tevPinzhi, tevState, tevStated);
    }
    // Converts the leftover id into a full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
