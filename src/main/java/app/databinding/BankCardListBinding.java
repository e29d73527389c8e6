/*
 * Binds a UserBankUiState to a bank-account screen. The screen has four frames, a card list
 * container and three included layouts: a wallet header and two empty-list panels. Calling
 * setBankAccount or setVariable sets dirty bit 0x8 and asks for a rebind. executeBindings then
 * snapshots and clears the bits under the lock and turns the state's loading, success and error
 * flags into visibilities for the progress bar, the card list container and the retry button. It
 * runs the included bindings last. invalidateAll, which the constructor calls at the end, sets
 * only bit 0x10; that bit also applies the fixed header title and the visibilities for whatever
 * state is current.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.cyvatro.rabex.R;

public class BankCardListBinding extends UserBankBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Table of 14 slots filled by mapBindings. The include under slot 1 puts its wallet_header
        // binding in slot 7, and the includes under slots 3 and 4 put their empty-list bindings in
        // slots 8 and 9.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1, 
            new String[] {"wallet_header"},
            new int[] {7},
            new int[] {com.cyvatro.rabex.R.layout.wallet_header});
        sIncludes.setIncludes(3, 
            new String[] {"layout_empty_list_no_shape"},
            new int[] {8},
            new int[] {com.cyvatro.rabex.R.layout.layout_empty_list_no_shape});
        sIncludes.setIncludes(4, 
            new String[] {"layout_empty_list_no_shape"},
            new int[] {9},
            new int[] {com.cyvatro.rabex.R.layout.layout_empty_list_no_shape});
        // Views found by id rather than by tag take slots 10 to 13, so every slot from 0 to 13 is
        // used.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.cyvatro.rabex.R.id.add_card_bank, 10);
        sViewsWithIds.put(com.cyvatro.rabex.R.id.card_list, 11);
        sViewsWithIds.put(com.cyvatro.rabex.R.id.add_sheba, 12);
        sViewsWithIds.put(com.cyvatro.rabex.R.id.sheba_list, 13);
    }
    public final android.widget.LinearLayout cardListContainer;
    public final android.widget.FrameLayout frameOne;
    public final android.widget.FrameLayout frameTwo;
    public final android.widget.FrameLayout frameThree;
    public final android.widget.FrameLayout frameFour;

    public BankCardListBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and returns the 14-slot array that the other
        // constructor casts slot by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public BankCardListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 3 as the local field count and hands the buttons, lists, included bindings,
        // progress bar and retry button to the superclass. A slot holding a view of another type
        // fails here with ClassCastException.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[10]
            , (android.widget.Button)bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (BooleanValueBinding) bindings[8]
            , (BooleanValueBinding) bindings[9]
            , (ToolbarBaseBinding) bindings[7]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.Button) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            );
        // Links each of the three included bindings to this one as its container.
        setContainedBinding(this.leftPanel);
        setContainedBinding(this.rightPanel);
        setContainedBinding(this.header);
        // Slots 0 to 4 are the tagged views held only by this subclass. Each tag is cleared once
        // the view has been stored.
        this.frameOne = (android.widget.FrameLayout) bindings[0];
        this.frameOne.setTag(null);
        this.cardListContainer = (android.widget.LinearLayout) bindings[2];
        this.cardListContainer.setTag(null);
        this.frameTwo = (android.widget.FrameLayout) bindings[1];
        this.frameTwo.setTag(null);
        this.frameThree = (android.widget.FrameLayout) bindings[3];
        this.frameThree.setTag(null);
        this.frameFour = (android.widget.FrameLayout) bindings[4];
        this.frameFour.setTag(null);
        this.progressBar.setTag(null);
        this.retryButton.setTag(null);
        setRootTag(root);
        // Runs last so that every field is assigned before the first rebind is requested.
        invalidateAll();
    }

    @Override
    public void setBankAccount(app.bank.UserBankUiState BankAccount) {
        this.bankAccount = BankAccount;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // The bits are copied and cleared under the lock. A setter called during this pass sets a
        // fresh bit and causes another pass, so its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.bank.UserBankUiState bankAccount = this.bankAccount;

        boolean bankAccountLoading = false;
        boolean bankAccountSuccess = false;
        boolean bankAccountIsError = false;
        // bankAccount.isLoading() ? View.VISIBLE : View.GONE
        int bankAccountLoadingViewVISIBLEViewGONE = 0;
        // bankAccount.isSuccess() ? View.VISIBLE : View.GONE
        int bankAccountSuccessViewVISIBLEViewGONE = 0;
        // bankAccount.isError() ? View.VISIBLE : View.GONE
        int bankAccountErrorViewVISIBLEViewGONE = 0;

        // 0x18 matches the state bit or the invalidate bit. With a null state all three flags stay
        // false, so the container, progress bar and retry button are all hidden.
        if ((dirtyFlags & 0x18L) != 0) {

                if (bankAccount != null) {
                    // read bankAccount.isLoading()
                    bankAccountLoading = bankAccount.isLoading();
                    // read bankAccount.isSuccess()
                    bankAccountSuccess = bankAccount.isSuccess();
                    // read bankAccount.isError()
                    bankAccountIsError = bankAccount.isError();
                }
            if((dirtyFlags & 0x18L) != 0) {
                if (bankAccountLoading) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x18L) != 0) {
                if (bankAccountSuccess) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x18L) != 0) {
                if (bankAccountIsError) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


            // read bankAccount.isLoading() ? View.VISIBLE : View.GONE
            bankAccountLoadingViewVISIBLEViewGONE = ((bankAccountLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read bankAccount.isSuccess() ? View.VISIBLE : View.GONE
            bankAccountSuccessViewVISIBLEViewGONE = ((bankAccountSuccess) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read bankAccount.isError() ? View.VISIBLE : View.GONE
            bankAccountErrorViewVISIBLEViewGONE = ((bankAccountIsError) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The header title comes from a string resource. It is reapplied only after invalidateAll,
        // not after setBankAccount.
        if ((dirtyFlags & 0x10L) != 0) {

            this.header.setTitleText(getRoot().getResources().getString(R.string.title_header_profile_bank));
        }
        // Example: a state with isLoading true and the other two flags false, set after
        // construction, leaves bit 0x8. The progress bar is then shown and the container and retry
        // button are hidden. The three flags are read independently, so more than one of these
        // views can be visible at once.
        if ((dirtyFlags & 0x18L) != 0) {

            this.cardListContainer.setVisibility(bankAccountSuccessViewVISIBLEViewGONE);
            this.progressBar.setVisibility(bankAccountLoadingViewVISIBLEViewGONE);
            this.retryButton.setVisibility(bankAccountErrorViewVISIBLEViewGONE);
        }
        // Included bindings run after this binding's own views, and each runs only its own pending
        // work.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.header);
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.leftPanel);
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.rightPanel);
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding has dirty bits or any of the three included
        // bindings still has work.
        synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        if (leftPanel.hasPendingBindings()) {
            return true;
        }
        if (rightPanel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the bits rather than ORing them. Bit 0x10 alone is enough, because every
            // block in executeBindings is guarded by a mask that contains it.
            mDirtyFlags = 0x10L;
        }
        header.invalidateAll();
        leftPanel.invalidateAll();
        rightPanel.invalidateAll();
        requestRebind();
    }

    // dirty flag: 0x8 bankAccount, 0x10 fixed texts
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 122 is accepted, and a value of another type for it throws ClassCastException.
        // Any other id returns false.
        if (122 == variableId) {
            setBankAccount((app.bank.UserBankUiState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, so no observed field change marks this binding dirty. Rebinds come
        // only from the setter and invalidateAll.
        return false;
    }
}
