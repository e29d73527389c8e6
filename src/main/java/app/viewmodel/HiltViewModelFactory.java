package app.viewmodel;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.m0_2;
import androidx.lifecycle.u0_2;
import androidx.lifecycle.x0_2;
import androidx.lifecycle.y0_2;

import java.util.Map;
import java.util.Set;

import app.savedstate.SavedStateOwner;

import entrypoints.EntryPoints;

import extras.CreationExtras;

import suppliers.AuthSupplier;

import viewmodelcomponent.ViewModelComponentBuilder;

/**
 * A {@link x0_2.b_2} that builds the ViewModel classes named in its key set through their
 * component and hands every other class to a delegate factory.
 */
public final class HiltViewModelFactory implements x0_2.b_2 {

  public interface ViewModelEntryPoint {
    Set<String> getViewModelKeys();
    ViewModelComponentBuilder getViewModelHandle();
  }

  /** Supplies the ViewModel providers keyed by class name. */
  public interface ViewModelMapEntryPoint {
    Map<String, AuthSupplier<u0_2>> getViewModelProviders();
  }

  public final x0_2.b_2 delegate;
  public final Set<String> keys;
  public final androidx.lifecycle.a_2 savedStateFactory;

  public static x0_2.b_2 createFactory(
      Activity activity,
      SavedStateOwner savedStateOwner,
      Bundle defaultArgs,
      x0_2.b_2 delegateFactory) {
    // Keys and handle builder come straight from the activity's entry point; delegateFactory is
    // passed through without a fallback.
    ViewModelEntryPoint entryPoint = EntryPoints.get(activity, ViewModelEntryPoint.class);

    return new HiltViewModelFactory(
        savedStateOwner, defaultArgs, entryPoint.getViewModelKeys(), delegateFactory, entryPoint.getViewModelHandle());
  }

  /**
   * Creates a factory for ViewModels.
   *
   * @param owner the owner of the saved state.
   * @param defaultArgs default arguments for the saved state.
   * @param keys names of the classes that are built through their component.
   * @param delegateFactory the factory for all other ViewModel classes.
   * @param handleHolder builds the component for a saved state handle.
   */
  public HiltViewModelFactory(
      SavedStateOwner owner,
      Bundle defaultArgs,
      Set<String> keys,
      x0_2.b_2 delegateFactory,
      ViewModelComponentBuilder handleHolder) {
    this.keys = keys;
    this.delegate = delegateFactory;
    // The saved-state path serves only the classes named in keys.
    this.savedStateFactory =
        new androidx.lifecycle.a_2(owner, defaultArgs) {
          @Override
          public <T extends u0_2> T e(
              String key, Class<T> modelClass, m0_2 handle) {
            // A new component is built around each request's own handle, so view models never
            // share one.
            ViewModelMapEntryPoint assistedFactory =
                EntryPoints.get(
                    handleHolder.savedStateHandle(handle).build(), ViewModelMapEntryPoint.class);
            // Providers are keyed by class name, the same strings held in keys.
            AuthSupplier<u0_2> viewModelProvider =
                assistedFactory.getViewModelProviders().get(modelClass.getName());
            // A name in keys with no matching provider means the two bindings disagree, so this
            // fails immediately instead of returning null.
            if (viewModelProvider == null) {
              throw new IllegalStateException(
                  "Expected the @HiltViewModel-annotated class '"
                      + modelClass.getName()
                      + "' to be available in the multi-binding of "
                      + "@HiltViewModelMap but none was found.");
            }
            @SuppressWarnings("unchecked")
            T viewModel = (T) viewModelProvider.get();
            return viewModel;
          }
        };
  }

  @Override
  public <T extends u0_2> T a(Class<T> modelClass) {
    // Only classes whose name is in keys take the saved-state path; every other class goes to
    // delegate.
    return keys.contains(modelClass.getName())
        ? savedStateFactory.a(modelClass)
        : delegate.a(modelClass);
  }

  @Override
  public u0_2 b(Class modelClass, CreationExtras creationExtras) {
    return y0_2.b(this, modelClass, creationExtras);
  }
}
