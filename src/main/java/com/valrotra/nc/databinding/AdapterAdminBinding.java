/*
 * Wraps the adapter_admin layout in a typed holder: inflate builds the view tree and hands its
 * root to bind, which looks up eleven required children by ID and only then calls the private
 * constructor. Every field is final and set once, so an instance exists only when all its children
 * were found. A missing child makes bind throw a NullPointerException naming its ID. A child of
 * the wrong type, or a root that is not a RelativeLayout, throws a ClassCastException instead.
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

public final class AdapterAdminBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout RelaHis;

  @NonNull
  public final RelativeLayout reReduce;

  @NonNull
  public final RelativeLayout reTz;

  @NonNull
  public final TextView tevAname;

  @NonNull
  public final TextView tevId;

  @NonNull
  public final TextView tevName;

  @NonNull
  public final TextView tevPinzhi;

  /**
   * tevReduce and tevTz are ImageViews, while reReduce and reTz are RelativeLayouts; bind enforces
   * these types.
   */
  @NonNull
  public final ImageView tevReduce;

  @NonNull
  public final ImageView tevTz;

  /**
   * vieBott and viewCe are typed as plain View, so bind accepts any view class at those IDs.
   */
  @NonNull
  public final View vieBott;

  @NonNull
  public final View viewCe;

  /**
   * Private, so bind is the only path to an instance, and bind calls it only after every lookup
   * succeeded.
   */
  private AdapterAdminBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout RelaHis,
      @NonNull RelativeLayout reReduce, @NonNull RelativeLayout reTz, @NonNull TextView tevAname,
      @NonNull TextView tevId, @NonNull TextView tevName, @NonNull TextView tevPinzhi,
      @NonNull ImageView tevReduce, @NonNull ImageView tevTz, @NonNull View vieBott,
      @NonNull View viewCe) {
    this.rootView = rootView;
    this.RelaHis = RelaHis;
    this.reReduce = reReduce;
    this.reTz = reTz;
    this.tevAname = tevAname;
    this.tevId = tevId;
    this.tevName = tevName;
    this.tevPinzhi = tevPinzhi;
    this.tevReduce = tevReduce;
    this.tevTz = tevTz;
    this.vieBott = vieBott;
    this.viewCe = viewCe;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The same object bind received, already cast to RelativeLayout there.
    return rootView;
  }

  @NonNull
  public static AdapterAdminBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params and stays detached until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for parent's type without
    // attaching the root. The addView below does the attaching, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.adapter_admin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAdminBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its ID.
    int id;
    // id is declared outside the labelled block so the value set just before a failing lookup
    // survives the break.
    missingId: {
      id = R.id.Rela_his;
      // findChildViewById is generic, so a view that has this ID but is not a RelativeLayout
      // throws ClassCastException here rather than taking the missing-ID path.
      RelativeLayout RelaHis = ViewBindings.findChildViewById(rootView, id);
      if (RelaHis == null) {
        break missingId;
      }

      id = R.id.re_reduce;
      RelativeLayout reReduce = ViewBindings.findChildViewById(rootView, id);
      if (reReduce == null) {
        break missingId;
      }

      id = R.id.re_tz;
      RelativeLayout reTz = ViewBindings.findChildViewById(rootView, id);
      if (reTz == null) {
        break missingId;
      }

      id = R.id.tev_aname;
      TextView tevAname = ViewBindings.findChildViewById(rootView, id);
      if (tevAname == null) {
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

      id = R.id.tev_pinzhi;
      TextView tevPinzhi = ViewBindings.findChildViewById(rootView, id);
      if (tevPinzhi == null) {
        break missingId;
      }

      id = R.id.tev_reduce;
      ImageView tevReduce = ViewBindings.findChildViewById(rootView, id);
      if (tevReduce == null) {
        break missingId;
      }

      id = R.id.tev_tz;
      ImageView tevTz = ViewBindings.findChildViewById(rootView, id);
      if (tevTz == null) {
        break missingId;
      }

      id = R.id.vie_bott;
      View vieBott = ViewBindings.findChildViewById(rootView, id);
      if (vieBott == null) {
        break missingId;
      }

      id = R.id.view_ce;
      View viewCe = ViewBindings.findChildViewById(rootView, id);
      if (viewCe == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned a view; the root cast fails if the layout's
      // root is not a RelativeLayout.
      return new AdapterAdminBinding((RelativeLayout) rootView, RelaHis, reReduce, reTz, tevAname,
          tevId, tevName, tevPinzhi, tevReduce, tevTz, vieBott, viewCe);
    }
    // id still holds the lookup that failed, so the message names it, e.g. "Missing required view
    // with ID: com.valrotra.nc:id/re_tz". Only the first missing view in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
