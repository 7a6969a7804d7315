/*
 * Gives typed access to the dialog_farmer layout, whose one required child is a ListView. inflate
 * produces the root and hands it to bind. bind returns the binding, or throws a
 * NullPointerException naming simple_listView when that view is absent.
 */
package com.valrotra.nc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrotra.nc.R;

public final class DialogFarmerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView simpleListView;

  private DialogFarmerBinding(@NonNull LinearLayout rootView, @NonNull ListView simpleListView) {
    this.rootView = rootView;
    this.simpleListView = simpleListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFarmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFarmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the result is the new root rather than parent, which still supplies layout
    // parameters; attaching happens by hand below.
    View root = inflater.inflate(R.layout.dialog_farmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFarmerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.simple_listView;
      ListView simpleListView = ViewBindings.findChildViewById(rootView, id);
      if (simpleListView == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other type throws ClassCastException.
      return new DialogFarmerBinding((LinearLayout) rootView, simpleListView);
    }
    // Only one lookup can fail, so reaching this line always reports the id ending
    // ":id/simple_listView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
