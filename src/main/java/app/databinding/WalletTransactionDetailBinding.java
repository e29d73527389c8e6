/*
 * Binds an InvoiceCryptoWithdrawResponse and a loading flag to a card. Four text views show the
 * invoice's quantity, status, name and creation time, and the card is hidden while loading. Each
 * setter stores its value in the inherited field, sets its dirty bit, notifies property listeners
 * and requests a rebind. executeBindings later snapshots and clears the bits and updates only the
 * views whose inputs changed. An included loading layout, held as progress, is flushed on every
 * pass and counted by hasPendingBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.bindings.ViewExtensionsKt;
import com.cyvatro.rabex.R;
import com.cyvatro.rabex.data.model.InvoiceCryptoWithdrawResponse;

public class WalletTransactionDetailBinding extends InvoiceCryptoWithdrawBinding3  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Seven binding slots: 0 is the root FrameLayout, 1 the CardView, 2 to 5 the text views,
        // and 6 the included item_wallet_transaction_loading placed under slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(
            0, new String[]{"item_wallet_transaction_loading"}, new int[]{6}, new int[]{
                R.layout.item_wallet_transaction_loading
            });
        sViewsWithIds = null;
    }
    /**
     * Bit 2 marks the invoice as changed, bit 4 the loading flag and bit 8 a full invalidate. -1
     * starts with every bit set.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final FrameLayout cardContainer;
    @NonNull
    public final TextView quantityText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView faNameText;
    @NonNull
    public final TextView createdText;

    public WalletTransactionDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    public void setLoading(Boolean loading) {
        this.loading = loading;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    public void setInvoice(InvoiceCryptoWithdrawResponse invoice) {
        this.invoice = invoice;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and cleared in one locked step. A setter that runs during the
            // pass then sets fresh bits for the next pass instead of having them lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        InvoiceCryptoWithdrawResponse invoice = this.invoice;
        java.lang.Boolean loading = this.loading;

        java.lang.String InvoiceGetQuantity = null;
        java.lang.String InvoiceGetFaName = null;
        java.lang.String InvoiceGetStatus = null;
        java.lang.String InvoiceGetCreated = null;
        boolean DataBindingUtilSafeUnboxLoading = false;
        int CardContainerVisibilityAndroidViewViewGONEInt0 = 0;

        // Mask 0xa covers bits 2 and 8, so this runs after setInvoice or invalidateAll. With a
        // null invoice the four strings stay null and are still pushed to the views.
        if ((dirtyFlags & 0xaL) != 0 && invoice != null) {
            InvoiceGetQuantity = invoice.getQuantity();
            InvoiceGetFaName = invoice.getFaName();
            InvoiceGetStatus = invoice.getStatus();
            InvoiceGetCreated = invoice.getCreated();
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // A null loading flag unboxes to false, so the card stays visible.
            DataBindingUtilSafeUnboxLoading = ViewDataBinding.safeUnbox(loading);
            if ((dirtyFlags & 0xcL) != 0) {
                if (DataBindingUtilSafeUnboxLoading) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }

            // Example: setLoading(true) makes dirty 4. 4 & 0xa is 0, so the texts are untouched,
            // while 4 & 0xc is 4, so the card becomes GONE. A false flag yields 0, which is
            // View.VISIBLE.
            CardContainerVisibilityAndroidViewViewGONEInt0 = (DataBindingUtilSafeUnboxLoading) ? (View.GONE) : (0);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.quantityText, InvoiceGetQuantity);
            ViewExtensionsKt.setTransactionStatus(this.statusText, InvoiceGetStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.faNameText, InvoiceGetFaName);
            ViewExtensionsKt.setTehranDateTimeText(
                this.createdText, InvoiceGetCreated);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.card.setVisibility(CardContainerVisibilityAndroidViewViewGONEInt0);
        }
        // Runs on every pass, so pending changes in the included loading layout are applied
        // together with this one.
        ViewDataBinding.executeBindingsOn(this.progress);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (progress.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 8 alone satisfies both the 0xa and 0xc masks, so
                // the next pass refreshes every view.
                mDirtyFlags = 0x8L;
        }
        progress.invalidateAll();
        requestRebind();
    }

    public WalletTransactionDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Passes localFieldCount 1, the included binding from slot 6 and the CardView from slot 1
        // to the superclass. The superclass holds them as progress and card.
        super(bindingComponent, root, 1
            , (app.databinding.ContainerBinding) bindings[6], (CardView) bindings[1]
            );
        this.cardContainer = (android.widget.FrameLayout) bindings[0];
        this.cardContainer.setTag(null);
        this.quantityText = (android.widget.TextView) bindings[2];
        this.quantityText.setTag(null);
        this.statusText = (android.widget.TextView) bindings[3];
        this.statusText.setTag(null);
        this.faNameText = (android.widget.TextView) bindings[4];
        this.faNameText.setTag(null);
        this.createdText = (android.widget.TextView) bindings[5];
        this.createdText.setTag(null);
        setContainedBinding(progress);
        this.card.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for ids 64 and 70, the same ids the setters pass to
        // notifyPropertyChanged. Any other id leaves this binding unchanged.
        boolean variableSet = true;
        if (64 == variableId) {
            setLoading((Boolean) variable);
        }
        else if (70 == variableId) {
            setInvoice((InvoiceCryptoWithdrawResponse) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
