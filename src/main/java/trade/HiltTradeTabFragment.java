/*
 * Abstract Fragment base that connects a subclass to Hilt and injects it once through
 * TabContainerComponent, with a no-arg and a layout-id constructor. A FragmentComponentManager is
 * built lazily under a lock. The host context is wrapped once on attach, and that wrapper is used
 * for getContext, the layout inflater and the default view-model factory.
 */
package trade;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import compat.ContextChecks;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import injection.FragmentUnwrap;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import app.viewmodel.ViewModelFactories;

public abstract class HiltTradeTabFragment extends Fragment implements GeneratedComponentManager {
  // Should only be accessed by getComponentManager
  public volatile FragmentComponentManager componentManager;

  /**
   * Monitor used by getComponentManager when the manager has not been created yet.
   */
  public final Object componentLock = new Object();

  /** Whether the injector has already been injected. */
  public boolean injected = false;

  /**
   * The framework relies on this public no-argument constructor to recreate the fragment.
   */
  public HiltTradeTabFragment() {}

  /**
   * Forwards the layout id so Fragment's default onCreateView inflates it.
   */
  public HiltTradeTabFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  public FragmentComponentManager createComponentManager() {
    FragmentComponentManager componentManager = new FragmentComponentManager(this);
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  /**
   * Lock-free once the manager exists; under contention, the recheck inside the lock keeps it to
   * one manager, and the volatile field publishes it safely.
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
    // First call only: builds the wrapper and records whether the host context passed the Hilt
    // check.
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
    // Either onAttach overload may call first; the flag, raised before injecting, ensures one
    // injection attempt in total.
    if (!injected) {
      injected = true;
      ((TabContainerComponent) generatedComponent()).inject(FragmentUnwrap.unwrap(this));
    }
  }

  @Override
  public Context getContext() {
    // Answers null when there is no host context and no recorded Hilt context; otherwise the
    // cached wrapper.
    if (super.getContext() == null && !hasHiltContext) {
      return null;
    }
    initContext();
    return baseContext;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    // Both calls return early once done, so repeating them after the superclass call is harmless.
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated here pick up this fragment's wrapped context through the cloned inflater.
    return layoutInflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    final ContextWrapper wrapper = baseContext;
    // Fails if the held wrapper's activity is not the new host; the first attach, with a null
    // wrapper, always passes.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initContext();
    inject();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The default ViewModel factory, built from this fragment and the superclass default.
    return ViewModelFactories
        .createFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
