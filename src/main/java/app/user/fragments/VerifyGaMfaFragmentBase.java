/*
 * Adds Hilt injection on top of the shared MFA verify fragment for a UserVerifyGaMfaFragment. On
 * attach, inject builds a ContextWrapper tied to the fragment's component once. injectOnce then
 * has the generated component, cast to VerifyGaMfaInjector, inject the unwrapped fragment a single
 * time. getContext and onGetLayoutInflater return that wrapper, while componentManager creates the
 * FragmentComponentManager lazily under a lock.
 */
package app.user.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.cyvatro.rabex.ui.nav.profile.user.UserVerifyGaMfaFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import compat.ContextChecks;
import app.viewmodel.ViewModelFactories;
import injection.FragmentUnwrap;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Base for UserVerifyGaMfaFragment, built on UserMfaVerifyFragment. injectOnce's cast fails
 * for other subclasses.
 */
public abstract class VerifyGaMfaFragmentBase
    extends UserMfaVerifyFragment
    implements GeneratedComponentManager {

  public ContextWrapper componentContext;

  public boolean contextInjected;

  /**
   * Volatile so that the unlocked first read in componentManager sees a fully built manager from
   * another thread.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public VerifyGaMfaFragmentBase() {}

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // A wrapper cached from an earlier attach must share this activity; otherwise checkState
    // throws, since the wrapper still points at the old host.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    inject();
    injectOnce();
  }

  @Override
  public void onAttach(Context context) {
    // Fragment.onAttach(Context) calls onAttach(Activity) when an activity hosts the fragment, so
    // one attach can run both overrides; the guards make the repeat a no-op.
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
    // Returns null, as a plain Fragment would, only when there is no host context and keepsContext
    // was false; otherwise it returns the wrapper.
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
      ((VerifyGaMfaInjector) generatedComponent()).injectVerifyGaMfa((UserVerifyGaMfaFragment) FragmentUnwrap.unwrap(this));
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
          // createComponentManager is not final, so a subclass may supply its own manager; the
          // recheck under the lock still limits creation to once.
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }
}
