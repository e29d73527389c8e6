/*
 * Adds one-time dependency injection to an EditPhoneNumberFragment. On attach, it wraps the host
 * context and gets a component from a lazily built FragmentComponentManager. It then hands this
 * instance, cast to EditPhoneNumberFragment, to injectEditPhoneNumberFragment. Both onAttach
 * overloads run the same wrap-then-inject sequence, and the injected flag keeps injection to a
 * single run. getContext and onGetLayoutInflater return the wrapper instead of the raw host, and
 * the default view-model factory goes through DefaultViewModelFactories.
 */
package app.auth.inject;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.cyvatro.rabex.ui.login.EditPhoneNumberFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class EditPhoneNumberFragmentBase extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Volatile, so a manager written under the lock is visible, fully built, to the lock-free
     * first check in getComponentManager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public EditPhoneNumberFragmentBase() {
    }

    public EditPhoneNumberFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    public ContextWrapper componentContext;
    public boolean contextCreated;

    public final void initializeContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextCreated = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Uses double-checked locking. Once set, the manager is returned without locking, and the
     * recheck inside componentLock guarantees a single creation.
     */
    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public Context getContext() {
        // Returns null only while detached with no wrapper made yet. If contextCreated is true,
        // the earlier wrapper is returned even after detach, because initializeContext leaves it
        // as is.
        if (super.getContext() == null && !contextCreated) {
            return null;
        }
        initializeContext();
        return componentContext;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater cloned = super.onGetLayoutInflater(savedInstanceState);
        return cloned.cloneInContext(FragmentComponentManager.createContextWrapper(cloned, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // An existing wrapper must come from this same activity, or checkState fails with the
        // message below.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt "
                + "Fragments should not be retained.");
        initializeContext();
        inject();
    }

    public void inject() {
        if (!injected) {
            // Raised before the cast and the call, so neither a second onAttach nor a thrown cast
            // exception leads to another injection.
            injected = true;
            EditPhoneNumberFragmentInjector injector = (EditPhoneNumberFragmentInjector) generatedComponent();
            injector.injectEditPhoneNumberFragment(
                    (EditPhoneNumberFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Builds the returned factory from the inherited default via DefaultViewModelFactories.
        return DefaultViewModelFactories.getFragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
    }
}
