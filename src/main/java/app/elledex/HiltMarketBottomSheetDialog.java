/*
 * Gives a bottom sheet dialog fragment dependency injection through a FragmentComponentManager
 * that is built on first use. On attach, initializeComponentContext wraps the host context once,
 * then injectOnce casts the generated component to MarketListSheetInjector and injects the
 * unwrapped fragment. Guards make repeated attach calls harmless. getContext and
 * onGetLayoutInflater hand out the wrapped context, and view model factories come from
 * ViewModelFactories.
 */
package app.elledex;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.cyvatro.rabex.ui.nav.p2p.market_dialog.MarketListBottomSheetFragment;

import app.viewmodel.ViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import injection.FragmentUnwrap;
import dagger.hilt.internal.Preconditions;
import compat.ContextChecks;

public abstract class HiltMarketBottomSheetDialog extends BottomSheetDialogFragment implements GeneratedComponentManager {
  /**
   * Wrapper around the host context, built once; nothing in this class resets it to null.
   */
  public ContextWrapper componentContext;

  public boolean contextInitialized;

  /**
   * Volatile so that the unlocked null check in getComponentManager sees a fully built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public final FragmentComponentManager getComponentManager() {
    // Double-checked locking so the component manager is created only once.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public final void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Recorded so that getContext can decide whether to keep returning the wrapper once the base
      // context is gone.
      contextInitialized = ContextChecks.isHiltContext(super.getContext());
    }
  }

  public void injectOnce() {
    if (!injected) {
      // The flag is set before injecting, so a re-entrant call skips the injection; a component
      // without MarketListSheetInjector throws ClassCastException.
      injected = true;
      ((MarketListSheetInjector) generatedComponent()).injectMarketListSheet((MarketListBottomSheetFragment)(FragmentUnwrap.unwrap(this)));
    }
  }

  @Override
  public Context getContext() {
    // Before attach the base context is null and the flag is false, so this returns null; with the
    // flag true, the cached wrapper is returned even when the base context is null.
    if (super.getContext() == null && !contextInitialized) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public void onAttach(Context context) {
    // AndroidX's onAttach(Context) may call onAttach(Activity) first, in which case the guarded
    // steps below do nothing.
    super.onAttach(context);
    initializeComponentContext();
    injectOnce();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater cloned = super.onGetLayoutInflater(savedInstanceState);
    // The clone carries a fragment-bound context, so views it inflates see that context rather
    // than the bare host context.
    return cloned.cloneInContext(FragmentComponentManager.createContextWrapper(cloned, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Throws IllegalStateException if a wrapper already exists for a different activity, for
    // example when a retained fragment is reattached.
    Preconditions.checkState(componentContext == null ||
        FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initializeComponentContext();
    injectOnce();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ViewModelFactories.createFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public HiltMarketBottomSheetDialog() {
    super();
  }

}
