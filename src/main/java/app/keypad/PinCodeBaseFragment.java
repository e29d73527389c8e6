/*
 * Fragment base that connects PinCodeFragment to a Hilt component. The component manager is built
 * lazily. On the first attach the host context is wrapped, and the fragment is then injected
 * through the component at most once. getContext, the layout inflater and the default view model
 * factory all go through that manager. The wrapper is never cleared, so it outlives detach, and a
 * later attach must use the same activity.
 */
package app.keypad;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.cyvatro.rabex.ui.home.pincode.PinCodeFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class PinCodeBaseFragment extends Fragment implements GeneratedComponentManager<Object> {

    /**
     * Set on the first ensureComponentContext call and never reset afterwards.
     */
    public ContextWrapper contextWrapper;

    /**
     * Read together with the wrapper; when true, getContext keeps returning the wrapper after the
     * host context is gone.
     */
    public boolean isHiltContext;

    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Double-checked locking: the volatile read skips the lock once the manager is set, and the
     * second check under componentLock stops two threads from each creating one.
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

    public final void ensureComponentContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), /*fragment=*/ this);
            isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void injectOnce() {
        if (!injected) {
            // Set before injecting so a reentrant attach cannot inject twice. UnsafeCasts.unsafeCast(this) must
            // be a PinCodeFragment and generatedComponent() a PinCodeInjector, or the casts throw.
            injected = true;
            ((PinCodeInjector) generatedComponent()).inject(
                    ((PinCodeFragment) UnsafeCasts.unsafeCast(this)));
        }
    }

    @Override
    public Context getContext() {
        // Before any attach both conditions hold, so a fragment that has never been attached
        // returns null, as Fragment does.
        if (super.getContext() == null && !isHiltContext) {
            return null;
        }
        ensureComponentContext();
        return contextWrapper;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        injectOnce();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // On a repeat attach the cached wrapper must resolve to this same activity; otherwise
        // checkState fails rather than keep a context bound to the old host.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureComponentContext();
        // Both attach overloads can run for one attach; the injected flag keeps inject to a single
        // call.
        injectOnce();
    }

    @Override
    public android.view.LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        android.view.LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wrapping the inflater's context with this fragment lets views inflated from it reach the
        // fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, /*fragment=*/ this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Returns Hilt's fragment factory built around the standard Fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    public PinCodeBaseFragment() {
        super();
    }

    public PinCodeBaseFragment(int contentLayoutId) {
        // Fragment itself inflates contentLayoutId in onCreateView.
        super(contentLayoutId);
    }
}
