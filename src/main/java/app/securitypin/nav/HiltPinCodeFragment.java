/*
 * Connects a pin-code fragment to Hilt's dependency graph. On attach it wraps the host context,
 * lazily creates a FragmentComponentManager and asks that component, cast to
 * PinCodeFragmentInjector, to inject the concrete fragment. Both onAttach overloads call
 * initContextWrapper and inject, and the null check and injected flag make the second call a
 * no-op. getContext and the layout inflater hand out the wrapped context, so lookups through them
 * reach this fragment's component.
 */
package app.securitypin.nav;

import dagger.hilt.android.flags.FragmentGetContextFix;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltPinCodeFragment extends Fragment
        implements GeneratedComponentManager {

    /**
     * Null until the first initContextWrapper call, then kept for the life of the instance,
     * including across detach.
     */
    public ContextWrapper contextWrapper;
    /**
     * When true, getContext keeps returning the wrapper even after the base context has become
     * null.
     */
    public boolean fallbackEnabled;
    /**
     * Volatile so that the double-checked locking in getComponentManager publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Creates a component manager that is used by {@link #getComponentManager()}.
     *
     * <p>Subclasses need to override this method if they want to use a custom
     * {@link FragmentComponentManager}.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /** Returns the generated {@link FragmentComponentManager}. */
    public final FragmentComponentManager getComponentManager() {
        // The unlocked read keeps the common path free of locking. The second check inside the
        // lock stops two racing threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            // Both values come from the base context at this moment, so this should first run once
            // a host is attached.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            fallbackEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void inject() {
        if (!injected) {
            // The flag is set before the call, so if injection throws it is not retried. The cast
            // inside requires this instance to be a SecurityPinCodeFragment at runtime.
            injected = true;
            ((PinCodeFragmentInjector) generatedComponent())
                    .injectPinCodeFragment(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Before attach, and while the fallback flag is still false, this returns null like a
        // plain Fragment. Otherwise it builds the wrapper on demand and returns it.
        if (super.getContext() == null && !fallbackEnabled) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated for this fragment get a context wrapper tied to this fragment, not just
        // the activity.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public HiltPinCodeFragment() {
        super();
    }

    /** Creates the fragment with the given content layout, as {@link Fragment#Fragment(int)}. */
    public HiltPinCodeFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Because the wrapper outlives detach, re-attaching to a different activity would leave it
        // bound to the old one, so checkState throws in that case.
        Preconditions.checkState(contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");

        initContextWrapper();

        inject();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

}
