/*
 * Binds the activity_equipment_modify layout, finding its RelativeLayout root and fifteen child
 * views by id and keeping them in public final fields. The ids match those of the equipment-add
 * binding, but here edt_name is bound as a plain TextView, not an EditTextView. inflate builds the
 * tree and defers to bind, which searches the ids one by one and either returns a full instance or
 * throws on the first id not found. The private constructor is only called once every search has
 * succeeded.
 */
package com.valrotra.nc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class ActivityEquipmentModifyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditTextView edtDtuNum;

  @NonNull
  public final EditTextView edtDtuNums;

  /**
   * Typed as TextView, so callers get no EditTextView members on this field even though its name
   * starts with edt.
   */
  @NonNull
  public final TextView edtName;

  @NonNull
  public final EditTextView edtPrtNum;

  @NonNull
  public final ImageView imgDtuScan;

  @NonNull
  public final ImageView imgDtuScans;

  @NonNull
  public final ImageView imgPrtScan;

  @NonNull
  public final RelativeLayout lineShuakaqi;

  @NonNull
  public final RelativeLayout lineZhulei;

  @NonNull
  public final LinearLayout lineZhulei1;

  @NonNull
  public final RelativeLayout lineZilei;

  @NonNull
  public final TextView tevTitle;

  @NonNull
  public final TextView tevTitle1;

  @NonNull
  public final TextView tevTitles;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Order of parameters must match the call in bind; with several arguments of the same type, a
   * mismatch compiles yet wires fields to the wrong views.
   */
  private ActivityEquipmentModifyBinding(@NonNull RelativeLayout rootView,
      @NonNull EditTextView edtDtuNum, @NonNull EditTextView edtDtuNums,
      @NonNull TextView edtName, @NonNull EditTextView edtPrtNum, @NonNull ImageView imgDtuScan,
      @NonNull ImageView imgDtuScans, @NonNull ImageView imgPrtScan,
      @NonNull RelativeLayout lineShuakaqi, @NonNull RelativeLayout lineZhulei,
      @NonNull LinearLayout lineZhulei1, @NonNull RelativeLayout lineZilei,
      @NonNull TextView tevTitle, @NonNull TextView tevTitle1, @NonNull TextView tevTitles,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.edtDtuNum = edtDtuNum;
    this.edtDtuNums = edtDtuNums;
    this.edtName = edtName;
    this.edtPrtNum = edtPrtNum;
    this.imgDtuScan = imgDtuScan;
    this.imgDtuScans = imgDtuScans;
    this.imgPrtScan = imgPrtScan;
    this.lineShuakaqi = lineShuakaqi;
    this.lineZhulei = lineZhulei;
    this.lineZhulei1 = lineZhulei1;
    this.lineZilei = lineZilei;
    this.tevTitle = tevTitle;
    this.tevTitle1 = tevTitle1;
    this.tevTitles = tevTitles;
    this.titleBar = titleBar;
  }

  /**
   * Returns the RelativeLayout bind received, with the narrowed return type sparing callers a
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEquipmentModifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to the inflater only for layout params, with attaching always off. addView
   * then attaches the root when attachToParent is true, so a null parent is allowed only when
   * attachToParent is false.
   */
  @NonNull
  public static ActivityEquipmentModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_equipment_modify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEquipmentModifyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The fifteen ids are searched from edt_dtu_num to titleBar, one at a time, stopping at the
    // first that returns null.
    missingId: {
      id = R.id.edt_dtu_num;
      EditTextView edtDtuNum = ViewBindings.findChildViewById(rootView, id);
      if (edtDtuNum == null) {
        break missingId;
      }

      id = R.id.edt_dtu_nums;
      EditTextView edtDtuNums = ViewBindings.findChildViewById(rootView, id);
      if (edtDtuNums == null) {
        break missingId;
      }

      id = R.id.edt_name;
      // Inferred type is TextView, so any TextView subclass with this id passes; a view that is
      // not a TextView throws ClassCastException here.
      TextView edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.edt_prt_num;
      EditTextView edtPrtNum = ViewBindings.findChildViewById(rootView, id);
      if (edtPrtNum == null) {
        break missingId;
      }

      id = R.id.img_dtu_scan;
      ImageView imgDtuScan = ViewBindings.findChildViewById(rootView, id);
      if (imgDtuScan == null) {
        break missingId;
      }

      id = R.id.img_dtu_scans;
      ImageView imgDtuScans = ViewBindings.findChildViewById(rootView, id);
      if (imgDtuScans == null) {
        break missingId;
      }

      id = R.id.img_prt_scan;
      ImageView imgPrtScan = ViewBindings.findChildViewById(rootView, id);
      if (imgPrtScan == null) {
        break missingId;
      }

      id = R.id.line_shuakaqi;
      RelativeLayout lineShuakaqi = ViewBindings.findChildViewById(rootView, id);
      if (lineShuakaqi == null) {
        break missingId;
      }

      id = R.id.line_zhulei;
      RelativeLayout lineZhulei = ViewBindings.findChildViewById(rootView, id);
      if (lineZhulei == null) {
        break missingId;
      }

      // Same name stem as line_zhulei but a separate id, and this one must be a LinearLayout.
      id = R.id.line_zhulei1;
      LinearLayout lineZhulei1 = ViewBindings.findChildViewById(rootView, id);
      if (lineZhulei1 == null) {
        break missingId;
      }

      id = R.id.line_zilei;
      RelativeLayout lineZilei = ViewBindings.findChildViewById(rootView, id);
      if (lineZilei == null) {
        break missingId;
      }

      id = R.id.tev_title;
      TextView tevTitle = ViewBindings.findChildViewById(rootView, id);
      if (tevTitle == null) {
        break missingId;
      }

      id = R.id.tev_title1;
      TextView tevTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tevTitle1 == null) {
        break missingId;
      }

      id = R.id.tev_titles;
      TextView tevTitles = ViewBindings.findChildViewById(rootView, id);
      if (tevTitles == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // All children are present by now. The root is cast to RelativeLayout last, so a wrong root
      // type surfaces as ClassCastException only after the child checks pass.
      return new ActivityEquipmentModifyBinding((RelativeLayout) rootView, edtDtuNum, edtDtuNums,
          edtName, edtPrtNum, imgDtuScan, imgDtuScans, imgPrtScan, lineShuakaqi, lineZhulei,
          lineZhulei1, lineZilei, tevTitle, tevTitle1, tevTitles, titleBar);
    }
    // Only the first missing id is reported, e.g. com.valrotra.nc:id/edt_name if that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the promise of the @NonNull fields: no instance exists unless every view was
    // found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
