/*
 * Fills a referral screen from three independent variables, level, reward and code, plus an
 * included toolbar binding. Each setter stores its value, sets its own dirty bit and asks for a
 * rebind. executeBindings snapshots and clears the bits, updates only the views whose inputs
 * changed, and then runs the toolbar's pending bindings. invalidateAll and hasPendingBindings also
 * reach into the toolbar, so both bindings are refreshed and reported together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyvatro.rabex.R;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.bindings.ViewExtensionsKt;

public class FragmentReferralBinding2 extends FragmentReferralBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;
  static {
    // The included header sits inside slot 1 and its binding is stored at slot 6, which the parent
    // receives as the toolbar. The 23 slots cover indices 0 to 22.
    sIncludes = new ViewDataBinding.IncludedLayouts(23);
    sIncludes.setIncludes(1, 
            new String[] {"wallet_header"},
            new int[] {6},
            new int[] {R.layout.wallet_header});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.image_referral, 7);
    sViewsWithIds.put(R.id.imageView3, 8);
    sViewsWithIds.put(R.id.textView2, 9);
    sViewsWithIds.put(R.id.textView3, 10);
    sViewsWithIds.put(R.id.imageView5, 11);
    sViewsWithIds.put(R.id.textView5, 12);
    sViewsWithIds.put(R.id.textView7, 13);
    sViewsWithIds.put(R.id.img_gift, 14);
    sViewsWithIds.put(R.id.title_profit, 15);
    sViewsWithIds.put(R.id.txt_transfer_fee, 16);
    sViewsWithIds.put(R.id.title_transfer_fee, 17);
    sViewsWithIds.put(R.id.textView8, 18);
    sViewsWithIds.put(R.id.referral_share, 19);
    sViewsWithIds.put(R.id.referral_copy, 20);
    sViewsWithIds.put(R.id.textView10, 21);
    sViewsWithIds.put(R.id.textView11, 22);
  }

  public final LinearLayout rootContainer;

  public final FrameLayout contentContainer;

  /**
   * Bit 0x2 is reward, 0x4 level, 0x8 code and 0x10 a full invalidation. Each mask in
   * executeBindings pairs one variable bit with 0x10, for example 0x14 for level.
   */
  public long mDirtyFlags = -1;

  public FragmentReferralBinding2(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
  }

  public FragmentReferralBinding2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 6 holds the included layout's binding object rather than a view, which is why it is
    // cast to ToolbarBaseBinding.
    super(bindingComponent, root, 1
        , (ToolbarBaseBinding) bindings[6]
        , (ImageView) bindings[7]
        , (ImageView) bindings[8]
        , (ImageView) bindings[11]
        , (ImageView) bindings[14]
        , (ImageView) bindings[20]
        , (ImageView) bindings[19]
        , (TextView) bindings[5]
        , (TextView) bindings[2]
        , (TextView) bindings[21]
        , (TextView) bindings[22]
        , (TextView) bindings[9]
        , (TextView) bindings[10]
        , (TextView) bindings[3]
        , (TextView) bindings[12]
        , (TextView) bindings[4]
        , (TextView) bindings[13]
        , (TextView) bindings[18]
        , (TextView) bindings[15]
        , (TextView) bindings[17]
        , (TextView) bindings[16]
        );
    // Registering the toolbar as a contained binding routes a rebind requested by the toolbar
    // through this binding.
    setContainedBinding(this.toolbar);
    this.rootContainer = (LinearLayout) bindings[0];
    this.rootContainer.setTag(null);
    this.contentContainer = (FrameLayout) bindings[1];
    this.contentContainer.setTag(null);
    this.levelValue.setTag(null);
    this.codeValue.setTag(null);
    this.codeLabel.setTag(null);
    this.rewardValue.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x10L;
    }
    // The toolbar is invalidated too, so a full pass also refreshes its own bindings.
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the toolbar counts as pending here, even when this binding's own flags are
    // clear.
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLevel(java.lang.Integer Level) {
    this.mLevel = Level;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(35);
    super.requestRebind();
  }
  @Override
  public void setReward(java.lang.Double Reward) {
    this.mReward = Reward;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(94);
    super.requestRebind();
  }
  @Override
  public void setCode(java.lang.String Code) {
    this.mCode = Code;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(96);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Double reward1 = mReward;
    java.lang.Integer level = mLevel;
    java.lang.String code = mCode;
    double reward = 0.0;
    if ((dirtyFlags & 0x12L) != 0) {
      // safeUnbox turns a null reward into 0.0, so a missing reward is shown as zero.
      reward = ViewDataBinding.safeUnbox(reward1);
    }
    java.lang.String referralCodeReferralCountEmptyString = null;
    // Concatenating with an empty string turns level 3 into the text 3, and a null level into the
    // text null.
    java.lang.String levelConcatREferralCodeString = (dirtyFlags & 0x14L) != 0 ? ("") + (level) : null;
    if ((dirtyFlags & 0x18L) != 0) {
      // A fixed prefix is joined to the code, and a null code is appended as the text null.
      referralCodeReferralCountEmptyString = ("https://p.exchange.example/auth/register/") + (code);
    }
    if ((dirtyFlags & 0x10L) != 0) {
      // The title comes from a string resource and depends on no variable, so it is set only on a
      // full invalidation.
      this.toolbar.setTitleText(getRoot().getResources().getString(R.string.title_header_referral));
    }
    if ((dirtyFlags & 0x18L) != 0) {
      // levelValue receives the prefixed code and codeValue the bare code, and both change
      // together under 0x18.
      TextViewBindingAdapter.setText(this.levelValue, referralCodeReferralCountEmptyString);
      TextViewBindingAdapter.setText(this.codeValue, code);
    }
    if ((dirtyFlags & 0x12L) != 0) {
      // The unboxed reward goes to codeLabel through setThousandsText.
      ViewExtensionsKt.setThousandsText(this.codeLabel, reward);
    }
    if ((dirtyFlags & 0x14L) != 0) {
      TextViewBindingAdapter.setText(this.rewardValue, levelConcatREferralCodeString);
    }
    // The toolbar's pending bindings run after this binding's views are set, within the same pass.
    executeBindingsOn(toolbar);
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 35, 94 and 96 match the notifyPropertyChanged ids used by the setters. A cast throws
        // ClassCastException if the value is of another type.
        if (35 == variableId) {
            setLevel((java.lang.Integer) variable);
        }
        else if (94 == variableId) {
            setReward((java.lang.Double) variable);
        }
        else if (96 == variableId) {
            setCode((java.lang.String) variable);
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
