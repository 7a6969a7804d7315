/*
 * Binds the activity_binding_plans layout, a RelativeLayout root with twelve required children:
 * two LinearLayouts, a RecyclerView, a RadioGroup, two RadioButtons, five TextViews and a title
 * bar. inflate builds the tree and hands the root to bind. bind looks up each child in a fixed
 * order and stops at the first missing one with a NullPointerException naming it. The list is kept
 * as the RecyclerView itself, not as a nested binding. Each radio button is looked up from the
 * root on its own, not through radio_group.
 */
package com.valrotra.nc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.valrotra.nc.R;

public final class ActivityBindingPlansBinding implements ViewBinding {
  /**
   * Private; getRoot returns this same root typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout lineDate;

  /**
   * Stored as the RecyclerView itself; nothing in this class sets its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView listPeasant;

  @NonNull
  public final LinearLayout llMycollectionBottomDialog;

  @NonNull
  public final RadioButton radioAll;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioOth;

  @NonNull
  public final TextView selectAll;

  @NonNull
  public final TextView tevDate;

  @NonNull
  public final TextView tevDingdan;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvSelectNum;

  /**
   * Arguments arrive in the same order bind passes them. Several neighbours share TextView or
   * RadioButton types, so reordering here without matching bind would silently swap views.
   */
  private ActivityBindingPlansBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout lineDate, @NonNull RecyclerView listPeasant,
      @NonNull LinearLayout llMycollectionBottomDialog, @NonNull RadioButton radioAll,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton radioOth, @NonNull TextView selectAll,
      @NonNull TextView tevDate, @NonNull TextView tevDingdan, @NonNull TitleBar titleBar,
      @NonNull TextView tv, @NonNull TextView tvSelectNum) {
    this.rootView = rootView;
    this.lineDate = lineDate;
    this.listPeasant = listPeasant;
    this.llMycollectionBottomDialog = llMycollectionBottomDialog;
    this.radioAll = radioAll;
    this.radioGroup = radioGroup;
    this.radioOth = radioOth;
    this.selectAll = selectAll;
    this.tevDate = tevDate;
    this.tevDingdan = tevDingdan;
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
  public static ActivityBindingPlansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindingPlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. attachToParent=true needs a non-null parent, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_binding_plans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindingPlansBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Lookups go in this order and the first null wins. For example, with radio_group absent, the
    // message names radio_group and radio_oth through tv_select_num are never searched.
    missingId: {
      id = R.id.line_date;
      LinearLayout lineDate = ViewBindings.findChildViewById(rootView, id);
      if (lineDate == null) {
        break missingId;
      }

      id = R.id.list_peasant;
      // The cast to RecyclerView happens on assignment, so a different view class under
      // list_peasant throws ClassCastException rather than reaching the missing-ID message.
      RecyclerView listPeasant = ViewBindings.findChildViewById(rootView, id);
      if (listPeasant == null) {
        break missingId;
      }

      id = R.id.ll_mycollection_bottom_dialog;
      LinearLayout llMycollectionBottomDialog = ViewBindings.findChildViewById(rootView, id);
      if (llMycollectionBottomDialog == null) {
        break missingId;
      }

      id = R.id.radio_all;
      // radio_all and radio_oth are searched from the root on their own, not through radioGroup.
      RadioButton radioAll = ViewBindings.findChildViewById(rootView, id);
      if (radioAll == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radio_oth;
      RadioButton radioOth = ViewBindings.findChildViewById(rootView, id);
      if (radioOth == null) {
        break missingId;
      }

      id = R.id.select_all;
      TextView selectAll = ViewBindings.findChildViewById(rootView, id);
      if (selectAll == null) {
        break missingId;
      }

      id = R.id.tev_date;
      TextView tevDate = ViewBindings.findChildViewById(rootView, id);
      if (tevDate == null) {
        break missingId;
      }

      id = R.id.tev_dingdan;
      TextView tevDingdan = ViewBindings.findChildViewById(rootView, id);
      if (tevDingdan == null) {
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

      // Throws ClassCastException if the root is not a RelativeLayout, even though all twelve
      // children were found.
      return new ActivityBindingPlansBinding((RelativeLayout) rootView, lineDate, listPeasant,
          llMycollectionBottomDialog, radioAll, radioGroup, radioOth, selectAll, tevDate, tevDingdan,
          titleBar, tv, tvSelectNum);
    }
    // Only a break lands here, leaving id set to the failed lookup; getResourceName turns it into
    // the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
