/*
 * Abstract Fragment base that connects a subclass to Hilt and injects it once through
 * VerifyExchangingComponent, with no-arg and layout-id constructors. The FragmentComponentManager
 * is created on first request behind a lock. The host context is wrapped once on attach and reused
 * by getContext, by the layout inflater and by the default view-model factory.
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

public abstract class HiltTradeExchangingFragment extends Fragment implements GeneratedComponentManager {
  // Should only be accessed by getComponentManager
  public volatile FragmentComponentManager componentManager;

  /**
   * Final monitor for getComponentManager's lazy creation.
   */
  public final Object componentLock = new Object();

  /** Whether the injector has already been injected. */
  public boolean injected = false;

  /**
   * No-argument constructor required for the framework to recreate the fragment.
   */
  public HiltTradeExchangingFragment() {}

  /**
   * Forwards the layout id so Fragment's default onCreateView inflates it.
   */
  public HiltTradeExchangingFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  /**
   * The unlocked test keeps repeat calls cheap; the locked retest ensures a single manager under
   * contention, and volatile publishes it.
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
    // Creation happens on the first call only, so the wrapper and the Hilt-context flag stay as
    // first computed.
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
    // The flag is raised before injecting, so the pair of onAttach calls produces exactly one
    // injection attempt.
    if (!injected) {
      injected = true;
      ((VerifyExchangingComponent) generatedComponent()).inject(FragmentUnwrap.unwrap(this));
    }
  }

  @Override
  public Context getContext() {
    // Returns null while unattached without a recorded Hilt context; otherwise returns the cached
    // wrapper, creating it on first use.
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
    // Both steps return early once done, so calling them again after the superclass is harmless.
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this inflater see the wrapped context instead of the host one.
    return layoutInflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    final ContextWrapper wrapper = baseContext;
    // Throws if a stored wrapper's activity differs from the new host; the first attach always
    // passes.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initContext();
    inject();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Default ViewModel factory for this fragment, built from the fragment and the superclass
    // default.
    return ViewModelFactories
        .createFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
