/*
 * Base dialog fragment that hooks into Hilt. On attach it wraps the host context once, then has
 * the fragment component inject the UpdateActionDialog that this object unwraps to. The component
 * manager is built lazily under double-checked locking and is shared by generatedComponent,
 * injection and the inflater. Both onAttach overloads wrap first and inject second, and the null
 * check and injected2 make any repeat do nothing.
 */
package app.update;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import compat.ContextChecks;

import app.viewmodel.ViewModelFactories;

import injection.FragmentUnwrap;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltFragment extends DialogFragment implements GeneratedComponentManager {
  public ContextWrapper componentContext2;
  public boolean disableGetContext2;
  public volatile FragmentComponentManager componentManager2;
  public final Object componentLock2 = new Object();
  public boolean injected2= false;

  /**
   * Creates the manager at most once, even under concurrent calls, by checking again inside
   * componentLock2; the volatile field publishes it to other threads.
   */
  public final FragmentComponentManager getViewModel() {
    if (componentManager2 == null) {
      synchronized (componentLock2) {
        if (componentManager2 == null) {
          componentManager2 = onMfaChanged();
        }
      }
    }
    return componentManager2;
  }

  public FragmentComponentManager onMfaChanged() {
    return new FragmentComponentManager(this);
  }

  public final void initializeComponents() {
    // Only the first call builds the wrapper, so a later attach keeps it; onAttach(Activity)
    // checks that it still belongs to that activity.
    if (componentContext2 == null) {
      componentContext2 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContext2 = ContextChecks.isHiltContext(super.getContext());
    }
  }

  public void onMfaVerified() {
    if (!injected2) {
      // Set before injecting, so a second call, even one made during injection, returns at once.
      injected2 = true;
      FragmentInjector injector = ((FragmentInjector) generatedComponent());
      UpdateActionDialog fragment = (UpdateActionDialog) FragmentUnwrap.unwrap(this);
      injector.inject(fragment);
    }
  }

  @Override
  public Context getContext() {
    // Returns null before attach, unless disableGetContext2 was set true, in which case the cached
    // wrapper is returned.
    if (super.getContext() != null || disableGetContext2) {
      initializeComponents();
      return componentContext2;
    }
    return null;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponents();
    onMfaVerified();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this clone get a context wrapped together with this fragment.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ViewModelFactories.createFragmentFactory(this, super
        .getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getViewModel().generatedComponent();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext2;
    Preconditions.checkState(
        wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initializeComponents();
    onMfaVerified();
  }
}
