/*
 * Binds the views of the activity_artificially_add layout to typed fields. inflate builds the view
 * tree from that layout and hands its root to bind. bind looks up seven required child views by id
 * and passes them, with the root, to the private constructor. Every entry point ends in bind, so a
 * binding object exists only when every listed view was found; otherwise bind throws a
 * NullPointerException naming the first missing id. Beyond these final references the object keeps
 * no state.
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
import com.valrotra.nc.R;

public final class ActivityArtificiallyAddBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts it to RelativeLayout, so a root of any other class
   * fails with a ClassCastException rather than the missing-view exception.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout lineName;

  @NonNull
  public final LinearLayout llMycollectionBottomDialog;

  @NonNull
  public final RecyclerView recycList;

  @NonNull
  public final TextView tevName;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvSelectNum;

  /**
   * Private, so instances come only from bind, after each of the seven views has been checked for
   * null.
   */
  private ActivityArtificiallyAddBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout lineName, @NonNull LinearLayout llMycollectionBottomDialog,
      @NonNull RecyclerView recycList, @NonNull TextView tevName, @NonNull TitleBar titleBar,
      @NonNull TextView tv, @NonNull TextView tvSelectNum) {
    this.rootView = rootView;
    this.lineName = lineName;
    this.llMycollectionBottomDialog = llMycollectionBottomDialog;
    this.recycList = recycList;
    this.tevName = tevName;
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
  public static ActivityArtificiallyAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArtificiallyAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use parent only to build the root's layout
    // params; attaching, when asked for, is done by hand below.
    View root = inflater.inflate(R.layout.activity_artificially_add, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArtificiallyAddBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.line_name;
      // findChildViewById returns null when no view under rootView carries the id, which is the
      // case the check below turns into a break.
      LinearLayout lineName = ViewBindings.findChildViewById(rootView, id);
      if (lineName == null) {
        break missingId;
      }

      id = R.id.ll_mycollection_bottom_dialog;
      LinearLayout llMycollectionBottomDialog = ViewBindings.findChildViewById(rootView, id);
      if (llMycollectionBottomDialog == null) {
        break missingId;
      }

      id = R.id.recyc_list;
      RecyclerView recycList = ViewBindings.findChildViewById(rootView, id);
      if (recycList == null) {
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

      return new ActivityArtificiallyAddBinding((RelativeLayout) rootView, lineName,
          llMycollectionBottomDialog, recycList, tevName, titleBar, tv, tvSelectNum);
    }
    // Reached only through a break. getResourceName turns the recorded numeric id into its
    // package:type/name form for the message, so the error names the layout id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
