package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a header include with a title, a subtitle and a visibility flag. Subclasses implement
 * the setters.
 */
public abstract class CardHeaderBinding extends ViewDataBinding {
  @Bindable
  public String mHeaderTitle;

  @Bindable
  public Boolean mIsVisible;

  @Bindable
  public String mHeaderSubtitle;

  public CardHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setTitle(@Nullable String title);

  /**
   * Takes a nullable Boolean, so null can be passed as distinct from false. Despite its name, true
   * hides the banner.
   */
  public abstract void setVisible(@Nullable Boolean isVisible);

  public abstract void setSubtitle(@Nullable String subtitle);

}
