/*
 * Hilt base for TradeBuyCheckingFragment. A FragmentComponentManager is built lazily and supplies
 * the component. On attach, the host context is wrapped once and the fragment is injected once
 * through BuyCheckingComponent. onAttach(Activity) additionally rejects attaching to a different
 * activity than the cached wrapper's. getContext and the cloned layout inflater expose the wrapped
 * context, and the default view-model factory is wrapped by ViewModelFactories.
 */
package trade;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.cyvatro.rabex.ui.nav.trade.TradeBuyCheckingFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import injection.FragmentUnwrap;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import compat.ContextChecks;
import app.viewmodel.ViewModelFactories;

public abstract class HiltTradeBuyCheckingFragment extends Fragment implements GeneratedComponentManager {
   public ContextWrapper baseContext;

   public boolean contextInjected;

   public volatile FragmentComponentManager componentManager;

   public final Object componentLock = new Object();

   public boolean injected = false;

   public HiltTradeBuyCheckingFragment() {
   }

   /**
    * Passes the layout id to Fragment, which inflates it as this fragment's content view.
    */
   public HiltTradeBuyCheckingFragment(int contentLayoutId) {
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
    * The volatile field plus a second null check under componentLock keep concurrent first calls
    * from building two managers.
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
      // Guarded by the null check, so the wrapper and the contextInjected flag are computed on the
      // first call only.
      if (this.baseContext == null) {
         this.baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.contextInjected = ContextChecks.isContextInjected(super.getContext());
      }

   }

   @Override
   public Context getContext() {
      // A detached fragment yields null, except when ContextChecks marked the context at init, in
      // which case the cached wrapper is returned.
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
      // Trace: with baseContext null, sameActivity ends true; when it is cached and findActivity
      // returns another activity, the break leaves it false and checkState fails with the message
      // below.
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
      // Inflation through the clone uses a context wrapper bound to this fragment's component.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   public void injectFragment() {
      if (!this.injected) {
         // Setting the flag first makes injection one-shot, so the second onAttach path, or a
         // retry after an exception, skips it.
         this.injected = true;
         ((BuyCheckingComponent)this.generatedComponent()).inject((TradeBuyCheckingFragment)FragmentUnwrap.unwrap(this));
      }

   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Wraps the superclass default factory so view models can be built through the component.
      return ViewModelFactories.createFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }
}
