/*
 * Binds the activity_cargo layout: a RelativeLayout root with ten required children, namely a
 * Button, an EditTextView input, three LinearLayout rows, four TextViews and the title bar.
 * inflate builds the tree and passes the root to bind. bind finds each child in a fixed order and
 * hands the full set to the private constructor. A missing child stops the search and throws a
 * NullPointerException naming its ID. Every field holds the view itself, so no field of an
 * instance is ever null.
 */
package com.valrotra.nc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.valrotra.nc.R;
import com.valrotra.nc.view.EditTextView;

public final class ActivityCargoBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCz;

  /**
   * Typed as EditTextView, so the view under edt_suttle must be that class or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final EditTextView edtSuttle;

  @NonNull
  public final LinearLayout lineName;

  @NonNull
  public final LinearLayout lineZhulei;

  @NonNull
  public final LinearLayout lineZilei;

  @NonNull
  public final TextView tevAllprice;

  @NonNull
  public final TextView tevDingdan;

  @NonNull
  public final TextView tevFarmer;

  @NonNull
  public final TextView tevQuality;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Argument order must stay in step with the constructor call in bind. Four TextViews and three
   * LinearLayouts are adjacent, so a mismatch compiles but misassigns views.
   */
  private ActivityCargoBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCz,
      @NonNull EditTextView edtSuttle, @NonNull LinearLayout lineName,
      @NonNull LinearLayout lineZhulei, @NonNull LinearLayout lineZilei,
      @NonNull TextView tevAllprice, @NonNull TextView tevDingdan, @NonNull TextView tevFarmer,
      @NonNull TextView tevQuality, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.btnCz = btnCz;
    this.edtSuttle = edtSuttle;
    this.lineName = lineName;
    this.lineZhulei = lineZhulei;
    this.lineZilei = lineZilei;
    this.tevAllprice = tevAllprice;
    this.tevDingdan = tevDingdan;
    this.tevFarmer = tevFarmer;
    this.tevQuality = tevQuality;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCargoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCargoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root correct layout params. Attaching
    // is done explicitly below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_cargo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCargoBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // btn_cz is searched first. If it is missing, the message names btn_cz and none of the other
    // nine lookups run.
    missingId: {
      id = R.id.btn_cz;
      Button btnCz = ViewBindings.findChildViewById(rootView, id);
      if (btnCz == null) {
        break missingId;
      }

      id = R.id.edt_suttle;
      // The generic lookup is cast to EditTextView here; a plain view under this ID throws
      // ClassCastException rather than taking the break.
      EditTextView edtSuttle = ViewBindings.findChildViewById(rootView, id);
      if (edtSuttle == null) {
        break missingId;
      }

      id = R.id.line_name;
      LinearLayout lineName = ViewBindings.findChildViewById(rootView, id);
      if (lineName == null) {
        break missingId;
      }

      id = R.id.line_zhulei;
      LinearLayout lineZhulei = ViewBindings.findChildViewById(rootView, id);
      if (lineZhulei == null) {
        break missingId;
      }

      id = R.id.line_zilei;
      LinearLayout lineZilei = ViewBindings.findChildViewById(rootView, id);
      if (lineZilei == null) {
        break missingId;
      }

      id = R.id.tev_allprice;
      TextView tevAllprice = ViewBindings.findChildViewById(rootView, id);
      if (tevAllprice == null) {
        break missingId;
      }

      id = R.id.tev_dingdan;
      TextView tevDingdan = ViewBindings.findChildViewById(rootView, id);
      if (tevDingdan == null) {
        break missingId;
      }

      id = R.id.tev_farmer;
      TextView tevFarmer = ViewBindings.findChildViewById(rootView, id);
      if (tevFarmer == null) {
        break missingId;
      }

      id = R.id.tev_quality;
      TextView tevQuality = ViewBindings.findChildViewById(rootView, id);
      if (tevQuality == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new ActivityCargoBinding((RelativeLayout) rootView, btnCz, edtSuttle, lineName,
          lineZhulei, lineZilei, tevAllprice, tevDingdan, tevFarmer, tevQuality, titleBar);
    }
    // Reached only through a break, with id naming the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
