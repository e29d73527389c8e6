/*
 * Hooks a LocaleActivity subclass into Hilt. The constructor registers a context-available
 * listener, and when it fires inject obtains the activity component from a lazily built
 * ActivityComponentManager and casts it to HomeActivityInjector to fill HomeActivity fields once.
 * View models are created through Hilt's activity factory.
 */
package app.ui.market;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.LocaleActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltComponentActivity
        extends LocaleActivity implements GeneratedComponentManager {

    /**
     * Volatile so the double-checked locking in getComponentManager publishes the finished manager
     * safely.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltComponentActivity() {
        super();
        // Registering in the constructor puts the listener in place before the activity's context
        // becomes available, which is when inject must run.
        _internalInjectIfNecessary();
    }

    public final void _internalInjectIfNecessary() {
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    
                    @Override
                    public void onContextAvailable(Context context) {
                        inject();
                    }
                });
    }

    /** Returns the generated {@link ActivityComponentManager}. */
    public final ActivityComponentManager getComponentManager() {
        // The second null check under the lock prevents two threads from each building a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates a component manager that is used by {@link #getComponentManager()}.
     *
     * <p>Subclasses need to override this method if they want to use a custom {@link
     * ActivityComponentManager}.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public void inject() {
        if (!injected) {
            // The flag is set before the call, so injection is never repeated, even after a
            // failure. The runtime instance must be a HomeActivity for the cast to succeed.
            injected = true;
            ((HomeActivityInjector) generatedComponent())
                    .injectActivity(
                            UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the base factory with Hilt's activity factory for this activity's view models.
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

}
