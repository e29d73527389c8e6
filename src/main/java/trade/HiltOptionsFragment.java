/*
 * Abstract Fragment base that attaches a subclass to Hilt and injects it once through
 * OrdersComponent. A FragmentComponentManager is created lazily behind a lock. The host context is
 * wrapped on first attach, and that wrapper is reused by getContext, by the inflater and by the
 * view-model factory.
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

public abstract class HiltOptionsFragment extends Fragment implements GeneratedComponentManager {
  // Should only be accessed by getComponentManager
  public volatile FragmentComponentManager componentManager;

  /**
   * Final lock object used only by getComponentManager's double-checked creation.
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
   * Double-checked creation: the outer test avoids locking on the common path, the inner test
   * prevents a second manager when two threads race, and volatile makes the assigned manager
   * visible to every thread.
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
    // Guarded by a null check, so the wrapper and the Hilt-context flag are fixed at the first
    // call and never rebuilt.
    if (baseContext == null) {
      baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasHiltContext = ContextChecks.isHiltContext(super.getContext());
    }
  }

  public void inject() {
    // Either onAttach overload may reach here first; the flag is raised before injecting, so only
    // one injection ever happens, even if that one throws.
    if (!injected) {
      injected = true;
      ((OrdersComponent) generatedComponent()).inject(FragmentUnwrap.unwrap(this));
    }
  }

  @Override
  public Context getContext() {
    // With no host context and no Hilt context recorded this answers null; otherwise it lazily
    // creates and returns the cached wrapper.
    if (super.getContext() == null && !hasHiltContext) {
      return null;
    }
    initContext();
    return baseContext;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Repeating initContext and inject after the superclass call costs nothing, because both
    // return early once done.
    initContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views receive a context wrapped around this inflater, so they resolve against this
    // fragment's wrapper.
    return layoutInflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    final ContextWrapper wrapper = baseContext;
    // Rejects a re-attach to a different activity while an old wrapper is held; with no wrapper
    // yet the check always passes.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initContext();
    inject();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Default factory for this fragment's ViewModels, built from the fragment plus the superclass
    // factory.
    return ViewModelFactories
        .createFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
