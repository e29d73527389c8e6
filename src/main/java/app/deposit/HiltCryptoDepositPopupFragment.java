/*
 * DialogFragment base that lazily creates a Hilt fragment component and exposes a context wrapped
 * with it. On the first attach it injects members into the unwrapped AssetNetworkDialogFragment
 * through PopupFragmentInjector. The manager is created once under componentLock, and
 * contextWrapper and the injected flag make later attach calls no-ops for setup.
 */
package app.deposit;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;
import injection.FragmentUnwrap;

public abstract class HiltCryptoDepositPopupFragment extends DialogFragment implements GeneratedComponentManager<Object> {

    public ContextWrapper contextWrapper;
    public boolean contextReady;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final FragmentComponentManager componentManager() {
        // The volatile read avoids locking once the manager exists; the re-check inside the lock
        // ensures only one manager is ever assigned.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public final void initContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = compat.ContextChecks.passes(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Returns null only while unattached; after initContext has set contextReady, the cached
        // wrapper is returned regardless of the superclass context.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Rejects reattachment to another activity; the check reads the previously cached wrapper
        // before initContext can run.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    // Member injection runs only once per fragment instance.
    public void inject() {
        if (!injected) {
            // Marking injected first means an exception from the component leaves the flag set, so
            // injection is not retried.
            injected = true;
            ((PopupFragmentInjector) generatedComponent()).inject(
                    (AssetNetworkDialogFragment) FragmentUnwrap.unwrap(this)
            );
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return app.viewmodel.ViewModelFactories.createFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
