/*
 * Abstract binding holding three nullable values, title, loading and hint, each with an abstract
 * setter. WalletKycBinding fills all three through those setters on a full invalidation.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ErrorBlueBinding extends ViewDataBinding {
  public abstract void setTitle(@Nullable String title);
  public abstract void setLoading(@Nullable Boolean loading);
  public abstract void setHint(@Nullable String hint);
  @Nullable
  public String title;
  @Nullable
  public Boolean loading;
  @Nullable
  public String hint;
  public ErrorBlueBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
