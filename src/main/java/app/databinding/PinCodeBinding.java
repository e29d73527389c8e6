/*
 * Binds a PIN keypad screen: eleven buttons, a text view showing the current PIN, six indicator
 * images, a fingerprint button and an included header binding. Each button gets a ClickListener
 * built with a source id; a press comes back through onClick, which maps that id to a key and
 * forwards it to the PinEntryBuffer held in mUser. setPin marks bit 0x4, and executeBindings
 * copies the PIN string into titleText. The one-time work of setting the header title and
 * attaching the listeners runs only on a full refresh (bit 0x8), which the constructor triggers.
 * The header is kept in step by invalidating, checking and executing it along with this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.callback.ClickListener;
import app.keypad.PinEntryBuffer;
import com.cyvatro.rabex.R;

public class PinCodeBinding extends SecurityPincodeBinding implements ClickListener.OnClickHandler {
    
    /**
     * sIncludes and sViewsWithIds must be filled before any constructor calls mapBindings, which
     * is why they are assigned in a static block.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // 21 is the total number of view slots, matching the count passed to mapBindings; indexes
        // 0 to 12 hold bound views, 13 is the header and 14 to 20 are plain id-only views.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        // Declares that the root (slot 0) contains one included wallet_header layout whose binding
        // goes to slot 13.
        sIncludes.setIncludes(0, new String[] {"wallet_header"}, new int[] {13}, new int[] {R.layout.wallet_header});
        // Views with ids but no bindings get slots 14 to 20 so that mapBindings can find them and
        // the superclass constructor can receive them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.indicator_six, 14);
        sViewsWithIds.put(R.id.indicator_five, 15);
        sViewsWithIds.put(R.id.indicator_four, 16);
        sViewsWithIds.put(R.id.indicator_three, 17);
        sViewsWithIds.put(R.id.indicator_two, 18);
        sViewsWithIds.put(R.id.indicator_one, 19);
        sViewsWithIds.put(R.id.fingerprint_button, 20);
    }
    
    public final LinearLayout root;

    /**
     * Each listener is created once in the constructor with a fixed source id and is attached to
     * its button during the first full refresh.
     */
    public final View.OnClickListener key5Listener;
    
    public final View.OnClickListener key4Listener;
    
    public final View.OnClickListener key1Listener;
    
    public final View.OnClickListener key6Listener;
    
    public final View.OnClickListener key3Listener;
    
    public final View.OnClickListener key2Listener;
    
    public final View.OnClickListener clearListener;
    
    public final View.OnClickListener key0Listener;
    
    public final View.OnClickListener key9Listener;
    
    public final View.OnClickListener key8Listener;

    public final View.OnClickListener key7Listener;
    
    public final Button key7Button;
    
    public final Button clearButton;
    
    public final Button key0Button;
    
    public final Button key3Button;
    
    public final Button key2Button;
    
    public final Button key1Button;
    
    public final Button key6Button;
    
    public final Button key5Button;
    
    public final Button key4Button;
    
    public final Button key9Button;
    
    public final Button key8Button;
    
    public final TextView titleText;
    
    /**
     * Bit 0x2 marks the user, 0x4 the PIN and 0x8 a full refresh; the constructor's invalidateAll
     * replaces this all-ones start value with 0x8.
     */
    public long dirtyFlags = -1L;

    public PinCodeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    /**
     * Sets bit 0x2, which no branch of executeBindings tests; onClick reads mUser at the time of
     * each press, so a new buffer takes effect on the next key without rebinding.
     */
    @Override
    public void setUser(PinEntryBuffer value) {
        this.mUser = value;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    
    /**
     * Stores the PIN and sets bit 0x4, which falls inside the 0xc mask that rewrites titleText.
     */
    @Override
    public void setPin(String value) {
        this.mPin = value;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }
    
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String pin = this.mPin;

        // Only a full refresh sets the header title and the listeners, because they never change
        // after construction.
        if ((dirtyFlags & 0x8L) != 0) {
            this.headerInclude.setTitleText(getRoot().getResources().getString(R.string.title_pincode));
            this.key7Button.setOnClickListener(key7Listener);
            this.clearButton.setOnClickListener(clearListener);
            this.key0Button.setOnClickListener(key0Listener);
            this.key3Button.setOnClickListener(key3Listener);
            this.key2Button.setOnClickListener(key2Listener);
            this.key1Button.setOnClickListener(key1Listener);
            this.key6Button.setOnClickListener(key6Listener);
            this.key5Button.setOnClickListener(key5Listener);
            this.key4Button.setOnClickListener(key4Listener);
            this.key9Button.setOnClickListener(key9Listener);
            this.key8Button.setOnClickListener(key8Listener);
        }
        // Mask 0xc is the PIN bit 0x4 or 0x8; for example, setPin("12") makes titleText show "12"
        // on the next pass.
        if ((dirtyFlags & 0xcL) != 0) {
            // util methods
            TextViewBindingAdapter.setText(this.titleText, pin);
        }
        // Runs the header's own pending bindings in the same pass, so a change in the header
        // appears together with this binding's changes.
        ViewDataBinding.executeBindingsOn(this.headerInclude);
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The header has its own dirty flags, so this binding also counts as pending while only
        // the header needs a pass.
        if (headerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Writing 0x8 replaces any pending user or PIN bits, which is harmless because 0x8
                // alone already takes every branch in executeBindings.
                dirtyFlags = 0x8L;
        }
        // The header is invalidated too, since it keeps its own flags and would otherwise skip its
        // first pass.
        headerInclude.invalidateAll();
        requestRebind();
    }
    
    // Source ids are the ones given to the key listeners in the constructor; 10 is the clear key
    @Override
    public final void onClick(int sourceId, View callbackArg) {
        // The source ids follow the listener fields rather than the button order; for example,
        // key4Listener was built with id 6, so a press on key4Button arrives as case 6 and sends
        // "4".
        switch (sourceId) {
            // Each case reads mUser at the time of the click; a null buffer makes the press do
            // nothing.
            case 1:{
                        boolean user1Boolean = false;
                
                            // read user
                            PinEntryBuffer user = mUser;
                
                                // read user != null
                                user1Boolean = (user) != (null);


                        // Digit keys pass false with their digit, while the clear key passes true
                        // with an empty string.
                        if((user1Boolean)) {


                                    // read user.onKeyPressed(false, "3")
                                    user.onKeyPressed(false, "3");
                        }
                break;
            }
            case 2:{
                        boolean user2Boolean = false;
                
                            // read user
                            PinEntryBuffer user = mUser;
                
                                // read user != null
                                user2Boolean = (user) != (null);


                        if((user2Boolean)) {


                                    // read user.onKeyPressed(false, "2")
                                    user.onKeyPressed(false, "2");
                        }
                break;
            }
            case 3:{
                        boolean user3Boolean = false;
                
                            // read user
                            PinEntryBuffer user = mUser;
                
                                // read user != null
                                user3Boolean = (user) != (null);


                        if((user3Boolean)) {


                                    // read user.onKeyPressed(false, "1")
                                    user.onKeyPressed(false, "1");
                        }
                break;
            }
            case 4:{
                        boolean user4Boolean = false;
                
                            // read user
                            PinEntryBuffer user = mUser;
                
                                // read user != null
                                user4Boolean = (user) != (null);


                        if((user4Boolean)) {


                                    // read user.onKeyPressed(false, "6")
                                    user.onKeyPressed(false, "6");
                        }
                break;
            }
            case 5:{
                        boolean user5Boolean = false;
                
                            // read user
                            PinEntryBuffer user = mUser;
                
                                // read user != null
                                user5Boolean = (user) != (null);


                        if((user5Boolean)) {


                                    // read user.onKeyPressed(false, "5")
                                    user.onKeyPressed(false, "5");
                        }
                break;
            }
            case 6:{
                        boolean user6Boolean = false;
                
                            // read user
                            PinEntryBuffer user = mUser;
                
                                // read user != null
                                user6Boolean = (user) != (null);


                        if((user6Boolean)) {


                                    // read user.onKeyPressed(false, "4")
                                    user.onKeyPressed(false, "4");
                        }
                break;
            }
            case 7:{
                        boolean user7Boolean = false;
                
                            // read user
                            PinEntryBuffer user = mUser;
                
                                // read user != null
                                user7Boolean = (user) != (null);


                        if((user7Boolean)) {


                                    // read user.onKeyPressed(false, "9")
                                    user.onKeyPressed(false, "9");
                        }
                break;
            }
            case 8:{
                        boolean user8Boolean = false;
                
                            // read user
                            PinEntryBuffer user = mUser;
                
                                // read user != null
                                user8Boolean = (user) != (null);


                        if((user8Boolean)) {


                                    // read user.onKeyPressed(false, "8")
                                    user.onKeyPressed(false, "8");
                        }
                break;
            }
            case 9:{
                        boolean user9Boolean = false;
                
                            // read user
                            PinEntryBuffer user = mUser;
                
                                // read user != null
                                user9Boolean = (user) != (null);


                        if((user9Boolean)) {


                                    // read user.onKeyPressed(false, "7")
                                    user.onKeyPressed(false, "7");
                        }
                break;
            }
            // Id 10 is the only source that passes true, with an empty key string.
            case 10:{
                        boolean user10Boolean = false;
                
                            // read user
                            PinEntryBuffer user = mUser;
                
                                // read user != null
                                user10Boolean = (user) != (null);


                        if((user10Boolean)) {


                                    // read user.onKeyPressed(true, "")
                                    user.onKeyPressed(true, "");
                        }
                break;
            }
            // Id 11 belongs to key0Listener, so the zero key arrives last in the numbering even
            // though its digit is the lowest.
            case 11:{
                        boolean user11Boolean = false;
                
                            // read user
                            PinEntryBuffer user = mUser;
                
                                // read user != null
                                user11Boolean = (user) != (null);


                        if((user11Boolean)) {


                                    // read user.onKeyPressed(false, "0")
                                    user.onKeyPressed(false, "0");
                        }
                break;
            }
        }
    }
    public PinCodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields given to the superclass; the superclass
        // receives the header at slot 13 and the id-only views from slots 14 to 20, not in slot
        // order (for example, the fingerprint button at 20 comes first).
        super(bindingComponent, root, 1
            , (Button) bindings[20]
            , (ToolbarBaseBinding) bindings[13]
            , (ImageView) bindings[15]
            , (ImageView) bindings[16]
            , (ImageView) bindings[19]
            , (ImageView) bindings[14]
            , (ImageView) bindings[17]
            , (ImageView) bindings[18]
        );
        // Registering the header as a contained binding ties it to this binding, and this must
        // happen before invalidateAll below.
        setContainedBinding(this.headerInclude);
        this.clearButton = (Button) bindings[11];
        this.clearButton.setTag(null);
        this.key0Button = (Button) bindings[12];
        this.key0Button.setTag(null);
        this.key1Button = (Button) bindings[4];
        this.key1Button.setTag(null);
        this.key2Button = (Button) bindings[3];
        this.key2Button.setTag(null);
        this.key3Button = (Button) bindings[2];
        this.key3Button.setTag(null);
        this.key4Button = (Button) bindings[7];
        this.key4Button.setTag(null);
        this.key5Button = (Button) bindings[6];
        this.key5Button.setTag(null);
        this.key6Button = (Button) bindings[5];
        this.key6Button.setTag(null);
        this.key7Button = (Button) bindings[10];
        this.key7Button.setTag(null);
        this.key8Button = (Button) bindings[9];
        this.key8Button.setTag(null);
        this.key9Button = (Button) bindings[8];
        this.key9Button.setTag(null);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        this.key5Listener = new ClickListener(this, 5);
        this.key4Listener = new ClickListener(this, 6);
        this.key1Listener = new ClickListener(this, 3);
        this.key6Listener = new ClickListener(this, 4);
        this.key3Listener = new ClickListener(this, 1);
        this.key2Listener = new ClickListener(this, 2);
        this.clearListener = new ClickListener(this, 10);
        this.key0Listener = new ClickListener(this, 11);
        this.key9Listener = new ClickListener(this, 7);
        this.key8Listener = new ClickListener(this, 8);
        this.key7Listener = new ClickListener(this, 9);
        // Called last, after the views and listeners are assigned, so the first full refresh can
        // attach the listeners.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 52 is the user id and 89 the PIN id; any other id returns false and changes nothing.
        if (52 == variableId) {
            setUser((PinEntryBuffer) variable);
        }
        else if (89 == variableId) {
            setPin((String) variable);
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
