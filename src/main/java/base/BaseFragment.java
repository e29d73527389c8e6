/*
 * Gives each screen fragment its Hilt component, a component-wrapped context and inflater, and one
 * reflective injection. Attach builds the context wrapper, then calls inject, which asks
 * generatedComponent for the lazily created FragmentComponentManager.
 */
package base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import java.lang.reflect.InvocationTargetException;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt-style base of the screens that import it under its several names (deposit, withdraw,
 * browser, order book, orders and exchange-history bases). Views get a context wrapped with the
 * fragment component, view models get Hilt's factory, and the fragment is injected once, on
 * attach, through the fragment component's inject method named after the fragment's class (the
 * component declares one such method for each screen).
 */
public abstract class BaseFragment extends Fragment implements GeneratedComponentManager<Object> {
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  /**
   * Volatile for the double-checked locking in componentManager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Shared by both onAttach overloads; set before the reflective call, so inject runs at most once
   * per instance.
   */
  private boolean injected = false;

  public BaseFragment() {
    super();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  private FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Read once, together with the wrapper; getContext uses it to decide what to return when the
      // host context is gone.
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      Object component = generatedComponent();
      // OrdersFragment looks up injectOrdersFragment taking exactly OrdersFragment, so a subclass
      // of a screen needs its own method.
      String name = "inject" + getClass().getSimpleName();
      try {
        component.getClass().getMethod(name, getClass()).invoke(component, this);
      } catch (NoSuchMethodException | IllegalAccessException e) {
        throw new IllegalStateException("The fragment component has no public " + name, e);
      } catch (InvocationTargetException e) {
        throw new IllegalStateException(name + " failed", e.getCause());
      }
    }
  }

  @Override
  public Context getContext() {
    // Before the first attach this returns null; after detach it returns null unless the flag was
    // read as disabled, in which case the earlier wrapper is returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public void onAttach(Context context) {
    // Fragment.onAttach(Context) calls the Activity overload when a host activity exists, so that
    // path injects first.
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // On the first attach componentContext is still null; a later attach must come from the same
    // activity the wrapper was built on.
    Preconditions.checkState(componentContext == null
            || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated by this inflater get a context that carries the fragment component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
