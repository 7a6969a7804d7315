/*
 * Holds direct references to the five child views of the adapter_operatinglist layout. inflate
 * creates the view tree and forwards it to bind, or bind can be called on a tree that already
 * exists. bind looks up each child by id in order and either returns an instance with all
 * references set or throws an exception naming the first missing id. The tree's RelativeLayout
 * root is available through getRoot.
 */
package com.valrotra.nc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrotra.nc.R;

/**
 * A view binding for layout {@code R.layout.adapter_operatinglist} (resource: {@code R.layout.adapter_operatinglist}).
 */
public final class AdapterOperatinglistBinding implements ViewBinding {

  @NonNull
  private final android.widget.RelativeLayout rootView;

  /**
   * Despite sharing the Rela_his id with other layouts, in this layout it is found and stored as a
   * LinearLayout; bind's lookup assigns it to that type.
   */
  @NonNull
  public final android.widget.LinearLayout RelaHis;

  @NonNull
  public final android.widget.TextView tevDate;

  @NonNull
  public final android.widget.TextView tevId;

  @NonNull
  public final android.widget.TextView tevName;

  @NonNull
  public final android.widget.TextView tevNum;

  /**
   * Reachable only through bind, which has already checked every argument. The four TextViews are
   * passed by position, so their order must match the parameter list.
   */
  private AdapterOperatinglistBinding(@NonNull android.widget.RelativeLayout rootView,
                                      @NonNull android.widget.LinearLayout RelaHis,
                                      @NonNull android.widget.TextView tevDate,
                                      @NonNull android.widget.TextView tevId,
                                      @NonNull android.widget.TextView tevName,
                                      @NonNull android.widget.TextView tevNum) {
    this.rootView = rootView;
    this.RelaHis = RelaHis;
    this.tevDate = tevDate;
    this.tevId = tevId;
    this.tevName = tevName;
    this.tevNum = tevNum;
  }

  @Override
  @NonNull
  public android.widget.RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterOperatinglistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterOperatinglistBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root itself, while the non-null
    // parent, if given, still supplies the root's layout params.
    View root = inflater.inflate(R.layout.adapter_operatinglist, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterOperatinglistBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so when a break exits this block, id names the first
    // absent view and the remaining lookups are skipped.
    missingId: {
      id = R.id.Rela_his;
      android.widget.LinearLayout RelaHis = ViewBindings.findChildViewById(rootView, id);
      if (RelaHis == null) {
        break missingId;
      }

      id = R.id.tev_date;
      android.widget.TextView tevDate = ViewBindings.findChildViewById(rootView, id);
      if (tevDate == null) {
        break missingId;
      }

      id = R.id.tev_id;
      android.widget.TextView tevId = ViewBindings.findChildViewById(rootView, id);
      if (tevId == null) {
        break missingId;
      }

      id = R.id.tev_name;
      android.widget.TextView tevName = ViewBindings.findChildViewById(rootView, id);
      if (tevName == null) {
        break missingId;
      }

      id = R.id.tev_num;
      android.widget.TextView tevNum = ViewBindings.findChildViewById(rootView, id);
      if (tevNum == null) {
        break missingId;
      }

      // Runs only after all five views were found. The cast to RelativeLayout throws
      // ClassCastException if the bound root has another type.
      return new AdapterOperatinglistBinding((android.widget.RelativeLayout) rootView, RelaHis,
          tevDate, tevId, tevName, tevNum);
    }
    // For example, if tev_num alone is absent, this yields "com.valrotra.nc:id/tev_num".
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the absent view as a NullPointerException whose message ends with the resource name
    // looked up just above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
