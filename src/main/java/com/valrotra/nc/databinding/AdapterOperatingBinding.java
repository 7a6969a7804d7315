/*
 * Gives typed access to the ten views of the adapter_operating layout, whose root is a
 * LinearLayout rather than the RelativeLayout used by the other list-item bindings. inflate builds
 * the view tree from the layout and passes it to bind. bind resolves each required id in turn and
 * assembles the binding only when all ten are present. The first absent view stops the lookups
 * with an exception naming its id. The binding adds no state beyond these final references.
 */
package com.valrotra.nc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrotra.nc.R;
import com.valrotra.nc.view.EditTextView;

public final class AdapterOperatingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout RelaHis;

  @NonNull
  public final EditTextView edtNum1;

  @NonNull
  public final EditTextView edtNum2;

  @NonNull
  public final ImageView imgView;

  @NonNull
  public final ImageButton imgbtnDele;

  @NonNull
  public final LinearLayout linLeibie;

  @NonNull
  public final LinearLayout line2;

  @NonNull
  public final LinearLayout linela;

  @NonNull
  public final TextView tevId;

  @NonNull
  public final TextView tvSelectText;

  private AdapterOperatingBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout RelaHis, @NonNull EditTextView edtNum1,
      @NonNull EditTextView edtNum2, @NonNull ImageView imgView,
      @NonNull ImageButton imgbtnDele, @NonNull LinearLayout linLeibie,
      @NonNull LinearLayout line2, @NonNull LinearLayout linela, @NonNull TextView tevId,
      @NonNull TextView tvSelectText) {
    this.rootView = rootView;
    this.RelaHis = RelaHis;
    this.edtNum1 = edtNum1;
    this.edtNum2 = edtNum2;
    this.imgView = imgView;
    this.imgbtnDele = imgbtnDele;
    this.linLeibie = linLeibie;
    this.line2 = line2;
    this.linela = linela;
    this.tevId = tevId;
    this.tvSelectText = tvSelectText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterOperatingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with no attachment; the caller attaches the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterOperatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own LinearLayout root; parent is
    // used for layout parameters and, if attachToParent is true, must be non-null for addView.
    View root = inflater.inflate(R.layout.adapter_operating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterOperatingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first; a missing view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.Rela_his;
      // Rela_his is assigned to RelativeLayout here even though the root is a LinearLayout; each
      // lookup's declared type must match the class the layout gives that id.
      RelativeLayout RelaHis = ViewBindings.findChildViewById(rootView, id);
      if (RelaHis == null) {
        break missingId;
      }

      id = R.id.edt_num1;
      EditTextView edtNum1 = ViewBindings.findChildViewById(rootView, id);
      if (edtNum1 == null) {
        break missingId;
      }

      id = R.id.edt_num2;
      EditTextView edtNum2 = ViewBindings.findChildViewById(rootView, id);
      if (edtNum2 == null) {
        break missingId;
      }

      id = R.id.img_view;
      ImageView imgView = ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.imgbtn_dele;
      ImageButton imgbtnDele = ViewBindings.findChildViewById(rootView, id);
      if (imgbtnDele == null) {
        break missingId;
      }

      id = R.id.lin_leibie;
      // Three LinearLayout lookups follow; a missing lin_leibie stops the checks before line2 and
      // linela are looked up.
      LinearLayout linLeibie = ViewBindings.findChildViewById(rootView, id);
      if (linLeibie == null) {
        break missingId;
      }

      id = R.id.line2;
      LinearLayout line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.linela;
      LinearLayout linela = ViewBindings.findChildViewById(rootView, id);
      if (linela == null) {
        break missingId;
      }

      id = R.id.tev_id;
      TextView tevId = ViewBindings.findChildViewById(rootView, id);
      if (tevId == null) {
        break missingId;
      }

      id = R.id.tv_select_text;
      // The tenth lookup; once it passes, every constructor argument below is non-null.
      TextView tvSelectText = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectText == null) {
        break missingId;
      }

      // The cast requires the top element of adapter_operating to be a LinearLayout; a
      // RelativeLayout root would fail here with ClassCastException.
      return new AdapterOperatingBinding((LinearLayout) rootView, RelaHis, edtNum1, edtNum2,
          imgView, imgbtnDele, linLeibie, line2, linela, tevId, tvSelectText);
    }
    // id names the failed lookup: with imgbtn_dele missing, the message ends with
    // com.valrotra.nc:id/imgbtn_dele.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
