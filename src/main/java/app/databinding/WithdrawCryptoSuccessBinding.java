/*
 * Binds a title, subtitle and message to a crypto withdrawal success screen and configures its
 * included wallet_header. Each setter stores its value, sets its own dirty bit and requests a
 * rebind. executeBindings takes and clears the bits under the lock and rewrites only the texts
 * whose bit, or the invalidate-all bit 0x10, is set. The header's close icon, action and title are
 * set only on full invalidation, but the header is flushed on every pass. invalidateAll and
 * hasPendingBindings both reach into the header as well.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.cyvatro.rabex.R;

public class WithdrawCryptoSuccessBinding extends WalletCryptoWithdrawSuccessBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Eight binding slots are used; slot 0, the root, includes wallet_header, whose binding is
        // stored in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[] {"wallet_header"}, new int[] {4}, new int[] {R.layout.wallet_header});
        sViewsWithIds = new SparseIntArray();
        // Views found by id instead of by tag fill slots 5, 6 and 7, which the constructor passes
        // on as one TextView and two Buttons.
        sViewsWithIds.put(R.id.cycle_paya_info, 5);
        sViewsWithIds.put(R.id.close_button, 6);
        sViewsWithIds.put(R.id.crypto_success_history, 7);
    }
    // views
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final TextView subtitleText;
    // variables; 0x2 = subtitle, 0x4 = message, 0x8 = title, 0x10 = invalidate all
    public long mDirtyFlags = -1L;

    public WithdrawCryptoSuccessBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 8 must match the size of sIncludes and cover the highest slot used, 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8,
            sIncludes, sViewsWithIds));
    }


    public WithdrawCryptoSuccessBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (Button) bindings[6]
            , (Button) bindings[7]
            , (TextView) bindings[5]
            , (ToolbarBaseBinding) bindings[4]
            , (TextView) bindings[1]
        );
        // Ties the included header binding to this binding as its container.
        setContainedBinding(walletHeader);
        this.rootLayout = (RelativeLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.messageText = (TextView)bindings[2];
        this.messageText.setTag(null);
        this.subtitleText = (TextView)bindings[3];
        this.subtitleText.setTag(null);
        this.invoiceNumberText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setTitle(@Nullable String title) {
        // Example: if setTitle is the only call since the last pass, the flags hold 0x8. 0x8 &
        // 0x18 is nonzero while 0x8 & 0x14 and 0x8 & 0x12 are zero, so only invoiceNumberText is
        // rewritten.
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        // 56 is the id setVariable routes to setTitle; 95 and 108 do the same for the subtitle and
        // message setters below.
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    @Override
    public void setMessage(@Nullable String message) {
        this.message = message;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared together under the lock so a concurrent setter's bit is
        // either seen now or left for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String subtitle = this.subtitle;
        java.lang.String message = this.message;
        java.lang.String title = this.title;

        // 0x10 is set only by invalidateAll, including the call in the constructor, so the header
        // setup runs on full invalidations and not on each text change.
        if ((dirtyFlags & 0x10L) != 0) {
            this.walletHeader.setUseCloseIcon(false);
            this.walletHeader.setActionVisible(false);
            this.walletHeader.setTitleText(getRoot().getResources().getString(R.string.title_withdraw_crypto_success));
        }
        // Each mask pairs one variable bit with 0x10, so a full invalidation rewrites all three
        // texts.
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.messageText, message);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.invoiceNumberText, title);
        }
        // Runs on every pass so changes pending in the header are applied along with this
        // binding's own.
        ViewDataBinding.executeBindingsOn(this.walletHeader);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding still counts as pending when its own bits are clear but the header has work
        // left.
        if (walletHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L;
        }
        // Invalidating the header as well makes a full rebind cover the header's own bindings, not
        // just the setup calls made here.
        walletHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids other than 56, 95 and 108 return false. A non-String value throws ClassCastException
        // at the cast.
        boolean variableSet = true;
        if (56 == variableId) {
            setTitle((String) variable);
        }
        else if (95 == variableId) {
            setSubtitle((String) variable);
        }
        else if (108 == variableId) {
            setMessage((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: no observed field change triggers a rebind of this binding.
        return false;
    }
}
