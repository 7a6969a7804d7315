/*
 * Binds a list row layout with a LinearLayout root and five required children: a RelativeLayout,
 * the app's EditTextView, an ImageButton, a LinearLayout and a TextView. inflate creates the tree
 * and passes its root to bind. bind looks up each child by id and either returns a binding with
 * all fields set or throws NullPointerException naming the first id it could not find.
 */
package com.valrotra.nc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrotra.nc.R;
import com.valrotra.nc.view.EditTextView;

/**
 * A view binding specific to {@code R.layout.adapter_weightlist.xml} that provides direct references
 * to all child views.
 */
public final class AdapterWeightlistBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts its argument to LinearLayout to fill it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout RelaHis;

  @NonNull
  public final EditTextView edtNum1;

  @NonNull
  public final ImageButton imgbtnDele;

  @NonNull
  public final LinearLayout linela;

  @NonNull
  public final TextView tevId;

  private AdapterWeightlistBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout RelaHis, @NonNull EditTextView edtNum1,
      @NonNull ImageButton imgbtnDele, @NonNull LinearLayout linela, @NonNull TextView tevId) {
    this.rootView = rootView;
    this.RelaHis = RelaHis;
    this.edtNum1 = edtNum1;
    this.imgbtnDele = imgbtnDele;
    this.linela = linela;
    this.tevId = tevId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterWeightlistBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent-derived layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterWeightlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root for bind; any attaching
    // happens below.
    View root = inflater.inflate(R.layout.adapter_weightlist, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, else NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterWeightlistBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.Rela_his;
      RelativeLayout RelaHis = ViewBindings.findChildViewById(rootView, id);
      if (RelaHis == null) {
        break missingId;
      }

      id = R.id.edt_num1;
      // findChildViewById is generic, so the result is assigned to EditTextView with an implicit
      // cast that throws ClassCastException if the view with this id has another class.
      EditTextView edtNum1 = ViewBindings.findChildViewById(rootView, id);
      if (edtNum1 == null) {
        break missingId;
      }

      id = R.id.imgbtn_dele;
      ImageButton imgbtnDele = ViewBindings.findChildViewById(rootView, id);
      if (imgbtnDele == null) {
        break missingId;
      }

      id = R.id.linela;
      LinearLayout linela = ViewBindings.findChildViewById(rootView, id);
      if (linela == null) {
        break missingId;
      }

      id = R.id.tev_id;
      TextView tevId = ViewBindings.findChildViewById(rootView, id);
      if (tevId == null) {
        break missingId;
      }

      // Only reached after all five lookups returned non-null views.
      return new AdapterWeightlistBinding((LinearLayout) rootView, RelaHis, edtNum1, imgbtnDele,
          linela, tevId);
    }
    // Converts the id of the missing view into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
