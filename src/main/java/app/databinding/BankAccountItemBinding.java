/*
 * Abstract binding for the bank_account_item layout that carries one nullable BankAccount.
 * Subclasses supply the setter, and the static inflate methods build an instance from the layout
 * resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyvatro.rabex.R;
import com.cyvatro.rabex.data.model.banks.BankAccount;

public abstract class BankAccountItemBinding extends ViewDataBinding {
  public abstract void setBankAccount(@Nullable BankAccount bankAccount);
  @Nullable
  protected BankAccount bankAccount;
  public BankAccountItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
  @NonNull
  public static BankAccountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes the default DataBindingComponent from DataBindingUtil and delegates to the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static BankAccountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BankAccountItemBinding>inflateInternal(inflater, R.layout.bank_account_item, root, attachToRoot, component);
  }

    /**
     * Returns the field as it stands, which is null until a value has been stored.
     */
    public BankAccount getBankAccount() {
        return bankAccount;
    }
}
