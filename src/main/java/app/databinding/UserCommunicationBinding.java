/*
 * Abstract binding for the user communication screen. It stores a header text, an included toolbar
 * binding, an avatar container and the name and phone texts, plus one bindable UserInfo that a
 * concrete subclass applies through setUser. inflate builds the binding from
 * fragment_user_communication, the three-argument form supplying the default component to the
 * four-argument one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyvatro.rabex.R;
import com.cyvatro.rabex.data.model.UserInfo;

public abstract class UserCommunicationBinding extends ViewDataBinding {
  @NonNull
  public final TextView headerText;

  @NonNull
  public final ToolbarBaseBinding toolbar;

  @NonNull
  public final FrameLayout avatarContainer;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView phoneText;

  /**
   * Held as given; getUser returns the same reference, or null until setUser runs.
   */
  @Bindable
  public UserInfo mUser;

  public UserCommunicationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView headerText, ToolbarBaseBinding toolbar, FrameLayout avatarContainer,
      TextView nameText, TextView phoneText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerText = headerText;
    this.toolbar = toolbar;
    this.avatarContainer = avatarContainer;
    this.nameText = nameText;
    this.phoneText = phoneText;
  }

  public abstract void setUser(@Nullable UserInfo user);

  @NonNull
  public static UserCommunicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one has been installed through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserCommunicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is passed through untyped; inflateInternal returns the binding registered for
    // this layout id.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_user_communication, root, attachToRoot, component);
  }

    public UserInfo getUser() {
        return mUser;
    }
}
