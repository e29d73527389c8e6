/*
 * Connects a search panel's views to the parent binding without any data variables: a close icon,
 * an input layout with its text field, and a list. The bindings array is built once and passed on.
 * After that the only state is the dirty-flag word, which invalidateAll sets and executeBindings
 * clears without writing any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cyvatro.rabex.R;

public class FragmentTradeSubselectorBinding extends SearchBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Four views are located by id into slots 1 to 4, and slot 0, the root container, is found by
   * its binding tag.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.trade_close_asset_list, 1);
    sViewsWithIds.put(R.id.trade_search_subselector, 2);
    sViewsWithIds.put(R.id.trade_search_subselector_input, 3);
    sViewsWithIds.put(R.id.trad_subselector_list, 4);
  }

  public long mDirtyFlags = -1;

  public FragmentTradeSubselectorBinding(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public FragmentTradeSubselectorBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[0]
        , (RecyclerView) bindings[4]
        , (ImageView) bindings[1]
        , (TextInputLayout) bindings[2]
        , (TextInputEditText) bindings[3]
        );
    this.rootView.setTag(null);
    setRootTag(root);
    // The first pass only clears 0x1. After it, hasPendingBindings reports false until
    // invalidateAll runs again.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
        // There are no variables, so every id is rejected with false.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never cause a rebind.
        return false;
    }
}
