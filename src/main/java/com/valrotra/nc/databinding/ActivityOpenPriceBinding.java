/*
 * Binds the views of the activity_open_price layout, a LinearLayout root holding a RecyclerView, a
 * title bar and several text views, to final fields. Both inflate overloads inflate the layout and
 * hand the root to bind, which looks up eleven children in declaration order. bind builds the
 * object only when every lookup succeeds; otherwise it throws naming the first missing id. The
 * fields are assigned once and never change.
 */
package com.valrotra.nc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.valrotra.nc.R;

public final class ActivityOpenPriceBinding implements ViewBinding {
    /**
     * Layout root, exposed through getRoot and typed as LinearLayout by the cast in bind.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Only located here; no adapter or layout manager is set, so the screen code must configure it
     * before it shows items.
     */
    @NonNull
    public final RecyclerView listPeasant;

    @NonNull
    public final LinearLayout relaContent;

    @NonNull
    public final TextView tevName;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView tvScan;

    @NonNull
    public final TextView tvSearch;

    @NonNull
    public final TextView tve1;

    @NonNull
    public final TextView tve2;

    @NonNull
    public final TextView tve3;

    @NonNull
    public final TextView tve4;

    @NonNull
    public final TextView tve5;

    /**
     * The constructor is private, so the only way to get an instance is through bind's checks; it
     * stores references without copying or validating them.
     */
    private ActivityOpenPriceBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView listPeasant,
                                     @NonNull LinearLayout relaContent, @NonNull TextView tevName,
                                     @NonNull TitleBar titleBar, @NonNull TextView tvScan,
                                     @NonNull TextView tvSearch, @NonNull TextView tve1, @NonNull TextView tve2,
                                     @NonNull TextView tve3, @NonNull TextView tve4, @NonNull TextView tve5) {
        this.rootView = rootView;
        this.listPeasant = listPeasant;
        this.relaContent = relaContent;
        this.tevName = tevName;
        this.titleBar = titleBar;
        this.tvScan = tvScan;
        this.tvSearch = tvSearch;
        this.tve1 = tve1;
        this.tve2 = tve2;
        this.tve3 = tve3;
        this.tve4 = tve4;
        this.tve5 = tve5;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The root stays unattached and gets no parent layout params, so the caller must install it.
     */
    @NonNull
    public static ActivityOpenPriceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent with a null parent fails at addView, so the flag needs a real
     * container.
     */
    @NonNull
    public static ActivityOpenPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root itself; addView is then
        // done explicitly when requested.
        View root = inflater.inflate(R.layout.activity_open_price, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // When attachToParent is true, the view is added before binding, so a bind failure still
        // leaves it in parent.
        return bind(root);
    }

    @NonNull
    public static ActivityOpenPriceBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.list_peasant;
            RecyclerView listPeasant = ViewBindings.findChildViewById(rootView, id);
            if (listPeasant == null) {
                break missingId;
            }

            id = R.id.rela_content;
            LinearLayout relaContent = ViewBindings.findChildViewById(rootView, id);
            if (relaContent == null) {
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

            id = R.id.tv_scan;
            TextView tvScan = ViewBindings.findChildViewById(rootView, id);
            if (tvScan == null) {
                break missingId;
            }

            id = R.id.tv_search;
            TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
            if (tvSearch == null) {
                break missingId;
            }

            // The five tve views are looked up one after another; when several are missing, the
            // lowest-numbered one is reported.
            id = R.id.tve1;
            TextView tve1 = ViewBindings.findChildViewById(rootView, id);
            if (tve1 == null) {
                break missingId;
            }

            id = R.id.tve2;
            TextView tve2 = ViewBindings.findChildViewById(rootView, id);
            if (tve2 == null) {
                break missingId;
            }

            id = R.id.tve3;
            TextView tve3 = ViewBindings.findChildViewById(rootView, id);
            if (tve3 == null) {
                break missingId;
            }

            id = R.id.tve4;
            TextView tve4 = ViewBindings.findChildViewById(rootView, id);
            if (tve4 == null) {
                break missingId;
            }

            id = R.id.tve5;
            TextView tve5 = ViewBindings.findChildViewById(rootView, id);
            if (tve5 == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the root is not a LinearLayout.
            return new ActivityOpenPriceBinding((LinearLayout) rootView, listPeasant, relaContent, tevName, titleBar,
                    tvScan, tvSearch, tve1, tve2, tve3, tve4, tve5);
        }
        // getResourceName converts the stored id into a readable package:type/entry name for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
