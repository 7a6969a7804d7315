/*
 * Binds the activity_weighlog_detail layout, whose root is a LinearLayout. inflate produces the
 * tree, and bind resolves eight required children: a LinearLayout, six TextViews and the TitleBar.
 * Only then does it build a binding through the private constructor. A missing child stops binding
 * with a NullPointerException carrying the resource name of the first ID not found. A root that is
 * not a LinearLayout fails the cast in bind.
 */
package com.valrotra.nc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.valrotra.nc.R;

public final class ActivityWeighlogDetailBinding implements ViewBinding {
  /**
   * This root is typed as LinearLayout, which is also the declared return type of getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is filled from the view with ID Rela_his, looked up as a LinearLayout. The same ID
   * is typed as a RelativeLayout in AdapterAddfarmersBinding, so each binding's field type follows
   * its own layout.
   */
  @NonNull
  public final LinearLayout RelaHis;

  @NonNull
  public final TextView tevName;

  @NonNull
  public final TextView tevPrice;

  @NonNull
  public final TextView tevPrice1;

  @NonNull
  public final TextView tevPrice2;

  @NonNull
  public final TextView tevState;

  @NonNull
  public final TextView tevWeight;

  @NonNull
  public final TitleBar titleBar;

  private ActivityWeighlogDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout RelaHis, @NonNull TextView tevName, @NonNull TextView tevPrice,
      @NonNull TextView tevPrice1, @NonNull TextView tevPrice2, @NonNull TextView tevState,
      @NonNull TextView tevWeight, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.RelaHis = RelaHis;
    this.tevName = tevName;
    this.tevPrice = tevPrice;
    this.tevPrice1 = tevPrice1;
    this.tevPrice2 = tevPrice2;
    this.tevState = tevState;
    this.tevWeight = tevWeight;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeighlogDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The tree is inflated detached and then attached by hand. parent supplies layout parameters,
   * and attachToParent decides whether the root is added. A true flag with a null parent throws
   * from addView.
   */
  @NonNull
  public static ActivityWeighlogDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_weighlog_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeighlogDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in this order: Rela_his, tev_name, tev_price, tev_price1, tev_price2, tev_state,
    // tev_weight, titleBar. If tev_price1 is missing, for example, id is R.id.tev_price1 at the
    // break and the last four IDs are never searched.
    missingId: {
      id = R.id.Rela_his;
      LinearLayout RelaHis = ViewBindings.findChildViewById(rootView, id);
      if (RelaHis == null) {
        break missingId;
      }

      id = R.id.tev_name;
      TextView tevName = ViewBindings.findChildViewById(rootView, id);
      if (tevName == null) {
        break missingId;
      }

      id = R.id.tev_price;
      TextView tevPrice = ViewBindings.findChildViewById(rootView, id);
      if (tevPrice == null) {
        break missingId;
      }

      id = R.id.tev_price1;
      TextView tevPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (tevPrice1 == null) {
        break missingId;
      }

      id = R.id.tev_price2;
      TextView tevPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (tevPrice2 == null) {
        break missingId;
      }

      id = R.id.tev_state;
      TextView tevState = ViewBindings.findChildViewById(rootView, id);
      if (tevState == null) {
        break missingId;
      }

      id = R.id.tev_weight;
      TextView tevWeight = ViewBindings.findChildViewById(rootView, id);
      if (tevWeight == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child has been found, so a missing child
      // is reported ahead of a wrong root type.
      return new ActivityWeighlogDetailBinding((LinearLayout) rootView, RelaHis, tevName, tevPrice,
          tevPrice1, tevPrice2, tevState, tevWeight, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
