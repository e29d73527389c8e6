/*
 * Binds an update prompt dialog to an UpdateAppUiState held in trade. Bit 0x1 marks a new state
 * and 0x2 marks a full rebind, and executeBindings acts when either is set. needForceUpdate
 * chooses between the force and soft strings for the title, the close button and the description.
 * An empty or missing message list hides titleText and the recycler. No layouts are included, so
 * no child bindings are flushed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.cyvatro.rabex.R;
import app.ui.market.UpdateAppUiState;

import java.util.List;

public class UpdateDialogBinding extends  TradeListBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // With no includes, mapBindings only needs the id map for the six plain views in slots 6
        // to 11.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.update_icon_close, 6);
        sViewsWithIds.put(R.id.update_bottom_segment, 7);
        sViewsWithIds.put(R.id.update_google_play, 8);
        sViewsWithIds.put(R.id.google_play_download_txt, 9);
        sViewsWithIds.put(R.id.update_cafe_bazaar, 10);
        sViewsWithIds.put(R.id.cafe_bazar_download_txt, 11);
    }
    public  final  LinearLayout rootLayout;
    public  final  TextView titleView;
    public  final  TextView updateDescription;

    public UpdateDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public UpdateDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 0 to 5 are views the layout tags for binding; the rest come from sViewsWithIds.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.titleText.setTag(null);
        this.actionButton.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        this.updateDescription = (android.widget.TextView) bindings[2];
        this.updateDescription.setTag(null);
        this.tradeRecycler.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone is enough, because the only test mask, 0x3, includes it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns inside the lock; with no included bindings, the mask is the only pending
            // state.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setTrade(UpdateAppUiState Trade) {
        this.trade = Trade;
        synchronized(this) {
            // Bit 0x1 is part of the 0x3 test, so a new state refreshes every bound view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the mask together lets a setter called mid-pass schedule another
            // pass.
            mDirtyFlags = 0;
        }
        // trade
        UpdateAppUiState trade = this.trade;
        // trade.updateMessages
        List<String> updateUpdateMessages = null;
        // trade.updateTitle
        String updateUpdateTitle = null;
        // updateMessages empty ? View.GONE : View.VISIBLE
        int updateUpdateMessagesViewGONEViewVISIBLE = 0;
        String dialogTitle;
        String closeTitle;
        String dialogDescription;

        // Example: setTrade(null) yields the soft texts, a null titleText, and View.GONE for both
        // titleText and tradeRecycler.
        if ((dirtyFlags & 0x3L) != 0) {
            boolean updateNeedForceUpdate;
            if (trade != null) {
                updateUpdateTitle = trade.getUpdateTitle();
                updateUpdateMessages = trade.getUpdateMessages();
                updateNeedForceUpdate = trade.getNeedForceUpdate();
            } else {
                // A null state leaves the message list null and needForceUpdate false, so the soft
                // strings are used.
                updateUpdateTitle = null;
                updateNeedForceUpdate = false;
            }
            // A null list counts as size 0, so it is handled exactly like an empty one.
            int updateUpdateMessagesSize = updateUpdateMessages != null ? updateUpdateMessages.size() : 0;
            boolean updateUpdateMessagesEmpty = updateUpdateMessagesSize == 0;
            if ((dirtyFlags & 0x3L) != 0) {
                if (updateNeedForceUpdate) {
                        dirtyFlags |= 0x20L | 0x80L | 0x200L;
                } else {
                        dirtyFlags |= 0x10L | 0x40L | 0x100L;
                }
            }
            // Each string is resolved through its target view's resources, and all three pick the
            // force variant when needForceUpdate is true.
            dialogTitle = this.titleView.getResources().getString(updateNeedForceUpdate ? R.string.force_update_dialog_title : R.string.soft_update_dialog_title);
            closeTitle = this.actionButton.getResources().getString(updateNeedForceUpdate ? R.string.force_update_close_title : R.string.soft_update_close_title);
            dialogDescription = this.updateDescription.getResources().getString(updateNeedForceUpdate ? R.string.force_update_dialog_desc : R.string.soft_update_dialog_desc);
            if ((dirtyFlags & 0x3L) != 0) {
                if (updateUpdateMessagesEmpty) {
                        dirtyFlags |= 0x8L;
                } else {
                        dirtyFlags |= 0x4L;
                }
            }
            // Otherwise the value stays 0, which equals View.VISIBLE; two messages give size 2, so
            // both views are shown.
            if (updateUpdateMessagesEmpty) {
                updateUpdateMessagesViewGONEViewVISIBLE = View.GONE;
            }
        } else {
            // These nulls are never written, because the write block uses the same 0x3 test.
            dialogDescription = null;
            dialogTitle = null;
            closeTitle = null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, updateUpdateTitle);
            // titleText and tradeRecycler share one visibility, so the heading disappears together
            // with the list.
            this.titleText.setVisibility(updateUpdateMessagesViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.actionButton, closeTitle);
            TextViewBindingAdapter.setText(this.titleView, dialogTitle);
            TextViewBindingAdapter.setText(this.updateDescription, dialogDescription);
            // Only the recycler's visibility is set here; this class binds none of its items.
            this.tradeRecycler.setVisibility(updateUpdateMessagesViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): trade
        flag 1 (0x2L): null
        flag 2 (0x4L): updateMessages empty ? View.GONE : View.VISIBLE
        flag 3 (0x8L): updateMessages empty ? View.GONE : View.VISIBLE
        flag 4 (0x10L): needForceUpdate ? R.string.force_update_dialog_title : R.string.soft_update_dialog_title
        flag 5 (0x20L): needForceUpdate ? R.string.force_update_dialog_title : R.string.soft_update_dialog_title
        flag 6 (0x40L): needForceUpdate ? R.string.force_update_close_title : R.string.soft_update_close_title
        flag 7 (0x80L): needForceUpdate ? R.string.force_update_close_title : R.string.soft_update_close_title
        flag 8 (0x100L): needForceUpdate ? R.string.force_update_dialog_desc : R.string.soft_update_dialog_desc
        flag 9 (0x200L): needForceUpdate ? R.string.force_update_dialog_desc : R.string.soft_update_dialog_desc
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (122 == variableId) {
            // 122 is the id setTrade notifies; any other id returns false.
            setTrade((UpdateAppUiState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never cause a rebind.
        return false;
    }
}
