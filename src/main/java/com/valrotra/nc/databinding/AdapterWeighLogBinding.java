/*
 * Binds a log row layout with a RelativeLayout root and eight required children: a RelativeLayout,
 * a LinearLayout, five TextViews and a plain View. inflate builds the tree and passes its root to
 * bind. bind resolves each child by id in a set order; the first lookup that returns null stops
 * the search and leads to a NullPointerException carrying that id's resource name. A binding that
 * is returned therefore holds every child.
 */
package com.valrotra.nc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrotra.nc.R;

/**
 * A view binding specific to {@code R.layout.adapter_weigh_log.xml} that provides direct references
 * to all child views.
 */
public final class AdapterWeighLogBinding implements ViewBinding {
  /**
   * The layout's root view, exposed through getRoot; bind casts its argument to RelativeLayout to
   * fill it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout RelaHis;

  @NonNull
  public final LinearLayout line;

  @NonNull
  public final TextView tevId;

  @NonNull
  public final TextView tevName;

  @NonNull
  public final TextView tevName1;

  @NonNull
  public final TextView tevWeight;

  @NonNull
  public final TextView toLook;

  @NonNull
  public final View vie1;

  private AdapterWeighLogBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout RelaHis, @NonNull LinearLayout line, @NonNull TextView tevId,
      @NonNull TextView tevName, @NonNull TextView tevName1, @NonNull TextView tevWeight,
      @NonNull TextView toLook, @NonNull View vie1) {
    this.rootView = rootView;
    this.RelaHis = RelaHis;
    this.line = line;
    this.tevId = tevId;
    this.tevName = tevName;
    this.tevName1 = tevName1;
    this.tevWeight = tevWeight;
    this.toLook = toLook;
    this.vie1 = vie1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterWeighLogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterWeighLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the inflater returns the layout's
    // root, not parent, and bind can search beneath it.
    View root = inflater.inflate(R.layout.adapter_weigh_log, parent, false);
    if (attachToParent) {
      // parent.addView throws NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterWeighLogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Ids are tried in this order; each success overwrites id, so on failure it names the first
      // view not found.
      id = R.id.Rela_his;
      RelativeLayout RelaHis = ViewBindings.findChildViewById(rootView, id);
      if (RelaHis == null) {
        break missingId;
      }

      id = R.id.line;
      LinearLayout line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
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

      id = R.id.tev_name1;
      TextView tevName1 = ViewBindings.findChildViewById(rootView, id);
      if (tevName1 == null) {
        break missingId;
      }

      id = R.id.tev_weight;
      TextView tevWeight = ViewBindings.findChildViewById(rootView, id);
      if (tevWeight == null) {
        break missingId;
      }

      id = R.id.to_look;
      TextView toLook = ViewBindings.findChildViewById(rootView, id);
      if (toLook == null) {
        break missingId;
      }

      id = R.id.vie_1;
      View vie1 = ViewBindings.findChildViewById(rootView, id);
      if (vie1 == null) {
        break missingId;
      }

      return new AdapterWeighLogBinding((RelativeLayout) rootView, RelaHis, line, tevId, tevName,
          tevName1, tevWeight, toLook, vie1);
    }
    // Example: if tev_name is found but tev_name1 is not, the block is left with id equal to
    // R.id.tev_name1, and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
