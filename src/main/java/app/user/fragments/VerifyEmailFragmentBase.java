/*
 * Adds Hilt injection to a fragment that must unwrap to a UserVerifyEmailFragment. On attach,
 * inject builds a ContextWrapper tied to the fragment's component once. injectOnce then has the
 * generated component, cast to VerifyEmailInjector, inject the fragment a single time. getContext
 * and onGetLayoutInflater hand out that wrapper, and componentManager creates the
 * FragmentComponentManager lazily under a lock.
 */
package app.user.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.cyvatro.rabex.ui.nav.profile.user.UserVerifyEmailFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import compat.ContextChecks;
import app.viewmodel.ViewModelFactories;
import injection.FragmentUnwrap;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class VerifyEmailFragmentBase
    extends Fragment
    implements GeneratedComponentManager {

  public ContextWrapper componentContext;

  public boolean contextInjected;

  /**
   * Volatile so that the double-checked read in componentManager sees a fully built manager when
   * another thread created it.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public VerifyEmailFragmentBase() {}

  public VerifyEmailFragmentBase(
      int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // A wrapper cached from a previous attach has to belong to the same activity, or checkState
    // throws, since the wrapper would still resolve against the old host.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    inject();
    injectOnce();
  }

  @Override
  public void onAttach(Context context) {
    // Fragment.onAttach(Context) also calls onAttach(Activity) when an activity hosts the
    // fragment, so both overrides may run; the guards make the second pass do nothing.
    super.onAttach(context);
    inject();
    injectOnce();
  }

  public final void inject() {
    if (componentContext == null) {
      componentContext =
          FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextInjected = ContextChecks.keepsContext(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // With no host context and no kept context, this returns null as a plain Fragment would,
    // instead of building a wrapper around null.
    if (super.getContext() == null && !contextInjected) {
      return null;
    }
    inject();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public void injectOnce() {
    if (!injected) {
      injected = true;
      ((VerifyEmailInjector) generatedComponent()).injectVerifyEmail((UserVerifyEmailFragment) FragmentUnwrap.unwrap(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory origin = super.getDefaultViewModelProviderFactory();
    // Each call wraps the framework default factory again through
    // ViewModelFactories.createFragmentFactory; nothing is cached here.
    ViewModelProvider.Factory returnFactory = ViewModelFactories.createFragmentFactory(this, origin);
    return returnFactory;
  }

  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }
}
