/*
 * Adds Hilt injection for ProfileVerifyEmailFragment on top of ProfileSecurityFragment and keeps
 * its own state in the fields suffixed 2. On attach it wraps the superclass's context and then
 * injects the unwrapped fragment through the VerifyEmailFragmentInjector view of a component from
 * a lazily created FragmentComponentManager. getContext, the inflater and the view model factory
 * are overridden so callers get the wrapped context and a factory built for this fragment.
 */
package profile.security.nav;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.cyvatro.rabex.ui.nav.profile.security.ProfileVerifyEmailFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import compat.ContextChecks;

import app.viewmodel.ViewModelFactories;

import injection.FragmentUnwrap;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class ProfileVerifyEmailHiltFragment extends ProfileSecurityFragment implements GeneratedComponentManager {
  public ContextWrapper componentContext2;
  public boolean disableGetContext2;
  public volatile FragmentComponentManager componentManager2;
  public final Object componentLock2 = new Object();
  public boolean injected2 = false;

  /**
   * Double-checked locking on componentLock2 keeps one manager per instance across threads.
   */
  public final FragmentComponentManager generatedComponentManager2() {
    if (componentManager2 == null) {
      synchronized (componentLock2) {
        if (componentManager2 == null) {
          componentManager2 = createComponentManager2();
        }
      }
    }
    return componentManager2;
  }

  public FragmentComponentManager createComponentManager2() {
    return new FragmentComponentManager(this);
  }

  public final void initializeComponents2() {
    if (componentContext2 == null) {
      // Built from super.getContext(), not this class's override, which calls back into this
      // method.
      componentContext2 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContext2 = ContextChecks.isHiltContext(super.getContext());
    }
  }

  public void injectIfNeeded2() {
    if (!injected2) {
      // Set first, so the second onAttach overload, or any later call, skips injection.
      injected2 = true;
      VerifyEmailFragmentInjector injector = ((VerifyEmailFragmentInjector) generatedComponent());
      ProfileVerifyEmailFragment fragment = (ProfileVerifyEmailFragment) FragmentUnwrap.unwrap(this);
      injector.inject(fragment);
    }
  }

  @Override
  public Context getContext() {
    // Before attach the superclass context is null and null is returned, unless disableGetContext2
    // was set by an earlier initialization.
    if (super.getContext() != null || disableGetContext2) {
      initializeComponents2();
      return componentContext2;
    }
    return null;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponents2();
    injectIfNeeded2();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ViewModelFactories.createFragmentFactory(this, super
        .getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    // Creates the manager on the first call, then asks it for the component.
    return generatedComponentManager2().generatedComponent();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext2;
    // Fails with the message below when a wrapper already exists for a different activity.
    Preconditions.checkState(
        wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initializeComponents2();
    injectIfNeeded2();
  }
}
