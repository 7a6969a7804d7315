/*
 * Gives typed access to the views of the activity_scan_jy_result layout, including three
 * EditTextView fields from the app's own view package. Both inflate overloads lead to bind, and
 * bind also works on its own for an already inflated tree. bind resolves all nineteen required
 * views in a fixed order, then passes them to the private constructor. It fails fast on the first
 * id it cannot find. The resulting object holds only final view references, and getRoot hands back
 * the outermost RelativeLayout.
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

public final class ActivityScanJyResultBinding implements ViewBinding {
  /**
   * Root of the inflated tree, reachable only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSet;

  @NonNull
  public final Button btnSub1;

  @NonNull
  public final Button btnSub2;

  /**
   * Declared with the app's EditTextView type; the lookup is generic, so if the view with this id
   * is of another class the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final EditTextView edtPrice;

  @NonNull
  public final LinearLayout lineName;

  @NonNull
  public final LinearLayout lineTime;

  @NonNull
  public final LinearLayout lineWe1;

  @NonNull
  public final LinearLayout lineZhulei;

  @NonNull
  public final TextView tevAllprice;

  @NonNull
  public final TextView tevDingdan;

  @NonNull
  public final TextView tevFarmer;

  @NonNull
  public final TextView tevTitle2;

  @NonNull
  public final TextView tevTxt1;

  @NonNull
  public final TextView tevTxt2;

  @NonNull
  public final TextView tevTxt3;

  @NonNull
  public final EditTextView tevWeigth1;

  @NonNull
  public final TextView tevWidht0;

  @NonNull
  public final EditTextView tevWidht1;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Only bind calls this, after confirming that every argument is non-null, so the NonNull
   * annotations hold for every instance.
   */
  private ActivityScanJyResultBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSet,
      @NonNull Button btnSub1, @NonNull Button btnSub2, @NonNull EditTextView edtPrice,
      @NonNull LinearLayout lineName, @NonNull LinearLayout lineTime,
      @NonNull LinearLayout lineWe1, @NonNull LinearLayout lineZhulei,
      @NonNull TextView tevAllprice, @NonNull TextView tevDingdan, @NonNull TextView tevFarmer,
      @NonNull TextView tevTitle2, @NonNull TextView tevTxt1, @NonNull TextView tevTxt2,
      @NonNull TextView tevTxt3, @NonNull EditTextView tevWeigth1, @NonNull TextView tevWidht0,
      @NonNull EditTextView tevWidht1, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.btnSet = btnSet;
    this.btnSub1 = btnSub1;
    this.btnSub2 = btnSub2;
    this.edtPrice = edtPrice;
    this.lineName = lineName;
    this.lineTime = lineTime;
    this.lineWe1 = lineWe1;
    this.lineZhulei = lineZhulei;
    this.tevAllprice = tevAllprice;
    this.tevDingdan = tevDingdan;
    this.tevFarmer = tevFarmer;
    this.tevTitle2 = tevTitle2;
    this.tevTxt1 = tevTxt1;
    this.tevTxt2 = tevTxt2;
    this.tevTxt3 = tevTxt3;
    this.tevWeigth1 = tevWeigth1;
    this.tevWidht0 = tevWidht0;
    this.tevWidht1 = tevWidht1;
    this.titleBar = titleBar;
  }

  /**
   * Returns the RelativeLayout root rather than a plain View, saving callers a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attach, so the root is inflated
   * without layout params from any container.
   */
  @NonNull
  public static ActivityScanJyResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanJyResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the returned view is the layout root itself; the
    // parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_scan_jy_result, parent, false);
    // With attachToParent true the parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view passed in must be a RelativeLayout holding every id listed below; a different root
   * type fails at the cast before the constructor runs.
   */
  @NonNull
  public static ActivityScanJyResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup assigns id first, so breaking out of this block leaves id set to the view that
    // was missing. If btn_set through line_zhulei exist but tev_allprice does not, eight lookups
    // succeed and the ninth breaks with id equal to R.id.tev_allprice.
    missingId: {
      id = R.id.btn_set;
      Button btnSet = ViewBindings.findChildViewById(rootView, id);
      if (btnSet == null) {
        break missingId;
      }

      id = R.id.btn_sub1;
      Button btnSub1 = ViewBindings.findChildViewById(rootView, id);
      if (btnSub1 == null) {
        break missingId;
      }

      id = R.id.btn_sub2;
      Button btnSub2 = ViewBindings.findChildViewById(rootView, id);
      if (btnSub2 == null) {
        break missingId;
      }

      id = R.id.edt_price;
      EditTextView edtPrice = ViewBindings.findChildViewById(rootView, id);
      if (edtPrice == null) {
        break missingId;
      }

      id = R.id.line_name;
      LinearLayout lineName = ViewBindings.findChildViewById(rootView, id);
      if (lineName == null) {
        break missingId;
      }

      id = R.id.line_time;
      LinearLayout lineTime = ViewBindings.findChildViewById(rootView, id);
      if (lineTime == null) {
        break missingId;
      }

      id = R.id.line_we1;
      LinearLayout lineWe1 = ViewBindings.findChildViewById(rootView, id);
      if (lineWe1 == null) {
        break missingId;
      }

      id = R.id.line_zhulei;
      LinearLayout lineZhulei = ViewBindings.findChildViewById(rootView, id);
      if (lineZhulei == null) {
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

      id = R.id.tev_title2;
      TextView tevTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tevTitle2 == null) {
        break missingId;
      }

      id = R.id.tev_txt1;
      TextView tevTxt1 = ViewBindings.findChildViewById(rootView, id);
      if (tevTxt1 == null) {
        break missingId;
      }

      id = R.id.tev_txt2;
      TextView tevTxt2 = ViewBindings.findChildViewById(rootView, id);
      if (tevTxt2 == null) {
        break missingId;
      }

      id = R.id.tev_txt3;
      TextView tevTxt3 = ViewBindings.findChildViewById(rootView, id);
      if (tevTxt3 == null) {
        break missingId;
      }

      id = R.id.tev_weigth1;
      // Assigned to EditTextView, so a view with this id of a different class throws
      // ClassCastException here rather than returning null.
      EditTextView tevWeigth1 = ViewBindings.findChildViewById(rootView, id);
      if (tevWeigth1 == null) {
        break missingId;
      }

      id = R.id.tev_widht0;
      TextView tevWidht0 = ViewBindings.findChildViewById(rootView, id);
      if (tevWidht0 == null) {
        break missingId;
      }

      id = R.id.tev_widht1;
      EditTextView tevWidht1 = ViewBindings.findChildViewById(rootView, id);
      if (tevWidht1 == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only after all nineteen views were found, in the same order as the constructor's
      // parameters.
      return new ActivityScanJyResultBinding((RelativeLayout) rootView, btnSet, btnSub1, btnSub2,
          edtPrice, lineName, lineTime, lineWe1, lineZhulei, tevAllprice, tevDingdan, tevFarmer,
          tevTitle2, tevTxt1, tevTxt2, tevTxt3, tevWeigth1, tevWidht0, tevWidht1, titleBar);
    }
    // getResourceName gives the full name of the missing id, such as one ending in id/tev_allprice
    // for the example above, which makes the message readable instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the first missing view as a NullPointerException; later ids are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
