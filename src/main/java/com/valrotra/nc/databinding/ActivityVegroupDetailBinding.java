/*
 * Binds the activity_vegroup_detail layout to typed view references. Either inflate method builds
 * the view tree from the layout resource and passes its root to bind. bind looks up each of the
 * sixteen required children by ID, and only when every one is found does it build an instance
 * through the private constructor. Instances never change, so the public fields keep pointing at
 * the same view objects for the binding's lifetime. If a child is absent, binding stops with a
 * NullPointerException that names the first missing ID in lookup order.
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

public final class ActivityVegroupDetailBinding implements ViewBinding {
  /**
   * The root of the inflated tree is private and only reachable through getRoot. bind casts it to
   * RelativeLayout, so a layout whose root is another type fails with a ClassCastException after
   * all children are found.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditTextView edtAddress;

  @NonNull
  public final EditTextView edtCalcu;

  @NonNull
  public final EditTextView edtName;

  @NonNull
  public final EditTextView edtOppriday;

  @NonNull
  public final EditTextView edtOrder;

  @NonNull
  public final LinearLayout lineCalcu;

  @NonNull
  public final LinearLayout lineDay;

  @NonNull
  public final LinearLayout lineOrder;

  @NonNull
  public final TextView tevNum;

  @NonNull
  public final TextView tevOpricetype;

  @NonNull
  public final TextView tevOther;

  @NonNull
  public final TextView tevPrecision;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvDw;

  @NonNull
  public final TextView tvDw1;

  /**
   * The constructor is private, so bind is the only way to obtain an instance. It stores its
   * arguments without further checks.
   */
  private ActivityVegroupDetailBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSave,
      @NonNull EditTextView edtAddress, @NonNull EditTextView edtCalcu,
      @NonNull EditTextView edtName, @NonNull EditTextView edtOppriday,
      @NonNull EditTextView edtOrder, @NonNull LinearLayout lineCalcu,
      @NonNull LinearLayout lineDay, @NonNull LinearLayout lineOrder, @NonNull TextView tevNum,
      @NonNull TextView tevOpricetype, @NonNull TextView tevOther, @NonNull TextView tevPrecision,
      @NonNull TitleBar titleBar, @NonNull TextView tvDw, @NonNull TextView tvDw1) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.edtAddress = edtAddress;
    this.edtCalcu = edtCalcu;
    this.edtName = edtName;
    this.edtOppriday = edtOppriday;
    this.edtOrder = edtOrder;
    this.lineCalcu = lineCalcu;
    this.lineDay = lineDay;
    this.lineOrder = lineOrder;
    this.tevNum = tevNum;
    this.tevOpricetype = tevOpricetype;
    this.tevOther = tevOther;
    this.tevPrecision = tevPrecision;
    this.titleBar = titleBar;
    this.tvDw = tvDw;
    this.tvDw1 = tvDw1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVegroupDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Calling with no parent means there is no container to turn the root element's layout
    // attributes into layout parameters, and the view is left unattached.
    return inflate(inflater, null, false);
  }

  /**
   * parent is handed to the inflater only to produce layout parameters, and the tree is always
   * inflated detached. The root is added by hand when attachToParent is true, so parent must then
   * be non-null or addView throws.
   */
  @NonNull
  public static ActivityVegroupDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_vegroup_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are searched beneath rootView in a fixed order. id is assigned before each lookup, so
   * a break out of the labelled block leaves id holding the view that was not found.
   */
  @NonNull
  public static ActivityVegroupDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every path through this block either returns a binding or breaks out of it. A break is the
    // only way to reach the error code after the block.
    missingId: {
      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.edt_address;
      EditTextView edtAddress = ViewBindings.findChildViewById(rootView, id);
      if (edtAddress == null) {
        break missingId;
      }

      // For example, if btn_save and edt_address are found but edt_calcu is not, this check breaks
      // with id equal to R.id.edt_calcu. The remaining thirteen lookups never run.
      id = R.id.edt_calcu;
      EditTextView edtCalcu = ViewBindings.findChildViewById(rootView, id);
      if (edtCalcu == null) {
        break missingId;
      }

      id = R.id.edt_name;
      EditTextView edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.edt_oppriday;
      EditTextView edtOppriday = ViewBindings.findChildViewById(rootView, id);
      if (edtOppriday == null) {
        break missingId;
      }

      id = R.id.edt_order;
      EditTextView edtOrder = ViewBindings.findChildViewById(rootView, id);
      if (edtOrder == null) {
        break missingId;
      }

      id = R.id.line_calcu;
      LinearLayout lineCalcu = ViewBindings.findChildViewById(rootView, id);
      if (lineCalcu == null) {
        break missingId;
      }

      id = R.id.line_day;
      LinearLayout lineDay = ViewBindings.findChildViewById(rootView, id);
      if (lineDay == null) {
        break missingId;
      }

      id = R.id.line_order;
      LinearLayout lineOrder = ViewBindings.findChildViewById(rootView, id);
      if (lineOrder == null) {
        break missingId;
      }

      id = R.id.tev_num;
      TextView tevNum = ViewBindings.findChildViewById(rootView, id);
      if (tevNum == null) {
        break missingId;
      }

      id = R.id.tev_opricetype;
      TextView tevOpricetype = ViewBindings.findChildViewById(rootView, id);
      if (tevOpricetype == null) {
        break missingId;
      }

      id = R.id.tev_other;
      TextView tevOther = ViewBindings.findChildViewById(rootView, id);
      if (tevOther == null) {
        break missingId;
      }

      id = R.id.tev_precision;
      TextView tevPrecision = ViewBindings.findChildViewById(rootView, id);
      if (tevPrecision == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_dw;
      TextView tvDw = ViewBindings.findChildViewById(rootView, id);
      if (tvDw == null) {
        break missingId;
      }

      id = R.id.tv_dw1;
      TextView tvDw1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDw1 == null) {
        break missingId;
      }

      // This line is reached only when all sixteen lookups succeeded. The cast assumes the
      // layout's root element is a RelativeLayout.
      return new ActivityVegroupDetailBinding((RelativeLayout) rootView, btnSave, edtAddress,
          edtCalcu, edtName, edtOppriday, edtOrder, lineCalcu, lineDay, lineOrder, tevNum,
          tevOpricetype, tevOther, tevPrecision, titleBar, tvDw, tvDw1);
    }
    // The numeric ID is turned into its resource name so the message is readable. Only the first
    // missing view is reported, because later views are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
