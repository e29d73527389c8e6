/*
 * Abstract bottom-sheet base on ExpandedBottomSheetFragment that connects a subclass to Hilt and
 * injects it once through OptionsComponent. Its FragmentComponentManager is made lazily and
 * cached. The host context is wrapped on first attach, and that single wrapper serves getContext,
 * the layout inflater and the default view-model factory.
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

public abstract class HiltTradeDialog extends ExpandedBottomSheetFragment implements GeneratedComponentManager {
  // Should only be accessed by getComponentManager
  public volatile FragmentComponentManager componentManager;

  /**
   * Final monitor used only when getComponentManager has to create the manager.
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
   * Checks once without the lock for speed and again inside it, so concurrent first calls still
   * create exactly one manager; volatile makes it visible to every thread.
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
    // Only the first call creates the wrapper and evaluates the Hilt-context check; afterwards
    // both values are left as they are.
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
    // Reached from both attach overloads; raising the flag before injecting limits the fragment to
    // one injection attempt.
    if (!injected) {
      injected = true;
      ((OptionsComponent) generatedComponent()).inject(FragmentUnwrap.unwrap(this));
    }
  }

  @Override
  public Context getContext() {
    // Null when there is neither a live host context nor a recorded Hilt context; in every other
    // case the cached wrapper.
    if (super.getContext() == null && !hasHiltContext) {
      return null;
    }
    initContext();
    return baseContext;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // initContext and inject are idempotent, so calling them again here is harmless whatever ran
    // first.
    initContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get a context wrapped around this fragment rather than the bare host context.
    return layoutInflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    final ContextWrapper wrapper = baseContext;
    // A held wrapper must point at the same activity as the new host; with no wrapper the check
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
    // The default factory combines this fragment with the superclass default and backs ViewModel
    // requests that name no factory.
    return ViewModelFactories
        .createFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
