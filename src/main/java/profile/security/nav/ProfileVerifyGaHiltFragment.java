/*
 * Gives ProfileVerifyGaFragment Hilt injection on top of ProfileSecurityFragment, with its own
 * fields suffixed 3. The first attach wraps the superclass's context with this fragment and then
 * injects the unwrapped ProfileVerifyGaFragment through the component cast to
 * VerifyGaFragmentInjector. The component comes from a FragmentComponentManager made once per
 * instance under componentLock3, and both onAttach overloads share the wrap-then-inject sequence.
 */
package profile.security.nav;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.cyvatro.rabex.ui.nav.profile.security.ProfileVerifyGaFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import compat.ContextChecks;

import app.viewmodel.ViewModelFactories;

import injection.FragmentUnwrap;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class ProfileVerifyGaHiltFragment extends ProfileSecurityFragment implements GeneratedComponentManager {
  public ContextWrapper componentContext3;
  public boolean disableGetContext3;
  /**
   * Volatile so threads that skip the lock still see a fully assigned manager.
   */
  public volatile FragmentComponentManager componentManager3;
  public final Object componentLock3 = new Object();
  public boolean injected3= false;

  public final FragmentComponentManager generatedComponentManager3() {
    if (componentManager3 == null) {
      synchronized (componentLock3) {
        if (componentManager3 == null) {
          componentManager3 = createComponentManager3();
        }
      }
    }
    return componentManager3;
  }

  /**
   * Hook that returns the manager; overriding it changes what generatedComponent draws from.
   */
  public FragmentComponentManager createComponentManager3() {
    return new FragmentComponentManager(this);
  }

  public final void initializeComponents3() {
    if (componentContext3 == null) {
      // Uses super.getContext() because the getContext override below calls this method and would
      // recurse.
      componentContext3 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContext3 = ContextChecks.isHiltContext(super.getContext());
    }
  }

  public void injectIfNeeded3() {
    if (!injected3) {
      // Raised before inject, so the attach path injects at most once per instance.
      injected3 = true;
      // Throws ClassCastException if the component does not implement VerifyGaFragmentInjector.
      VerifyGaFragmentInjector injector = ((VerifyGaFragmentInjector) generatedComponent());
      ProfileVerifyGaFragment fragment = (ProfileVerifyGaFragment) FragmentUnwrap.unwrap(this);
      injector.inject(fragment);
    }
  }

  @Override
  public Context getContext() {
    // Returns the wrapper once attached; when detached with disableGetContext3 false, it returns
    // null.
    if (super.getContext() != null || disableGetContext3) {
      initializeComponents3();
      return componentContext3;
    }
    return null;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponents3();
    injectIfNeeded3();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater so inflated views see a context wrapped with this fragment.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ViewModelFactories.createFragmentFactory(this, super
        .getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return generatedComponentManager3().generatedComponent();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext3;
    Preconditions.checkState(
        wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initializeComponents3();
    injectIfNeeded3();
  }
}
