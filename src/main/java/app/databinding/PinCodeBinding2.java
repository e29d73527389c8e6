/*
 * Drives a PIN keypad sheet. The constructor maps 25 slots, keeps the eleven keypad buttons and
 * the text views, builds one ClickListener per key, and schedules a full pass. Six setters each
 * store a value and raise their own dirty bit. executeBindings takes the bits under the lock and
 * updates only the views whose mask matches, attaching the key listeners only on a full pass. Key
 * presses reach onClick, which reads the current PinEntryBuffer from mSide at press time and
 * forwards a digit or a clear. Without a buffer, a press does nothing. The header include is bound
 * as toolbar and flushed at the end of each pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyvatro.rabex.R;
import app.callback.ClickListener;
import app.keypad.PinEntryBuffer;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.bindings.ViewExtensionsKt;

/**
 * PIN keypad screen. Each key's click listener has a small id that onClick turns into a key
 * press on the current PinEntryBuffer.
 */
public class PinCodeBinding2 extends ActionSheetBinding implements ClickListener.OnClickHandler {

    /**
     * Twenty-five slots: the header include sits inside keypadLayout (slot 1) at index 17, and the
     * id-only views take indices 18 to 24.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;
    /**
     * Each button is paired with a listener in executeBindings, and onClick maps that listener's
     * case id to a digit; the field order here implies no pairing.
     */
    public final Button button9;
    public final View.OnClickListener threeClickListener;
    public final Button button8;
    public final View.OnClickListener twoClickListener;
    public final Button button7;
    public final View.OnClickListener clearClickListener;
    public final Button buttonClear;
    public final View.OnClickListener fiveClickListener;
    public final Button button0;
    public final View.OnClickListener eightClickListener;
    public final TextView pinText;
    public final TextView subtitleText;
    public final Button button3;
    public final View.OnClickListener oneClickListener;
    public final Button button2;
    public final View.OnClickListener nineClickListener;
    public final Button button1;
    public final View.OnClickListener sevenClickListener;
    public final Button button6;
    public final View.OnClickListener fourClickListener;
    public final Button button5;
    public final View.OnClickListener sixClickListener;
    public final Button button4;
    public final View.OnClickListener zeroClickListener;
    public final LinearLayout keypadLayout;
    public final FrameLayout rootLayout;
    public final AppCompatTextView titleText;
    /**
     * Bit map: 2 from setErrorText, 4 from setSubtitle, 8 from setLoadingVisible, 16 from setSide,
     * 32 from setHintText, 64 from setActionEnabled, and 128 for a full invalidate.
     */
    public long mDirtyFlags;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(25);
        includedLayouts.setIncludes(1, new String[]{"wallet_header"}, new int[]{17}, new int[]{R.layout.wallet_header});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.indicator_six, 18);
        viewsWithIds.put(R.id.indicator_five, 19);
        viewsWithIds.put(R.id.indicator_four, 20);
        viewsWithIds.put(R.id.indicator_three, 21);
        viewsWithIds.put(R.id.indicator_two, 22);
        viewsWithIds.put(R.id.indicator_one, 23);
        viewsWithIds.put(R.id.txt_forgot_pin_code, 24);
    }

    public PinCodeBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, includedLayouts, viewsWithIds));
    }

    public PinCodeBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, 
        		(Button) bindings[15], (ToolbarBaseBinding) bindings[17], (ImageView) bindings[19],
        		(ImageView) bindings[20], (ImageView) bindings[23], (ImageView) bindings[18],
        		(ImageView) bindings[21], (ImageView) bindings[22], (AppCompatTextView) bindings[24]);
        this.mDirtyFlags = -1L;
        this.confirmButton.setTag(null);
        // The header include is held in the toolbar field; this registers it as a child of this
        // binding.
        setContainedBinding(this.toolbar);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.keypadLayout = (LinearLayout) bindings[1];
        this.keypadLayout.setTag(null);
        this.button9 = (Button) bindings[10];
        this.button9.setTag(null);
        this.button8 = (Button) bindings[11];
        this.button8.setTag(null);
        this.button7 = (Button) bindings[12];
        this.button7.setTag(null);
        this.buttonClear = (Button) bindings[13];
        this.buttonClear.setTag(null);
        this.button0 = (Button) bindings[14];
        this.button0.setTag(null);
        this.titleText = (AppCompatTextView) bindings[16];
        this.titleText.setTag(null);
        this.pinText = (TextView) bindings[2];
        this.pinText.setTag(null);
        this.subtitleText = (TextView) bindings[3];
        this.subtitleText.setTag(null);
        this.button3 = (Button) bindings[4];
        this.button3.setTag(null);
        this.button2 = (Button) bindings[5];
        this.button2.setTag(null);
        this.button1 = (Button) bindings[6];
        this.button1.setTag(null);
        this.button6 = (Button) bindings[7];
        this.button6.setTag(null);
        this.button5 = (Button) bindings[8];
        this.button5.setTag(null);
        this.button4 = (Button) bindings[9];
        this.button4.setTag(null);
        setRootTag(root);
        // Listener ids are onClick case numbers, not digits: 1→3, 2→2, 3→1, 4→6, 5→5, 6→4,
        // 7→9, 8→8, 9→7, 10→clear, 11→0. Any change here must be matched in onClick.
        this.zeroClickListener = new ClickListener(this, 11);
        this.eightClickListener = new ClickListener(this, 8);
        this.fourClickListener = new ClickListener(this, 6);
        this.sixClickListener = new ClickListener(this, 4);
        this.twoClickListener = new ClickListener(this, 2);
        this.clearClickListener = new ClickListener(this, 10);
        this.sevenClickListener = new ClickListener(this, 9);
        this.nineClickListener = new ClickListener(this, 7);
        this.fiveClickListener = new ClickListener(this, 5);
        this.oneClickListener = new ClickListener(this, 3);
        this.threeClickListener = new ClickListener(this, 1);
        // The listener fields are all set before this call, so none is null when the full pass it
        // schedules attaches them to the buttons.
        invalidateAll();
    }

    @Override
    public void setSubtitle(String str) {
        // The value lands in mErrorText, which executeBindings passes to setResendCodeHint on
        // titleText under mask 132.
        this.mErrorText = str;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setLoadingVisible(Boolean bool) {
        this.mLoadingVisible = bool;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public void setSide(PinEntryBuffer pinEntryBuffer) {
        // Bit 16 is raised, but no mask in executeBindings includes it. The buffer is read only by
        // onClick, so a new buffer takes effect on the next key press.
        this.mSide = pinEntryBuffer;
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    public void setActionEnabled(Boolean bool) {
        // Under mask 192 this enables or disables all eleven keys at once; a null value counts as
        // false.
        this.mActionEnabled = bool;
        synchronized (this) {
            this.mDirtyFlags |= 64L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    public void setHintText(String str) {
        // Shown on subtitleText under mask 160.
        this.mHintText = str;
        synchronized (this) {
            this.mDirtyFlags |= 32L;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }

    @Override
    public void setErrorText(String str) {
        // The value is stored in mSubtitle, which executeBindings writes to pinText under mask
        // 130.
        this.mSubtitle = str;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }

    @Override
    public final void onClick(int i, View view) {
        // Example: button1 carries oneClickListener, which was built with id 3, so a tap on it
        // lands in case 3 and sends "1". Each case re-reads mSide, so a buffer swapped in with
        // setSide is used on the very next press.
        switch (i) {
            case 1: {
                PinEntryBuffer side = this.mSide;
                if (side != null) {
                    side.onKeyPressed(false, "3");
                }
                break;
            }
            case 2: {
                PinEntryBuffer side = this.mSide;
                if (side != null) {
                    side.onKeyPressed(false, "2");
                }
                break;
            }
            case 3: {
                PinEntryBuffer side = this.mSide;
                if (side != null) {
                    side.onKeyPressed(false, "1");
                }
                break;
            }
            case 4: {
                PinEntryBuffer side = this.mSide;
                if (side != null) {
                    side.onKeyPressed(false, "6");
                }
                break;
            }
            case 5: {
                PinEntryBuffer side = this.mSide;
                if (side != null) {
                    side.onKeyPressed(false, "5");
                }
                break;
            }
            case 6: {
                PinEntryBuffer side = this.mSide;
                if (side != null) {
                    side.onKeyPressed(false, "4");
                }
                break;
            }
            case 7: {
                PinEntryBuffer side = this.mSide;
                if (side != null) {
                    side.onKeyPressed(false, "9");
                }
                break;
            }
            case 8: {
                PinEntryBuffer side = this.mSide;
                if (side != null) {
                    side.onKeyPressed(false, "8");
                }
                break;
            }
            case 9: {
                PinEntryBuffer side = this.mSide;
                if (side != null) {
                    side.onKeyPressed(false, "7");
                }
                break;
            }
            // The clear key passes true with an empty string instead of a digit.
            case 10: {
                PinEntryBuffer side = this.mSide;
                if (side != null) {
                    side.onKeyPressed(true, "");
                }
                break;
            }
            case 11: {
                PinEntryBuffer side = this.mSide;
                if (side != null) {
                    side.onKeyPressed(false, "0");
                }
                break;
            }
            // Ids outside 1 to 11 are ignored.
            default:
                break;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The bits are taken and cleared in one locked step, so a setter called during this
            // pass sets a fresh bit and requests another rebind.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Each field is read once into a local, and the blocks below use only these locals.
        String subtitleValue = this.mSubtitle;
        String errorTextValue = this.mErrorText;
        Boolean loadingVisibleValue = this.mLoadingVisible;
        String hintTextValue = this.mHintText;
        Boolean actionEnabledValue = this.mActionEnabled;
        boolean keysEnabled = false;
        int confirmVisibility;
        // Mask 136 is bit 8 or the full-pass bit 128. safeUnbox turns null into false, so with
        // loading unset the confirm button is INVISIBLE (4); true makes it VISIBLE (0).
        if ((dirtyFlags & 136) != 0) {
            boolean visible = ViewDataBinding.safeUnbox(loadingVisibleValue);
            if ((dirtyFlags & 136) != 0) {
                dirtyFlags |= visible ? 512L : 256L;
            }
            confirmVisibility = visible ? 0 : 4;
        } else {
            confirmVisibility = 0;
        }
        // Each mask pairs a setter bit with 128, so a full pass updates everything: 160 for the
        // hint and 192 for enabled. Example: after only setHintText, the flags are 32, hintFlags
        // is 32 and enabledFlags is 0, so only subtitleText changes.
        long hintFlags = 160 & dirtyFlags;
        long enabledFlags = 192 & dirtyFlags;
        // keysEnabled stays false when enabledFlags is 0, but it is applied only under the same
        // test.
        if (enabledFlags != 0) {
            keysEnabled = ViewDataBinding.safeUnbox(actionEnabledValue);
        }
        if ((dirtyFlags & 136) != 0) {
            this.confirmButton.setVisibility(confirmVisibility);
        }
        // Only the full pass sets the title and attaches the listeners; one attachment is enough
        // because the listener fields are final.
        if ((dirtyFlags & 128) != 0) {
            this.toolbar.setTitleText(getRoot().getResources().getString(R.string.title_pincode));
            this.button9.setOnClickListener(this.nineClickListener);
            this.button8.setOnClickListener(this.eightClickListener);
            this.button7.setOnClickListener(this.sevenClickListener);
            this.buttonClear.setOnClickListener(this.clearClickListener);
            this.button0.setOnClickListener(this.zeroClickListener);
            this.button3.setOnClickListener(this.threeClickListener);
            this.button2.setOnClickListener(this.twoClickListener);
            this.button1.setOnClickListener(this.oneClickListener);
            this.button6.setOnClickListener(this.sixClickListener);
            this.button5.setOnClickListener(this.fiveClickListener);
            this.button4.setOnClickListener(this.fourClickListener);
        }
        if (enabledFlags != 0) {
            this.button9.setEnabled(keysEnabled);
            this.button8.setEnabled(keysEnabled);
            this.button7.setEnabled(keysEnabled);
            this.buttonClear.setEnabled(keysEnabled);
            this.button0.setEnabled(keysEnabled);
            this.button3.setEnabled(keysEnabled);
            this.button2.setEnabled(keysEnabled);
            this.button1.setEnabled(keysEnabled);
            this.button6.setEnabled(keysEnabled);
            this.button5.setEnabled(keysEnabled);
            this.button4.setEnabled(keysEnabled);
        }
        // Mask 132 is bit 4 from setSubtitle, or a full pass.
        if ((dirtyFlags & 132) != 0) {
            ViewExtensionsKt.setResendCodeHint(this.titleText, errorTextValue);
        }
        if ((dirtyFlags & 130) != 0) {
            TextViewBindingAdapter.setText(this.pinText, subtitleValue);
        }
        if (hintFlags != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, hintTextValue);
        }
        // Flushes the header after its title was set above, so the title appears in this pass.
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending header change counts as pending for this binding too.
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 128 rather than OR-ing drops any single bits, but every mask in
            // executeBindings includes 128, so no view update is skipped.
            this.mDirtyFlags = 128L;
        }
        // Keeps the header in step with a full rebind of this sheet.
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Each id matches the one its setter passes to notifyPropertyChanged, and an unknown id
        // returns false; a value of the wrong type throws ClassCastException at its cast.
        if (17 == variableId) {
            setSubtitle((String) variable);
        }
        else if (39 == variableId) {
            setLoadingVisible((Boolean) variable);
        }
        else if (52 == variableId) {
            setSide((PinEntryBuffer) variable);
        }
        else if (61 == variableId) {
            setActionEnabled((Boolean) variable);
        }
        else if (89 == variableId) {
            setHintText((String) variable);
        }
        else if (90 == variableId) {
            setErrorText((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is tracked, so this never triggers a rebind.
        return false;
    }
}
