/*
 * Binds the activity_operating_detailmodify layout, a RelativeLayout root with text views, two
 * EditTextView inputs, a LinearLayout and a title bar, to final fields. The inflate overloads
 * inflate the layout and hand the root to bind, which resolves seven ids in a fixed order. bind
 * returns a binding only when all seven are present; otherwise it throws naming the first missing
 * id. Nothing is mutable after construction.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.valrotra.nc.R;
import com.valrotra.nc.view.EditTextView;

public final class ActivityOperatingDetailmodifyBinding implements ViewBinding {
    /**
     * Layout root, typed as RelativeLayout because of the cast in bind.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * This view, along with edtPhone and edtZxprice, is declared as a plain TextView, so only
     * TextView methods are available through these fields, unlike edtZcnum and edtZxnum.
     */
    @NonNull
    public final TextView edtName;

    @NonNull
    public final TextView edtPhone;

    @NonNull
    public final EditTextView edtZcnum;

    @NonNull
    public final EditTextView edtZxnum;

    @NonNull
    public final TextView edtZxprice;

    @NonNull
    public final LinearLayout lineZilei;

    @NonNull
    public final TitleBar titleBar;

    /**
     * The constructor is private so instances come only from bind; it stores the references
     * without checks.
     */
    private ActivityOperatingDetailmodifyBinding(@NonNull RelativeLayout rootView, @NonNull TextView edtName,
                                                 @NonNull TextView edtPhone, @NonNull EditTextView edtZcnum,
                                                 @NonNull EditTextView edtZxnum, @NonNull TextView edtZxprice,
                                                 @NonNull LinearLayout lineZilei, @NonNull TitleBar titleBar) {
        this.rootView = rootView;
        this.edtName = edtName;
        this.edtPhone = edtPhone;
        this.edtZcnum = edtZcnum;
        this.edtZxnum = edtZxnum;
        this.edtZxprice = edtZxprice;
        this.lineZilei = lineZilei;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Leaves the root detached with no parent layout params; the caller must attach it.
     */
    @NonNull
    public static ActivityOperatingDetailmodifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A null parent is allowed only when attachToParent is false, because addView is called on
     * parent otherwise.
     */
    @NonNull
    public static ActivityOperatingDetailmodifyBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view equal to the layout root
        // needed by bind.
        View root = inflater.inflate(R.layout.activity_operating_detailmodify, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding comes after attachment, so a failure here leaves the view already added to
        // parent.
        return bind(root);
    }

    @NonNull
    public static ActivityOperatingDetailmodifyBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.edt_name;
            TextView edtName = ViewBindings.findChildViewById(rootView, id);
            if (edtName == null) {
                break missingId;
            }

            id = R.id.edt_phone;
            TextView edtPhone = ViewBindings.findChildViewById(rootView, id);
            if (edtPhone == null) {
                break missingId;
            }

            id = R.id.edt_zcnum;
            EditTextView edtZcnum = ViewBindings.findChildViewById(rootView, id);
            if (edtZcnum == null) {
                break missingId;
            }

            id = R.id.edt_zxnum;
            EditTextView edtZxnum = ViewBindings.findChildViewById(rootView, id);
            if (edtZxnum == null) {
                break missingId;
            }

            id = R.id.edt_zxprice;
            TextView edtZxprice = ViewBindings.findChildViewById(rootView, id);
            if (edtZxprice == null) {
                break missingId;
            }

            id = R.id.line_zilei;
            LinearLayout lineZilei = ViewBindings.findChildViewById(rootView, id);
            if (lineZilei == null) {
                break missingId;
            }

            id = R.id.titleBar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            // The cast throws ClassCastException when bind receives a root that is not a
            // RelativeLayout.
            return new ActivityOperatingDetailmodifyBinding((RelativeLayout) rootView, edtName, edtPhone, edtZcnum,
                    edtZxnum, edtZxprice, lineZilei, titleBar);
        }
        // getResourceName converts the failing id into its package:type/entry name, which is
        // appended to the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
