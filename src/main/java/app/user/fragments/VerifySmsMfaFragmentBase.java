/*
 * Adds Hilt injection on top of the shared MFA verify fragment for a UserVerifySmsMfaFragment. On
 * attach, inject builds a ContextWrapper tied to the fragment's component once. injectOnce then
 * has the generated component, cast to VerifySmsMfaInjector, inject the unwrapped fragment a
 * single time. getContext and onGetLayoutInflater return that wrapper, and componentManager
 * creates the FragmentComponentManager lazily under a lock.
 */
package app.user.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.cyvatro.rabex.ui.nav.profile.user.UserVerifySmsMfaFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import compat.ContextChecks;
import app.viewmodel.ViewModelFactories;
import injection.FragmentUnwrap;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Base for UserVerifySmsMfaFragment on top of UserMfaVerifyFragment. The cast in injectOnce
 * fails for other subclasses.
 */
public abstract class VerifySmsMfaFragmentBase
    extends UserMfaVerifyFragment
    implements GeneratedComponentManager {

  /**
   * The wrapper that getContext returns; built once by inject and never reset here, so it stays
   * tied to the first host.
   */
  public ContextWrapper componentContext;

  public boolean contextInjected;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public VerifySmsMfaFragmentBase() {}

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // An existing wrapper must belong to the activity now attaching, or checkState throws, because
    // the wrapper still resolves against the earlier host.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    inject();
    injectOnce();
  }

  @Override
  public void onAttach(Context context) {
    // The Activity overload can run from inside super.onAttach(context), so both overrides may
    // fire on one attach; the guards keep the context and the injection single.
    super.onAttach(context);
    inject();
    injectOnce();
  }

  public final void inject() {
    if (componentContext == null) {
      // Reads super.getContext since the overridden getContext calls inject, which would recurse
      // while componentContext is still null.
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
    // Clones the inflater with a wrapper bound to this fragment, so views it inflates get a
    // context that resolves through the fragment's component.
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
      ((VerifySmsMfaInjector) generatedComponent()).injectVerifySmsMfa((UserVerifySmsMfaFragment) FragmentUnwrap.unwrap(this));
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
