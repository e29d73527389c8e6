/*
 * Concrete binding for an order confirmation layout. It shows the market, side, order type and
 * amounts of a LanvoNiaBody, and it hides one of two rows depending on an OrderSide. Each of the
 * two variables, set through setFormType and setOrder or generically through setVariable, sets a
 * dirty bit and requests a rebind. executeBindings then snapshots and clears the bits under the
 * lock and recomputes only the texts or visibilities whose inputs changed. Bit 0x1 tracks the
 * OrderSide, 0x2 the order and 0x4 a full invalidation, so the masks 0x5 and 0x6 mean "this input
 * or everything".
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cyvatro.rabex.R;

public class LanvoNiaConfirmBindingImpl extends LanvoNiaConfirmBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No layouts are included here, so all 24 slots are plain views. Slot 0 is the root, slots
        // 1 to 7 are views bound by expressions, and slots 8 to 23 are views addressed only by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_cancel, 23);
        sViewsWithIds.put(R.id.btn_confirm, 22);
        sViewsWithIds.put(R.id.check_box_not_show_message, 21);
        sViewsWithIds.put(R.id.separate_line_6, 20);
        sViewsWithIds.put(R.id.title_all, 19);
        sViewsWithIds.put(R.id.separate_line_5, 18);
        sViewsWithIds.put(R.id.title_amount, 17);
        sViewsWithIds.put(R.id.separate_line_4, 16);
        sViewsWithIds.put(R.id.txt_price, 15);
        sViewsWithIds.put(R.id.title_price, 14);
        sViewsWithIds.put(R.id.separate_line_3, 13);
        sViewsWithIds.put(R.id.title_order_type, 12);
        sViewsWithIds.put(R.id.separate_line_2, 11);
        sViewsWithIds.put(R.id.title_market, 10);
        sViewsWithIds.put(R.id.separate_line_1, 9);
        sViewsWithIds.put(R.id.txt_title, 8);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView4;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView6;

    public LanvoNiaConfirmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    public LanvoNiaConfirmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 0 means no observable fields are tracked. The arguments must
        // follow the order of the superclass constructor, not the slot numbers.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[21]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[6];
        this.mboundView6.setTag(null);
        // Clearing the tags of the expression-bound views leaves each of them with a null tag once
        // mapping is done.
        this.txtAmount.setTag(null);
        this.txtAmountTitle.setTag(null);
        this.txtMarket.setTag(null);
        this.txtSide.setTag(null);
        this.txtOrderType.setTag(null);
        setRootTag(root);
        // This call runs in the constructor, so the first executeBindings fills every view even
        // before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 on its own marks a full refresh. Both masks, 0x5 and 0x6, include it, so
                // every view is recomputed on the next pass.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setFormType(@Nullable app.ui.fragments.OrderSide AmountType) {
        this.mAmountType = AmountType;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(121);
        super.requestRebind();
    }
    @Override
    public void setOrder(@Nullable com.cyvatro.rabex.data.model.p2p.LanvoNiaBody Order) {
        this.mOrder = Order;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are read and cleared in one locked step. A setter call that lands during this
        // pass therefore sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String orderOrderTypeQuoteOrderQtyCommaStringQuote = null;
        java.lang.String orderOrderTypeQuantityCommaStringBase = null;
        boolean amountTypeEqualsAll = false;
        boolean orderOrderTypeValueInt2 = false;
        java.lang.String orderOrderTypeQuantityCommaStringBaseSlashAndroidStringMarketWithSlash = null;
        boolean amountTypeEqualsAmount = false;
        java.lang.String orderOrderTypeBase = null;
        int orderOrderTypeSideValueInt1 = 0;
        java.lang.String orderOrderTypeSideValueInt1AndroidStringBuy = null;
        // The variables are copied to locals, so one pass works on a single consistent snapshot
        // even if a setter replaces the fields in the meantime.
        app.ui.fragments.OrderSide amountType = mAmountType;
        com.cyvatro.rabex.data.model.p2p.LanvoNiaBody order = mOrder;
        java.lang.String orderOrderTypeValueInt2AndroidStringLimitWithSlash = null;
        java.lang.String orderOrderTypeQuoteOrderQtyCommaString = null;
        java.lang.String orderOrderTypeQuantityCommaString = null;
        java.lang.String orderOrderTypeQuoteOrderQtyCommaStringQuoteAndroidStringEmpty = null;
        int orderOrderTypeValueInt0 = 0;
        java.lang.String orderOrderTypeQuantityCommaStringBaseSlash = null;
        java.lang.String orderOrderTypeQuantityCommaStringBaseAndroidStringEmpty = null;
        java.lang.String orderOrderTypeQuote = null;
        boolean orderOrderTypeSideValueInt1Int1 = false;
        int orderOrderTypeSideValueInt1Int1ViewVISIBLEViewGONE = 0;
        int amountTypeEqualsAllViewGONEViewVISIBLE1 = 0;
        int amountTypeEqualsAmountViewGONEViewVISIBLE1 = 0;

        if ((dirtyFlags & 0x5L) != 0) {



                // With a null OrderSide both comparisons stay false, so both rows end up VISIBLE.
                if (amountType != null) {
                    // read amountType == app.ui.fragments.OrderSide.AMOUNT
                    amountTypeEqualsAmount = (amountType) == (app.ui.fragments.OrderSide.AMOUNT);
                    // read amountType == app.ui.fragments.OrderSide.ALL
                    amountTypeEqualsAll = (amountType) == (app.ui.fragments.OrderSide.ALL);
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(amountTypeEqualsAmount) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(amountTypeEqualsAll) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read amountType == app.ui.fragments.OrderSide.AMOUNT ? View.GONE : View.VISIBLE
                amountTypeEqualsAmountViewGONEViewVISIBLE1 = ((amountTypeEqualsAmount) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read amountType == app.ui.fragments.OrderSide.ALL ? View.GONE : View.VISIBLE
                amountTypeEqualsAllViewGONEViewVISIBLE1 = ((amountTypeEqualsAll) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Example: an order with base ABC, quote XYZ, quantityWithComma "1,000" and
        // quoteOrderQtyWithComma "2,500" gives "1,000 ABC" for txtAmountTitle, "2,500 XYZ" for
        // txtAmount and "ABC/XYZ" for txtMarket.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null order, type and side stay 0. The order type then reads as
                // market_with_slash, and the side reads as sell in the sell color.
                if (order != null) {
                    // read order.quote
                    orderOrderTypeQuote = order.getQuote();
                    // read order.quoteOrderQtyWithComma
                    orderOrderTypeQuoteOrderQtyCommaString = order.getQuoteOrderQtyWithComma();
                    // read order.type
                    orderOrderTypeValueInt0 = order.getType();
                    // read order.quantityWithComma
                    orderOrderTypeQuantityCommaString = order.getQuantityWithComma();
                    // read order.base
                    orderOrderTypeBase = order.getBase();
                    // read order.side
                    orderOrderTypeSideValueInt1 = order.getSide();
                }


                // read (order.quoteOrderQtyWithComma) + (" ")
                orderOrderTypeQuoteOrderQtyCommaStringQuoteAndroidStringEmpty = (orderOrderTypeQuoteOrderQtyCommaString) + (" ");
                // read order.type == 2
                orderOrderTypeValueInt2 = ((orderOrderTypeValueInt0) == (2));
                // read (order.quantityWithComma) + (" ")
                orderOrderTypeQuantityCommaStringBaseAndroidStringEmpty = (orderOrderTypeQuantityCommaString) + (" ");
                // read (order.base) + ("/")
                orderOrderTypeQuantityCommaStringBaseSlash = (orderOrderTypeBase) + ("/");
                // read order.side == 1
                orderOrderTypeSideValueInt1Int1 = ((orderOrderTypeSideValueInt1) == (1));
            // Only type 2 counts as a limit order. Every other value, including 0 and 1, falls
            // through to the market_with_slash string.
            if((dirtyFlags & 0x6L) != 0) {
                if(orderOrderTypeValueInt2) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // Only side 1 is a buy, shown with the buy text in color_text_green_buy. Any other
            // side, such as 2 or the 0 of an absent order, is a sell shown in color_text_red_sell.
            if((dirtyFlags & 0x6L) != 0) {
                if(orderOrderTypeSideValueInt1Int1) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }
                // read ((order.quoteOrderQtyWithComma) + (" ")) + (order.quote)
                orderOrderTypeQuoteOrderQtyCommaStringQuote = ((orderOrderTypeQuoteOrderQtyCommaStringQuoteAndroidStringEmpty) + (orderOrderTypeQuote));
                // read order.type == 2 ? @string/limit_with_slash : @string/market_with_slash
                orderOrderTypeValueInt2AndroidStringLimitWithSlash = ((orderOrderTypeValueInt2) ? (txtOrderType.getResources().getString(R.string.limit_with_slash)) : (txtOrderType.getResources().getString(R.string.market_with_slash)));
                // read ((order.quantityWithComma) + (" ")) + (order.base)
                orderOrderTypeQuantityCommaStringBase = ((orderOrderTypeQuantityCommaStringBaseAndroidStringEmpty) + (orderOrderTypeBase));
                // read ((order.base) + ("/")) + (order.quote)
                orderOrderTypeQuantityCommaStringBaseSlashAndroidStringMarketWithSlash = ((orderOrderTypeQuantityCommaStringBaseSlash) + (orderOrderTypeQuote));
                // read order.side == 1 ? @{@string/buy} : @{@string/sell}
                orderOrderTypeSideValueInt1AndroidStringBuy = ((orderOrderTypeSideValueInt1Int1) ? (txtSide.getResources().getString(R.string.buy)) : (txtSide.getResources().getString(R.string.sell)));
                // read order.side == 1 ? @color/color_text_green_buy : @color/color_text_red_sell
                orderOrderTypeSideValueInt1Int1ViewVISIBLEViewGONE = ((orderOrderTypeSideValueInt1Int1) ? (getColorFromResource(txtSide, R.color.color_text_green_buy)) : (getColorFromResource(txtSide, R.color.color_text_red_sell)));
        }
        // OrderSide.ALL hides mboundView4 and OrderSide.AMOUNT hides mboundView6, so each of those
        // two choices leaves exactly one row visible.
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView4.setVisibility(amountTypeEqualsAllViewGONEViewVISIBLE1);
            this.mboundView6.setVisibility(amountTypeEqualsAmountViewGONEViewVISIBLE1);
        }
        // All five order texts and the side color are written together because they share one
        // dirty condition. TextViewBindingAdapter.setText avoids resetting text that is unchanged.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtAmount, orderOrderTypeQuoteOrderQtyCommaStringQuote);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtAmountTitle, orderOrderTypeQuantityCommaStringBase);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtMarket, orderOrderTypeQuantityCommaStringBaseSlashAndroidStringMarketWithSlash);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtSide, orderOrderTypeSideValueInt1AndroidStringBuy);
            // setTextColor receives the color int that getColorFromResource resolved, not the
            // resource id.
            this.txtSide.setTextColor(orderOrderTypeSideValueInt1Int1ViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtOrderType, orderOrderTypeValueInt2AndroidStringLimitWithSlash);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): amountType
        flag 1 (0x2L): order
        flag 2 (0x4L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The result starts as true and drops to false only for ids this binding does not own, so
        // callers can tell whether the variable was accepted.
        boolean variableSet = true;
        if (121 == variableId) {
            // The cast throws ClassCastException if a caller passes a value of another type under
            // id 121.
            setFormType((app.ui.fragments.OrderSide) variable);
        }
        else if (10 == variableId) {
            setOrder((com.cyvatro.rabex.data.model.p2p.LanvoNiaBody) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is nothing here to react to.
        return false;
    }
}
