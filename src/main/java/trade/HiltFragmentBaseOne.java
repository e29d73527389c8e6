/*
 * Abstract Fragment base that connects a subclass to Hilt: attaching wraps the host context and
 * injects the fragment once through SellingFragmentComponent. The FragmentComponentManager is
 * built lazily on first request and cached. The wrapped context, an inflater cloned onto a
 * wrapper, and a view-model factory built with this fragment are then handed out, so the
 * subclass's views and view models work against that wrapped context.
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

public abstract class HiltFragmentBaseOne extends Fragment implements GeneratedComponentManager {
  // Should only be accessed by getComponentManager
  public volatile FragmentComponentManager componentManager;

  /**
   * Monitor for the double-checked creation in getComponentManager; being final, every thread
   * locks the same object.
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
   * The unlocked check skips locking once a manager exists; the second check inside the lock stops
   * two racing threads from each creating one, and the volatile field publishes the finished
   * instance.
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
    // Runs only once, so later attaches keep the first wrapper and the Hilt-context flag is
    // computed only at that point.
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
    // Both onAttach overloads call this, so the flag turns every call after the first into a
    // no-op; it is set before injecting, so an inject that throws is not tried again.
    if (!injected) {
      injected = true;
      ((SellingFragmentComponent) generatedComponent()).inject(FragmentUnwrap.unwrap(this));
    }
  }

  @Override
  public Context getContext() {
    // Returns null before any attach, as a plain Fragment would; once a wrapper exists and the
    // host passed ContextChecks.isHiltContext, that wrapper is still returned after
    // super.getContext() goes null.
    if (super.getContext() == null && !hasHiltContext) {
      return null;
    }
    initContext();
    return baseContext;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // initContext and inject both guard themselves, so it is harmless if the Activity overload has
    // already run them.
    initContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned onto a wrapper so views it inflates carry this fragment's wrapped
    // context instead of the bare host one.
    return layoutInflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    final ContextWrapper wrapper = baseContext;
    // A first attach has no wrapper and always passes; a re-attach fails here if the stored
    // wrapper's activity differs from the new host.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initContext();
    inject();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Lookups that use a ViewModelProvider without an explicit factory go through the factory
    // returned here, which is built from this fragment and the superclass default.
    return ViewModelFactories
        .createFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
