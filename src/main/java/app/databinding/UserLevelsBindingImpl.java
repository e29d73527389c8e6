/*
 * Concrete binding for a user level screen: a header toolbar, five included layout_user_level rows
 * titled 1 to 5, and a summary text whose container hides when the summary is blank.
 * setTierStatus, setLevel and setSummary each store a variable, set bit 0x2, 0x4 or 0x10, and
 * request a rebind. executeBindings takes and clears the bits, pushes the status to every row,
 * marks the row that matches the level, and sets the summary text and its visibility. Bit 0x20 is
 * a full refresh, so masks 0x22, 0x24 and 0x30 each mean "that variable or everything". After its
 * own work it drives all six contained bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyvatro.rabex.R;

import app.model.trade.TradeStatus;
import app.ui.bindings.ViewExtensionsKt;

public class UserLevelsBindingImpl extends UserLevelsBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are twelve slots. Slots 0 to 4 are this layout's own views, 5 is the toolbar
        // include inside slot 1, 6 to 10 are the five level rows inside slot 2, and 11 is the view
        // found by the id txt_tier_desc.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, 
            new String[] {"wallet_header"},
            new int[] {5},
            new int[] {R.layout.wallet_header});
        sIncludes.setIncludes(2, 
            new String[] {"layout_user_level", "layout_user_level", "layout_user_level", "layout_user_level", "layout_user_level"},
            new int[] {6, 7, 8, 9, 10},
            new int[] {R.layout.layout_user_level, R.layout.layout_user_level, R.layout.layout_user_level, R.layout.layout_user_level, R.layout.layout_user_level});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_tier_desc, 11);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final FrameLayout mboundView1;
    @NonNull
    public final LinearLayout mboundView2;
    @NonNull
    public final LinearLayout mboundView3;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView4;
    @NonNull
    public final LayoutUserLevelBinding level1;
    @NonNull
    public final LayoutUserLevelBinding level2;
    @NonNull
    public final LayoutUserLevelBinding level3;
    @NonNull
    public final LayoutUserLevelBinding level4;
    @NonNull
    public final LayoutUserLevelBinding level5;

    public UserLevelsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public UserLevelsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only the toolbar and the id-mapped text go to the superclass. The remaining views are
        // held in this class's own fields.
        super(bindingComponent, root, 1
            , (app.databinding.ToolbarBaseBinding) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            );
        // Every included binding is registered as contained, so invalidation and execution can
        // cascade to it, as invalidateAll and executeBindings do below.
        setContainedBinding(this.toolbar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.level1 = (app.databinding.LayoutUserLevelBinding) bindings[6];
        setContainedBinding(this.level1);
        this.level2 = (app.databinding.LayoutUserLevelBinding) bindings[7];
        setContainedBinding(this.level2);
        this.level3 = (app.databinding.LayoutUserLevelBinding) bindings[8];
        setContainedBinding(this.level3);
        this.level4 = (app.databinding.LayoutUserLevelBinding) bindings[9];
        setContainedBinding(this.level4);
        this.level5 = (app.databinding.LayoutUserLevelBinding) bindings[10];
        setContainedBinding(this.level5);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x20 replaces any earlier bits with the single full-refresh bit. Each
                // child is invalidated as well, so it rebinds too.
                mDirtyFlags = 0x20L;
        }
        toolbar.invalidateAll();
        level1.invalidateAll();
        level2.invalidateAll();
        level3.invalidateAll();
        level4.invalidateAll();
        level5.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The children are checked too, because a row may have pending changes even when this
        // binding has none.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (level1.hasPendingBindings()) {
            return true;
        }
        if (level2.hasPendingBindings()) {
            return true;
        }
        if (level3.hasPendingBindings()) {
            return true;
        }
        if (level4.hasPendingBindings()) {
            return true;
        }
        if (level5.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setTierStatus(@Nullable TradeStatus User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }
    @Override
    public void setLevel(@Nullable java.lang.Integer Level) {
        this.mLevel = Level;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }
    @Override
    public void setSummary(@Nullable java.lang.String TierDesc) {
        this.mTierDesc = TierDesc;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The locals capture the three variables once, so the whole pass works on one consistent
        // set of values.
        TradeStatus user = mUser;
        boolean tierDescEqualsEmpty = false;
        boolean levelInt1 = false;
        boolean safeUnboxLevelEquals1 = false;
        boolean tierDescEqualsZero = false;
        boolean tierDescEqualsNull = false;
        boolean tierDescEqualsZeroTierDescEqualsEmpty = false;
        boolean tierDescEqualsZeroTierDescEqualsEmptyTierDescEqualsNull = false;
        int tierDescInt0ViewGONEViewVISIBLE = 0;
        java.lang.Integer level = mLevel;
        java.lang.String tierDesc = mTierDesc;
        int safeUnboxLevel = 0;
        boolean safeUnboxLevelEquals2 = false;
        boolean safeUnboxLevelEquals4 = false;
        boolean safeUnboxLevelEquals3 = false;
        boolean safeUnboxLevelEquals5 = false;


        if ((dirtyFlags & 0x24L) != 0) {
            // A null level leaves safeUnboxLevel at 0, which is the same as level 0.
            if(level != null) {
                // read safe_unbox(level)
                safeUnboxLevel = androidx.databinding.ViewDataBinding.safeUnbox(level);
            }


                // read safe_unbox(level) == 4
                safeUnboxLevelEquals4 = (safeUnboxLevel) == (4);
                // read safe_unbox(level) == 2
                safeUnboxLevelEquals2 = (safeUnboxLevel) == (2);
                // read safe_unbox(level) == 5
                safeUnboxLevelEquals5 = (safeUnboxLevel) == (5);
                // read safe_unbox(level) == 1
                safeUnboxLevelEquals1 = (safeUnboxLevel) == (1);
                // read safe_unbox(level) == 3
                safeUnboxLevelEquals3 = (safeUnboxLevel) == (3);
            // Bit 0x40 records that the level is not 1, and it gates the level-0 check below.
            if((dirtyFlags & 0x24L) != 0) {
                if(safeUnboxLevelEquals1) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        // The summary checks run as a chain, where each later test is gated by the bit that
        // records that the earlier test failed.
        if ((dirtyFlags & 0x30L) != 0) {
                // read tierDesc.equals("0")
                tierDescEqualsZero = "0".equals(tierDesc);
            // Bit 0x400 means the summary is not "0", and it enables the empty-string test.
            if((dirtyFlags & 0x30L) != 0) {
                if(tierDescEqualsZero) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }
        // read tierDesc.equals("")
        tierDescEqualsEmpty = (dirtyFlags & 0x400L) != 0 && "".equals(tierDesc);
        // read safe_unbox(level) == 0
        levelInt1 = (dirtyFlags & 0x40L) != 0 && (safeUnboxLevel) == (0);
        // When the level has not changed and no full refresh is pending, levelInt1 is forced to
        // false. The setShowIcon calls that read it are skipped in that case as well.
        if ((dirtyFlags & 0x24L) != 0) {
            // the first level is marked for both level 0 and level 1
            if (safeUnboxLevelEquals1) {
                levelInt1 = true;
            }
        }
        else {
            levelInt1 = false;
        }
        // Bit 0x100 means the summary is neither "0" nor empty, and only then is the null test
        // made.
        if ((dirtyFlags & 0x30L) != 0) {
                // read tierDesc.equals("0") || tierDesc.equals("")
                tierDescEqualsZeroTierDescEqualsEmpty = tierDescEqualsZero || tierDescEqualsEmpty;
            if((dirtyFlags & 0x30L) != 0) {
                if(tierDescEqualsZeroTierDescEqualsEmpty) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        // read tierDesc == null
        tierDescEqualsNull = (dirtyFlags & 0x100L) != 0 && tierDesc == null;
        // Trace: null fails the "0" and "" tests and then matches the null test, giving GONE. "2"
        // fails all three tests, giving VISIBLE. "0" matches the first test, giving GONE.
        if ((dirtyFlags & 0x30L) != 0) {
                // read tierDesc.equals("0") || tierDesc.equals("") || tierDesc == null
                tierDescEqualsZeroTierDescEqualsEmptyTierDescEqualsNull = tierDescEqualsZeroTierDescEqualsEmpty || tierDescEqualsNull;
            if((dirtyFlags & 0x30L) != 0) {
                if(tierDescEqualsZeroTierDescEqualsEmptyTierDescEqualsNull) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }

                // read tierDesc.equals("0") || tierDesc.equals("") || tierDesc == null ? View.GONE : View.VISIBLE
                tierDescInt0ViewGONEViewVISIBLE = ((tierDescEqualsZeroTierDescEqualsEmptyTierDescEqualsNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // This static content is set only on a full refresh: the toolbar title string and the
        // fixed numbers 1 to 5 on the rows.
        if ((dirtyFlags & 0x20L) != 0) {

            this.toolbar.setTitleText(getRoot().getResources().getString(R.string.title_header_user_level));
            this.level1.setTitle(1);
            this.level2.setTitle(2);
            this.level3.setTitle(3);
            this.level4.setTitle(4);
            this.level5.setTitle(5);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            // Each row's icon follows a single comparison, so at most one row shows its icon.
            // Levels 0 and 1 both mark level1, level 3 marks only level3, and a level outside 0 to
            // 5, such as 6, marks none.
            this.level1.setShowIcon(levelInt1);
            this.level2.setShowIcon(safeUnboxLevelEquals2);
            this.level3.setShowIcon(safeUnboxLevelEquals3);
            this.level4.setShowIcon(safeUnboxLevelEquals4);
            this.level5.setShowIcon(safeUnboxLevelEquals5);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            // The same TradeStatus instance, which may be null, goes to all five rows.
            this.level1.setUser(user);
            this.level2.setUser(user);
            this.level3.setUser(user);
            this.level4.setUser(user);
            this.level5.setUser(user);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // The text is set even when its container is hidden, so a summary of "0" is still
            // written into mboundView4.
            this.mboundView3.setVisibility(tierDescInt0ViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, tierDesc);
        }
        // The child bindings execute after the parent has pushed new values into them, so they see
        // this pass's data.
        executeBindingsOn(toolbar);
        executeBindingsOn(level1);
        executeBindingsOn(level2);
        executeBindingsOn(level3);
        executeBindingsOn(level4);
        executeBindingsOn(level5);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false without touching any state. A value of the wrong type for a
        // known id throws ClassCastException at the cast.
        boolean variableSet = true;
        if (122 == variableId) {
            setTierStatus((TradeStatus) variable);
        }
        else if (114 == variableId) {
            setLevel((java.lang.Integer) variable);
        }
        else if (113 == variableId) {
            setSummary((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This always returns false, so a field change report never triggers a rebind here.
        return false;
    }
}
