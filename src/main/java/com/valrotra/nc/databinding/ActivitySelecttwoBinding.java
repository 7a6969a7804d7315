/*
 * Binds the views of the activity_selecttwo layout into typed final fields, so callers reach each
 * widget without their own lookups. Either inflate overload builds the layout and hands its root
 * to bind. bind resolves eighteen child views by id in a fixed order and constructs the binding
 * only when every one is found. The root is cast to RelativeLayout, so bind needs a view of that
 * type. After construction the object holds no other state, and its fields keep pointing at the
 * same views.
 */
package com.valrotra.nc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.valrotra.nc.R;
import com.valrotra.nc.view.AmountView;
import com.valrotra.nc.view.BdAmountView;
import com.valrotra.nc.view.EditTextView;

public final class ActivitySelecttwoBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the interface's View return type
   * to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is set once in the constructor from a view that bind has already checked is
   * non-null, which is what backs the NonNull annotations.
   */
  @NonNull
  public final AmountView amountView;

  @NonNull
  public final BdAmountView bdamountView;

  @NonNull
  public final Button btnCz;

  @NonNull
  public final Button btnSet;

  @NonNull
  public final EditTextView edtPrice;

  @NonNull
  public final EditTextView edtWeight;

  @NonNull
  public final RecyclerView listPeasant;

  /**
   * The group and the four radio buttons after it are bound as separate fields; nothing here links
   * them, so any grouping comes from the layout itself.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioTo;

  @NonNull
  public final RadioButton radioTom;

  @NonNull
  public final RadioButton radioYe;

  @NonNull
  public final RadioButton radioYe1;

  @NonNull
  public final Switch switchPeeling;

  @NonNull
  public final TextView tevDw;

  @NonNull
  public final TextView tevN;

  @NonNull
  public final TextView tevPeasant;

  @NonNull
  public final TextView tevVariety;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Private so instances come only from bind. The argument order must match the call in bind field
   * for field, because several parameters share a type and a swap would still compile.
   */
  private ActivitySelecttwoBinding(@NonNull RelativeLayout rootView,
      @NonNull AmountView amountView, @NonNull BdAmountView bdamountView, @NonNull Button btnCz,
      @NonNull Button btnSet, @NonNull EditTextView edtPrice, @NonNull EditTextView edtWeight,
      @NonNull RecyclerView listPeasant, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton radioTo, @NonNull RadioButton radioTom, @NonNull RadioButton radioYe,
      @NonNull RadioButton radioYe1, @NonNull Switch switchPeeling, @NonNull TextView tevDw,
      @NonNull TextView tevN, @NonNull TextView tevPeasant, @NonNull TextView tevVariety,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.amountView = amountView;
    this.bdamountView = bdamountView;
    this.btnCz = btnCz;
    this.btnSet = btnSet;
    this.edtPrice = edtPrice;
    this.edtWeight = edtWeight;
    this.listPeasant = listPeasant;
    this.radioGroup = radioGroup;
    this.radioTo = radioTo;
    this.radioTom = radioTom;
    this.radioYe = radioYe;
    this.radioYe1 = radioYe1;
    this.switchPeeling = switchPeeling;
    this.tevDw = tevDw;
    this.tevN = tevN;
    this.tevPeasant = tevPeasant;
    this.tevVariety = tevVariety;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelecttwoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater does not resolve the root's layout params against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelecttwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching is requested, so parent only supplies matching layout
    // params and the addView below does the attach; parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_selecttwo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws after the root has already been added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySelecttwoBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    // Each lookup overwrites id before searching, so a null result leaves id holding the id that
    // failed; if amount_view and bdamount_view are found but btn_cz is not, id equals R.id.btn_cz
    // at the throw.
    missingId: {
      id = R.id.amount_view;
      AmountView amountView = ViewBindings.findChildViewById(rootView, id);
      if (amountView == null) {
        break missingId;
      }

      id = R.id.bdamount_view;
      BdAmountView bdamountView = ViewBindings.findChildViewById(rootView, id);
      if (bdamountView == null) {
        break missingId;
      }

      id = R.id.btn_cz;
      Button btnCz = ViewBindings.findChildViewById(rootView, id);
      if (btnCz == null) {
        break missingId;
      }

      id = R.id.btn_set;
      Button btnSet = ViewBindings.findChildViewById(rootView, id);
      if (btnSet == null) {
        break missingId;
      }

      id = R.id.edt_price;
      EditTextView edtPrice = ViewBindings.findChildViewById(rootView, id);
      if (edtPrice == null) {
        break missingId;
      }

      id = R.id.edt_weight;
      EditTextView edtWeight = ViewBindings.findChildViewById(rootView, id);
      if (edtWeight == null) {
        break missingId;
      }

      id = R.id.list_peasant;
      RecyclerView listPeasant = ViewBindings.findChildViewById(rootView, id);
      if (listPeasant == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radio_to;
      RadioButton radioTo = ViewBindings.findChildViewById(rootView, id);
      if (radioTo == null) {
        break missingId;
      }

      id = R.id.radio_tom;
      RadioButton radioTom = ViewBindings.findChildViewById(rootView, id);
      if (radioTom == null) {
        break missingId;
      }

      id = R.id.radio_ye;
      RadioButton radioYe = ViewBindings.findChildViewById(rootView, id);
      if (radioYe == null) {
        break missingId;
      }

      id = R.id.radio_ye1;
      RadioButton radioYe1 = ViewBindings.findChildViewById(rootView, id);
      if (radioYe1 == null) {
        break missingId;
      }

      id = R.id.switch_peeling;
      Switch switchPeeling = ViewBindings.findChildViewById(rootView, id);
      if (switchPeeling == null) {
        break missingId;
      }

      id = R.id.tev_dw;
      TextView tevDw = ViewBindings.findChildViewById(rootView, id);
      if (tevDw == null) {
        break missingId;
      }

      id = R.id.tev_n;
      TextView tevN = ViewBindings.findChildViewById(rootView, id);
      if (tevN == null) {
        break missingId;
      }

      id = R.id.tev_peasant;
      TextView tevPeasant = ViewBindings.findChildViewById(rootView, id);
      if (tevPeasant == null) {
        break missingId;
      }

      id = R.id.tev_variety;
      TextView tevVariety = ViewBindings.findChildViewById(rootView, id);
      if (tevVariety == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the cast throws ClassCastException if
      // the root is not a RelativeLayout.
      return new ActivitySelecttwoBinding((RelativeLayout) rootView, amountView, bdamountView,
          btnCz, btnSet, edtPrice, edtWeight, listPeasant, radioGroup, radioTo, radioTom, radioYe,
          radioYe1, switchPeeling, tevDw, tevN, tevPeasant, tevVariety, titleBar);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the layout id instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
