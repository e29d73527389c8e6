/*
 * Abstract binding that holds a TextView and a Button plus one bound WithdrawTomanUiState
 * variable. A subclass implements setAction, and getAction reads the stored mAction field back.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.withdraw.WithdrawTomanUiState;

public abstract class ActionButtonBinding2 extends ViewDataBinding {
  public final TextView payaCycleLink;

  public final Button actionButton;

  /**
   * Read by getAction. Nothing in this class assigns it.
   */
  public WithdrawTomanUiState mAction;

  public ActionButtonBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView payaCycleLink, Button actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.payaCycleLink = payaCycleLink;
    this.actionButton = actionButton;
  }

  public abstract void setAction(WithdrawTomanUiState Action);

    public WithdrawTomanUiState getAction() {
        return mAction;
    }
}
