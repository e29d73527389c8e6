/*
 * Builds the activity's Hilt component on first request and injects the activity into it once, by
 * reflection. The constructor registers inject as a context-available listener, and inject reaches
 * generatedComponent, which creates the ActivityComponentManager under a lock; later calls reuse
 * it.
 */
package base;

import androidx.lifecycle.ViewModelProvider;

import java.lang.reflect.InvocationTargetException;

import app.LocaleActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt-style base of MainActivity: builds the activity component lazily, injects the activity
 * once its context is available, through the component's inject method named after the
 * activity's class, and gives view models Hilt's factory.
 */
public abstract class BaseActivity extends LocaleActivity implements GeneratedComponentManager<Object> {
  /**
   * Volatile so the double-checked locking in generatedComponent publishes a fully built manager
   * to other threads.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public BaseActivity() {
    super();
    addOnContextAvailableListener(context -> inject());
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  protected void inject() {
    if (!injected) {
      // Set before the lookup, so a failed injection is not retried on a later call.
      injected = true;
      Object component = generatedComponent();
      // MainActivity looks up injectMainActivity, whose parameter type must be exactly the runtime
      // class for getMethod to find it.
      String name = "inject" + getClass().getSimpleName();
      try {
        component.getClass().getMethod(name, getClass()).invoke(component, this);
      } catch (NoSuchMethodException | IllegalAccessException e) {
        throw new IllegalStateException("The activity component has no public " + name, e);
      } catch (InvocationTargetException e) {
        throw new IllegalStateException(name + " failed", e.getCause());
      }
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
