package app.wallet.history;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import com.cyvatro.rabex.ui.nav.wallet.history.WalletTomanTransactionsFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import compat.ContextChecks;

import injection.FragmentUnwrap;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Gives WalletTomanTransactionsFragment a lazily built component, a wrapped context and member
 * injection that runs once.
 */
public abstract class HiltTomanTransactionsFragment extends Fragment
    implements GeneratedComponentManager {
  public ContextWrapper componentContext;
  /**
   * Volatile so that the double-checked creation in getComponentManager publishes a fully built
   * manager to other threads.
   */
  public volatile FragmentComponentManager componentManager;
  public final Object componentManagerLock = new Object();
  public boolean componentContextAvailable;
  public boolean injected = false;
  public HiltTomanTransactionsFragment() {}
  public HiltTomanTransactionsFragment(int contentLayoutId) {
    // Passes the layout to Fragment, which inflates it in onCreateView.
    super(contentLayoutId);
  }
  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // For an activity host, super.onAttach has already run onAttach(Activity), so these two calls
    // then do nothing.
    ensureComponentContext();
    injectFragment();
  }
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The wrapper is built once and kept, so reattaching to a different activity fails here
    // instead of reusing it.
    Preconditions.checkState(
        componentContext == null
            || FragmentComponentManager.findActivity(componentContext) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    injectFragment();
  }
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated here see this fragment's wrapped context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
  // Hands out the component-aware wrapper instead of the host context.
  @Override
  public Context getContext() {
    // After detach, the wrapper is still returned only if ContextChecks.isContextFixDisabled held
    // when the wrapper was built.
    if (super.getContext() == null && !componentContextAvailable) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }
  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }
  public final void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      componentContextAvailable = ContextChecks.isContextFixDisabled(super.getContext());
    }
  }
  // Members are injected only on the first attach.
  public void injectFragment() {
    // The flag is set first, so a throw or a re-entrant call during injection never injects twice.
    if (!injected) {
      injected = true;
      ((TomanTransactionsComponent) generatedComponent()).injectTomanTransactions((WalletTomanTransactionsFragment) FragmentUnwrap.unwrap(this));
    }
  }
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }
}
