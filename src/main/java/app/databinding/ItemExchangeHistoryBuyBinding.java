/*
 * Fills one buy row of the exchange history. setHistory stores the response in the inherited
 * mHistory, marks it dirty, notifies id 70 and asks for a rebind. executeBindings later takes and
 * clears the flags under the lock and pushes five response values into the text views. The
 * constructor takes its six views from the array mapBindings returns, then invalidates everything
 * so the first pass runs even before a history is set. setVariable routes id 70 to setHistory.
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

import com.cyvatro.rabex.data.model.ExchangeHistoryResponse;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.bindings.ViewExtensionsKt;

/**
 * Binds one buy row of the exchange history from a response. Dirty bits: 1 is the history and 2 is a full
 * refresh, so mask 3 means either.
 */
public class ItemExchangeHistoryBuyBinding extends ItemExchangeHistoryBuyBinding2 {
    public long dirtyFlags = -1L;
    @NonNull
    public final CardView rootCard;
    @NonNull
    public final TextView makerAssetFaView;
    @NonNull
    public final TextView takerQuantityView;
    @NonNull
    public final TextView makerQtyView;
    @NonNull
    public final TextView statusView;
    @NonNull
    public final TextView createdView;
    public ItemExchangeHistoryBuyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings finds the 6 views of the row; both extra tables are null, so there are no
        // included layouts and no id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemExchangeHistoryBuyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing observable is watched, which is why onFieldChange
        // has nothing to do.
        super(bindingComponent, root, 0);

        Object rootCard = bindings[0];
        this.rootCard = (CardView) rootCard;
        this.rootCard.setTag(null);
        this.makerAssetFaView = (TextView)bindings[1];
        this.makerAssetFaView.setTag(null);
        this.takerQuantityView = (TextView)bindings[2];
        this.takerQuantityView.setTag(null);
        this.makerQtyView = (TextView)bindings[3];
        this.makerQtyView.setTag(null);
        this.statusView = (TextView)bindings[4];
        this.statusView.setTag(null);
        this.createdView = (TextView)bindings[5];
        this.createdView.setTag(null);
        setRootTag(root);
        // This sets flag 2, so the first executeBindings writes every view even while mHistory is
        // still null.
        invalidateAll();
    }
    @Override
    public void setHistory(@Nullable ExchangeHistoryResponse value) {
        this.mHistory = value;
        // mHistory is written before the lock, and only the flag update is guarded by it.
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    @Override
    public void executeBindings() {
        long localDirtyFlags;
        synchronized(this) {
            // The flags are read and cleared in one locked step, so a setHistory that arrives
            // during binding leaves a new flag for the next pass instead of being lost.
            localDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ExchangeHistoryResponse response = this.mHistory;
        String status = null;
        double takerQtyPrimitive = 0;
        String makerQty = null;
        String makerAssetFa = null;
        String created = null;
        // For example, after construction the flags are 2 and after setHistory they are 1; 3 & 2
        // and 3 & 1 are both nonzero, so either one rebinds the row, while 0 skips all writes.
        long dirtyFlagsA = 3 & localDirtyFlags;
        if(dirtyFlagsA != 0 && response != null) {
            // read response.takerQuantity
            takerQtyPrimitive = response.getTakerQuantity();
            // read response.status
            status = response.getStatus();
            // read response.makerAssetFa
            makerAssetFa = response.getMakerAssetFa();
            // read response.makerQty
            makerQty = response.getMakerQty();
            // read response.created
            created = response.getCreated();
        }
        // When the response is null, the views still get written, with null texts and a quantity
        // of 0, which blanks the row.
        if(dirtyFlagsA != 0) {
            TextViewBindingAdapter.setText(this.makerAssetFaView, makerAssetFa);
            ViewExtensionsKt.setThousandsText(this.takerQuantityView, takerQtyPrimitive);
            TextViewBindingAdapter.setText(this.makerQtyView, makerQty);
            ViewExtensionsKt.setStatusChip(this.statusView, status);
            ViewExtensionsKt.setTehranDateTimeText(this.createdView, created);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.dirtyFlags != 0L) return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 70 is the same id that setHistory passes to notifyPropertyChanged; any other id reports
        // false so the caller knows it was not consumed.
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
        // No fields are observed, so no change ever triggers a rebind from here.
        return false;
    }
}
