/*
 * Abstract Fragment base that attaches a subclass to Hilt and injects it once through
 * BuyingComponent, with constructors for a plain or layout-backed fragment. A
 * FragmentComponentManager is built lazily under a lock. The host context is wrapped on first
 * attach and reused for getContext, for the layout inflater and for the default view-model
 * factory.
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

public abstract class HiltTradeBuyingFragment extends Fragment implements GeneratedComponentManager {
  // Should only be accessed by getComponentManager
  public volatile FragmentComponentManager componentManager;

  /**
   * Shared monitor for the one-time creation inside getComponentManager.
   */
  public final Object componentLock = new Object();

  /** Whether the injector has already been injected. */
  public boolean injected = false;

  /**
   * A public no-argument constructor is what the framework uses when it recreates the fragment.
   */
  public HiltTradeBuyingFragment() {}

  /**
   * Passes the layout id to Fragment, whose default onCreateView inflates that layout.
   */
  public HiltTradeBuyingFragment(int contentLayoutId) {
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
   * Double-checked creation: no lock once built, a recheck under the lock so racing threads create
   * only one manager, and volatile so the result is published.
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
    // Runs its body once; the wrapper and the Hilt-context flag computed here persist for the
    // fragment's lifetime.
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
    // Both onAttach overloads end here, and the flag stops a second injection; because the flag is
    // set first, a failure is not retried.
    if (!injected) {
      injected = true;
      ((BuyingComponent) generatedComponent()).inject(FragmentUnwrap.unwrap(this));
    }
  }

  @Override
  public Context getContext() {
    // Mirrors Fragment.getContext by giving null while unattached, unless a Hilt context was
    // recorded, in which case the cached wrapper is returned.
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
    // Repeating these after the superclass call is harmless, because both return early once they
    // have run.
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning onto a wrapper makes views inflated by this fragment carry its wrapped context.
    return layoutInflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    final ContextWrapper wrapper = baseContext;
    // Fails if a held wrapper belongs to a different activity than the new host; the first attach,
    // with a null wrapper, always passes.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initContext();
    inject();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Builds the fragment's default ViewModel factory from this fragment and the superclass
    // default.
    return ViewModelFactories
        .createFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
