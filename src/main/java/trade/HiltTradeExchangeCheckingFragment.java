/*
 * Hilt base for TradeExchangeCheckingFragment that resolves its component through a lazily made
 * FragmentComponentManager. Attaching wraps the host context once and then injects the unwrapped
 * fragment once via ExchangeCheckingComponent. The Activity form of onAttach also insists that a
 * re-attach uses the same activity as the cached wrapper. The wrapped context is what getContext
 * returns and what the layout inflater is cloned with, and ViewModelFactories decorates the
 * default view-model factory.
 */
package trade;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.cyvatro.rabex.ui.nav.trade.TradeExchangeCheckingFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import injection.FragmentUnwrap;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import compat.ContextChecks;
import app.viewmodel.ViewModelFactories;

public abstract class HiltTradeExchangeCheckingFragment extends Fragment implements GeneratedComponentManager {
   public ContextWrapper baseContext;

   public boolean contextInjected;

   public volatile FragmentComponentManager componentManager;

   public final Object componentLock = new Object();

   public boolean injected = false;

   public HiltTradeExchangeCheckingFragment() {
   }

   /**
    * Forwards the content layout id to Fragment, which inflates it as the view.
    */
   public HiltTradeExchangeCheckingFragment(int contentLayoutId) {
      super(contentLayoutId);
   }

   @Override
   public final Object generatedComponent() {
      return this.getComponentManager().generatedComponent();
   }

   public FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   /**
    * Double-checked creation: the unlocked read is fast once set, and the locked recheck keeps two
    * threads from both creating a manager.
    */
   public final FragmentComponentManager getComponentManager() {
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }

      return this.componentManager;
   }

   public final void initContext() {
      // The wrapper is made once and never replaced, so every later getContext returns this same
      // object.
      if (this.baseContext == null) {
         this.baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.contextInjected = ContextChecks.isContextInjected(super.getContext());
      }

   }

   @Override
   public Context getContext() {
      // Null only when Fragment reports no context and ContextChecks did not flag the one seen at
      // init.
      if (super.getContext() == null && !this.contextInjected) {
         return null;
      } else {
         this.initContext();
         return this.baseContext;
      }
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.initContext();
      this.injectFragment();
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      // An uncached wrapper counts as a match; a cached one must resolve to the activity passed
      // in, or checkState fails.
      ContextWrapper current = this.baseContext;
      boolean sameActivity;
      check: {
         if (current != null) {
            sameActivity = false;
            if (FragmentComponentManager.findActivity(current) != activity) {
               break check;
            }
         }

         sameActivity = true;
      }

      Preconditions.checkState(
         sameActivity,
         "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
      );
      this.initContext();
      this.injectFragment();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Clones the inflater around a component-bound wrapper of itself for this fragment's views.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   public void injectFragment() {
      if (!this.injected) {
         // Marked before the call, so injection happens at most once across both onAttach
         // overloads, even after a failure.
         this.injected = true;
         ((ExchangeCheckingComponent)this.generatedComponent()).inject((TradeExchangeCheckingFragment)FragmentUnwrap.unwrap(this));
      }

   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // The superclass default factory is passed in and wrapped, not replaced.
      return ViewModelFactories.createFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }
}
