/*
 * Binds a list screen made of a shimmer placeholder with seven skeleton cards, a list and an
 * included empty-state layout. The parent receives the include, the shimmer layout and the list.
 * This class keeps the root frame, the container and the seven skeleton card bindings. It has no
 * variables of its own, so each pass only clears its flags and forwards to the included
 * empty-state binding, whose invalidation and pending state are joined with this one's.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyvatro.rabex.R;

public class FragmentWithdrawTomanBinding extends ShimmerListBinding3 {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(12);
    // The empty-list layout is included directly in the root at index 0, and its binding lands in
    // slot 9. The 12 slots cover indices 0 to 11.
    sIncludes.setIncludes(0, 
            new String[] {"layout_empty_list"},
            new int[] {9},
            new int[] {R.layout.layout_empty_list});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toman_withdraw_shimmer, 10);
    sViewsWithIds.put(R.id.withdraw_toman_list, 11);
  }

  public final FrameLayout frameContainer;

  public final LinearLayout container;

  public final SimpleCardBinding skeletonFirst;

  public final SimpleCardBinding skeletonSecond;

  public final SimpleCardBinding skeletonThird;

  public final SimpleCardBinding skeletonFourth;

  public final SimpleCardBinding skeletonFifth;

  public final SimpleCardBinding skeletonSixth;

  public final SimpleCardBinding skeletonSeventh;

  public long mDirtyFlags = -1;

  public FragmentWithdrawTomanBinding(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  public FragmentWithdrawTomanBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (LoadingItemBinding) bindings[9]
        , (com.facebook.shimmer.ShimmerFrameLayout) bindings[10]
        , (androidx.recyclerview.widget.RecyclerView) bindings[11]
        );
    this.frameContainer = (FrameLayout) bindings[0];
    this.frameContainer.setTag(null);
    this.container = (LinearLayout) bindings[1];
    this.container.setTag(null);
    // Each skeleton slot is bound only if its view exists, so any of the seven fields can be null
    // and callers must check before use.
    this.skeletonFirst = (bindings[2] != null) ? SimpleCardBinding.bind((android.view.View) bindings[2]) : null;
    this.skeletonSecond = (bindings[3] != null) ? SimpleCardBinding.bind((android.view.View) bindings[3]) : null;
    this.skeletonThird = (bindings[4] != null) ? SimpleCardBinding.bind((android.view.View) bindings[4]) : null;
    this.skeletonFourth = (bindings[5] != null) ? SimpleCardBinding.bind((android.view.View) bindings[5]) : null;
    this.skeletonFifth = (bindings[6] != null) ? SimpleCardBinding.bind((android.view.View) bindings[6]) : null;
    this.skeletonSixth = (bindings[7] != null) ? SimpleCardBinding.bind((android.view.View) bindings[7]) : null;
    this.skeletonSeventh = (bindings[8] != null) ? SimpleCardBinding.bind((android.view.View) bindings[8]) : null;
    // tomanWithdrawHistoryEmptyList is the slot 9 binding stored by the parent. Registering it as
    // contained routes its rebinds through this binding.
    setContainedBinding(this.tomanWithdrawHistoryEmptyList);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 marks a full invalidation. Only this method and the initial -1 ever set bits.
        mDirtyFlags = 0x2L;
    }
    tomanWithdrawHistoryEmptyList.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // The included binding's pending work keeps this binding pending as well.
    if (tomanWithdrawHistoryEmptyList.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // The included binding's pending work is run even though this binding itself has nothing to
    // write.
    executeBindingsOn(tomanWithdrawHistoryEmptyList);
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
