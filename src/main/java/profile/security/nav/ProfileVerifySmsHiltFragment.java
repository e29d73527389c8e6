/*
 * Supplies Hilt injection for ProfileVerifySmsFragment as a subclass of ProfileSecurityFragment
 * and tracks its state in the fields suffixed 4. A lazily created FragmentComponentManager
 * provides the component. On attach the base context is wrapped once, and then the unwrapped
 * ProfileVerifySmsFragment is injected through VerifySmsFragmentInjector. getContext, the layout
 * inflater and the view model factory are overridden to hand out the wrapped context or a factory
 * made for this fragment.
 */
package profile.security.nav;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.cyvatro.rabex.ui.nav.profile.security.ProfileVerifySmsFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import compat.ContextChecks;

import app.viewmodel.ViewModelFactories;

import injection.FragmentUnwrap;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class ProfileVerifySmsHiltFragment extends ProfileSecurityFragment implements GeneratedComponentManager {
  public ContextWrapper componentContext4;
  public boolean disableGetContext4;
  public volatile FragmentComponentManager componentManager4;
  public final Object componentLock4 = new Object();
  public boolean injected4= false;

  /**
   * Creates the manager once; the inner check under componentLock4 covers two threads that pass
   * the outer check together.
   */
  public final FragmentComponentManager generatedComponentManager4() {
    if (componentManager4 == null) {
      synchronized (componentLock4) {
        if (componentManager4 == null) {
          componentManager4 = createComponentManager4();
        }
      }
    }
    return componentManager4;
  }

  public FragmentComponentManager createComponentManager4() {
    return new FragmentComponentManager(this);
  }

  public final void initializeComponents4() {
    if (componentContext4 == null) {
      // Wraps the first context seen; a later attach reuses this wrapper, which onAttach(Activity)
      // checks against the new activity.
      componentContext4 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContext4 = ContextChecks.isHiltContext(super.getContext());
    }
  }

  public void injectIfNeeded4() {
    if (!injected4) {
      // Set before injecting, so calls from both onAttach overloads inject only once.
      injected4 = true;
      VerifySmsFragmentInjector injector = ((VerifySmsFragmentInjector) generatedComponent());
      ProfileVerifySmsFragment fragment = (ProfileVerifySmsFragment) FragmentUnwrap.unwrap(this);
      injector.inject(fragment);
    }
  }

  @Override
  public Context getContext() {
    // Returns null while the superclass has no context and disableGetContext4 is false; otherwise
    // it returns the wrapper.
    if (super.getContext() != null || disableGetContext4) {
      initializeComponents4();
      return componentContext4;
    }
    return null;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponents4();
    injectIfNeeded4();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes this fragment and the superclass's default factory to
    // ViewModelFactories.createFragmentFactory.
    return ViewModelFactories.createFragmentFactory(this, super
        .getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return generatedComponentManager4().generatedComponent();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext4;
    // Fails with the message below if the stored wrapper belongs to another activity.
    Preconditions.checkState(
        wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initializeComponents4();
    injectIfNeeded4();
  }
}
