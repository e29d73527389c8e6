/*
 * Binds a card-entry screen's views to three values (a card number string, a validity flag and an
 * AddCardUiState) and passes them into an included wallet_header binding and an included
 * submit_button binding. Each setter stores its value in the superclass field, sets a bit in
 * mDirtyFlags and calls requestRebind. executeBindings later reads and clears those bits and
 * writes into the views only the values whose bits are set. Bit 32 marks a full refresh, set by
 * invalidateAll, which the constructor calls, so the first pass writes every view, including the
 * fixed submit label. setVariable routes generic variable ids to the same setters.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.bank.AddCardUiState;
import app.ui.bindings.ViewExtensionsKt;
import com.google.android.material.textfield.TextInputEditText;
import com.cyvatro.rabex.R;

public class AddCardBinding extends AddCardNumberBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {

        // Seven binding slots. Slot 0, the root FrameLayout, includes submit_button into slot 5,
        // and slot 1, the inner FrameLayout, includes wallet_header into slot 4. input_card is
        // found by id and goes into slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"submit_button"}, new int[]{5}, new int[]{R.layout.submit_button});
        sIncludes.setIncludes(1, new String[]{"wallet_header"}, new int[]{4}, new int[]{R.layout.wallet_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.input_card, 6);
    }

    /**
     * Bit 4 is cardType, 8 is cardNumber, 16 is valid and 32 is a full refresh. The all-ones start
     * value is replaced by 32 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final FrameLayout mboundView0;
    @NonNull
    public final FrameLayout mboundView1;
    @NonNull
    public final TextView mboundView3;

    public AddCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills an array of 7 slots from the include and id
        // tables above. The three-argument constructor then casts each slot to its view or binding
        // type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    public void setCardNumber(@Nullable String cardNumber) {
        super.mCardNumber = cardNumber;
        synchronized (this) {
            mDirtyFlags |= (long) 8;
        }
        // The id passed to notifyPropertyChanged is the same one setVariable dispatches on for
        // this setter.
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public void setValid(@Nullable Boolean valid) {
        super.mValid = valid;
        synchronized (this) {
            mDirtyFlags |= (long) 16;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    public void setCardType(@Nullable AddCardUiState cardType) {
        super.mCardType = cardType;
        synchronized (this) {
            mDirtyFlags |= (long) 4;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are read and cleared together under the lock, so a setter that runs during
        // this pass sets a fresh bit for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AddCardUiState cardType = super.mCardType;
        int AppCompatImageViewAndroidVisibilityCardTypeGetShouldShowBankImageViewVISIBLEViewGONE = 0;
        int TextViewAndroidVisibilityCardTypeGetVisibleHintViewVISIBLEViewGONE = 0;
        boolean cardTypeVisibleHint = false;
        String cardNumber = super.mCardNumber;
        Boolean valid = super.mValid;
        boolean cardTypeEnable = false;
        boolean cardTypeShouldShowBankImage = false;
        String cardTypeImageBankUrl = null;
        // cardType.imageBankUrl == null
        boolean cardTypeShouldShowBankImage1 = false;
        String CardTypeImageBankUrlCardTypeImageBankKorBackJavaLangStringEmpty = null;
        // Mask 36 is cardType (4) or full refresh (32). A null cardType leaves every read at its
        // default: icon and hint GONE, toolbar loading false and URL null.
        if ((dirtyFlags & 36L) != 0) {
            if (cardType != null) {
                // read cardType.shouldShowBankImage
                cardTypeShouldShowBankImage = cardType.getShouldShowBankImage();
                // read cardType.enable
                cardTypeEnable = cardType.isEnable();
                // read cardType.visibleHint
                cardTypeVisibleHint = cardType.getVisibleHint();
                // read cardType.imageBankUrl
                cardTypeImageBankUrl = cardType.getImageBankUrl();
            }
            if ((dirtyFlags & 36L) != 0) {
                if (cardTypeShouldShowBankImage) {
                    dirtyFlags |= 2048;
                } else {
                    dirtyFlags |= 1024;
                }
            }
            if ((dirtyFlags & 36L) != 0) {
                if (cardTypeVisibleHint) {
                    dirtyFlags |= 128;
                } else {
                    dirtyFlags |= 64;
                }
            }
            AppCompatImageViewAndroidVisibilityCardTypeGetShouldShowBankImageViewVISIBLEViewGONE = (cardTypeShouldShowBankImage) ? (View.VISIBLE) : (View.GONE);
            TextViewAndroidVisibilityCardTypeGetVisibleHintViewVISIBLEViewGONE = (cardTypeVisibleHint) ? (View.VISIBLE) : (View.GONE);
            cardTypeShouldShowBankImage1 = cardTypeImageBankUrl == null;
            if ((dirtyFlags & 36L) != 0) {
                if (cardTypeShouldShowBankImage1) {
                    dirtyFlags |= 512;
                } else {
                    dirtyFlags |= 256;
                }
            }
        }
        if ((dirtyFlags & 36L) != 0) {
            // A null imageBankUrl becomes an empty string before it reaches setBankImage. Example:
            // a state with shouldShowBankImage true, visibleHint false and no URL shows the icon,
            // hides the hint view and passes "".
            CardTypeImageBankUrlCardTypeImageBankKorBackJavaLangStringEmpty = (cardTypeShouldShowBankImage1) ? ("") : (cardTypeImageBankUrl);
        }
        if ((dirtyFlags & 36L) != 0) {
            this.cardIcon.setVisibility(AppCompatImageViewAndroidVisibilityCardTypeGetShouldShowBankImageViewVISIBLEViewGONE);
            ViewExtensionsKt.setBankImage(this.cardIcon, CardTypeImageBankUrlCardTypeImageBankKorBackJavaLangStringEmpty);
            this.mboundView3.setVisibility(TextViewAndroidVisibilityCardTypeGetVisibleHintViewVISIBLEViewGONE);
            // toolbar is the submit_button binding here, and its loading value follows cardType's
            // enable value.
            this.toolbar.setLoading(cardTypeEnable);
        }
        // Mask 40 is cardNumber (8) or full refresh; the number becomes the wallet_header title.
        if ((dirtyFlags & 40L) != 0) {
            this.walletHeader.setTitleText(cardNumber);
        }
        if ((dirtyFlags & 48L) != 0) {
            // Mask 48 is valid (16) or full refresh. The Boolean is passed as it is, null
            // included.
            this.toolbar.setEnabled(valid);
        }
        // Only the full-refresh bit applies here, because the label comes from a string resource
        // and depends on no variable.
        if ((dirtyFlags & 32L) != 0) {

            {
                String toolbarText = this.getRoot().getResources().getString(R.string.title_submit_add_card);
                this.toolbar.setText(toolbarText);
            }
        }
        // Runs pending work in both included bindings in this same pass, so they match the values
        // just written into them.
        ViewDataBinding.executeBindingsOn(walletHeader);
        ViewDataBinding.executeBindingsOn(toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        // True while this binding has unprocessed dirty bits or either included binding reports
        // pending work.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (walletHeader.hasPendingBindings()) {
            return true;
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; 32 alone drives every masked branch in executeBindings,
            // since each mask includes it.
            mDirtyFlags = 32;
        }
        walletHeader.invalidateAll();
        toolbar.invalidateAll();
        requestRebind();
    }

    public AddCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Slots 2, 4, 6 and 5 become the superclass's card icon, wallet_header binding, input
        // field and submit_button binding. The 2 is the local field count handed to the base
        // class.
        super(bindingComponent, root, 2,
                (ImageView) bindings[2],
                (ToolbarBaseBinding) bindings[4],
                (TextInputEditText) bindings[6],
                (SubmitButtonBinding2) bindings[5]);
        // Bound views have their tags cleared once they are captured in fields.
        this.cardIcon.setTag(null);
        // Registers the included bindings as children of this binding.
        setContainedBinding(this.walletHeader);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Starts with a full refresh, so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (44 == variableId) {
            setCardNumber((String) variable);
        }
        else if (64 == variableId) {
            setValid((Boolean) variable);
        }
        else if (122 == variableId) {
            setCardType((AddCardUiState) variable);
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
