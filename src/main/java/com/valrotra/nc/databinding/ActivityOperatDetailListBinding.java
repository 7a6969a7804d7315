/*
 * Binds the activity_operat_detail_list layout, a LinearLayout root containing a RelativeLayout, a
 * RecyclerView, a title bar and several text views, to typed fields. The inflate overloads inflate
 * the layout and pass its root to bind. bind checks ten ids one by one and creates the instance
 * only when all are present. Otherwise it throws with the name of the first absent id. The fields
 * are final and set only by the private constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.valrotra.nc.R;

public final class ActivityOperatDetailListBinding implements ViewBinding {
    /**
     * Root view returned by getRoot; bind narrows it to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout RelaHis;

    /**
     * bind only finds this list; attaching an adapter and layout manager is left to the caller.
     */
    @NonNull
    public final RecyclerView listPeasant;

    @NonNull
    public final LinearLayout relaContent;

    @NonNull
    public final TextView tevJingzhong;

    @NonNull
    public final TextView tevJy;

    @NonNull
    public final TextView tevKc;

    @NonNull
    public final TextView tevName;

    @NonNull
    public final TextView tevPrice;

    @NonNull
    public final TextView tevStates;

    @NonNull
    public final TitleBar titleBar;

    /**
     * The constructor is private so that bind's null checks always come first; it only assigns the
     * arguments.
     */
    private ActivityOperatDetailListBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout RelaHis,
                                            @NonNull RecyclerView listPeasant, @NonNull LinearLayout relaContent,
                                            @NonNull TextView tevJingzhong, @NonNull TextView tevJy,
                                            @NonNull TextView tevKc, @NonNull TextView tevName,
                                            @NonNull TextView tevPrice, @NonNull TextView tevStates,
                                            @NonNull TitleBar titleBar) {
        this.rootView = rootView;
        this.RelaHis = RelaHis;
        this.listPeasant = listPeasant;
        this.relaContent = relaContent;
        this.tevJingzhong = tevJingzhong;
        this.tevJy = tevJy;
        this.tevKc = tevKc;
        this.tevName = tevName;
        this.tevPrice = tevPrice;
        this.tevStates = tevStates;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, leaving the root detached and ignoring its layout_ attributes
     * until the caller adds it somewhere.
     */
    @NonNull
    public static ActivityOperatDetailListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is needed whenever attachToParent is true, because it is used directly for
     * addView.
     */
    @NonNull
    public static ActivityOperatDetailListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout's top view, which is what bind
        // expects to cast.
        View root = inflater.inflate(R.layout.activity_operat_detail_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Attaching happens first, so a missing view throws after the root is already in parent.
        return bind(root);
    }

    @NonNull
    public static ActivityOperatDetailListBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.Rela_his;
            RelativeLayout RelaHis = ViewBindings.findChildViewById(rootView, id);
            if (RelaHis == null) {
                break missingId;
            }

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

            id = R.id.tev_jingzhong;
            TextView tevJingzhong = ViewBindings.findChildViewById(rootView, id);
            if (tevJingzhong == null) {
                break missingId;
            }

            id = R.id.tev_jy;
            TextView tevJy = ViewBindings.findChildViewById(rootView, id);
            if (tevJy == null) {
                break missingId;
            }

            id = R.id.tev_kc;
            TextView tevKc = ViewBindings.findChildViewById(rootView, id);
            if (tevKc == null) {
                break missingId;
            }

            id = R.id.tev_name;
            TextView tevName = ViewBindings.findChildViewById(rootView, id);
            if (tevName == null) {
                break missingId;
            }

            id = R.id.tev_price;
            TextView tevPrice = ViewBindings.findChildViewById(rootView, id);
            if (tevPrice == null) {
                break missingId;
            }

            id = R.id.tev_states;
            TextView tevStates = ViewBindings.findChildViewById(rootView, id);
            if (tevStates == null) {
                break missingId;
            }

            id = R.id.titleBar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            // If the root is not a LinearLayout, this cast throws ClassCastException.
            return new ActivityOperatDetailListBinding((LinearLayout) rootView, RelaHis, listPeasant, relaContent,
                    tevJingzhong, tevJy, tevKc, tevName, tevPrice, tevStates, titleBar);
        }
        // getResourceName gives the id's package:type/entry form for a readable message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
