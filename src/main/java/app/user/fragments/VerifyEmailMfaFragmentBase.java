/*
 * Adds Hilt injection on top of the shared MFA verify fragment for a UserVerifyEmailMfaFragment.
 * On attach, inject builds a ContextWrapper tied to the fragment's component once. injectOnce then
 * has the generated component, cast to VerifyEmailMfaInjector, inject the unwrapped fragment a
 * single time. getContext and onGetLayoutInflater hand out that wrapper, and componentManager
 * creates the FragmentComponentManager lazily under a lock.
 */
package app.user.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.cyvatro.rabex.ui.nav.profile.user.UserVerifyEmailMfaFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import compat.ContextChecks;
import app.viewmodel.ViewModelFactories;
import injection.FragmentUnwrap;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Base for UserVerifyEmailMfaFragment. It extends UserMfaVerifyFragment rather than Fragment
 * and has only a no-argument constructor.
 */
public abstract class VerifyEmailMfaFragmentBase
    extends UserMfaVerifyFragment
    implements GeneratedComponentManager {

  public ContextWrapper componentContext;

  /**
   * Holds the result of ContextChecks.keepsContext from the first inject; getContext reads it to
   * decide whether to return null when no host context exists.
   */
  public boolean contextInjected;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public VerifyEmailMfaFragmentBase() {}

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // If an earlier attach left a wrapper, its activity must be this one; otherwise checkState
    // throws instead of reusing a wrapper bound to the old host.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    inject();
    injectOnce();
  }

  @Override
  public void onAttach(Context context) {
    // The Activity overload can run from inside super.onAttach(context), so both overrides may
    // fire on one attach; the null check and the injected flag keep the work single.
    super.onAttach(context);
    inject();
    injectOnce();
  }

  public final void inject() {
    if (componentContext == null) {
      // Uses super.getContext because the overridden getContext calls inject and would recurse
      // while componentContext is null.
      componentContext =
          FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextInjected = ContextChecks.keepsContext(super.getContext());
    }
  }

  @Override
  public Context getContext() {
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
      // Set before the injector call so that repeated attach callbacks, or a nested call during
      // injection, skip it.
      injected = true;
      ((VerifyEmailMfaInjector) generatedComponent()).injectVerifyEmailMfa((UserVerifyEmailMfaFragment) FragmentUnwrap.unwrap(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory origin = super.getDefaultViewModelProviderFactory();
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
