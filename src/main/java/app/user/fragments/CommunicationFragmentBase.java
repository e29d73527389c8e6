/*
 * Adds Hilt injection to a fragment that must unwrap to a UserCommunicationFragment. On attach,
 * inject builds a ContextWrapper tied to the fragment's component once. injectOnce then has the
 * generated component, cast to CommunicationInjector, inject the fragment a single time.
 * getContext and onGetLayoutInflater hand out that wrapper, and componentManager creates the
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

import com.cyvatro.rabex.ui.nav.profile.user.UserCommunicationFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import compat.ContextChecks;
import app.viewmodel.ViewModelFactories;
import injection.FragmentUnwrap;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class CommunicationFragmentBase
    extends Fragment
    implements GeneratedComponentManager {

  /**
   * The wrapper that getContext returns; inject builds it once and nothing here resets it, so it
   * stays tied to the first host.
   */
  public ContextWrapper componentContext;

  public boolean contextInjected;

  /**
   * Volatile so the unlocked first read in componentManager never sees a half-built manager from
   * another thread.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public CommunicationFragmentBase() {}

  public CommunicationFragmentBase(
      int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // A wrapper left from an earlier attach must belong to this same activity, or checkState
    // throws, because the cached wrapper would still point at the old host.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    inject();
    injectOnce();
  }

  @Override
  public void onAttach(Context context) {
    // Fragment.onAttach(Context) calls onAttach(Activity) when the host has an activity, so one
    // attach can run both overrides; the guards in inject and injectOnce make the repeat a no-op.
    super.onAttach(context);
    inject();
    injectOnce();
  }

  public final void inject() {
    if (componentContext == null) {
      // Uses super.getContext because the overridden getContext calls inject, which would recurse
      // without end while componentContext is still null.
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
      injected = true;
      ((CommunicationInjector) generatedComponent()).injectCommunication((UserCommunicationFragment) FragmentUnwrap.unwrap(this));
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
