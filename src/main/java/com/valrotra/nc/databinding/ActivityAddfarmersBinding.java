/*
 * Wraps the activity_addfarmers layout in an object that holds typed references to its root
 * RelativeLayout and seven child views. Both inflate overloads inflate the layout and pass the
 * result to bind, and bind can also be called directly on a view that is already inflated. bind
 * looks up each child by id in a fixed order and builds the instance only when every lookup
 * succeeds; the first absent id ends it with a NullPointerException that names that id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.lzj.sidebar.SideBarLayout;
import com.valrotra.nc.R;

public final class ActivityAddfarmersBinding implements ViewBinding {
  /**
   * Backs getRoot and is private, so outside code reaches the root only through that method, while
   * the children are public final fields set once in the constructor.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView listPeasant;

  @NonNull
  public final LinearLayout llMycollectionBottomDialog;

  @NonNull
  public final TextView selectAll;

  @NonNull
  public final SideBarLayout sidebar;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvSelectNum;

  private ActivityAddfarmersBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView listPeasant, @NonNull LinearLayout llMycollectionBottomDialog,
      @NonNull TextView selectAll, @NonNull SideBarLayout sidebar, @NonNull TitleBar titleBar,
      @NonNull TextView tv, @NonNull TextView tvSelectNum) {
    this.rootView = rootView;
    this.listPeasant = listPeasant;
    this.llMycollectionBottomDialog = llMycollectionBottomDialog;
    this.selectAll = selectAll;
    this.sidebar = sidebar;
    this.titleBar = titleBar;
    this.tv = tv;
    this.tvSelectNum = tvSelectNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddfarmersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddfarmersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes the inflater return the layout's own root, which bind needs, while a
    // non-null parent still supplies layout params; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_addfarmers, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddfarmersBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are absent only the first is
      // reported: with both sidebar and tv missing, id still holds R.id.sidebar at the break.
      id = R.id.list_peasant;
      RecyclerView listPeasant = ViewBindings.findChildViewById(rootView, id);
      if (listPeasant == null) {
        break missingId;
      }

      id = R.id.ll_mycollection_bottom_dialog;
      LinearLayout llMycollectionBottomDialog = ViewBindings.findChildViewById(rootView, id);
      if (llMycollectionBottomDialog == null) {
        break missingId;
      }

      id = R.id.select_all;
      TextView selectAll = ViewBindings.findChildViewById(rootView, id);
      if (selectAll == null) {
        break missingId;
      }

      id = R.id.sidebar;
      SideBarLayout sidebar = ViewBindings.findChildViewById(rootView, id);
      if (sidebar == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_select_num;
      TextView tvSelectNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectNum == null) {
        break missingId;
      }

      // This line runs only after all seven lookups succeed, and the cast requires the layout's
      // root to be a RelativeLayout.
      return new ActivityAddfarmersBinding((RelativeLayout) rootView, listPeasant,
          llMycollectionBottomDialog, selectAll, sidebar, titleBar, tv, tvSelectNum);
    }
    // Only a break reaches this line, so id is the failed lookup, and getResourceName turns it
    // into package:id/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
