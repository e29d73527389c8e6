/*
 * Binds the item_fill layout by plain view lookup. bind finds six divider views and twelve label
 * and value text views under a ConstraintLayout root and hands them to the constructor, which only
 * stores them. inflate creates the layout and then delegates to bind, so both entry points run the
 * same checks. A missing child stops binding with a NullPointerException naming that view's
 * resource, and no partial object is returned.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.cyvatro.rabex.R;

public final class ItemFillBinding {

    /**
     * This is the same object passed to bind, cast to ConstraintLayout, and getRoot returns it.
     */
    public final ConstraintLayout rootView;

    public final View divider3;
    public final View divider5;
    public final View divider6;
    public final View divider7;
    public final View divider8;
    public final View divider9;

    public final AppCompatTextView filledLabel;
    public final AppCompatTextView filledValue;
    public final AppCompatTextView phiLabel;
    public final AppCompatTextView phiValue;
    public final AppCompatTextView priceLabel;
    public final AppCompatTextView priceValue;
    public final AppCompatTextView roleLabel;
    public final AppCompatTextView roleValue;
    public final AppCompatTextView timeLabel;
    public final AppCompatTextView timeValue;
    public final AppCompatTextView totalLabel;
    public final AppCompatTextView totalValue;

    /**
     * Only stores references and does no lookup or check, so calling it directly skips the
     * missing-view guarantee that bind gives.
     */
    public ItemFillBinding(
            ConstraintLayout rootView,
            View divider3,
            View divider5,
            View divider6,
            View divider7,
            View divider8,
            View divider9,
            AppCompatTextView filledLabel,
            AppCompatTextView filledValue,
            AppCompatTextView phiLabel,
            AppCompatTextView phiValue,
            AppCompatTextView priceLabel,
            AppCompatTextView priceValue,
            AppCompatTextView roleLabel,
            AppCompatTextView roleValue,
            AppCompatTextView timeLabel,
            AppCompatTextView timeValue,
            AppCompatTextView totalLabel,
            AppCompatTextView totalValue
    ) {
        this.rootView = rootView;
        this.divider3 = divider3;
        this.divider5 = divider5;
        this.divider6 = divider6;
        this.divider7 = divider7;
        this.divider8 = divider8;
        this.divider9 = divider9;

        this.filledLabel = filledLabel;
        this.filledValue = filledValue;
        this.phiLabel = phiLabel;
        this.phiValue = phiValue;
        this.priceLabel = priceLabel;
        this.priceValue = priceValue;
        this.roleLabel = roleLabel;
        this.roleValue = roleValue;
        this.timeLabel = timeLabel;
        this.timeValue = timeValue;
        this.totalLabel = totalLabel;
        this.totalValue = totalValue;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * root must be a ConstraintLayout, or the cast in the final return throws ClassCastException,
     * but only after all eighteen lookups have passed.
     */
    public static ItemFillBinding bind(View root) {
        // Each lookup assigns id inline, so when a result is null, missingView receives the id
        // that just failed and not an earlier one.
        int id;

        // Lookups search under root in declaration order, so if both divider3 and tvTotalValue are
        // missing, the exception names divider3.
        View divider3 = ViewBindings.findChildViewById(root, id = R.id.divider3);
        if (divider3 == null) throw missingView(root, id);

        View divider5 = ViewBindings.findChildViewById(root, id = R.id.divider5);
        if (divider5 == null) throw missingView(root, id);

        View divider6 = ViewBindings.findChildViewById(root, id = R.id.divider6);
        if (divider6 == null) throw missingView(root, id);

        View divider7 = ViewBindings.findChildViewById(root, id = R.id.divider7);
        if (divider7 == null) throw missingView(root, id);

        View divider8 = ViewBindings.findChildViewById(root, id = R.id.divider8);
        if (divider8 == null) throw missingView(root, id);

        View divider9 = ViewBindings.findChildViewById(root, id = R.id.divider9);
        if (divider9 == null) throw missingView(root, id);

        // The cast runs before the null check: a null result passes the cast and is reported as
        // missing, while a view of another type throws ClassCastException instead.
        AppCompatTextView filledLabel = (AppCompatTextView) ViewBindings.findChildViewById(root, id = R.id.tvFilledLabel);
        if (filledLabel == null) throw missingView(root, id);

        AppCompatTextView filledValue = (AppCompatTextView) ViewBindings.findChildViewById(root, id = R.id.tvFilledValue);
        if (filledValue == null) throw missingView(root, id);

        AppCompatTextView phiLabel = (AppCompatTextView) ViewBindings.findChildViewById(root, id = R.id.tvPhiLabel);
        if (phiLabel == null) throw missingView(root, id);

        AppCompatTextView phiValue = (AppCompatTextView) ViewBindings.findChildViewById(root, id = R.id.tvPhiValue);
        if (phiValue == null) throw missingView(root, id);

        AppCompatTextView priceLabel = (AppCompatTextView) ViewBindings.findChildViewById(root, id = R.id.tvPriceLabel);
        if (priceLabel == null) throw missingView(root, id);

        AppCompatTextView priceValue = (AppCompatTextView) ViewBindings.findChildViewById(root, id = R.id.tvPriceValue);
        if (priceValue == null) throw missingView(root, id);

        AppCompatTextView roleLabel = (AppCompatTextView) ViewBindings.findChildViewById(root, id = R.id.tvRoleLabel);
        if (roleLabel == null) throw missingView(root, id);

        AppCompatTextView roleValue = (AppCompatTextView) ViewBindings.findChildViewById(root, id = R.id.tvRoleValue);
        if (roleValue == null) throw missingView(root, id);

        AppCompatTextView timeLabel = (AppCompatTextView) ViewBindings.findChildViewById(root, id = R.id.tvTimeLabel);
        if (timeLabel == null) throw missingView(root, id);

        AppCompatTextView timeValue = (AppCompatTextView) ViewBindings.findChildViewById(root, id = R.id.tvTimeValue);
        if (timeValue == null) throw missingView(root, id);

        AppCompatTextView totalLabel = (AppCompatTextView) ViewBindings.findChildViewById(root, id = R.id.tvTotalLabel);
        if (totalLabel == null) throw missingView(root, id);

        AppCompatTextView totalValue = (AppCompatTextView) ViewBindings.findChildViewById(root, id = R.id.tvTotalValue);
        if (totalValue == null) throw missingView(root, id);

        return new ItemFillBinding(
                (ConstraintLayout) root,
                divider3,
                divider5,
                divider6,
                divider7,
                divider8,
                divider9,
                filledLabel,
                filledValue,
                phiLabel,
                phiValue,
                priceLabel,
                priceValue,
                roleLabel,
                roleValue,
                timeLabel,
                timeValue,
                totalLabel,
                totalValue
        );
    }

    /**
     * The exception is returned rather than thrown so each caller can write throw
     * missingView(...), letting the compiler see that the branch ends; the message carries the
     * full package:type/entry name from getResourceName.
     */
    private static NullPointerException missingView(View root, int viewId) {
        String resourceName = root.getResources().getResourceName(viewId);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Inflates with attachToParent false even when attaching, so inflate returns the new row
     * itself rather than parent, and then adds it; parent still supplies layout params and must be
     * non-null when attachToParent is true.
     */
    public static ItemFillBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_fill, parent, false);
        if (attachToParent) parent.addView(root);
        // bind runs after addView, so a missing view throws with the row already attached to
        // parent.
        return bind(root);
    }
}
