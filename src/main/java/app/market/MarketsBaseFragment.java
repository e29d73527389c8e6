/*
 * Hooks a MarketsPageFragment into Hilt: a FragmentComponentManager is created lazily under a
 * lock, the host context is wrapped once by the private initContext, and the fragment is injected
 * through MarketsPageInjector on first attach. Both attach overloads prepare the context before
 * injecting, getContext and inflaters return wrapped contexts, and the default ViewModel factory
 * is wrapped by ViewModelFactories. The layout-id constructor lets subclasses have the Fragment
 * inflate their content view.
 */
package app.market;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.viewmodel.ViewModelFactories;
import com.cyvatro.rabex.ui.nav.market.market_page.MarketsPageFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import compat.ContextChecks;
import injection.FragmentUnwrap;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class MarketsBaseFragment extends Fragment implements GeneratedComponentManager  {
  /**
   * Volatile so a thread that skips the lock in componentManager still sees a fully constructed
   * manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Makes injectFragment a no-op after the first call, since both attach overloads call it.
   */
  public boolean injected = false;

  public ContextWrapper contextWrapper;

  /**
   * Set once from ContextChecks.isHiltContext; if true, getContext still returns the cached
   * wrapper after the base context becomes null.
   */
  public boolean contextReady;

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


  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  private void initContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextReady = ContextChecks.isHiltContext(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // A fragment that is not attached and never marked its context ready reports no context.
    if (super.getContext() == null && !contextReady) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public MarketsBaseFragment() {
    super();
  }

  public MarketsBaseFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A first attach passes because no wrapper exists yet; a later attach must find the same
    // activity behind the existing wrapper, otherwise checkState fails with this message.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    injectFragment();
  }


  public void injectFragment() {
    if (!injected) {
      // Flag is raised before the inject call, so a failed injection is not attempted again.
      injected = true;
      MarketsPageInjector bridge = ((MarketsPageInjector) generatedComponent());
      // FragmentUnwrap.unwrap must yield a MarketsPageFragment, otherwise the cast throws
      // ClassCastException.
      bridge.injectMarketsPage((MarketsPageFragment) FragmentUnwrap.unwrap(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ViewModelFactories.createFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
