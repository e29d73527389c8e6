/*
 * Runs an extra, independent injection on a BaseAuthFragment subclass so that a
 * VerifyPhoneNumberOtpFragment gets its own members. It keeps its own hiltContext and hiltInjected
 * instead of the inherited fields. The wrapper is built around whatever the inherited getContext
 * returns. The overridden inject fetches a VerifyPhoneNumberOtpFragmentInjector from the component
 * reached through GeneratedComponentManager. Both onAttach overloads call super, then wrap, then
 * inject, and the flag keeps injection to one run.
 */
package app.auth.inject;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.cyvatro.rabex.ui.login.VerifyPhoneNumberOtpFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class VerifyPhoneNumberOtpFragmentBase extends BaseAuthFragment {
    public boolean hiltInjected = false;

    public ContextWrapper hiltContext;
    public boolean hiltContextCreated;

    private void initializeHiltContext() {
        if (hiltContext == null) {
            hiltContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hiltContextCreated = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Returns null only when the inherited context is null and nothing has been wrapped yet.
        // After a wrap with hiltContextCreated true, the same wrapper is returned even once
        // detached.
        if (super.getContext() == null && !hiltContextCreated) {
            return null;
        }
        initializeHiltContext();
        return hiltContext;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeHiltContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater cloned = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inherited inflater with a new wrapper built around that inflater, so views
        // inflated through it get a context wrapped for this fragment.
        return cloned.cloneInContext(FragmentComponentManager.createContextWrapper(cloned, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = hiltContext;
        // Fails through checkState if a stored hiltContext resolves to a different activity than
        // the one now attaching.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt "
                + "Fragments should not be retained.");
        initializeHiltContext();
        inject();
    }

    @Override
    public void inject() {
        if (!hiltInjected) {
            hiltInjected = true;
            // The result of UnsafeCasts.unsafeCast(this) must implement GeneratedComponentManager, and its generatedComponent() result must implement
            // VerifyPhoneNumberOtpFragmentInjector, or a cast fails.
            VerifyPhoneNumberOtpFragmentInjector injector = (VerifyPhoneNumberOtpFragmentInjector) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent();
            injector.injectVerifyPhoneNumberOtpFragment((VerifyPhoneNumberOtpFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}
