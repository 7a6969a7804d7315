/*
 * Binds the activity_advance_add layout, a RelativeLayout root with thirteen typed children
 * including a Button, an EditTextView, three LinearLayout rows, a RecyclerView and several
 * TextViews. The inflate overloads inflate the layout with attachToRoot false, attach to parent
 * only on request, and defer to bind. bind fills thirteen locals in a set order inside a labelled
 * block; reaching the constructor call means every view was found. Any absent view ends bind with
 * a NullPointerException that names its id, and no partially filled binding is ever returned.
 */
package com.valrotra.nc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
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
import com.valrotra.nc.view.EditTextView;

public final class ActivityAdvanceAddBinding implements ViewBinding {
  /**
   * Root kept private and exposed through getRoot, which is declared to return RelativeLayout and
   * not plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditTextView edtNumber;

  @NonNull
  public final ImageView imgNy;

  @NonNull
  public final LinearLayout lineDate;

  @NonNull
  public final LinearLayout lineMoney;

  @NonNull
  public final LinearLayout lineName;

  @NonNull
  public final LinearLayout llMycollectionBottomDialog;

  @NonNull
  public final RecyclerView recycList;

  @NonNull
  public final TextView tevData;

  @NonNull
  public final TextView tevName;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvSelectNum;

  /**
   * The parameter order mirrors the field declarations; bind passes arguments by position, so any
   * new view must be added at the same position both here and in the call at the end of bind.
   */
  private ActivityAdvanceAddBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSubmit,
      @NonNull EditTextView edtNumber, @NonNull ImageView imgNy, @NonNull LinearLayout lineDate,
      @NonNull LinearLayout lineMoney, @NonNull LinearLayout lineName,
      @NonNull LinearLayout llMycollectionBottomDialog, @NonNull RecyclerView recycList,
      @NonNull TextView tevData, @NonNull TextView tevName, @NonNull TitleBar titleBar,
      @NonNull TextView tv, @NonNull TextView tvSelectNum) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.edtNumber = edtNumber;
    this.imgNy = imgNy;
    this.lineDate = lineDate;
    this.lineMoney = lineMoney;
    this.lineName = lineName;
    this.llMycollectionBottomDialog = llMycollectionBottomDialog;
    this.recycList = recycList;
    this.tevData = tevData;
    this.tevName = tevName;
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
  public static ActivityAdvanceAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the root gets no parent layout params and must be attached by
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdvanceAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is this layout and not parent; the attach next is
    // separate and needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_advance_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdvanceAddBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The first lookup; the sequence continues in field order through tv_select_num, which
      // decides which id a layout with several missing views reports.
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edt_number;
      // As with every typed lookup, a view under edt_number whose class is not EditTextView fails
      // with a ClassCastException and not with the missing-id message.
      EditTextView edtNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtNumber == null) {
        break missingId;
      }

      id = R.id.img_ny;
      ImageView imgNy = ViewBindings.findChildViewById(rootView, id);
      if (imgNy == null) {
        break missingId;
      }

      id = R.id.line_date;
      // lineDate, lineMoney, lineName and llMycollectionBottomDialog are all LinearLayout, so only
      // their ids tell them apart; a wrong id here still compiles.
      LinearLayout lineDate = ViewBindings.findChildViewById(rootView, id);
      if (lineDate == null) {
        break missingId;
      }

      id = R.id.line_money;
      LinearLayout lineMoney = ViewBindings.findChildViewById(rootView, id);
      if (lineMoney == null) {
        break missingId;
      }

      id = R.id.line_name;
      LinearLayout lineName = ViewBindings.findChildViewById(rootView, id);
      if (lineName == null) {
        break missingId;
      }

      id = R.id.ll_mycollection_bottom_dialog;
      LinearLayout llMycollectionBottomDialog = ViewBindings.findChildViewById(rootView, id);
      if (llMycollectionBottomDialog == null) {
        break missingId;
      }

      id = R.id.recyc_list;
      RecyclerView recycList = ViewBindings.findChildViewById(rootView, id);
      if (recycList == null) {
        break missingId;
      }

      id = R.id.tev_data;
      // Five TextView fields (tevData, tevName, tv, tvSelectNum and, by type, the values for
      // titleBar aside) rely on distinct ids, so each id must appear once in the layout or
      // findChildViewById picks whichever match it meets first.
      TextView tevData = ViewBindings.findChildViewById(rootView, id);
      if (tevData == null) {
        break missingId;
      }

      id = R.id.tev_name;
      TextView tevName = ViewBindings.findChildViewById(rootView, id);
      if (tevName == null) {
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

      // Runs only after all thirteen checks pass; the root cast fails with ClassCastException if
      // the layout's top element is not a RelativeLayout.
      return new ActivityAdvanceAddBinding((RelativeLayout) rootView, btnSubmit, edtNumber, imgNy,
          lineDate, lineMoney, lineName, llMycollectionBottomDialog, recycList, tevData, tevName,
          titleBar, tv, tvSelectNum);
    }
    // The break leaves id on the failed lookup; for example, a missing recyc_list makes the
    // message end with the resource name of that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
