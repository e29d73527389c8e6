package app.viewmodel;

import android.app.Application;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.savedstate.SavedStateRegistryOwner;

import java.util.Set;

import dagger.hilt.EntryPoints;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

public final class ViewModelFactories {

  /** Entry point that supplies the factory builder for fragments. */
  public interface FragmentEntryPoint {
    FactoryBuilder getFactoryBuilder();
  }

  /** Builds ViewModel factories. */
  public static final class FactoryBuilder {

    public final Application application;
    public final Set<String> keys;
    public final ViewModelComponentBuilder handleHolder;

    public FactoryBuilder(
        Application application, Set<String> keys, ViewModelComponentBuilder handleHolder) {
      this.application = application;
      this.keys = keys;
      this.handleHolder = handleHolder;
    }

    public ViewModelProvider.Factory createForActivity(
        ComponentActivity activity, ViewModelProvider.Factory delegateFactory) {
      // Intent extras become the default saved-state arguments; an activity without an intent
      // passes null.
      return createInternal(
          activity, activity.getIntent() != null ? activity.getIntent().getExtras() : null, delegateFactory);
    }

    public ViewModelProvider.Factory createForFragment(
        androidx.fragment.app.Fragment fragment, ViewModelProvider.Factory delegateFactory) {
      // Fragment arguments, which may be null, serve as the default saved-state arguments.
      return createInternal(fragment, fragment.getArguments(), delegateFactory);
    }

    public final ViewModelProvider.Factory createInternal(
        SavedStateRegistryOwner savedStateOwner,
        Bundle defaultArgs,
        ViewModelProvider.Factory delegateFactory) {
      // With a null delegate, a SavedStateViewModelFactory over the same application, owner and arguments serves the
      // classes not in keys.
      ViewModelProvider.Factory effectiveFactory =
          (delegateFactory == null)
              ? new SavedStateViewModelFactory(application, savedStateOwner, defaultArgs)
              : delegateFactory;
      // Every factory shares this builder's keys and handleHolder; only the owner, arguments and
      // fallback differ per call.
      return new HiltViewModelFactory(savedStateOwner, defaultArgs, keys, effectiveFactory, handleHolder);
    }
  }

  /** Entry point that supplies the factory builder for activities. */
  public interface ActivityEntryPoint {
    FactoryBuilder getFactoryBuilder();
  }

  /** Creates a {@link ViewModelProvider.Factory} for the given {@code activity}. */
  public static ViewModelProvider.Factory createActivityFactory(
      ComponentActivity activity, ViewModelProvider.Factory delegateFactory) {
    // The builder is looked up from the activity's component on each call, not stored.
    return EntryPoints.get(activity, ActivityEntryPoint.class)
        .getFactoryBuilder()
        .createForActivity(activity, delegateFactory);
  }

  /** Creates a {@link ViewModelProvider.Factory} for the given {@code fragment}. */
  public static ViewModelProvider.Factory createFragmentFactory(
      androidx.fragment.app.Fragment fragment, ViewModelProvider.Factory delegateFactory) {
    // The builder is looked up from the fragment's component on each call, not stored.
    return EntryPoints.get(fragment, FragmentEntryPoint.class)
        .getFactoryBuilder()
        .createForFragment(fragment, delegateFactory);
  }
}
