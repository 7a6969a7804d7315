/*
 * Exposes the eleven required children of the adapter_bank layout as typed, final fields. inflate
 * creates the tree and passes its root to bind, which resolves each child by ID in a fixed order
 * and calls the private constructor only when all are present. The first ID that cannot be found
 * ends bind with a NullPointerException naming it. A view of the wrong type, or a root that is not
 * a RelativeLayout, fails with a ClassCastException.
 */
package com.valrotra.nc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrotra.nc.R;

public final class AdapterBankBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout RelaHis;

  /**
   * imgReduce is an ImageView, reReduce a RelativeLayout and tevReduce a TextView here, whereas
   * AdapterAdminBinding types tevReduce as an ImageView.
   */
  @NonNull
  public final ImageView imgReduce;

  @NonNull
  public final RelativeLayout reReduce;

  @NonNull
  public final TextView tevBank;

  @NonNull
  public final TextView tevBankcard;

  @NonNull
  public final TextView tevId;

  @NonNull
  public final TextView tevPerson;

  @NonNull
  public final TextView tevPinzhi;

  @NonNull
  public final TextView tevReduce;

  @NonNull
  public final TextView tevState;

  /**
   * Typed as plain View, so any view class is accepted at vie_bott.
   */
  @NonNull
  public final View vieBott;

  /**
   * Private; bind calls it only after all eleven lookups succeed, so every field is non-null.
   */
  private AdapterBankBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout RelaHis,
      @NonNull ImageView imgReduce, @NonNull RelativeLayout reReduce, @NonNull TextView tevBank,
      @NonNull TextView tevBankcard, @NonNull TextView tevId, @NonNull TextView tevPerson,
      @NonNull TextView tevPinzhi, @NonNull TextView tevReduce, @NonNull TextView tevState,
      @NonNull View vieBott) {
    this.rootView = rootView;
    this.RelaHis = RelaHis;
    this.imgReduce = imgReduce;
    this.reReduce = reReduce;
    this.tevBank = tevBank;
    this.tevBankcard = tevBankcard;
    this.tevId = tevId;
    this.tevPerson = tevPerson;
    this.tevPinzhi = tevPinzhi;
    this.tevReduce = tevReduce;
    this.tevState = tevState;
    this.vieBott = vieBott;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterBankBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends only its layout-param type here; addView below attaches, so attachToParent true
    // with a null parent fails on that call.
    View root = inflater.inflate(R.layout.adapter_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterBankBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its ID.
    int id;
    // Declaring id outside the label lets the break carry the failing ID to the code after the
    // block.
    missingId: {
      id = R.id.Rela_his;
      RelativeLayout RelaHis = ViewBindings.findChildViewById(rootView, id);
      if (RelaHis == null) {
        break missingId;
      }

      id = R.id.img_reduce;
      // A view with this ID that is not an ImageView throws ClassCastException from the generic
      // lookup, not the missing-view exception.
      ImageView imgReduce = ViewBindings.findChildViewById(rootView, id);
      if (imgReduce == null) {
        break missingId;
      }

      id = R.id.re_reduce;
      RelativeLayout reReduce = ViewBindings.findChildViewById(rootView, id);
      if (reReduce == null) {
        break missingId;
      }

      id = R.id.tev_bank;
      TextView tevBank = ViewBindings.findChildViewById(rootView, id);
      if (tevBank == null) {
        break missingId;
      }

      id = R.id.tev_bankcard;
      TextView tevBankcard = ViewBindings.findChildViewById(rootView, id);
      if (tevBankcard == null) {
        break missingId;
      }

      id = R.id.tev_id;
      TextView tevId = ViewBindings.findChildViewById(rootView, id);
      if (tevId == null) {
        break missingId;
      }

      id = R.id.tev_person;
      TextView tevPerson = ViewBindings.findChildViewById(rootView, id);
      if (tevPerson == null) {
        break missingId;
      }

      id = R.id.tev_pinzhi;
      TextView tevPinzhi = ViewBindings.findChildViewById(rootView, id);
      if (tevPinzhi == null) {
        break missingId;
      }

      id = R.id.tev_reduce;
      TextView tevReduce = ViewBindings.findChildViewById(rootView, id);
      if (tevReduce == null) {
        break missingId;
      }

      id = R.id.tev_state;
      TextView tevState = ViewBindings.findChildViewById(rootView, id);
      if (tevState == null) {
        break missingId;
      }

      id = R.id.vie_bott;
      View vieBott = ViewBindings.findChildViewById(rootView, id);
      if (vieBott == null) {
        break missingId;
      }

      // The root cast requires the layout root to be a RelativeLayout and runs only after all
      // eleven children were found.
      return new AdapterBankBinding((RelativeLayout) rootView, RelaHis, imgReduce, reReduce, tevBank,
          tevBankcard, tevId, tevPerson, tevPinzhi, tevReduce, tevState, vieBott);
    }
    // The message names only the first missing child in lookup order, e.g. "Missing required view
    // with ID: com.valrotra.nc:id/tev_bankcard"; lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
