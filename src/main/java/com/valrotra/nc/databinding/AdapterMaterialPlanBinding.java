/*
 * Gives typed access to the views of the adapter_material_plan layout: a table plus a name field
 * and three number fields. The inflate methods create the view tree from that layout and pass it
 * to bind. bind finds each child by id in the same order as the constructor's parameters and
 * builds the binding only when none is missing. A missing view ends the lookups and raises an
 * exception naming its resource id.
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

public final class AdapterMaterialPlanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TableLayout tableLayout;

  @NonNull
  public final TextView tevName;

  @NonNull
  public final TextView tevNum1;

  @NonNull
  public final TextView tevNum2;

  @NonNull
  public final TextView tevNum3;

  private AdapterMaterialPlanBinding(@NonNull RelativeLayout rootView,
      @NonNull TableLayout tableLayout, @NonNull TextView tevName, @NonNull TextView tevNum1,
      @NonNull TextView tevNum2, @NonNull TextView tevNum3) {
    this.rootView = rootView;
    this.tableLayout = tableLayout;
    this.tevName = tevName;
    this.tevNum1 = tevNum1;
    this.tevNum2 = tevNum2;
    this.tevNum3 = tevNum3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMaterialPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any container, so the caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMaterialPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; attaching happens on the next lines, and only when
    // attachToParent is set, in which case parent must be non-null.
    View root = inflater.inflate(R.layout.adapter_material_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMaterialPlanBinding bind(@NonNull View rootView) {
    // Each lookup records its id first; a missing view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.table_layout;
      // The first lookup is the table; if it is missing, id stays R.id.table_layout and none of
      // the text fields are looked for.
      TableLayout tableLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout == null) {
        break missingId;
      }

      id = R.id.tev_name;
      TextView tevName = ViewBindings.findChildViewById(rootView, id);
      if (tevName == null) {
        break missingId;
      }

      id = R.id.tev_num1;
      TextView tevNum1 = ViewBindings.findChildViewById(rootView, id);
      if (tevNum1 == null) {
        break missingId;
      }

      id = R.id.tev_num2;
      TextView tevNum2 = ViewBindings.findChildViewById(rootView, id);
      if (tevNum2 == null) {
        break missingId;
      }

      // The last required view; passing this check means every earlier lookup succeeded.
      id = R.id.tev_num3;
      TextView tevNum3 = ViewBindings.findChildViewById(rootView, id);
      if (tevNum3 == null) {
        break missingId;
      }

      // The cast of rootView assumes the layout's top element is a RelativeLayout; any other root
      // type fails here with ClassCastException.
      return new AdapterMaterialPlanBinding((RelativeLayout) rootView, tableLayout, tevName,
          tevNum1, tevNum2, tevNum3);
    }
    // getResourceName turns the failing numeric id back into its name, for example
    // com.valrotra.nc:id/tev_num2 when that field is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
