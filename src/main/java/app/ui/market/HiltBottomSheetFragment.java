/*
 * Gives a bottom-sheet dialog fragment the same Hilt wiring as a plain fragment. Attaching wraps
 * the host context once, builds the FragmentComponentManager lazily, and lets the component, cast
 * to BottomSheetInjector, inject HomePickAssetFragment fields a single time. The wrapper is handed
 * out through getContext and through a cloned layout inflater, so code reaching for a context
 * inside the sheet sees the fragment's component. The activity-specific onAttach also rejects a
 * second attach to a different activity.
 */
package app.ui.market;

import dagger.hilt.android.flags.FragmentGetContextFix;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltBottomSheetFragment extends BottomSheetDialogFragment
        implements GeneratedComponentManager {

    /**
     * Built on first need and never reset, so it survives detach and re-attach.
     */
    public ContextWrapper contextWrapper;
    /**
     * Captured together with the wrapper; when true, getContext returns the wrapper even without a
     * base context.
     */
    public boolean fallbackEnabled;
    /**
     * Written under componentLock and read without it, which the volatile modifier makes visible
     * across threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Ensures injection happens once even though onAttach(Context) and onAttach(Activity) both
     * call inject.
     */
    public boolean injected = false;

    /**
     * Creates a component manager that is used by {@link #getComponentManager()}.
     *
     * <p>Subclasses need to override this method if they want to use a custom {@link
     * FragmentComponentManager}.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /** Returns the generated {@link FragmentComponentManager}. */
    public final FragmentComponentManager getComponentManager() {
        // Double-checked creation: only the first caller, or the first of several concurrent
        // callers, runs createComponentManager.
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
            // Reads super.getContext, not the overridden getContext, to avoid recursing back into
            // this method.
            contextWrapper = FragmentComponentManager.createContextWrapper(
                    super.getContext(), this);
            fallbackEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(
                    super.getContext());
        }
    }

    public void inject() {
        if (!injected) {
            // The flag is flipped before injecting, so a failed injection is not attempted again.
            // The instance must really be a HomePickAssetFragment for the cast to succeed.
            injected = true;
            ((BottomSheetInjector) generatedComponent())
                    .injectBottomSheet(
                            UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Without a base context and with the fallback disabled, this reports null. Otherwise the
        // wrapper is ensured and returned.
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
        // The cloned inflater carries a fragment-scoped wrapper, so inflated views can reach this
        // fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // A non-null wrapper whose activity differs from the new one means the fragment was
        // retained across hosts, and checkState throws.
        Preconditions.checkState(contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");

        initContextWrapper();

        inject();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's DefaultViewModelFactories receives the base factory and returns the one used for
        // this sheet's view models.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

}
