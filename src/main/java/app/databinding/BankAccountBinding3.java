/*
 * Binds a bank-account details screen to one BankAccount. setBankAccount stores it and marks bit
 * 0x2, and executeBindings then fills the account, sheba and payment numbers, the bank name, and
 * two titles built from a fixed prefix plus the bankFa value. The same pass hides
 * accountNumberContainer when no account is set. The initial bit 0x4 adds the constant toolbar
 * title, the flag and text of two included warning layouts, and enables selectBankAccount. The
 * toolbar and both warnings are invalidated, polled for pending work and executed alongside this
 * binding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cyvatro.rabex.R;
import com.cyvatro.rabex.data.model.banks.BankAccount;

public class BankAccountBinding3 extends BankAccountBinding2 {

    /**
     * Slot 1 includes wallet_header (binding at index 10). Slots 2 and 4 each include
     * layout_tag_warning (indices 11 and 12), so the same warning layout appears twice with
     * separate bindings.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views with ids only; they fill indices 13 to 16 of the 17-slot array.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(1, 
            new String[] {"wallet_header"},
            new int[] {10},
            new int[] {com.cyvatro.rabex.R.layout.wallet_header});
        sIncludes.setIncludes(2, 
            new String[] {"layout_tag_warning"},
            new int[] {11},
            new int[] {com.cyvatro.rabex.R.layout.layout_tag_warning});
        sIncludes.setIncludes(4, 
            new String[] {"layout_tag_warning"},
            new int[] {12},
            new int[] {com.cyvatro.rabex.R.layout.layout_tag_warning});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.cyvatro.rabex.R.id.account_number_tag_copy, 13);
        sViewsWithIds.put(com.cyvatro.rabex.R.id.shaba_number_tag_copy, 14);
        sViewsWithIds.put(com.cyvatro.rabex.R.id.title_deposit_id, 15);
        sViewsWithIds.put(com.cyvatro.rabex.R.id.payment_id_tag_copy, 16);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.FrameLayout container;
    /**
     * Binding of the warning included in slot 2; its flag and text are written only on the initial
     * pass.
     */
    @Nullable
    public final FlagTextBinding bankOnlyWarning;
    /**
     * Binding of the warning included in slot 4, set up the same way as bankOnlyWarning but with a
     * different string.
     */
    @Nullable
    public final FlagTextBinding payIdWarning;
    @NonNull
    public final android.widget.LinearLayout bankAccountLayout;
    @NonNull
    public final android.widget.TextView accountNumberTitle;
    @NonNull
    public final android.widget.TextView shebaNumberTitle;
    @NonNull
    public final android.widget.LinearLayout accountNumberContainer;

    /**
     * Bit 0x2 together with the initial bit 0x4 forms the 0x6 mask, so a new account refreshes
     * every account-derived view in one pass.
     */
    @Override
    public void setBankAccount(@Nullable BankAccount bankAccount) {
        this.mBankAccount = bankAccount;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }

    public BankAccountBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    /**
     * The toolbar is registered as a contained binding first. The two warning bindings are then
     * taken from indices 11 and 12 and registered the same way, before the tags of the bound views
     * are cleared.
     */
    public BankAccountBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[13]
            , (app.databinding.ToolbarBaseBinding) bindings[10]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            );
        setContainedBinding(this.toolbar);
        this.bankOnlyWarning = (app.databinding.FlagTextBinding) bindings[11];
        setContainedBinding(this.bankOnlyWarning);
        this.payIdWarning = (app.databinding.FlagTextBinding) bindings[12];
        setContainedBinding(this.payIdWarning);
        this.accountNumberContainer = (android.widget.LinearLayout) bindings[4];
        this.accountNumberContainer.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.container = (android.widget.FrameLayout) bindings[1];
        this.container.setTag(null);
        this.accountNumberTitle = (android.widget.TextView) bindings[5];
        this.accountNumberTitle.setTag(null);
        this.bankAccountLayout = (android.widget.LinearLayout) bindings[2];
        this.bankAccountLayout.setTag(null);
        this.shebaNumberTitle = (android.widget.TextView) bindings[7];
        this.shebaNumberTitle.setTag(null);
        this.textAccountNumber.setTag(null);
        this.selectBankAccount.setTag(null);
        this.textPaymentId.setTag(null);
        this.textShaba.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with 0x4, which matches both 0x4 blocks and the 0x6
        // block, so the first pass sets every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // All three included bindings are invalidated so their own pending values rebind too.
        toolbar.invalidateAll();
        bankOnlyWarning.invalidateAll();
        payIdWarning.invalidateAll();
        requestRebind();
    }

    /**
     * Stops at the first source of pending work: this object's flags, then the toolbar, then each
     * warning in turn.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (bankOnlyWarning.hasPendingBindings()) {
            return true;
        }
        if (payIdWarning.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under one lock keeps a setBankAccount call made during this pass
        // pending for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String bankAccountShebaNumber = null;
        boolean bankAccountNull = false;
        java.lang.String bankAccountAccountNumber = null;
        java.lang.String bankAccountPaymentNumber = null;
        java.lang.String shebaNumberTitleText = null;
        java.lang.String accountNumberTitleText = null;
        BankAccount bankAccount = mBankAccount;
        java.lang.String bankAccountBankFa = null;
        int accountNumberContainerVisibility = 0;

        // Example: with bankAccount null, every read field stays null. Java string concatenation
        // then makes each title the prefix followed by the text null, and accountNumberContainer
        // is set to GONE. With an account present, the container is VISIBLE.
        if ((dirtyFlags & 0x6L) != 0) {

                if (bankAccount != null) {
                    // read bankAccount.bankFa
                    bankAccountBankFa = bankAccount.getBankFa();
                    // read bankAccount.shebaNumber
                    bankAccountShebaNumber = bankAccount.getShebaNumber();
                    // read bankAccount.paymentNumber
                    bankAccountPaymentNumber = bankAccount.getPaymentNumber();
                    // read bankAccount.textAccountNumber
                    bankAccountAccountNumber = bankAccount.getAccountNumber();
                }

                // read bankAccount == null
                bankAccountNull = (bankAccount) == (null);
            // These derived bits record which side of the null check applies in this pass. They go
            // only into the local copy, so they never reach mDirtyFlags.
            if((dirtyFlags & 0x6L) != 0) {
                if(bankAccountNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read ("شماره شبا بانک ") + (bankAccountBankFa)
                shebaNumberTitleText = ("شماره شبا بانک ") + (bankAccountBankFa);
                // read ("شماره حساب بانک ") + (bankAccountBankFa)
                accountNumberTitleText = ("شماره حساب بانک ") + (bankAccountBankFa);
                // read bankAccountNull ? View.GONE : View.VISIBLE
                accountNumberContainerVisibility = bankAccountNull ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // Constant content for the included toolbar and both warnings, written only on the initial
        // or an invalidated pass.
        if ((dirtyFlags & 0x4L) != 0) {

            this.toolbar.setTitleText(getRoot().getResources().getString(R.string.title_header_pay_id));

            this.bankOnlyWarning.setFlag(true);

            this.bankOnlyWarning.setText(getRoot().getResources().getString(R.string.your_bank_only_warning));

            this.payIdWarning.setFlag(true);

            this.payIdWarning.setText(getRoot().getResources().getString(R.string.pay_id_warning));

        }
        // selectBankAccount is enabled only here. The 0x6 block below also writes the bank name
        // into it as its text.
        if ((dirtyFlags & 0x4L) != 0) {

            this.selectBankAccount.setEnabled(true);

        }
        // Runs for a new account or the initial pass. It applies the visibility and all six
        // strings computed above, including nulls when no account is set.
        if ((dirtyFlags & 0x6L) != 0) {

            this.accountNumberContainer.setVisibility(accountNumberContainerVisibility);
            TextViewBindingAdapter.setText(this.accountNumberTitle, accountNumberTitleText);
            TextViewBindingAdapter.setText(this.shebaNumberTitle, shebaNumberTitleText);
            TextViewBindingAdapter.setText(this.textAccountNumber, bankAccountAccountNumber);
            TextViewBindingAdapter.setText(this.selectBankAccount, bankAccountBankFa);
            TextViewBindingAdapter.setText(this.textPaymentId, bankAccountPaymentNumber);
            TextViewBindingAdapter.setText(this.textShaba, bankAccountShebaNumber);
        }
        // walletHeader
        executeBindingsOn(toolbar);
        // bankOnlyWarning
        executeBindingsOn(bankOnlyWarning);
        // payIdWarning
        executeBindingsOn(payIdWarning);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x2L: bankAccount
        0x4L: initial binding
        0x8L: bankAccount != null
        0x10L: bankAccount == null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 99 is accepted and routed to setBankAccount; any other id returns false and
        // changes nothing.
        boolean variableSet = true;
        if (99 == variableId) {
            setBankAccount((BankAccount) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * No observable fields are tracked, so only setBankAccount and invalidateAll ever schedule a
     * pass.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
