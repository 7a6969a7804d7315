/*
 * Holds typed references to the views of the fragment_home layout, so callers can reach the search
 * field, icons, list, overlay and text views without repeated lookups. Either inflate overload
 * builds the view tree and hands it to bind. bind looks up each required child by id and calls the
 * private constructor only after every lookup succeeds, so each public field is set once and is
 * never null. A caller that already has an inflated view can call bind directly, and getRoot
 * returns the same RelativeLayout that bind received.
 */
package com.valrotra.nc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrotra.nc.R;
import com.valrotra.nc.view.EditTextView;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Top view of the inflated layout. bind casts its argument to RelativeLayout, so the layout's
   * root element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditTextView edtPeasant;

  @NonNull
  public final ImageView imgQr;

  @NonNull
  public final ImageView imgScan;

  @NonNull
  public final RecyclerView listPeasant;

  @NonNull
  public final RelativeLayout mainTopSearch;

  @NonNull
  public final FrameLayout overlayLayout;

  @NonNull
  public final TextView permissionDescriptionTextView;

  @NonNull
  public final TextView tevJy;

  @NonNull
  public final TextView tevPrice;

  @NonNull
  public final TextView tevQp1;

  @NonNull
  public final TextView tevQp2;

  @NonNull
  public final ImageView vieSearch;

  /**
   * Private so instances come only from bind, after every lookup has succeeded. It stores the
   * arguments without further checks.
   */
  private FragmentHomeBinding(@NonNull RelativeLayout rootView, @NonNull EditTextView edtPeasant,
      @NonNull ImageView imgQr, @NonNull ImageView imgScan, @NonNull RecyclerView listPeasant,
      @NonNull RelativeLayout mainTopSearch, @NonNull FrameLayout overlayLayout,
      @NonNull TextView permissionDescriptionTextView, @NonNull TextView tevJy,
      @NonNull TextView tevPrice, @NonNull TextView tevQp1, @NonNull TextView tevQp2,
      @NonNull ImageView vieSearch) {
    this.rootView = rootView;
    this.edtPeasant = edtPeasant;
    this.imgQr = imgQr;
    this.imgScan = imgScan;
    this.listPeasant = listPeasant;
    this.mainTopSearch = mainTopSearch;
    this.overlayLayout = overlayLayout;
    this.permissionDescriptionTextView = permissionDescriptionTextView;
    this.tevJy = tevJy;
    this.tevPrice = tevPrice;
    this.tevQp1 = tevQp1;
    this.tevQp2 = tevQp2;
    this.vieSearch = vieSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. Giving it the parent with false lets it
    // build layout params for the root, while attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // If attachToParent is true and parent is null, addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is a single failure exit. Each lookup that returns null breaks out with id
    // still set to that view's id, so the first absent id in this order is the one reported.
    missingId: {
      id = R.id.edt_peasant;
      // The found view is cast to EditTextView at this assignment, so a view of another type with
      // this id throws ClassCastException here instead of breaking out.
      EditTextView edtPeasant = ViewBindings.findChildViewById(rootView, id);
      if (edtPeasant == null) {
        break missingId;
      }

      id = R.id.img_qr;
      ImageView imgQr = ViewBindings.findChildViewById(rootView, id);
      if (imgQr == null) {
        break missingId;
      }

      id = R.id.img_scan;
      ImageView imgScan = ViewBindings.findChildViewById(rootView, id);
      if (imgScan == null) {
        break missingId;
      }

      id = R.id.list_peasant;
      RecyclerView listPeasant = ViewBindings.findChildViewById(rootView, id);
      if (listPeasant == null) {
        break missingId;
      }

      id = R.id.main_top_search;
      RelativeLayout mainTopSearch = ViewBindings.findChildViewById(rootView, id);
      if (mainTopSearch == null) {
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

      id = R.id.tev_jy;
      TextView tevJy = ViewBindings.findChildViewById(rootView, id);
      if (tevJy == null) {
        break missingId;
      }

      id = R.id.tev_price;
      TextView tevPrice = ViewBindings.findChildViewById(rootView, id);
      if (tevPrice == null) {
        break missingId;
      }

      id = R.id.tev_qp1;
      TextView tevQp1 = ViewBindings.findChildViewById(rootView, id);
      if (tevQp1 == null) {
        break missingId;
      }

      id = R.id.tev_qp2;
      TextView tevQp2 = ViewBindings.findChildViewById(rootView, id);
      if (tevQp2 == null) {
        break missingId;
      }

      id = R.id.vie_search;
      ImageView vieSearch = ViewBindings.findChildViewById(rootView, id);
      if (vieSearch == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast still throws ClassCastException
      // if rootView is not a RelativeLayout.
      return new FragmentHomeBinding((RelativeLayout) rootView, edtPeasant, imgQr, imgScan,
          listPeasant, mainTopSearch, overlayLayout, permissionDescriptionTextView, tevJy, tevPrice,
          tevQp1, tevQp2, vieSearch);
    }
    // Reached only after a break. getResourceName turns the numeric id into its resource name for
    // the message; for example, if edt_peasant and img_qr were found but img_scan was not,
    // img_scan is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
