/*
 * Gives typed access to the views of the activity_packing_manager layout, so callers skip repeated
 * id lookups. Both inflate overloads build the view tree from that layout and pass it to bind.
 * bind looks up the seven required children by id and builds the binding only if every one is
 * found; otherwise it throws, naming the first id that was absent. All references are final and
 * set once in the private constructor, so a binding keeps the same views for its whole life.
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

public final class ActivityPackingManagerBinding implements ViewBinding {
  /**
   * Root of the inflated tree, typed as RelativeLayout because bind casts the root to that type;
   * callers reach it through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout lineZhulei;

  @NonNull
  public final RecyclerView listPeasant;

  @NonNull
  public final TextView tevDingd;

  @NonNull
  public final TextView tevZhonglei1;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAddPack;

  @NonNull
  public final TextView tvWeight;

  /**
   * Private, so the only way to get an instance is through bind, which calls this only after every
   * lookup has succeeded.
   */
  private ActivityPackingManagerBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout lineZhulei, @NonNull RecyclerView listPeasant,
      @NonNull TextView tevDingd, @NonNull TextView tevZhonglei1, @NonNull TitleBar titleBar,
      @NonNull TextView tvAddPack, @NonNull TextView tvWeight) {
    this.rootView = rootView;
    this.lineZhulei = lineZhulei;
    this.listPeasant = listPeasant;
    this.tevDingd = tevDingd;
    this.tevZhonglei1 = tevZhonglei1;
    this.titleBar = titleBar;
    this.tvAddPack = tvAddPack;
    this.tvWeight = tvWeight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPackingManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPackingManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters here;
    // with attach set to false the call returns the inflated root itself rather than the parent,
    // which is what bind needs.
    View root = inflater.inflate(R.layout.activity_packing_manager, parent, false);
    // A true flag needs a non-null parent because addView is called on it directly; the
    // one-argument overload always passes null and false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPackingManagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup, so when a lookup returns null and control breaks out of the
      // labelled block, id still holds the identifier that was not found.
      id = R.id.line_zhulei;
      LinearLayout lineZhulei = ViewBindings.findChildViewById(rootView, id);
      if (lineZhulei == null) {
        break missingId;
      }

      id = R.id.list_peasant;
      RecyclerView listPeasant = ViewBindings.findChildViewById(rootView, id);
      if (listPeasant == null) {
        break missingId;
      }

      id = R.id.tev_dingd;
      TextView tevDingd = ViewBindings.findChildViewById(rootView, id);
      if (tevDingd == null) {
        break missingId;
      }

      id = R.id.tev_zhonglei1;
      TextView tevZhonglei1 = ViewBindings.findChildViewById(rootView, id);
      if (tevZhonglei1 == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_add_pack;
      TextView tvAddPack = ViewBindings.findChildViewById(rootView, id);
      if (tvAddPack == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view; the cast throws ClassCastException if
      // the root is not a RelativeLayout.
      return new ActivityPackingManagerBinding((RelativeLayout) rootView, lineZhulei, listPeasant,
          tevDingd, tevZhonglei1, titleBar, tvAddPack, tvWeight);
    }
    // getResourceName turns the numeric id into its full resource name for the message, so a
    // missing tv_weight view reports that name instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
