/*
 * Abstract binding for a terms-acceptance layout. It keeps the title, subtitle, link and footer
 * texts and the acceptance checkbox as final fields set by the constructor. It declares no
 * bindable variables, so no variable here is tied to the checkbox state.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TermsCheckBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatCheckBox acceptCheckBox;

  @NonNull
  public final AppCompatTextView linkText;

  @NonNull
  public final AppCompatTextView footerText;

  public TermsCheckBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleText, AppCompatTextView subtitleText,
      AppCompatCheckBox acceptCheckBox, AppCompatTextView linkText, AppCompatTextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.acceptCheckBox = acceptCheckBox;
    this.linkText = linkText;
    this.footerText = footerText;
  }
}
