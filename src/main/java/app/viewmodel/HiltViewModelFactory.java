package app.viewmodel;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.savedstate.SavedStateRegistryOwner;

import java.util.Map;
import java.util.Set;

import dagger.hilt.EntryPoints;

import androidx.lifecycle.viewmodel.CreationExtras;

import javax.inject.Provider;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/**
 * A {@link ViewModelProvider.Factory} that builds the ViewModel classes named in its key set through their
 * component and hands every other class to a delegate factory.
 */
public final class HiltViewModelFactory implements ViewModelProvider.Factory {

  public interface ViewModelEntryPoint {
    Set<String> getViewModelKeys();
    ViewModelComponentBuilder getViewModelHandle();
  }

  /** Supplies the ViewModel providers keyed by class name. */
  public interface ViewModelMapEntryPoint {
    Map<String, Provider<ViewModel>> getViewModelProviders();
  }

  public final ViewModelProvider.Factory delegate;
  public final Set<String> keys;
  public final AbstractSavedStateViewModelFactory savedStateFactory;

  public static ViewModelProvider.Factory createFactory(
      Activity activity,
      SavedStateRegistryOwner savedStateOwner,
      Bundle defaultArgs,
      ViewModelProvider.Factory delegateFactory) {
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
      SavedStateRegistryOwner owner,
      Bundle defaultArgs,
      Set<String> keys,
      ViewModelProvider.Factory delegateFactory,
      ViewModelComponentBuilder handleHolder) {
    this.keys = keys;
    this.delegate = delegateFactory;
    // The saved-state path serves only the classes named in keys.
    this.savedStateFactory =
        new AbstractSavedStateViewModelFactory(owner, defaultArgs) {
          @Override
          public <T extends ViewModel> T create(
              String key, Class<T> modelClass, SavedStateHandle handle) {
            // A new component is built around each request's own handle, so view models never
            // share one.
            dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint assistedFactory =
                EntryPoints.get(handleHolder.savedStateHandle(handle).build(),
                    dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint.class);
            // Providers are keyed by class name, the same strings held in keys.
            Provider<ViewModel> viewModelProvider =
                assistedFactory.getHiltViewModelMap().get(modelClass.getName());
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
  public <T extends ViewModel> T create(Class<T> modelClass) {
    // Only classes whose name is in keys take the saved-state path; every other class goes to
    // delegate.
    return keys.contains(modelClass.getName())
        ? savedStateFactory.create(modelClass)
        : delegate.create(modelClass);
  }

  @Override
  public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras creationExtras) {
    return ViewModelProvider.Factory.super.create(modelClass, creationExtras);
  }
}
