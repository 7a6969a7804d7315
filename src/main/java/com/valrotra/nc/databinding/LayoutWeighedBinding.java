/*
 * Wraps the inflated R.layout.layout_weighed tree in an object whose public final fields hold its
 * nineteen child views, so callers reach them without repeated lookups. Callers get an instance
 * from inflate, which inflates the layout and hands the root to bind, or by calling bind directly
 * on a tree that is already inflated. bind finds every child by id in a fixed order and stops at
 * the first one missing, throwing with its resource name. It builds an instance only once all
 * nineteen are found. Instances hold no state beyond these references, which never change after
 * construction.
 */
package com.valrotra.nc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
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

import com.valrotra.nc.R;
import com.valrotra.nc.view.AmountView;
import com.valrotra.nc.view.BdAmountView;
import com.valrotra.nc.view.EditTextView;

public final class LayoutWeighedBinding implements ViewBinding {
  /**
   * The root passed to bind, kept private and reached only through getRoot; the layout's top
   * element must be a LinearLayout or the cast in bind fails.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field below is set once by the private constructor and is non-null, because
   * bind checks every lookup before constructing.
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
  public final EditTextView edtPeasant;

  @NonNull
  public final EditTextView edtPrice;

  @NonNull
  public final EditTextView edtWeight;

  @NonNull
  public final LinearLayout lineContent;

  @NonNull
  public final RecyclerView listPeasant;

  @NonNull
  public final RelativeLayout mainTopSearch;

  @NonNull
  public final RadioButton radioAll;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioOth;

  @NonNull
  public final TextView tevData;

  @NonNull
  public final TextView tevPrice;

  @NonNull
  public final TextView tevQuality;

  @NonNull
  public final TextView tevTitle1;

  @NonNull
  public final TextView tevVariety;

  @NonNull
  public final ImageView vieSearch;

  /**
   * Private, so bind is the only way to create an instance; it stores each argument as given and
   * does no checks of its own.
   */
  private LayoutWeighedBinding(@NonNull LinearLayout rootView, @NonNull AmountView amountView,
      @NonNull BdAmountView bdamountView, @NonNull Button btnCz, @NonNull Button btnSet,
      @NonNull EditTextView edtPeasant, @NonNull EditTextView edtPrice,
      @NonNull EditTextView edtWeight, @NonNull LinearLayout lineContent,
      @NonNull RecyclerView listPeasant, @NonNull RelativeLayout mainTopSearch,
      @NonNull RadioButton radioAll, @NonNull RadioGroup radioGroup, @NonNull RadioButton radioOth,
      @NonNull TextView tevData, @NonNull TextView tevPrice, @NonNull TextView tevQuality,
      @NonNull TextView tevTitle1, @NonNull TextView tevVariety, @NonNull ImageView vieSearch) {
    this.rootView = rootView;
    this.amountView = amountView;
    this.bdamountView = bdamountView;
    this.btnCz = btnCz;
    this.btnSet = btnSet;
    this.edtPeasant = edtPeasant;
    this.edtPrice = edtPrice;
    this.edtWeight = edtWeight;
    this.lineContent = lineContent;
    this.listPeasant = listPeasant;
    this.mainTopSearch = mainTopSearch;
    this.radioAll = radioAll;
    this.radioGroup = radioGroup;
    this.radioOth = radioOth;
    this.tevData = tevData;
    this.tevPrice = tevPrice;
    this.tevQuality = tevQuality;
    this.tevTitle1 = tevTitle1;
    this.tevVariety = tevVariety;
    this.vieSearch = vieSearch;
  }

  /**
   * Returns the same LinearLayout that bind received, which after inflate is the freshly inflated
   * layout root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attachment, so the root gets no parent-derived
   * layout params at inflation and is returned detached.
   */
  @NonNull
  public static LayoutWeighedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to the inflater lets the root's layout attributes be read into params of the
   * parent's kind, while the false flag defers attaching. The addView below attaches it when
   * asked. parent must be non-null whenever attachToParent is true, or addView fails with a
   * NullPointerException.
   */
  @NonNull
  public static LayoutWeighedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_weighed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child under rootView with ViewBindings.findChildViewById, which returns
   * null for an id it cannot find. A view of the wrong widget type under a known id throws
   * ClassCastException at the assignment instead of reaching the missing-view path.
   */
  @NonNull
  public static LayoutWeighedBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // The labeled block acts as a single exit: each null check breaks out, which skips the return,
    // and control falls to the throw below with id still holding the id that failed.
    missingId: {
      // id is set before each lookup so that, at a break, it names the view that was missing. The
      // ids are checked in alphabetical order by name. With amount_view and bdamount_view present
      // and btn_cz absent, the exception names btn_cz and no later id is checked.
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

      id = R.id.edt_peasant;
      EditTextView edtPeasant = ViewBindings.findChildViewById(rootView, id);
      if (edtPeasant == null) {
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

      id = R.id.line_content;
      LinearLayout lineContent = ViewBindings.findChildViewById(rootView, id);
      if (lineContent == null) {
        break missingId;
      }

      id = R.id.list_peasant;
      RecyclerView listPeasant = ViewBindings.findChildViewById(rootView, id);
      if (listPeasant == null) {
        break missingId;
      }

      id = R.id.main_top_search;
      RelativeLayout mainTopSearch = ViewBindings.findChildViewById(rootView, id);
      if (mainTopSearch == null) {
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

      id = R.id.tev_data;
      TextView tevData = ViewBindings.findChildViewById(rootView, id);
      if (tevData == null) {
        break missingId;
      }

      id = R.id.tev_price;
      TextView tevPrice = ViewBindings.findChildViewById(rootView, id);
      if (tevPrice == null) {
        break missingId;
      }

      id = R.id.tev_quality;
      TextView tevQuality = ViewBindings.findChildViewById(rootView, id);
      if (tevQuality == null) {
        break missingId;
      }

      id = R.id.tev_title1;
      TextView tevTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tevTitle1 == null) {
        break missingId;
      }

      id = R.id.tev_variety;
      TextView tevVariety = ViewBindings.findChildViewById(rootView, id);
      if (tevVariety == null) {
        break missingId;
      }

      id = R.id.vie_search;
      ImageView vieSearch = ViewBindings.findChildViewById(rootView, id);
      if (vieSearch == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; the cast requires the layout root to be
      // a LinearLayout.
      return new LayoutWeighedBinding((LinearLayout) rootView, amountView, bdamountView, btnCz,
          btnSet, edtPeasant, edtPrice, edtWeight, lineContent, listPeasant, mainTopSearch,
          radioAll, radioGroup, radioOth, tevData, tevPrice, tevQuality, tevTitle1, tevVariety,
          vieSearch);
    }
    // getResourceName turns the numeric id into its full name in package:type/entry form for the
    // message; it throws Resources.NotFoundException if those resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing rather than by a null field, so no instance with an
    // absent view is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
