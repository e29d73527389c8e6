/*
 * Connects a market summary row's five text views to the parent binding and holds no data of its
 * own. There are no variables: setVariable rejects every id, and executeBindings only clears the
 * dirty flags without writing any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyvatro.rabex.R;

public class ItemMarketSummaryBinding extends P2pMarketListBinding3 {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.txt_market_name, 1);
    sViewsWithIds.put(R.id.txt_volume, 2);
    sViewsWithIds.put(R.id.txt_base_market, 3);
    sViewsWithIds.put(R.id.txt_market_price, 4);
    // Slots 1 to 5 are found by id, and slot 0, the root, is found by its binding tag. That gives
    // the 6 slots passed to mapBindings.
    sViewsWithIds.put(R.id.txt_market_change, 5);
  }

  public final ConstraintLayout rootLayout;

  public long mDirtyFlags = -1;

  public ItemMarketSummaryBinding(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public ItemMarketSummaryBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The parent takes the views in its own parameter order, slots 3, 5, 1, 4 and 2, not in slot
    // order.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only 0x1 is used, so hasPendingBindings is true from invalidateAll until the next pass.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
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
