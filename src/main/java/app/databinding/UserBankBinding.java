/*
 * Holds the views of the fragment_user_bank screen: add, remove and retry buttons, two
 * RecyclerViews, a progress bar, an included header and two included BooleanValueBinding panels.
 * It also holds one UserBankUiState that a concrete subclass sets through setBankAccount. inflate
 * creates the binding through the data binding runtime.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.bank.UserBankUiState;
import com.cyvatro.rabex.R;

public abstract class UserBankBinding extends ViewDataBinding {
  @NonNull
  public final Button addButton;

  @NonNull
  public final Button removeButton;

  @NonNull
  public final RecyclerView cardList;

  /**
   * The panels are bindings of an included layout, so their own views and variables are reached
   * through these objects.
   */
  @NonNull
  public final BooleanValueBinding leftPanel;

  @NonNull
  public final BooleanValueBinding rightPanel;

  @NonNull
  public final ToolbarBaseBinding header;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final RecyclerView bankList;

  /**
   * Public field; assigning it directly does not call setBankAccount.
   */
  public UserBankUiState bankAccount;

  public UserBankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button addButton, Button removeButton, RecyclerView cardList, BooleanValueBinding leftPanel,
      BooleanValueBinding rightPanel, ToolbarBaseBinding header, ProgressBar progressBar,
      Button retryButton, RecyclerView bankList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.removeButton = removeButton;
    this.cardList = cardList;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.header = header;
    this.progressBar = progressBar;
    this.retryButton = retryButton;
    this.bankList = bankList;
  }

  public abstract void setBankAccount(@Nullable UserBankUiState bankAccount);

  @NonNull
  public static UserBankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserBankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_user_bank; with attachToRoot true, the view is added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_user_bank, root, attachToRoot, component);
  }
}
