/*
 * Shows an error row whose visibility, text and added link come from three variables: enabled,
 * label and text. Each setter stores a value, marks one dirty bit and asks for a rebind.
 * executeBindings snapshots the bits and recomputes only the parts those bits affect. Visibility
 * depends on both enabled and text, and the label step runs after the text step, so the label is
 * applied to the text just set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyvatro.rabex.R;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.bindings.ViewExtensionsKt;

public class ItemErrorMessageBinding extends ImageTextBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.image_error, 2);
  }

  public final ConstraintLayout rootLayout;

  /**
   * Bit 0x1 is enabled, 0x2 label, 0x4 text and 0x8 a full invalidation. The masks combine them:
   * 0xd for visibility, 0xc for text and 0xa for the label.
   */
  public long mDirtyFlags = -1;

  public ItemErrorMessageBinding(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public ItemErrorMessageBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x8L;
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
  public void setEnabled(Boolean Enabled) {
    this.mEnabled = Enabled;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(62);
    super.requestRebind();
  }
  @Override
  public void setLabel(String Label) {
    this.mLabel = Label;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(84);
    super.requestRebind();
  }
  @Override
  public void setText(String Text) {
    this.mText = Text;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    boolean enabledBoolean = false;
    // Starting at true means an enabled row stays hidden, and only a disabled row looks at the
    // text.
    boolean hideRootLayout = true;
    int rootLayoutVisibility = 0;
    boolean rootLayoutTextEqualsString = false;

    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean enabled = mEnabled;
    java.lang.String label = mLabel;
    java.lang.String text = mText;

    if ((dirtyFlags & 0xdL) != 0) {
      // safeUnbox turns a null enabled into false, so a null value behaves like a disabled row.
      enabledBoolean = ViewDataBinding.safeUnbox(enabled);
      if (enabledBoolean) {
              dirtyFlags |= 0x20L;
      }
      else {
              dirtyFlags |= 0x10L;
      }
    }

    // the text is only compared when the view is not already hidden by the enabled flag
    if (((dirtyFlags & 0x10L) != 0)
        && (text != null)) {
      // A null text leaves the comparison false, so a disabled row with null text stays visible.
      rootLayoutTextEqualsString = text.equals("");
    }
    if ((dirtyFlags & 0xdL) != 0) {
      if (!enabledBoolean) {
        // Worked cases: enabled true gives GONE, enabled false with empty text gives GONE, and
        // enabled false with the text Error keeps the default 0, which is VISIBLE.
        hideRootLayout = rootLayoutTextEqualsString;
      }
      if (hideRootLayout) {
              dirtyFlags |= 0x80L;
      }
      else {
              dirtyFlags |= 0x40L;
      }
      if (hideRootLayout) {
        rootLayoutVisibility = View.GONE;
      }
    }

    if ((dirtyFlags & 0xdL) != 0) {
      // Visibility is recomputed only for enabled, text or full invalidation. A label change alone
      // leaves it as it was.
      rootLayout.setVisibility(rootLayoutVisibility);
    }
    // When only the text changes, the label step is skipped, so appendHighlightedLink is not
    // called again for the new text in that pass.
    if ((dirtyFlags & 0xcL) != 0) {
      TextViewBindingAdapter.setText(this.title, text);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      ViewExtensionsKt.appendHighlightedLink(this.title, label);
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (62 == variableId) {
            setEnabled((Boolean) variable);
        }
        else if (84 == variableId) {
            setLabel((String) variable);
        }
        else if (24 == variableId) {
            setText((String) variable);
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
