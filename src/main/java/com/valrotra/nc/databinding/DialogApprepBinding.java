/*
 * Gives typed access to the views of the dialog_apprep layout, so callers need no id lookups of
 * their own. An instance comes from one of the inflate overloads, which inflate the layout and
 * pass the new root to bind. A caller can also call bind directly on a view tree inflated
 * elsewhere. bind resolves all eighteen child views by id and passes them, with the root, to the
 * private constructor, so every public field is set once and is non-null. If any id is absent, no
 * instance is made and a NullPointerException names the first missing id.
 */
package com.valrotra.nc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrotra.nc.R;
import com.valrotra.nc.view.EditTextView;

public final class DialogApprepBinding implements ViewBinding {
  /**
   * The inflated layout's root view, held privately and handed out only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSub;

  @NonNull
  public final EditTextView edtAdvance;

  @NonNull
  public final EditTextView edtMoney;

  @NonNull
  public final EditTextView edtOrder;

  /**
   * Typed as a plain TextView, unlike edtAdvance, edtMoney and edtOrder, which are EditTextView,
   * so only TextView members are reachable through this field.
   */
  @NonNull
  public final TextView edtTran;

  @NonNull
  public final LinearLayout linAdvance;

  @NonNull
  public final LinearLayout linMoney;

  @NonNull
  public final LinearLayout lineMoney;

  @NonNull
  public final LinearLayout lineOrder;

  @NonNull
  public final LinearLayout lineTran;

  /**
   * Typed as a TextView rather than a RadioButton, so it has no checked state of its own, unlike
   * radioAll and radioOth.
   */
  @NonNull
  public final TextView radioAdvance;

  @NonNull
  public final RadioButton radioAll;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioOth;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDw;

  @NonNull
  public final TextView tvDw1;

  @NonNull
  public final TextView tvNumber;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; it just stores
   * each argument in the field of the same name.
   */
  private DialogApprepBinding(@NonNull LinearLayout rootView, @NonNull Button btnSub,
      @NonNull EditTextView edtAdvance, @NonNull EditTextView edtMoney,
      @NonNull EditTextView edtOrder, @NonNull TextView edtTran,
      @NonNull LinearLayout linAdvance, @NonNull LinearLayout linMoney,
      @NonNull LinearLayout lineMoney, @NonNull LinearLayout lineOrder,
      @NonNull LinearLayout lineTran, @NonNull TextView radioAdvance,
      @NonNull RadioButton radioAll, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton radioOth, @NonNull TextView tvDesc, @NonNull TextView tvDw,
      @NonNull TextView tvDw1, @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.btnSub = btnSub;
    this.edtAdvance = edtAdvance;
    this.edtMoney = edtMoney;
    this.edtOrder = edtOrder;
    this.edtTran = edtTran;
    this.linAdvance = linAdvance;
    this.linMoney = linMoney;
    this.lineMoney = lineMoney;
    this.lineOrder = lineOrder;
    this.lineTran = lineTran;
    this.radioAdvance = radioAdvance;
    this.radioAll = radioAll;
    this.radioGroup = radioGroup;
    this.radioOth = radioOth;
    this.tvDesc = tvDesc;
    this.tvDw = tvDw;
    this.tvDw1 = tvDw1;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogApprepBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater does not turn the root's layout_ attributes into layout
    // parameters; the root gets them only when it is later added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogApprepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, because with true LayoutInflater.inflate returns the parent instead of
    // the new root, and bind would then search the wrong view. Passing parent still lets the
    // inflater build layout parameters for the root, and attaching is done by hand just below.
    View root = inflater.inflate(R.layout.dialog_apprep, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Routing through bind means inflate and a direct bind report a missing view the same way.
    return bind(root);
  }

  @NonNull
  public static DialogApprepBinding bind(@NonNull View rootView) {
    int id;
    // A complete run returns from inside this block; the only way to reach the throw below is a
    // break from a null lookup.
    missingId: {
      id = R.id.btn_sub;
      // findChildViewById searches the views below rootView, so a view with this id elsewhere in
      // the window is not found.
      Button btnSub = ViewBindings.findChildViewById(rootView, id);
      if (btnSub == null) {
        break missingId;
      }

      id = R.id.edt_advance;
      EditTextView edtAdvance = ViewBindings.findChildViewById(rootView, id);
      if (edtAdvance == null) {
        break missingId;
      }

      id = R.id.edt_money;
      EditTextView edtMoney = ViewBindings.findChildViewById(rootView, id);
      if (edtMoney == null) {
        break missingId;
      }

      id = R.id.edt_order;
      EditTextView edtOrder = ViewBindings.findChildViewById(rootView, id);
      if (edtOrder == null) {
        break missingId;
      }

      id = R.id.edt_tran;
      TextView edtTran = ViewBindings.findChildViewById(rootView, id);
      if (edtTran == null) {
        break missingId;
      }

      id = R.id.lin_advance;
      LinearLayout linAdvance = ViewBindings.findChildViewById(rootView, id);
      if (linAdvance == null) {
        break missingId;
      }

      id = R.id.lin_money;
      LinearLayout linMoney = ViewBindings.findChildViewById(rootView, id);
      if (linMoney == null) {
        break missingId;
      }

      id = R.id.line_money;
      LinearLayout lineMoney = ViewBindings.findChildViewById(rootView, id);
      if (lineMoney == null) {
        break missingId;
      }

      id = R.id.line_order;
      LinearLayout lineOrder = ViewBindings.findChildViewById(rootView, id);
      if (lineOrder == null) {
        break missingId;
      }

      id = R.id.line_tran;
      LinearLayout lineTran = ViewBindings.findChildViewById(rootView, id);
      if (lineTran == null) {
        break missingId;
      }

      id = R.id.radio_advance;
      TextView radioAdvance = ViewBindings.findChildViewById(rootView, id);
      if (radioAdvance == null) {
        break missingId;
      }

      id = R.id.radio_all;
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

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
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

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; any other view type throws
      // ClassCastException here instead of the missing-view error.
      return new DialogApprepBinding((LinearLayout) rootView, btnSub, edtAdvance, edtMoney,
          edtOrder, edtTran, linAdvance, linMoney, lineMoney, lineOrder, lineTran, radioAdvance,
          radioAll, radioGroup, radioOth, tvDesc, tvDw, tvDw1, tvNumber);
    }
    // getResourceName gives the full package:type/entry name. For example, if btn_sub is found but
    // edt_advance is not, id still equals R.id.edt_advance and the message ends with
    // ":id/edt_advance".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
