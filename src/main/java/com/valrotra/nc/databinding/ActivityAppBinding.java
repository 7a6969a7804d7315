/*
 * Binds the activity_app layout, a LinearLayout root with five children: a RelativeLayout appbar,
 * a BottomNavigationView, a FrameLayout overlay, a TextView and an appcompat Toolbar. The inflate
 * overloads inflate the layout with attachToRoot false and pass the root to bind. bind resolves
 * each child in a set order and returns the binding only if all five are present. Otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package com.valrotra.nc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.valrotra.nc.R;

public final class ActivityAppBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, whose LinearLayout return type matches the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout appbar;

  @NonNull
  public final BottomNavigationView bottomNavView;

  @NonNull
  public final FrameLayout overlayLayout;

  @NonNull
  public final TextView permissionDescriptionTextView;

  /**
   * Typed as androidx.appcompat.widget.Toolbar, so the element with id toolbar_bar must be that
   * class or a subclass.
   */
  @NonNull
  public final Toolbar toolbarBar;

  private ActivityAppBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout appbar,
      @NonNull BottomNavigationView bottomNavView, @NonNull FrameLayout overlayLayout,
      @NonNull TextView permissionDescriptionTextView, @NonNull Toolbar toolbarBar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bottomNavView = bottomNavView;
    this.overlayLayout = overlayLayout;
    this.permissionDescriptionTextView = permissionDescriptionTextView;
    this.toolbarBar = toolbarBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached binding; the caller attaches getRoot() where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so root is this layout even when parent is supplied; the manual
    // addView next requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order is appbar, bottom_nav_view, overlayLayout, permissionDescriptionTextView,
      // toolbar_bar; with both appbar and toolbar_bar missing, the message names appbar.
      id = R.id.appbar;
      RelativeLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.bottom_nav_view;
      BottomNavigationView bottomNavView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavView == null) {
        break missingId;
      }

      id = R.id.overlayLayout;
      FrameLayout overlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (overlayLayout == null) {
        break missingId;
      }

      id = R.id.permissionDescriptionTextView;
      TextView permissionDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (permissionDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.toolbar_bar;
      // The implicit cast after the generic lookup fails with ClassCastException if toolbar_bar is
      // a framework android.widget.Toolbar and not the appcompat one.
      Toolbar toolbarBar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBar == null) {
        break missingId;
      }

      // This line runs only when all five views were found; the arguments follow the constructor's
      // parameter order.
      return new ActivityAppBinding((LinearLayout) rootView, appbar, bottomNavView, overlayLayout,
          permissionDescriptionTextView, toolbarBar);
    }
    // id holds the lookup that triggered the break and is turned into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
