/*
 * Gives typed access to the five required views of the activity_reprice layout under a
 * LinearLayout root. inflate creates the tree and passes it to bind. bind either returns a binding
 * whose fields are all non-null or throws, naming the first id in the listed order that the tree
 * lacks.
 */
package com.valrotra.nc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.valrotra.nc.R;

public final class ActivityRepriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView listPeasant;

  @NonNull
  public final TextView tevDate;

  @NonNull
  public final TextView tevName;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvWeight;

  /**
   * Called only from bind, once every lookup has succeeded.
   */
  private ActivityRepriceBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView listPeasant, @NonNull TextView tevDate, @NonNull TextView tevName,
      @NonNull TitleBar titleBar, @NonNull TextView tvWeight) {
    this.rootView = rootView;
    this.listPeasant = listPeasant;
    this.tevDate = tevDate;
    this.tevName = tevName;
    this.titleBar = titleBar;
    this.tvWeight = tvWeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRepriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRepriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the layout root, not parent; attaching is done
    // below only when asked.
    View root = inflater.inflate(R.layout.activity_reprice, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRepriceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // list_peasant is checked first and tv_weight last; with both missing, the error names
      // list_peasant.
      id = R.id.list_peasant;
      RecyclerView listPeasant = ViewBindings.findChildViewById(rootView, id);
      if (listPeasant == null) {
        break missingId;
      }

      id = R.id.tev_date;
      TextView tevDate = ViewBindings.findChildViewById(rootView, id);
      if (tevDate == null) {
        break missingId;
      }

      id = R.id.tev_name;
      TextView tevName = ViewBindings.findChildViewById(rootView, id);
      if (tevName == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if rootView is not a LinearLayout.
      return new ActivityRepriceBinding((LinearLayout) rootView, listPeasant, tevDate, tevName,
          titleBar, tvWeight);
    }
    // id is whichever lookup broke out of the block; its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
