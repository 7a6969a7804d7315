/*
 * Wraps the adapter_material_plans layout, giving named access to a RelativeLayout section, a
 * modify button and four text views. The inflate overloads build the layout and defer to bind.
 * bind checks the six required ids one after another and constructs the binding only when all are
 * present. The first absent id aborts with an exception carrying its resource name, so a caller
 * never receives a binding with a null field.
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

public final class AdapterMaterialPlansBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout RelaHis;

  @NonNull
  public final Button btnModify;

  @NonNull
  public final TextView tevContent;

  @NonNull
  public final TextView tevDate;

  @NonNull
  public final TextView tevId;

  @NonNull
  public final TextView tevName;

  private AdapterMaterialPlansBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout RelaHis, @NonNull Button btnModify, @NonNull TextView tevContent,
      @NonNull TextView tevDate, @NonNull TextView tevId, @NonNull TextView tevName) {
    this.rootView = rootView;
    this.RelaHis = RelaHis;
    this.btnModify = btnModify;
    this.tevContent = tevContent;
    this.tevDate = tevDate;
    this.tevId = tevId;
    this.tevName = tevName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMaterialPlansBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent: layout parameters come only from the layout file, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMaterialPlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is always the inflated layout, which bind expects; when
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.adapter_material_plans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMaterialPlansBinding bind(@NonNull View rootView) {
    // Each lookup records its id first; a missing view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.Rela_his;
      // Each lookup is assigned to its declared type, so a view with this id but a class other
      // than RelativeLayout fails with a ClassCastException rather than a break.
      RelativeLayout RelaHis = ViewBindings.findChildViewById(rootView, id);
      if (RelaHis == null) {
        break missingId;
      }

      id = R.id.btn_modify;
      // Order matters only for reporting: with both btn_modify and tev_date missing, the exception
      // names btn_modify.
      Button btnModify = ViewBindings.findChildViewById(rootView, id);
      if (btnModify == null) {
        break missingId;
      }

      id = R.id.tev_content;
      TextView tevContent = ViewBindings.findChildViewById(rootView, id);
      if (tevContent == null) {
        break missingId;
      }

      id = R.id.tev_date;
      TextView tevDate = ViewBindings.findChildViewById(rootView, id);
      if (tevDate == null) {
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

      // Only reachable once all six views resolved; rootView itself must be a RelativeLayout for
      // this cast.
      return new AdapterMaterialPlansBinding((RelativeLayout) rootView, RelaHis, btnModify,
          tevContent, tevDate, tevId, tevName);
    }
    // id holds the last value assigned inside the block, which is the lookup that just returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
