/*
 * Abstract bottom-sheet base built on ExpandedBottomSheetFragment that hooks a subclass into Hilt
 * and injects it once through SettlementComponent. The FragmentComponentManager is created lazily
 * and cached behind a lock. The host context is wrapped on first attach, and that wrapper backs
 * getContext, the layout inflater and the default view-model factory.
 */
package trade;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.lists.ExpandedBottomSheetFragment;

import compat.ContextChecks;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import injection.FragmentUnwrap;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import app.viewmodel.ViewModelFactories;

public abstract class HiltTradeBaseA extends ExpandedBottomSheetFragment implements GeneratedComponentManager {
  // Should only be accessed by getComponentManager
  public volatile FragmentComponentManager componentManager;

  /**
   * Lock for getComponentManager; final so concurrent callers always synchronize on the same
   * monitor.
   */
  public final Object componentLock = new Object();

  /** Whether the injector has already been injected. */
  public boolean injected = false;

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  /**
   * Outer null test keeps the lock off the common path; the inner test means only the first thread
   * inside builds the manager, and the volatile field lets the others see it.
   */
  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public ContextWrapper baseContext;
  public boolean hasHiltContext;

  public final void initContext() {
    // Builds the wrapper and records the Hilt-context check on the first call only; every later
    // call returns immediately.
    if (baseContext == null) {
      baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasHiltContext = ContextChecks.isHiltContext(super.getContext());
    }
  }

  /**
   * Inject the Fragment when the Fragment is attached to an Activity or Fragment host in {@link
   * #onAttach(Activity)}, which should occur before {@link #onCreate(Bundle)}.
   */
  public void inject() {
    // Called from both attach paths; raising the flag first guarantees a single injection attempt
    // whatever the call order.
    if (!injected) {
      injected = true;
      ((SettlementComponent) generatedComponent()).inject(FragmentUnwrap.unwrap(this));
    }
  }

  @Override
  public Context getContext() {
    // Before attach, or after detach without a recorded Hilt context, this returns null; otherwise
    // it returns the wrapper made on first use.
    if (super.getContext() == null && !hasHiltContext) {
      return null;
    }
    initContext();
    return baseContext;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Safe to repeat, since initContext and inject each stop early once their work is done.
    initContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater carries a wrapper around this fragment, so inflated views see the
    // wrapped context.
    return layoutInflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    final ContextWrapper wrapper = baseContext;
    // Guards against being attached to a second activity while still holding a wrapper for the
    // first; a fragment with no wrapper yet always passes.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initContext();
    inject();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The returned factory is built from this fragment and the superclass default, and serves
    // ViewModel lookups that name no factory.
    return ViewModelFactories
        .createFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
