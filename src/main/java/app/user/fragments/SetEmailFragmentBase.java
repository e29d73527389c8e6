/*
 * Adds Hilt injection to a fragment that must unwrap to a UserSetEmailFragment. On attach, inject
 * builds a component-bound ContextWrapper once. injectOnce then has the generated component, cast
 * to SetEmailInjector, inject the fragment a single time. getContext and onGetLayoutInflater hand
 * out that wrapper, and componentManager creates the FragmentComponentManager lazily under a lock.
 */
package app.user.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.cyvatro.rabex.ui.nav.profile.user.UserSetEmailFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import compat.ContextChecks;
import app.viewmodel.ViewModelFactories;
import injection.FragmentUnwrap;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class SetEmailFragmentBase
    extends Fragment
    implements GeneratedComponentManager {

  public ContextWrapper componentContext;

  public boolean contextInjected;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public SetEmailFragmentBase() {}

  public SetEmailFragmentBase(
      int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // If an earlier attach built a wrapper, its activity must equal this one; otherwise checkState
    // throws rather than reuse a wrapper bound to the old host.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    inject();
    injectOnce();
  }

  @Override
  public void onAttach(Context context) {
    // The Context overload can trigger the Activity overload through super, so both may run on one
    // attach; the null check and the injected flag keep the work single.
    super.onAttach(context);
    inject();
    injectOnce();
  }

  public final void inject() {
    if (componentContext == null) {
      // Reads super.getContext, not the override, since the override calls inject and would loop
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
    // Clones the inflater with a wrapper bound to this fragment, so inflated views get a context
    // that resolves through the fragment's component.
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
      // The flag is set before the injector call, so a nested call during injection also returns
      // early.
      injected = true;
      ((SetEmailInjector) generatedComponent()).injectSetEmail((UserSetEmailFragment) FragmentUnwrap.unwrap(this));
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
