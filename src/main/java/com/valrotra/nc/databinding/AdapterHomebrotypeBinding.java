/*
 * Binds the adapter_homebrotype layout to final fields: a RelativeLayout root holding an
 * EditTextView, a TableLayout and two TextViews. inflate builds the tree and passes it to bind,
 * which resolves the four IDs in order and throws on the first missing one, so a built instance
 * never holds a null view.
 */
package com.valrotra.nc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrotra.nc.R;
import com.valrotra.nc.view.EditTextView;

public final class AdapterHomebrotypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditTextView edtNum;

  @NonNull
  public final TableLayout tableLayout;

  @NonNull
  public final TextView tevId;

  @NonNull
  public final TextView tevName;

  private AdapterHomebrotypeBinding(@NonNull RelativeLayout rootView,
      @NonNull EditTextView edtNum, @NonNull TableLayout tableLayout, @NonNull TextView tevId,
      @NonNull TextView tevName) {
    this.rootView = rootView;
    this.edtNum = edtNum;
    this.tableLayout = tableLayout;
    this.tevId = tevId;
    this.tevName = tevName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHomebrotypeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have nothing to be resolved against, and the
    // new tree is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHomebrotypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_homebrotype, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHomebrotypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.edt_num;
      // The target type comes from this assignment: a view with edt_num that is not an
      // EditTextView throws a ClassCastException here instead of yielding null.
      EditTextView edtNum = ViewBindings.findChildViewById(rootView, id);
      if (edtNum == null) {
        break missingId;
      }

      id = R.id.table_layout;
      TableLayout tableLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout == null) {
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

      return new AdapterHomebrotypeBinding((RelativeLayout) rootView, edtNum, tableLayout, tevId,
          tevName);
    }
    // Reached only through a break, so id names the first lookup that failed; for example, it
    // names tev_id when both tev_id and tev_name are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
