/*
 * Fragment base that creates its Hilt fragment component on first use and wraps the host context
 * with it. It injects members into WalletCryptoDepositeFragment once, via
 * WalletCryptoDepositeFragmentInjector. Both onAttach overloads run initContext and then inject,
 * while getContext, onGetLayoutInflater and the default view model factory all build on the same
 * fragment-bound context and component.
 */
package app.deposit;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.cyvatro.rabex.ui.nav.wallet.crypto.deposite.WalletCryptoDepositeFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import injection.FragmentUnwrap;

public abstract class HiltWalletCryptoDepositFragment extends Fragment implements GeneratedComponentManager<Object> {

    public ContextWrapper contextWrapper;
    public boolean contextReady;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltWalletCryptoDepositFragment() {
        super();
    }

    public HiltWalletCryptoDepositFragment(int layout) {
        super(layout);
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final FragmentComponentManager componentManager() {
        // Double-checked locking on a volatile field: threads that race here still receive the one
        // manager assigned inside the synchronized block.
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
            // Runs only while contextWrapper is null, so the wrapper and contextReady are computed
            // from the first context seen and then kept.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = compat.ContextChecks.passes(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Null is returned only when the superclass has no context and no wrapper was marked
        // ready; otherwise the cached wrapper is handed out.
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
        // Fails with the message below when a second attach targets a different activity than the
        // cached wrapper's; first attaches pass because the wrapper is still null.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater get the fragment-bound wrapper as their context
        // rather than the bare inflater context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    // Member injection runs only once per fragment instance.
    public void inject() {
        // The flag flips before the component call, so repeated attaches or both onAttach
        // overloads inject only once.
        if (!injected) {
            injected = true;
            ((WalletCryptoDepositeFragmentInjector) generatedComponent()).inject(
                    (WalletCryptoDepositeFragment) FragmentUnwrap.unwrap(this)
            );
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return app.viewmodel.ViewModelFactories.createFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
