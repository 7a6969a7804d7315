/*
 * Binds the views of the activity_offer_jiaoy layout to typed final fields, so callers reach them
 * without repeated lookups. Both inflate overloads build the layout and pass its root to bind, and
 * bind can also be used alone on a root that was inflated elsewhere. bind resolves seventeen child
 * views in a fixed order. It constructs the binding only when every one is found, and otherwise
 * throws with the first id it could not find. Every field is assigned once in the private
 * constructor, and the instance keeps no other state.
 */
package com.valrotra.nc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.valrotra.nc.R;
import com.valrotra.nc.view.EditTextView;

public final class ActivityOfferJiaoyBinding implements ViewBinding {
    /**
     * Layout root, reachable only through getRoot; it is typed as RelativeLayout because bind
     * casts the inflated root to that class.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnSet;

    /**
     * Three of the inputs are the project's EditTextView type, so callers get that class's API
     * directly without casting.
     */
    @NonNull
    public final EditTextView edtPeeling;

    @NonNull
    public final EditTextView edtPrice;

    @NonNull
    public final EditTextView edtWeight;

    @NonNull
    public final RelativeLayout relaWeight;

    @NonNull
    public final TextView tevPeasant;

    @NonNull
    public final TextView tevPee;

    @NonNull
    public final TextView tevPeel1;

    @NonNull
    public final TextView tevQuality;

    @NonNull
    public final TextView tevTitle;

    @NonNull
    public final TextView tevTitle1;

    @NonNull
    public final TextView tevTitle2;

    @NonNull
    public final TextView tevVariety;

    /**
     * Title bar widget from the com.hjq.bar library, looked up like any other child.
     */
    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView tvTotalPrice;

    @NonNull
    public final TextView tvTotalWeight;

    @NonNull
    public final TextView tvWei;

    /**
     * The constructor is private, so instances come only from bind, which has already checked that
     * each argument is non-null; the constructor only stores the references.
     */
    private ActivityOfferJiaoyBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSet,
                                      @NonNull EditTextView edtPeeling, @NonNull EditTextView edtPrice,
                                      @NonNull EditTextView edtWeight, @NonNull RelativeLayout relaWeight,
                                      @NonNull TextView tevPeasant, @NonNull TextView tevPee,
                                      @NonNull TextView tevPeel1, @NonNull TextView tevQuality,
                                      @NonNull TextView tevTitle, @NonNull TextView tevTitle1,
                                      @NonNull TextView tevTitle2, @NonNull TextView tevVariety,
                                      @NonNull TitleBar titleBar, @NonNull TextView tvTotalPrice,
                                      @NonNull TextView tvTotalWeight, @NonNull TextView tvWei) {
        this.rootView = rootView;
        this.btnSet = btnSet;
        this.edtPeeling = edtPeeling;
        this.edtPrice = edtPrice;
        this.edtWeight = edtWeight;
        this.relaWeight = relaWeight;
        this.tevPeasant = tevPeasant;
        this.tevPee = tevPee;
        this.tevPeel1 = tevPeel1;
        this.tevQuality = tevQuality;
        this.tevTitle = tevTitle;
        this.tevTitle1 = tevTitle1;
        this.tevTitle2 = tevTitle2;
        this.tevVariety = tevVariety;
        this.titleBar = titleBar;
        this.tvTotalPrice = tvTotalPrice;
        this.tvTotalWeight = tvTotalWeight;
        this.tvWei = tvWei;
    }

    /**
     * Returns the same object bind received, narrowed to RelativeLayout, to meet the ViewBinding
     * contract.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Passing no parent leaves the root detached, and the layout_ attributes on its top element
     * get no container to apply to; the caller must add the root itself, for example through
     * setContentView.
     */
    @NonNull
    public static ActivityOfferJiaoyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it
     * directly.
     */
    @NonNull
    public static ActivityOfferJiaoyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // Inflating with attachToRoot false and adding the view by hand makes the returned object
        // the layout's own top view, which bind needs for its cast; a non-null parent only
        // supplies layout params here.
        View root = inflater.inflate(R.layout.activity_offer_jiaoy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the view is attached, so if a view is missing, the exception is thrown
        // while the root is already inside parent.
        return bind(root);
    }

    /**
     * Stores each id in id before its lookup, so the code after the labeled block knows exactly
     * which view was absent.
     */
    @NonNull
    public static ActivityOfferJiaoyBinding bind(@NonNull View rootView) {
        int id;
        // Each break skips the return and jumps to the error path; the block cannot end normally
        // because its last statement returns.
        missingId:
        {
            // The lookup order decides which id is reported: if both btn_set and tv_wei are
            // absent, only btn_set appears in the message.
            id = R.id.btn_set;
            Button btnSet = ViewBindings.findChildViewById(rootView, id);
            if (btnSet == null) {
                break missingId;
            }

            id = R.id.edt_peeling;
            EditTextView edtPeeling = ViewBindings.findChildViewById(rootView, id);
            if (edtPeeling == null) {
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

            id = R.id.rela_weight;
            RelativeLayout relaWeight = ViewBindings.findChildViewById(rootView, id);
            if (relaWeight == null) {
                break missingId;
            }

            id = R.id.tev_peasant;
            TextView tevPeasant = ViewBindings.findChildViewById(rootView, id);
            if (tevPeasant == null) {
                break missingId;
            }

            id = R.id.tev_pee;
            TextView tevPee = ViewBindings.findChildViewById(rootView, id);
            if (tevPee == null) {
                break missingId;
            }

            id = R.id.tev_peel1;
            TextView tevPeel1 = ViewBindings.findChildViewById(rootView, id);
            if (tevPeel1 == null) {
                break missingId;
            }

            id = R.id.tev_quality;
            TextView tevQuality = ViewBindings.findChildViewById(rootView, id);
            if (tevQuality == null) {
                break missingId;
            }

            id = R.id.tev_title;
            TextView tevTitle = ViewBindings.findChildViewById(rootView, id);
            if (tevTitle == null) {
                break missingId;
            }

            id = R.id.tev_title1;
            TextView tevTitle1 = ViewBindings.findChildViewById(rootView, id);
            if (tevTitle1 == null) {
                break missingId;
            }

            id = R.id.tev_title2;
            TextView tevTitle2 = ViewBindings.findChildViewById(rootView, id);
            if (tevTitle2 == null) {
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

            id = R.id.tv_total_price;
            TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalPrice == null) {
                break missingId;
            }

            id = R.id.tv_total_weight;
            TextView tvTotalWeight = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalWeight == null) {
                break missingId;
            }

            id = R.id.tv_wei;
            TextView tvWei = ViewBindings.findChildViewById(rootView, id);
            if (tvWei == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a RelativeLayout, for example when it
            // comes from a different layout.
            return new ActivityOfferJiaoyBinding((RelativeLayout) rootView, btnSet, edtPeeling, edtPrice, edtWeight,
                    relaWeight, tevPeasant, tevPee, tevPeel1, tevQuality, tevTitle, tevTitle1, tevTitle2, tevVariety,
                    titleBar, tvTotalPrice, tvTotalWeight, tvWei);
        }
        // getResourceName turns the numeric id into its package:type/entry name; this local String
        // can share the label's name because Java keeps labels and variables in separate
        // namespaces.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is reported as NullPointerException, and no partial binding is ever
        // returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
