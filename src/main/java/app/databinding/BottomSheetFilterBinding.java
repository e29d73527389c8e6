/*
 * Inflates or wraps the layout R.layout.bottom_sheet_filter_history_orders and keeps final
 * references to its root and 18 child views: text views, two LinearLayouts, three RadioButtons in
 * a RadioGroup, and a spinner. inflate builds the view tree, adds it to the parent only when
 * asked, and passes the root to bind. bind looks up each child by id in a fixed order and hands
 * all of them to the constructor. If any lookup fails, bind throws a NullPointerException naming
 * that id, so every binding it returns has all fields non-null. The fields are set once, and the
 * class holds no other state.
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

public final class BottomSheetFilterBinding {

    /**
     * Top of the bound tree, returned by getRoot. bind gets it by casting the view it was given,
     * so it is the same object the caller passed in.
     */
    public final ConstraintLayout rootView;
    public final AppCompatTextView cancelButton;
    public final AppCompatTextView confirmButton;
    public final LinearLayout periodLayout;
    public final LinearLayout marketLayout;
    public final RadioButton allRadio;
    public final RadioButton buyRadio;
    public final RadioButton sellRadio;
    public final RadioGroup radioGroup;
    public final AppCompatSpinner marketSpinner;
    public final AppCompatTextView allText;
    public final AppCompatTextView endDateText;
    public final AppCompatTextView startDateText;
    public final AppCompatTextView lastSevenDaysText;
    public final AppCompatTextView lastThirtyDaysText;
    public final AppCompatTextView orderTypeText;
    public final AppCompatTextView selectMarketText;
    public final AppCompatTextView selectPeriodText;
    public final AppCompatTextView titleText;

    /**
     * Stores the views exactly as given, without null checks of its own. A caller other than bind
     * must supply non-null views in this parameter order. Many neighbouring parameters share a
     * type (three RadioButtons, many AppCompatTextViews), so a swapped pair compiles but
     * cross-wires the fields.
     */
    public BottomSheetFilterBinding(final ConstraintLayout rootView,
                                     final AppCompatTextView cancelButton,
                                     final AppCompatTextView confirmButton,
                                     final LinearLayout periodLayout,
                                     final LinearLayout marketLayout,
                                     final RadioButton allRadio,
                                     final RadioButton buyRadio,
                                     final RadioButton sellRadio,
                                     final RadioGroup radioGroup,
                                     final AppCompatSpinner marketSpinner,
                                     final AppCompatTextView allText,
                                     final AppCompatTextView endDateText,
                                     final AppCompatTextView startDateText,
                                     final AppCompatTextView lastSevenDaysText,
                                     final AppCompatTextView lastThirtyDaysText,
                                     final AppCompatTextView orderTypeText,
                                     final AppCompatTextView selectMarketText,
                                     final AppCompatTextView selectPeriodText,
                                     final AppCompatTextView titleText) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.periodLayout = periodLayout;
        this.marketLayout = marketLayout;
        this.allRadio = allRadio;
        this.buyRadio = buyRadio;
        this.sellRadio = sellRadio;
        this.radioGroup = radioGroup;
        this.marketSpinner = marketSpinner;
        this.allText = allText;
        this.endDateText = endDateText;
        this.startDateText = startDateText;
        this.lastSevenDaysText = lastSevenDaysText;
        this.lastThirtyDaysText = lastThirtyDaysText;
        this.orderTypeText = orderTypeText;
        this.selectMarketText = selectMarketText;
        this.selectPeriodText = selectPeriodText;
        this.titleText = titleText;
    }

    public static BottomSheetFilterBinding bind(final View rootView) {
        // The first required child view that is missing is reported by its resource name.
        int id;
        // Every lookup that returns null breaks out of this labelled block and skips the return
        // inside it. So control reaches the throw after the block only when a view is missing, and
        // only for the first one missing.
        missingId:
        {
            // id is reassigned before each lookup, so after a break it still holds the id that
            // failed. For example, if btn_cancel is found but btn_confirm is absent, the break at
            // the second check leaves id equal to R.id.btn_confirm, and the error names that view.
            id = R.id.btn_cancel;
            // ViewBindings.findChildViewById returns null when no view below rootView carries the
            // id. A non-null result is then cast to the declared type, so a layout that gives this
            // id to a different widget class throws ClassCastException instead.
            AppCompatTextView cancelButton = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.btn_confirm;
            AppCompatTextView confirmButton = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.layout_period;
            LinearLayout periodLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (periodLayout == null) {
                break missingId;
            }

            id = R.id.market_layout;
            LinearLayout marketLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (marketLayout == null) {
                break missingId;
            }

            id = R.id.radio_button_all;
            RadioButton allRadio = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (allRadio == null) {
                break missingId;
            }

            id = R.id.radio_button_buy;
            RadioButton buyRadio = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (buyRadio == null) {
                break missingId;
            }

            id = R.id.radio_button_sell;
            RadioButton sellRadio = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (sellRadio == null) {
                break missingId;
            }

            id = R.id.radio_group;
            RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
            if (radioGroup == null) {
                break missingId;
            }

            id = R.id.spinner_market_list;
            AppCompatSpinner marketSpinner = (AppCompatSpinner) ViewBindings.findChildViewById(rootView, id);
            if (marketSpinner == null) {
                break missingId;
            }

            id = R.id.txt_all;
            AppCompatTextView allText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (allText == null) {
                break missingId;
            }

            id = R.id.txt_input_end_date;
            AppCompatTextView endDateText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (endDateText == null) {
                break missingId;
            }

            id = R.id.txt_input_start_date;
            AppCompatTextView startDateText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (startDateText == null) {
                break missingId;
            }

            id = R.id.txt_last_seven_days;
            AppCompatTextView lastSevenDaysText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (lastSevenDaysText == null) {
                break missingId;
            }

            id = R.id.txt_last_thirty_days;
            AppCompatTextView lastThirtyDaysText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (lastThirtyDaysText == null) {
                break missingId;
            }

            id = R.id.txt_order_type;
            AppCompatTextView orderTypeText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (orderTypeText == null) {
                break missingId;
            }

            id = R.id.txt_select_market;
            AppCompatTextView selectMarketText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (selectMarketText == null) {
                break missingId;
            }

            id = R.id.txt_select_period;
            AppCompatTextView selectPeriodText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (selectPeriodText == null) {
                break missingId;
            }

            id = R.id.txt_title;
            AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Reached only when all 18 lookups succeeded. The root cast requires the layout's top
            // view to be a ConstraintLayout. It runs after the child lookups, so a wrong root type
            // throws ClassCastException here rather than the missing-view error.
            return new BottomSheetFilterBinding((ConstraintLayout) rootView, cancelButton,
                    confirmButton, periodLayout, marketLayout, allRadio, buyRadio, sellRadio,
                    radioGroup, marketSpinner, allText, endDateText, startDateText,
                    lastSevenDaysText, lastThirtyDaysText, orderTypeText, selectMarketText,
                    selectPeriodText, titleText);
        }
        // getResourceName turns the numeric id into the full package:type/entry form, so a missing
        // cancel button is reported by a name ending in id/btn_cancel. The local name matches the
        // block label without conflict, because Java keeps labels and variables apart.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static BottomSheetFilterBinding inflate(final LayoutInflater inflater,
                                                   final ViewGroup parent,
                                                   final boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching. The parent then only supplies
        // layout params, and inflate returns the new root rather than the parent, which is the
        // view bind needs.
        final View root = inflater.inflate(R.layout.bottom_sheet_filter_history_orders, parent,
                false);
        // When attachToParent is true, parent must be non-null or addView throws. When it is
        // false, parent may be null, and the root is returned unattached for the caller to place.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so a missing child view throws only after the root is already
        // inside parent.
        return bind(root);
    }

    /**
     * Returns the root stored at construction, the view a caller places on screen.
     */
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
