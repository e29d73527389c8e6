/*
 * Injects a UserAuthActivity once, as soon as the activity's context becomes available, by casting
 * its lazily built component to UserAuthActivityInjector. The listener is registered in the
 * constructor, so it is in place before that event fires, and the injected flag stops any repeat.
 * The component comes from a single ActivityComponentManager created under double-checked locking,
 * and view-model creation goes through DefaultViewModelFactories.
 */
package app.auth.inject;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import androidx.activity.contextaware.OnContextAvailableListener;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.cyvatro.rabex.ui.login.UserAuthActivity;

import app.LocaleActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class UserAuthActivityBase extends LocaleActivity implements GeneratedComponentManager<Object> {
    /**
     * Volatile for the unlocked first read in getActivityComponentManager; componentLock guards
     * the manager's one-time creation.
     */
    public volatile ActivityComponentManager activityComponentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public UserAuthActivityBase() {
        registerContextListener();
    }

    public final void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    public final ActivityComponentManager getActivityComponentManager() {
        if (activityComponentManager == null) {
            synchronized (componentLock) {
                if (activityComponentManager == null) {
                    activityComponentManager = createActivityComponentManager();
                }
            }
        }
        return activityComponentManager;
    }

    public ActivityComponentManager createActivityComponentManager() {
        return new ActivityComponentManager(this);
    }

    public void injectActivity() {
        // The flag is raised before the cast and the call, so injection is attempted at most once
        // per instance.
        if (!injected) {
            injected = true;
            UserAuthActivityInjector activityInjector = (UserAuthActivityInjector) generatedComponent();
            activityInjector.injectUserAuthActivity(
                    (UserAuthActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getActivityComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the inherited default factory to DefaultViewModelFactories and returns its
        // result.
        return DefaultViewModelFactories.getActivityFactory(this,
                super.getDefaultViewModelProviderFactory());
    }
}
