/*
 * Concrete binding for one exchange history card. Seven views are found by tag in the inflated
 * tree, and a single ExchangeHistoryResponse variable feeds all of them. setHistory stores the
 * response, sets bit 1 and requests a rebind, while invalidateAll sets bit 2. executeBindings
 * reads the response's fields into locals only when either bit is set. It then writes four text
 * views directly and hands the status and created values to the setStatusChip and
 * setTehranDateTimeText helpers.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.bindings.ViewExtensionsKt;

import com.cyvatro.rabex.data.model.ExchangeHistoryResponse;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class ExchangeHistoryItemBinding2 extends ExchangeHistoryTradeBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    public static final SparseIntArray VIEW_IDS;

    static {
        // There are no includes and no views found only by id: every view comes from its layout
        // tag, so mapBindings fills slots 0 to 6 and the constructor reads each one.
        INCLUDES = null;
        VIEW_IDS = null;
    }

    @NonNull
    public final CardView historyCard;
    @NonNull
    public final TextView makerAssetText;
    @NonNull
    public final TextView separatorText;
    @NonNull
    public final TextView takerAssetText;
    @NonNull
    public final TextView takerQtyText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView createdText;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 2 before the first
     * pass.
     */
    public long mDirtyFlags = -1;

    public ExchangeHistoryItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, INCLUDES, VIEW_IDS));
    }

    @SuppressWarnings("Unchecked")
    public ExchangeHistoryItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View view, @NonNull Object[] bindings) {
        // Passes 0 local fields because no observable objects are watched.
        super(bindingComponent, view, 0);
        this.historyCard = (CardView) bindings[0];
        this.historyCard.setTag(null);
        this.makerAssetText = (TextView) bindings[1];
        this.makerAssetText.setTag(null);
        this.separatorText = (TextView) bindings[2];
        this.separatorText.setTag(null);
        this.takerAssetText = (TextView) bindings[3];
        this.takerAssetText.setTag(null);
        this.takerQtyText = (TextView) bindings[4];
        this.takerQtyText.setTag(null);
        this.statusText = (TextView) bindings[5];
        this.statusText.setTag(null);
        this.createdText = (TextView) bindings[6];
        this.createdText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setHistory(@Nullable ExchangeHistoryResponse exchangeHistoryResponse) {
        this.history = exchangeHistoryResponse;
        synchronized (this) {
            // Bit 1 is one of the two bits in mask 3 that executeBindings tests.
            this.mDirtyFlags |= 1;
        }
        // 70 is the id that setVariable maps to setHistory.
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String created;
        String status;
        String takerQty;
        String makerAssetFa;
        String takerAssetFa;
        String makerQtyText;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Read and cleared under the lock used by setHistory and invalidateAll, so a bit set
            // during this pass survives to the next one.
            this.mDirtyFlags = 0;
        }
        @Nullable ExchangeHistoryResponse exchangeHistoryResponse = this.history;
        // Example: after setHistory the flags are 1, and 1 & 3 = 1, so the response's getters are
        // read; with flags 0 nothing is read and no view changes.
        if ((dirtyFlags & 3) != 0) {
            if (exchangeHistoryResponse != null) {
                takerQty = exchangeHistoryResponse.getTakerQty();
                status = exchangeHistoryResponse.getStatus();
                makerAssetFa = exchangeHistoryResponse.getMakerAssetFa();
                takerAssetFa = exchangeHistoryResponse.getTakerAssetFa();
                String makerQty = exchangeHistoryResponse.getMakerQty();
                created = exchangeHistoryResponse.getCreated();
                makerQtyText = makerQty;
            } else {
                created = null;
                status = null;
                takerQty = null;
                makerAssetFa = null;
                takerAssetFa = null;
                makerQtyText = null;
            }
            makerQtyText = makerQtyText + " + ";
        } else {
            created = null;
            status = null;
            takerQty = null;
            makerAssetFa = null;
            takerAssetFa = null;
            makerQtyText = null;
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.makerAssetText, makerAssetFa);
            // separatorText receives the maker quantity followed by " + ", which was built above.
            TextViewBindingAdapter.setText(this.separatorText, makerQtyText);
            TextViewBindingAdapter.setText(this.takerAssetText, takerAssetFa);
            TextViewBindingAdapter.setText(this.takerQtyText, takerQty);
            // Status and created time go through ViewExtensionsKt helpers rather than plain
            // setText, so their display format is decided there.
            ViewExtensionsKt.setStatusChip(this.statusText, status);
            ViewExtensionsKt.setTehranDateTimeText(this.createdText, created);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // With no included bindings, the flag word alone tells whether any work is pending.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full-refresh bit; because executeBindings tests only mask 3, it has the
            // same effect as bit 1.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any id other than 70 returns false; a value that is not an ExchangeHistoryResponse
        // throws ClassCastException on the cast.
        if (70 == variableId) {
            setHistory((ExchangeHistoryResponse) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never triggers a rebind.
        return false;
    }
}
