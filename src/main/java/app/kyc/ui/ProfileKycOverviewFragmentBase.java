/*
 * Base for a Hilt fragment that lazily builds one component manager per instance and wraps the
 * host context so lookups go through that component. On attach it injects the concrete fragment
 * once, through the injector interface the component is cast to. The context wrapper, ready flag
 * and injected flag persist across attaches, so later calls reuse them rather than rebuild them.
 */
package app.kyc.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import com.cyvatro.rabex.ui.nav.profile.kyc.ProfileKycOverviewFragment;

import compat.ContextChecks;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import injection.FragmentUnwrap;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import app.viewmodel.ViewModelFactories;

public abstract class ProfileKycOverviewFragmentBase extends Fragment implements GeneratedComponentManager {
  public ContextWrapper contextWrapper;
  public boolean contextReady;
  /**
   * Written only under componentLock, and volatile so the unlocked first check in
   * getComponentManager sees a fully built manager.
   */
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;

  public ProfileKycOverviewFragmentBase() {
  }

  public ProfileKycOverviewFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // Passes on first attach, when no wrapper exists yet, or when the cached wrapper still
    // resolves to this same activity; attaching to a different activity fails with this message.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    inject();
  }

  /**
   * Builds the wrapper once; contextReady is set only here, together with it.
   */
  public final void initContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextReady = ContextChecks.isReady(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // contextReady is true only once a wrapper exists, so a ready fragment keeps returning its
    // cached wrapper even when the host context is null.
    if (super.getContext() == null && !contextReady) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Wraps the inflater's own context so that views inflated by this fragment also resolve
    // through the component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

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

  public void inject() {
    if (!injected) {
      // Set before the injector call, so repeat attaches skip injection.
      injected = true;
      ((ProfileKycOverviewInjector) generatedComponent()).inject((ProfileKycOverviewFragment) FragmentUnwrap.cast(this));
    }
  }

  @Override
  public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Delegates to ViewModelFactories, passing the superclass factory as the default it wraps.
    return ViewModelFactories.createFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
