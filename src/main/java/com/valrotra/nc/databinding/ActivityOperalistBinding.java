/*
 * Binds the activity_operalist layout, whose views include a nested ViewRecyclerBinding for an
 * included layout next to plain text views and a title bar. The inflate overloads create the
 * layout and delegate to bind. bind finds the included root, wraps it with
 * ViewRecyclerBinding.bind, and then checks the remaining four ids in order. It throws naming the
 * first id it could not find.
 */
package com.valrotra.nc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.valrotra.nc.R;

public final class ActivityOperalistBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * This is a nested binding object, not a raw view; the included layout's children are reached
     * through it.
     */
    @NonNull
    public final ViewRecyclerBinding recyc;

    @NonNull
    public final LinearLayout relaContent;

    @NonNull
    public final TextView tevCurprice;

    @NonNull
    public final TextView tevDate;

    @NonNull
    public final TitleBar titleBar;

    private ActivityOperalistBinding(@NonNull LinearLayout rootView, @NonNull ViewRecyclerBinding recyc,
                                     @NonNull LinearLayout relaContent, @NonNull TextView tevCurprice,
                                     @NonNull TextView tevDate, @NonNull TitleBar titleBar) {
        this.rootView = rootView;
        this.recyc = recyc;
        this.relaContent = relaContent;
        this.tevCurprice = tevCurprice;
        this.tevDate = tevDate;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The root is left detached, so the caller must attach it.
     */
    @NonNull
    public static ActivityOperalistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; otherwise addView fails on it.
     */
    @NonNull
    public static ActivityOperalistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_operalist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOperalistBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.recyc;
            // Typed as plain View because it is only passed on to the nested binding's bind.
            View recyc = ViewBindings.findChildViewById(rootView, id);
            if (recyc == null) {
                break missingId;
            }
            // The nested bind runs before rela_content and the later ids are checked, so if it
            // throws, that exception escapes instead of this method's message.
            ViewRecyclerBinding binding_recyc = ViewRecyclerBinding.bind(recyc);

            id = R.id.rela_content;
            LinearLayout relaContent = ViewBindings.findChildViewById(rootView, id);
            if (relaContent == null) {
                break missingId;
            }

            id = R.id.tev_curprice;
            TextView tevCurprice = ViewBindings.findChildViewById(rootView, id);
            if (tevCurprice == null) {
                break missingId;
            }

            id = R.id.tev_date;
            TextView tevDate = ViewBindings.findChildViewById(rootView, id);
            if (tevDate == null) {
                break missingId;
            }

            id = R.id.titleBar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            // Casts the root to LinearLayout, which throws ClassCastException for a root of
            // another type.
            return new ActivityOperalistBinding((LinearLayout) rootView, binding_recyc, relaContent, tevCurprice,
                    tevDate, titleBar);
        }
        // The message names the first missing id in lookup order, after getResourceName resolves
        // it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
