/*
 * Holds typed references to the four ID'd views of R.layout.activity_modify_type_top_price under a
 * RelativeLayout root: an EditTextView input, a LinearLayout, a TextView and a TitleBar. inflate
 * builds the view tree and passes the root to bind. bind looks the views up in field order and
 * either returns a complete instance or throws naming the first missing ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.valrotra.nc.R;
import com.valrotra.nc.view.EditTextView;

public final class ActivityModifyTypeTopPriceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The app's EditTextView type is required under R.id.edt_price, or the typed lookup in bind
   * throws ClassCastException.
   */
  @NonNull
  public final EditTextView edtPrice;

  @NonNull
  public final LinearLayout lineName;

  @NonNull
  public final TextView tevVVeid;

  @NonNull
  public final TitleBar titleBar;

  private ActivityModifyTypeTopPriceBinding(@NonNull RelativeLayout rootView,
      @NonNull EditTextView edtPrice, @NonNull LinearLayout lineName, @NonNull TextView tevVVeid,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.edtPrice = edtPrice;
    this.lineName = lineName;
    this.tevVVeid = tevVVeid;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyTypeTopPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyTypeTopPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. Attaching is the separate step below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_modify_type_top_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyTypeTopPriceBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // On any null lookup, id still holds the failed ID when control leaves this block.
    missingId: {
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

      // An ID named tev_v_veid must exist under this root and be a TextView or subclass.
      id = R.id.tev_v_veid;
      TextView tevVVeid = ViewBindings.findChildViewById(rootView, id);
      if (tevVVeid == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached after all four views were found. The root's cast to RelativeLayout is the last
      // condition.
      return new ActivityModifyTypeTopPriceBinding((RelativeLayout) rootView, edtPrice, lineName,
          tevVVeid, titleBar);
    }
    // If edt_price and line_name are found but tev_v_veid is not, the message ends with
    // tev_v_veid.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
