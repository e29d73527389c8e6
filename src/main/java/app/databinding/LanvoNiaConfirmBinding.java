/*
 * Holds the views and the two variables of the P2P market-order confirm sheet. The layout comes
 * from inflate, and the order and form type go in through abstract setters that a concrete binding
 * implements. The constructor only stores the view references it is handed and binds nothing
 * itself. Callers inflate first, then set the order and form type, and can read both back through
 * the getters, which return the stored fields as they stand.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.ui.fragments.OrderSide;
import com.cyvatro.rabex.R;
import com.cyvatro.rabex.data.model.p2p.LanvoNiaBody;

/**
 * Base of the P2P market-order confirm sheet: order summary rows, the do-not-ask-again box and
 * the two buttons.
 */
public abstract class LanvoNiaConfirmBinding extends ViewDataBinding {
    /**
     * Every view field is final and assigned once in the constructor, so each reference stays tied
     * to the inflated layout for the binding's whole life.
     */
    public final androidx.appcompat.widget.AppCompatTextView btnCancel;
    public final androidx.appcompat.widget.AppCompatTextView btnConfirm;
    public final androidx.appcompat.widget.AppCompatCheckBox chkUseFaceId;
    public final android.view.View separateLine1;
    public final android.view.View separateLine2;
    public final android.view.View separateLine3;
    public final android.view.View separateLine4;
    public final android.view.View separateLine5;
    public final android.view.View separateLine6;
    public final androidx.appcompat.widget.AppCompatTextView titleAll;
    public final androidx.appcompat.widget.AppCompatTextView titleAmount;
    public final androidx.appcompat.widget.AppCompatTextView titleMarket;
    public final androidx.appcompat.widget.AppCompatTextView titleOrderType;
    public final androidx.appcompat.widget.AppCompatTextView titlePrice;
    public final androidx.appcompat.widget.AppCompatTextView txtAmount;
    public final androidx.appcompat.widget.AppCompatTextView txtAmountTitle;
    public final androidx.appcompat.widget.AppCompatTextView txtMarket;
    public final androidx.appcompat.widget.AppCompatTextView txtOrderType;
    public final androidx.appcompat.widget.AppCompatTextView txtSide;
    public final androidx.appcompat.widget.AppCompatTextView txtPrice;
    public final androidx.appcompat.widget.AppCompatTextView txtTitle;

    /**
     * mOrder is what getOrder returns; it stays null until a concrete binding stores a value.
     */
    @Nullable
    public LanvoNiaBody mOrder;
    /**
     * mAmountType is the field behind getFormType, so the form type and this name refer to the
     * same value.
     */
    @Nullable
    public OrderSide mAmountType;

    /**
     * The parameter order must match the order the concrete binding passes its views in; two views
     * of the same type swapped here would bind to the wrong fields with no error.
     */
    public LanvoNiaConfirmBinding(Object bindingComponent, View root, int localFieldCount, androidx.appcompat.widget.AppCompatTextView btnCancel, androidx.appcompat.widget.AppCompatTextView btnConfirm, androidx.appcompat.widget.AppCompatCheckBox chkUseFaceId, android.view.View separateLine1, android.view.View separateLine2, android.view.View separateLine3, android.view.View separateLine4, android.view.View separateLine5, android.view.View separateLine6, androidx.appcompat.widget.AppCompatTextView titleAll, androidx.appcompat.widget.AppCompatTextView titleAmount, androidx.appcompat.widget.AppCompatTextView titleMarket, androidx.appcompat.widget.AppCompatTextView titleOrderType, androidx.appcompat.widget.AppCompatTextView titlePrice, androidx.appcompat.widget.AppCompatTextView txtAmount, androidx.appcompat.widget.AppCompatTextView txtAmountTitle, androidx.appcompat.widget.AppCompatTextView txtMarket, androidx.appcompat.widget.AppCompatTextView txtOrderType, androidx.appcompat.widget.AppCompatTextView txtSide, androidx.appcompat.widget.AppCompatTextView txtPrice, androidx.appcompat.widget.AppCompatTextView txtTitle) {
        // localFieldCount goes to the base class, which sizes its tracking of observable fields by
        // it.
        super(bindingComponent, root, localFieldCount);
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.chkUseFaceId = chkUseFaceId;
        this.separateLine1 = separateLine1;
        this.separateLine2 = separateLine2;
        this.separateLine3 = separateLine3;
        this.separateLine4 = separateLine4;
        this.separateLine5 = separateLine5;
        this.separateLine6 = separateLine6;
        this.titleAll = titleAll;
        this.titleAmount = titleAmount;
        this.titleMarket = titleMarket;
        this.titleOrderType = titleOrderType;
        this.titlePrice = titlePrice;
        this.txtAmount = txtAmount;
        this.txtAmountTitle = txtAmountTitle;
        this.txtMarket = txtMarket;
        this.txtOrderType = txtOrderType;
        this.txtSide = txtSide;
        this.txtPrice = txtPrice;
        this.txtTitle = txtTitle;
    }

    public abstract void setOrder(@Nullable LanvoNiaBody value);

    public abstract void setFormType(@Nullable OrderSide value);

    /**
     * Inflates bottom_sheet_fragment_confirm_p2p_market_order with the default binding component;
     * attachToRoot follows the usual LayoutInflater rule.
     */
    public static LanvoNiaConfirmBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<LanvoNiaConfirmBinding>inflateInternal(inflater, R.layout.bottom_sheet_fragment_confirm_p2p_market_order, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public LanvoNiaBody getOrder() {
        return mOrder;
    }

    /**
     * Returns mAmountType, so a value passed to setFormType shows here only if the concrete setter
     * writes that field.
     */
    public OrderSide getFormType() {
        return mAmountType;
    }
}
