/*
 * Abstract data-binding base for the invoice code item. It holds the code TextView and a bindable
 * code string, and inflates R.layout.item_invoice_code through the data-binding runtime.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyvatro.rabex.R;

public abstract class ItemInvoiceCodeBinding extends ViewDataBinding {

  @NonNull
  public final TextView codeText;

  @Bindable
  public String mCode;

  public ItemInvoiceCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView codeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeText = codeText;
  }

  public abstract void setCode(String code);

  @NonNull
  public static ItemInvoiceCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInvoiceCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates and binds in one step, and attachToRoot decides whether the view is
    // added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_invoice_code, root, attachToRoot, component);
  }

    public String getCode() {
        // Returns the field directly, and reading it triggers no binding pass.
        return mCode;
    }
}
