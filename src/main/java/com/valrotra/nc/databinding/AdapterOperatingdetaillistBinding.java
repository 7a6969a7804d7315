/*
 * Holds direct references to the views of the adapter_operatingdetaillist layout, so callers can
 * reach its twelve child views without looking them up again. An instance comes either from
 * inflate, which builds the view tree from the layout and passes it to bind, or from bind alone
 * when the tree already exists. bind resolves each required child by id in a fixed order. It then
 * either builds an instance whose references cannot change, or throws, naming the first id it
 * could not find. getRoot returns the RelativeLayout the tree was bound from.
 */
package com.valrotra.nc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrotra.nc.R;

/**
 * A view binding for layout {@code R.layout.adapter_operatingdetaillist} (resource: {@code R.layout.adapter_operatingdetaillist}).
 */
public final class AdapterOperatingdetaillistBinding implements ViewBinding {

  /**
   * The top of the bound tree, stored exactly as bind received it and exposed only through
   * getRoot.
   */
  @NonNull
  private final android.widget.RelativeLayout rootView;

  /**
   * Each public child field is assigned once in the constructor, and bind refuses to construct
   * when any lookup returns null, so none of these fields is null on a built instance.
   */
  @NonNull
  public final android.widget.RelativeLayout RelaHis;

  @NonNull
  public final android.widget.ImageButton imgbtnModify;

  @NonNull
  public final android.widget.LinearLayout lineQ;

  @NonNull
  public final android.widget.TextView tevAcc;

  @NonNull
  public final android.widget.TextView tevDate;

  @NonNull
  public final android.widget.TextView tevId;

  @NonNull
  public final android.widget.TextView tevName;

  @NonNull
  public final android.widget.TextView tevPkEx;

  @NonNull
  public final android.widget.TextView tevPsId;

  @NonNull
  public final android.widget.TextView tevPxNum;

  @NonNull
  public final android.widget.TextView tevTrEx;

  @NonNull
  public final android.widget.TextView tevTrNum;

  /**
   * Private, so instances come only from bind after every view has been found. Nine of the
   * arguments share the TextView type and are passed by position, so swapping two of them in the
   * call from bind would still compile but would wire the wrong views.
   */
  private AdapterOperatingdetaillistBinding(@NonNull android.widget.RelativeLayout rootView,
                                            @NonNull android.widget.RelativeLayout RelaHis,
                                            @NonNull android.widget.ImageButton imgbtnModify,
                                            @NonNull android.widget.LinearLayout lineQ,
                                            @NonNull android.widget.TextView tevAcc,
                                            @NonNull android.widget.TextView tevDate,
                                            @NonNull android.widget.TextView tevId,
                                            @NonNull android.widget.TextView tevName,
                                            @NonNull android.widget.TextView tevPkEx,
                                            @NonNull android.widget.TextView tevPsId,
                                            @NonNull android.widget.TextView tevPxNum,
                                            @NonNull android.widget.TextView tevTrEx,
                                            @NonNull android.widget.TextView tevTrNum) {
    this.rootView = rootView;
    this.RelaHis = RelaHis;
    this.imgbtnModify = imgbtnModify;
    this.lineQ = lineQ;
    this.tevAcc = tevAcc;
    this.tevDate = tevDate;
    this.tevId = tevId;
    this.tevName = tevName;
    this.tevPkEx = tevPkEx;
    this.tevPsId = tevPsId;
    this.tevPxNum = tevPxNum;
    this.tevTrEx = tevTrEx;
    this.tevTrNum = tevTrNum;
  }

  @Override
  @NonNull
  public android.widget.RelativeLayout getRoot() {
    // Returns the very view that was passed to bind, typed as RelativeLayout.
    return rootView;
  }

  @NonNull
  public static AdapterOperatingdetaillistBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no layout params for the root, so the root's layout_
    // attributes from the XML are not applied until the view is added to some parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterOperatingdetaillistBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
    // The parent is passed so the root gets layout params suited to it, but attachToRoot is always
    // false. That way inflate returns the layout's own root rather than the parent, and the root
    // is what bind must receive.
    View root = inflater.inflate(R.layout.adapter_operatingdetaillist, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterOperatingdetaillistBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id holding the first view that
    // was not found. Lookups stop there, and later ids in the order are never checked.
    missingId: {
      id = R.id.Rela_his;
      // findChildViewById returns null instead of throwing when no view with this id exists under
      // rootView; that null is what triggers the break.
      android.widget.RelativeLayout RelaHis = ViewBindings.findChildViewById(rootView, id);
      if (RelaHis == null) {
        break missingId;
      }

      id = R.id.imgbtn_modify;
      android.widget.ImageButton imgbtnModify = ViewBindings.findChildViewById(rootView, id);
      if (imgbtnModify == null) {
        break missingId;
      }

      id = R.id.line_q;
      android.widget.LinearLayout lineQ = ViewBindings.findChildViewById(rootView, id);
      if (lineQ == null) {
        break missingId;
      }

      id = R.id.tev_acc;
      android.widget.TextView tevAcc = ViewBindings.findChildViewById(rootView, id);
      if (tevAcc == null) {
        break missingId;
      }

      id = R.id.tev_date;
      android.widget.TextView tevDate = ViewBindings.findChildViewById(rootView, id);
      if (tevDate == null) {
        break missingId;
      }

      id = R.id.tev_id;
      android.widget.TextView tevId = ViewBindings.findChildViewById(rootView, id);
      if (tevId == null) {
        break missingId;
      }

      id = R.id.tev_name;
      android.widget.TextView tevName = ViewBindings.findChildViewById(rootView, id);
      if (tevName == null) {
        break missingId;
      }

      id = R.id.tev_pk_ex;
      android.widget.TextView tevPkEx = ViewBindings.findChildViewById(rootView, id);
      if (tevPkEx == null) {
        break missingId;
      }

      id = R.id.tev_ps_id;
      android.widget.TextView tevPsId = ViewBindings.findChildViewById(rootView, id);
      if (tevPsId == null) {
        break missingId;
      }

      id = R.id.tev_px_num;
      android.widget.TextView tevPxNum = ViewBindings.findChildViewById(rootView, id);
      if (tevPxNum == null) {
        break missingId;
      }

      id = R.id.tev_tr_ex;
      android.widget.TextView tevTrEx = ViewBindings.findChildViewById(rootView, id);
      if (tevTrEx == null) {
        break missingId;
      }

      id = R.id.tev_tr_num;
      android.widget.TextView tevTrNum = ViewBindings.findChildViewById(rootView, id);
      if (tevTrNum == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast throws ClassCastException if
      // rootView is not a RelativeLayout, so a root of the wrong type fails only after its
      // children were found.
      return new AdapterOperatingdetaillistBinding((android.widget.RelativeLayout) rootView, RelaHis,
          imgbtnModify, lineQ, tevAcc, tevDate, tevId, tevName, tevPkEx, tevPsId, tevPxNum, tevTrEx,
          tevTrNum);
    }
    // getResourceName yields the "package:type/entry" form, e.g. "com.valrotra.nc:id/tev_px_num" when
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name, which reports the missing
    // view by its readable name instead of its integer id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
