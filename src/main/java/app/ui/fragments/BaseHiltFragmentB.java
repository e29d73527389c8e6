/*
 * Hilt base for P2pMarketFormFragment, matching the limit-form base but injecting through
 * MarketFormInjectionPoint. Attaching builds the context wrapper first, then injects the unwrapped
 * fragment through the lazily created component only once. getContext, layout inflaters and the
 * default ViewModel factory return versions tied to that component.
 */
package app.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.cyvatro.rabex.ui.nav.p2p.trade_form.form.P2pMarketFormFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.viewmodel.ViewModelFactories;

import compat.ContextChecks;

import injection.FragmentUnwrap;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class BaseHiltFragmentB extends Fragment implements GeneratedComponentManager {
  // Lazily initialized in ensureInjected()
  public ContextWrapper componentContext;

  /**
   * Recorded when the wrapper is built; while true, getContext still returns the wrapper once the
   * host context is null.
   */
  public boolean contextReady;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  // Guards against injecting the fragment more than once
  public boolean injected = false;

  public BaseHiltFragmentB() {
  }

  public BaseHiltFragmentB(int contentLayoutId) {
    super(contentLayoutId);
  }

  public final FragmentComponentManager getComponentManager() {
    // Double-checked locking: the volatile field makes the unlocked read safe, and the lock keeps
    // concurrent callers from creating two managers.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager. This can be overridden to return a different component manager
   * if needed.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final void ensureInjected() {
    // The wrapper is built once; onAttach(Activity) verifies that a later attach uses the same
    // activity.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextReady = ContextChecks.keepsContext(super.getContext());
    }
  }

  public void inject() {
    // Called from both onAttach overloads; the flag turns every call after the first into a no-op.
    if (!injected) {
      injected = true;
      ((MarketFormInjectionPoint) generatedComponent()).injectFragment(
          ((P2pMarketFormFragment) FragmentUnwrap.unwrap(this)));
    }
  }

  @Override
  public Context getContext() {
    // Returns null before attach, and after detach unless contextReady is true, rather than
    // wrapping a missing context.
    if (super.getContext() == null && !contextReady) {
      return null;
    }
    ensureInjected();
    return componentContext;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // Throws IllegalStateException if an existing wrapper points at a different activity than this
    // attach.
    Preconditions.checkState(
        wrappedContext == null ||
            FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained."
    );
    ensureInjected();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureInjected();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater's context wraps this fragment, so inflated views can reach the
    // fragment's component.
    return layoutInflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ViewModelFactories.createFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
