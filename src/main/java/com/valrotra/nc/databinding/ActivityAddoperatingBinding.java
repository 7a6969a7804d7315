/*
 * Binds the activity_addoperating layout, a LinearLayout root with five children, to final typed
 * fields. Either inflate overload inflates the layout and hands its root to bind. bind resolves
 * the children one by one and either returns a complete instance or throws a NullPointerException
 * that names the first id it could not find.
 */
package com.valrotra.nc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.valrotra.nc.R;

public final class ActivityAddoperatingBinding implements ViewBinding {
  /**
   * Returned by getRoot and typed as LinearLayout, which matches the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final LinearLayout lineZhulei;

  @NonNull
  public final RecyclerView listPeasant;

  @NonNull
  public final TextView tevName;

  @NonNull
  public final TitleBar titleBar;

  private ActivityAddoperatingBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgAdd,
      @NonNull LinearLayout lineZhulei, @NonNull RecyclerView listPeasant,
      @NonNull TextView tevName, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.imgAdd = imgAdd;
    this.lineZhulei = lineZhulei;
    this.listPeasant = listPeasant;
    this.tevName = tevName;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddoperatingBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the three-argument overload with a null parent and no attaching, so the caller
    // must add the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddoperatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the value returned is the layout root rather than parent;
    // when attachToParent is set, the attach is done by hand next, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.activity_addoperating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddoperatingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order here is img_add, line_zhulei, list_peasant, tev_name, titleBar; if, say, both
      // img_add and titleBar are absent, the message reports img_add.
      id = R.id.img_add;
      ImageView imgAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgAdd == null) {
        break missingId;
      }

      id = R.id.line_zhulei;
      LinearLayout lineZhulei = ViewBindings.findChildViewById(rootView, id);
      if (lineZhulei == null) {
        break missingId;
      }

      id = R.id.list_peasant;
      RecyclerView listPeasant = ViewBindings.findChildViewById(rootView, id);
      if (listPeasant == null) {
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

      // Arguments are passed by position, and lineZhulei and listPeasant sit between views of
      // other types, so the order must match the constructor's parameters.
      return new ActivityAddoperatingBinding((LinearLayout) rootView, imgAdd, lineZhulei,
          listPeasant, tevName, titleBar);
    }
    // id still holds the value from the lookup that broke out, and that value is resolved to its
    // resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
