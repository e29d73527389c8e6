/*
 * Lets a bottom sheet dialog take part in Hilt. The component manager is built lazily. The context
 * the fragment hands out is wrapped around that component, and both onAttach overloads set up the
 * wrapper and then inject. getContext, onGetLayoutInflater and the default view model factory all
 * go through the component, so views and view models made from this sheet get its bindings.
 * Subclasses change only which injector and sheet type injectOnce uses.
 */
package lanvonia;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.viewmodel.ViewModelFactories;
import compat.ContextChecks;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import injection.FragmentUnwrap;

/**
 * Hilt base of LanvoNiaConfirmSheet: a component-wrapped context and inflater, and member
 * injection that runs once, on the first attach.
 */
public abstract class BaseBottomSheet extends BottomSheetDialogFragment implements GeneratedComponentManager {
  public ContextWrapper componentContext;
  public boolean contextInitialized;
  /**
   * This is double-checked locking. The field is volatile so another thread does not see a
   * half-built manager, and the lock lets only one manager be created.
   */
  public volatile FragmentComponentManager componentManager;
  public final Object componentManagerLock = new Object();
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  public final void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Records whether the raw context is a Hilt one. getContext returns null only when there is
      // no raw context and this flag is false.
      contextInitialized = ContextChecks.isHiltContext(super.getContext());
    }
  }

  public void injectOnce() {
    if (!injected) {
      // The flag is set before the call, so a second attach or a re-entrant call does not inject
      // twice.
      injected = true;
      ((LanvoNiaInjector) generatedComponent()).injectCancelLanvoNiaFragment((LanvoNiaConfirmSheet) FragmentUnwrap.unwrap(this));
    }
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !contextInitialized) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    injectOnce();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A retained fragment reattached to a new activity would keep a wrapper around the old one, so
    // that case fails here.
    Preconditions.checkState(componentContext == null
            || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    injectOnce();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ViewModelFactories.createFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
