/*
 * Holds direct references to the views of the open-orders filter bottom sheet: a title, order-type
 * and market captions, an all/buy/sell radio group, a market spinner inside its layout, and cancel
 * and confirm buttons. inflate creates the layout unattached, adds it to the parent if asked, and
 * then passes it to bind. bind looks up each required child by id and builds the holder only when
 * all eleven are found. No state is kept beyond these final references.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cyvatro.rabex.R;

import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and is assigned once in the constructor. Callers read the fields directly.
 */
public final class OpenOrdersFilterBottomSheetBinding {
    public final RadioButton allRadioButton;
    public final RadioButton buyRadioButton;
    public final AppCompatTextView cancelButton;
    public final AppCompatTextView confirmButton;
    public final RadioGroup radioGroup;
    /**
     * The root is the inflated view itself, not a child that is looked up by id.
     */
    public final ConstraintLayout root;
    public final LinearLayout marketLayout;
    public final AppCompatTextView orderTypeText;
    public final AppCompatTextView selectMarketText;
    public final AppCompatSpinner marketSpinner;
    public final RadioButton sellRadioButton;
    public final AppCompatTextView titleText;

    /**
     * The constructor does no checks of its own; bind is what ensures every argument is non-null.
     */
    public OpenOrdersFilterBottomSheetBinding(
            ConstraintLayout root,
            AppCompatTextView cancelButton,
            AppCompatTextView confirmButton,
            LinearLayout marketLayout,
            RadioButton allRadioButton,
            RadioButton buyRadioButton,
            RadioButton sellRadioButton,
            RadioGroup radioGroup,
            AppCompatSpinner marketSpinner,
            AppCompatTextView orderTypeText,
            AppCompatTextView selectMarketText,
            AppCompatTextView titleText) {
        this.root = root;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.marketLayout = marketLayout;
        this.allRadioButton = allRadioButton;
        this.buyRadioButton = buyRadioButton;
        this.sellRadioButton = sellRadioButton;
        this.radioGroup = radioGroup;
        this.marketSpinner = marketSpinner;
        this.orderTypeText = orderTypeText;
        this.selectMarketText = selectMarketText;
        this.titleText = titleText;
    }

    /**
     * Lookups run in a fixed order and stop at the first null. id always holds the id of the last
     * lookup tried, so the exception names the view that failed. For example, if the market layout
     * is absent, id is still R.id.market_layout when the chain falls through.
     */
    public static OpenOrdersFilterBottomSheetBinding bind(View view) {
        int id = R.id.btn_cancel;
        // A view of the wrong class fails this cast with ClassCastException and never reaches the
        // null check.
        AppCompatTextView cancelButton = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
        if (cancelButton != null) {
            id = R.id.btn_confirm;
            AppCompatTextView confirmButton = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (confirmButton != null) {
                id = R.id.market_layout;
                LinearLayout marketLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                if (marketLayout != null) {
                    id = R.id.radio_button_all;
                    RadioButton allRadioButton = (RadioButton) ViewBindings.findChildViewById(view, id);
                    if (allRadioButton != null) {
                        id = R.id.radio_button_buy;
                        RadioButton buyRadioButton = (RadioButton) ViewBindings.findChildViewById(view, id);
                        if (buyRadioButton != null) {
                            id = R.id.radio_button_sell;
                            RadioButton sellRadioButton = (RadioButton) ViewBindings.findChildViewById(view, id);
                            if (sellRadioButton != null) {
                                id = R.id.radio_group;
                                RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(view, id);
                                if (radioGroup != null) {
                                    id = R.id.spinner_market_list;
                                    AppCompatSpinner marketSpinner = (AppCompatSpinner) ViewBindings.findChildViewById(view, id);
                                    if (marketSpinner != null) {
                                        id = R.id.txt_order_type;
                                        AppCompatTextView orderTypeText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                        if (orderTypeText != null) {
                                            id = R.id.txt_select_market;
                                            AppCompatTextView selectMarketText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                            if (selectMarketText != null) {
                                                id = R.id.txt_title;
                                                AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                if (titleText != null) {
                                                    // The root must be a ConstraintLayout. Any other
                                                    // root type throws ClassCastException here, even
                                                    // after every lookup has succeeded.
                                                    return new OpenOrdersFilterBottomSheetBinding((ConstraintLayout) view, cancelButton, confirmButton, marketLayout, allRadioButton, buyRadioButton, sellRadioButton, radioGroup, marketSpinner, orderTypeText, selectMarketText, titleText);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the numeric id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static OpenOrdersFilterBottomSheetBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root, which is what bind
        // expects, while the parent is still used to build layout params.
        View view = layoutInflater.inflate(R.layout.bottom_sheet_filter_open_orders, viewGroup, false);
        if (attachToParent) {
            // When attachToParent is true, viewGroup must be non-null, or addView throws.
            viewGroup.addView(view);
        }
        return bind(view);
    }

    public ConstraintLayout getRoot() {
        return this.root;
    }
}
