/*
 * Base for WalletVerifyGaFragment that connects it to a FragmentComponentManager so its members
 * can be injected. On attach it builds the context wrapper once, and inject casts the component to
 * WalletVerifyGaInjector and passes it the unwrapped fragment. getContext and onGetLayoutInflater
 * return wrapped contexts, so lookups and inflated views see the fragment's component. The
 * ViewModel factory goes through ViewModelFactories. The component manager is created lazily under
 * a lock and shared by every caller.
 */
package app.model.transaction;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.cyvatro.rabex.ui.nav.wallet.WalletVerifyGaFragment;

import compat.ContextChecks;
import injection.FragmentUnwrap;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import app.viewmodel.ViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * A fragment that enables injection in the fragment's lifecycle methods.
 */
public abstract
class BaseWalletVerifyGaFragment
    extends Fragment
    implements GeneratedComponentManager
{

    /**
     * No-argument constructor, which the framework uses when it re-creates the fragment.
     */
    public BaseWalletVerifyGaFragment() {
    }

    /**
     * @param contentLayoutId The layout identifier to inflate for this Fragment.
     */
    public BaseWalletVerifyGaFragment( int contentLayoutId )
    {
        // Fragment inflates the given layout id in its default onCreateView.
        super( contentLayoutId );
    }


    /** Injects the fragment's members once. */
    public void inject() {
        // Both onAttach overloads call this method, and both may run on one attach. Setting the
        // flag before injecting makes the second call a no-op.
        if (!injected)
        {
            injected = true;
            WalletVerifyGaInjector injector = (WalletVerifyGaInjector) generatedComponent();
            // ClassCastException is thrown unless FragmentUnwrap.unwrap yields a
            // WalletVerifyGaFragment.
            WalletVerifyGaFragment fragment =
                (WalletVerifyGaFragment) FragmentUnwrap.unwrap(this);
            injector.injectWalletVerifyGa(fragment);
        }
    }


    /** Returns the generated component from the component manager. */
    @Override
    public final Object generatedComponent()
    {
        return getComponentManager().generatedComponent();
    }


    //region ---------------------- OVERRIDES -----------------------

    @Override
    public Context getContext()
    {
        // Gives null only when the framework context is null and the recorded check did not pass.
        // Otherwise it builds the wrapper on first use and returns it.
        if (super.getContext() == null && !contextCheckPassed)
        {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public void onAttach( Activity activity)
    {
        super.onAttach( activity );

        // A null wrapper means this is the first attach and the check passes. An existing wrapper
        // must belong to this activity, or the state check throws.
        ContextWrapper wrapper = componentContext;
        Preconditions.checkState(
            wrapper == null || FragmentComponentManager.findActivity( wrapper ) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments" +
                " should not be retained."
        );

        initComponentContext();
        inject();
    }

    @Override
    public void onAttach( Context context )
    {
        super.onAttach( context );
        // Mirrors the Activity overload, building the wrapper and then injecting, without the
        // re-attach check.
        initComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState)
    {
        LayoutInflater baseInflater = super.onGetLayoutInflater( savedInstanceState );
        // Cloning onto a wrapper around the inflater and this fragment gives inflated views the
        // fragment-scoped context.
        LayoutInflater cloneInContext = baseInflater.cloneInContext(
            FragmentComponentManager.createContextWrapper( baseInflater, this )
        );
        return cloneInContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // ViewModelFactories receives this fragment and the default factory and returns the one
        // used for ViewModel creation.
        return ViewModelFactories.createFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    //endregion ----------------------------------------------------

    public final Object componentManagerLock = new Object();

    /**
     * Volatile so the read outside the lock sees a fully constructed manager.
     */
    public volatile FragmentComponentManager componentManager;

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /** Returns the {@link FragmentComponentManager}, creating it on first use. */
    public final FragmentComponentManager getComponentManager()
    {
        // Double-checked locking. The lock is taken only while no manager exists, and the second
        // check keeps competing threads from creating two managers.
        if (componentManager == null)
        {
            synchronized ( componentManagerLock )
            {
                if (componentManager == null)
                {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public final void initComponentContext()
    {
        // Runs once per instance. The first wrapper and check result are kept for later calls.
        if (componentContext == null)
        {
            componentContext = FragmentComponentManager.createContextWrapper( super.getContext(), this);
            // getContext reads this result when the framework reports no context.
            contextCheckPassed = ContextChecks.passes(super.getContext());
        }
    }

    /**
     * Only inject sets this field, and nothing resets it, so injection happens once per instance
     * at most.
     */
    public boolean injected = false;

    public ContextWrapper componentContext;

    public boolean contextCheckPassed;

} //\\- CLS -//\\
