/*
 * Base fragment that lets Hilt inject a ProfileSecurityOverviewFragment. Attach wraps the host
 * context and then asks the fragment component, cast to ProfileSecurityOverviewInjector, to fill
 * the unwrapped fragment. A FragmentComponentManager, created on first use and guarded by
 * componentLock, supplies that component. Context, inflater and view model factory are all served
 * through this class, and wrapping and injection each happen once per instance.
 */
package profile.security.nav;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.cyvatro.rabex.ui.nav.profile.security.ProfileSecurityOverviewFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import compat.ContextChecks;

import app.viewmodel.ViewModelFactories;

import injection.FragmentUnwrap;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class ProfileSecurityOverviewHiltFragment extends Fragment implements GeneratedComponentManager {
  public ContextWrapper componentContext;
  public boolean disableGetContext;
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;

  /**
   * Lazy, thread-safe creation: the outer check skips locking once the manager is set, and the
   * inner one stops a second creation.
   */
  public final FragmentComponentManager generatedComponentManager() {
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

  public final void initializeComponents() {
    // Runs on the first call only; disableGetContext is computed from the same base context, so
    // both fields describe the first attach.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContext = ContextChecks.isHiltContext(super.getContext());
    }
  }

  public void injectIfNeeded() {
    // Guards the single injection; the flag stays set even if inject then throws.
    if (!injected) {
      injected = true;
      // A component lacking ProfileSecurityOverviewInjector fails here with ClassCastException.
      ProfileSecurityOverviewInjector injector = ((ProfileSecurityOverviewInjector) generatedComponent());
      ProfileSecurityOverviewFragment fragment = (ProfileSecurityOverviewFragment) FragmentUnwrap.unwrap(this);
      injector.inject(fragment);
    }
  }

  @Override
  public Context getContext() {
    // Returns null while detached unless disableGetContext is set; otherwise it returns the lazily
    // made wrapper rather than the base context.
    if (super.getContext() != null || disableGetContext) {
      initializeComponents();
      return componentContext;
    }
    return null;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponents();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  public ProfileSecurityOverviewHiltFragment() {
    super();
  }

  /**
   * Forwards the layout id to Fragment, which inflates that layout.
   */
  public ProfileSecurityOverviewHiltFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ViewModelFactories.createFragmentFactory(this, super
        .getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    // Delegates to the lazily created manager.
    return generatedComponentManager().generatedComponent();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // Attaching again to another activity fails with the message below, because the stored wrapper
    // is never rebuilt.
    Preconditions.checkState(
        wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initializeComponents();
    injectIfNeeded();
  }
}
