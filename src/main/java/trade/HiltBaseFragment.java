/*
 * Base fragment for Hilt injection. It lazily builds a FragmentComponentManager, wraps the host
 * context through it, and injects the fragment on attach. Both onAttach overloads call initContext
 * and then injectFragment, and their guards make repeat calls no-ops. The Activity overload also
 * requires any later attach to target the same activity. getContext returns the wrapped context,
 * the layout inflater is cloned with one, and ViewModelFactories builds the view-model factory
 * from the default factory.
 */
package trade;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import injection.FragmentUnwrap;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import compat.ContextChecks;
import app.viewmodel.ViewModelFactories;

public abstract class HiltBaseFragment extends Fragment implements GeneratedComponentManager {
   public ContextWrapper baseContext;

   public boolean contextInjected;

   public volatile FragmentComponentManager componentManager;

   public final Object componentLock = new Object();

   public boolean injected = false;

   @Override
   public final Object generatedComponent() {
      return this.getComponentManager().generatedComponent();
   }

   public FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   /**
    * Double-checked locking on the volatile field means the manager is created at most once, even
    * with concurrent callers.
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
      // Runs only once; later calls keep the first wrapper and flag even if the host context
      // changes.
      if (this.baseContext == null) {
         this.baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.contextInjected = ContextChecks.isContextInjected(super.getContext());
      }

   }

   @Override
   public Context getContext() {
      // Returns null while detached unless ContextChecks flagged the original context, in which
      // case the cached wrapper is still returned.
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
      // A first attach, with no cached wrapper, always passes; a later one passes only when the
      // cached wrapper resolves to this same activity.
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
      // The clone carries a wrapper tied to this fragment's component, so views inflated through
      // it see that context.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   public void injectFragment() {
      if (!this.injected) {
         // The flag is set before injecting, so injection is tried only once even if it throws.
         // The unwrapped fragment is cast to TradeBuyTomanFragment for ExchangeComponent.
         this.injected = true;
         ((ExchangeComponent)this.generatedComponent()).inject((TradeBuyTomanFragment)FragmentUnwrap.unwrap(this));
      }

   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return ViewModelFactories.createFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }
}
