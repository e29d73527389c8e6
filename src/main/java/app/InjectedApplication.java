/*
 * Abstract Application base that owns a Hilt ApplicationComponentManager and injects itself once
 * during onCreate. The manager builds a DaggerAppComponent from a supplier bound to this
 * application's context. injectIfNeeded casts that component to ApplicationInjector and injects
 * the unwrapped RabexApplication.
 */
package app;

import com.cyvatro.rabex.RabexApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;

import android.app.Application;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

import injection.FragmentUnwrap;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectedApplication extends Application implements GeneratedComponentManager {

	public boolean injected = false;

	@Override
	public void onCreate() {
		// Runs before Application.onCreate, so injected members are set by the time this method
		// returns.
		injectIfNeeded();
		super.onCreate();
	}

	public void injectIfNeeded() {
		// inject only once, before the application itself is created
		if ( ! injected) {
			// The flag is set before injecting, so a repeated call does nothing; the unwrapped
			// object must be a RabexApplication or the cast throws ClassCastException.
			injected = true;
			((ApplicationInjector) generatedComponent()).injectApplication((RabexApplication) FragmentUnwrap.unwrap(this));
		}
	}

	public final ApplicationComponentManager componentManager = new ApplicationComponentManager(
		new ComponentSupplier() {
			@Override
			public Object get() {
				return DaggerAppComponent.builder()
					.applicationContextModule(new ApplicationContextModule(InjectedApplication.this))
					.build();
			}
		}
	);

	public final ApplicationComponentManager getComponentManager() {
		return componentManager;
	}

	@Override
	public final Object generatedComponent() {
		return getComponentManager().generatedComponent();
	}
}
