/*
 * Hilt base for TradeSellCheckingFragment. A lazily created FragmentComponentManager provides the
 * component, and SellCheckingComponent injects the unwrapped fragment on the first attach. The
 * host context is wrapped once on attach, and onAttach(Activity) verifies that a later attach
 * targets the cached wrapper's activity. That wrapped context backs getContext and the cloned
 * layout inflater, while ViewModelFactories wraps the default view-model factory.
 */
package trade;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.cyvatro.rabex.ui.nav.trade.TradeSellCheckingFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import injection.FragmentUnwrap;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import compat.ContextChecks;
import app.viewmodel.ViewModelFactories;

public abstract class HiltTradeSellCheckingFragment extends Fragment implements GeneratedComponentManager {
   public ContextWrapper baseContext;

   public boolean contextInjected;

   public volatile FragmentComponentManager componentManager;

   public final Object componentLock = new Object();

   public boolean injected = false;

   public HiltTradeSellCheckingFragment() {
   }

   /**
    * Hands the layout id to Fragment so it inflates that layout as the view.
    */
   public HiltTradeSellCheckingFragment(int contentLayoutId) {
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
    * The volatile read avoids locking after the first call; the second check under componentLock
    * stops a concurrent caller from replacing the manager.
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
      // The first call fixes both the wrapper and the contextInjected flag; later calls change
      // neither.
      if (this.baseContext == null) {
         this.baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.contextInjected = ContextChecks.isContextInjected(super.getContext());
      }

   }

   @Override
   public Context getContext() {
      // After detach, a context still comes back only if ContextChecks flagged the original one
      // during init.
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
      // With no cached wrapper the check passes at once; otherwise findActivity on the wrapper
      // must return this activity, or checkState fails with the message below.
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
      // The returned inflater uses a component-bound wrapper instead of the plain host context.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   public void injectFragment() {
      if (!this.injected) {
         // The flag goes up before injecting, so a second attach path or a failed attempt never
         // injects again.
         this.injected = true;
         ((SellCheckingComponent)this.generatedComponent()).inject((TradeSellCheckingFragment)FragmentUnwrap.unwrap(this));
      }

   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // ViewModelFactories receives this fragment and the superclass default factory and returns
      // the wrapped factory.
      return ViewModelFactories.createFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }
}
