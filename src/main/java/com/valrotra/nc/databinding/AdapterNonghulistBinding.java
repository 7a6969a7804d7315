/*
 * Gives typed references to the views of the adapter_nonghulist layout: a RelativeLayout section,
 * six text views and a plain View. Both inflate overloads create the view tree and send it through
 * bind. bind checks eight ids in order, fills a local for each and, once all are found, passes
 * them to the private constructor. If any is absent, the block breaks out and an exception names
 * the first missing id. Every field is final and set once, from that single bind call.
 */
package com.valrotra.nc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrotra.nc.R;

public final class AdapterNonghulistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout RelaHis;

  @NonNull
  public final TextView reCard;

  @NonNull
  public final TextView rePrint;

  @NonNull
  public final TextView reReduce;

  @NonNull
  public final TextView tevId;

  @NonNull
  public final TextView tevName;

  @NonNull
  public final TextView tevPinzhi;

  @NonNull
  public final View vieBott;

  private AdapterNonghulistBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout RelaHis, @NonNull TextView reCard, @NonNull TextView rePrint,
      @NonNull TextView reReduce, @NonNull TextView tevId, @NonNull TextView tevName,
      @NonNull TextView tevPinzhi, @NonNull View vieBott) {
    this.rootView = rootView;
    this.RelaHis = RelaHis;
    this.reCard = reCard;
    this.rePrint = rePrint;
    this.reReduce = reReduce;
    this.tevId = tevId;
    this.tevName = tevName;
    this.tevPinzhi = tevPinzhi;
    this.vieBott = vieBott;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterNonghulistBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment; the caller attaches getRoot() wherever it is
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterNonghulistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed without attaching so the inflated root keeps parent-derived layout
    // parameters; a true attachToParent with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.adapter_nonghulist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterNonghulistBinding bind(@NonNull View rootView) {
    // Each lookup records its id first; a missing view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.Rela_his;
      RelativeLayout RelaHis = ViewBindings.findChildViewById(rootView, id);
      if (RelaHis == null) {
        break missingId;
      }

      id = R.id.re_card;
      // Assigned to TextView, so the layout must give re_card a TextView or a subclass; another
      // class fails with ClassCastException here rather than leaving the block.
      TextView reCard = ViewBindings.findChildViewById(rootView, id);
      if (reCard == null) {
        break missingId;
      }

      id = R.id.re_print;
      TextView rePrint = ViewBindings.findChildViewById(rootView, id);
      if (rePrint == null) {
        break missingId;
      }

      id = R.id.re_reduce;
      TextView reReduce = ViewBindings.findChildViewById(rootView, id);
      if (reReduce == null) {
        break missingId;
      }

      id = R.id.tev_id;
      TextView tevId = ViewBindings.findChildViewById(rootView, id);
      if (tevId == null) {
        break missingId;
      }

      id = R.id.tev_name;
      TextView tevName = ViewBindings.findChildViewById(rootView, id);
      if (tevName == null) {
        break missingId;
      }

      id = R.id.tev_pinzhi;
      TextView tevPinzhi = ViewBindings.findChildViewById(rootView, id);
      if (tevPinzhi == null) {
        break missingId;
      }

      id = R.id.vie_bott;
      // The last check; since the local is a plain View, only a missing id can fail it, not a
      // class mismatch.
      View vieBott = ViewBindings.findChildViewById(rootView, id);
      if (vieBott == null) {
        break missingId;
      }

      // All eight views exist at this point; the root cast requires the layout's top element to be
      // a RelativeLayout.
      return new AdapterNonghulistBinding((RelativeLayout) rootView, RelaHis, reCard, rePrint,
          reReduce, tevId, tevName, tevPinzhi, vieBott);
    }
    // id keeps the value of the failed lookup, for example R.id.tev_pinzhi if only that view is
    // missing, which appears in the message as com.valrotra.nc:id/tev_pinzhi.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
