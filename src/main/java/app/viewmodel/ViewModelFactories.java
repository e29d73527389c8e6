package app.viewmodel;

import android.app.Application;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.q0_2;
import androidx.lifecycle.x0_2;

import java.util.Set;

import app.savedstate.SavedStateOwner;

import entrypoints.EntryPoints;

import viewmodelcomponent.ViewModelComponentBuilder;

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

    public x0_2.b_2 createForActivity(
        ComponentActivity activity, x0_2.b_2 delegateFactory) {
      // Intent extras become the default saved-state arguments; an activity without an intent
      // passes null.
      return createInternal(
          activity, activity.getIntent() != null ? activity.getIntent().getExtras() : null, delegateFactory);
    }

    public x0_2.b_2 createForFragment(
        androidx.fragment.app.Fragment fragment, x0_2.b_2 delegateFactory) {
      // Fragment arguments, which may be null, serve as the default saved-state arguments.
      return createInternal(fragment, fragment.getArguments(), delegateFactory);
    }

    public final x0_2.b_2 createInternal(
        SavedStateOwner savedStateOwner,
        Bundle defaultArgs,
        x0_2.b_2 delegateFactory) {
      // With a null delegate, a q0_2 over the same application, owner and arguments serves the
      // classes not in keys.
      x0_2.b_2 effectiveFactory =
          (delegateFactory == null)
              ? new q0_2(application, savedStateOwner, defaultArgs)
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

  /** Creates a {@link x0_2.b_2} for the given {@code activity}. */
  public static x0_2.b_2 createActivityFactory(
      ComponentActivity activity, x0_2.b_2 delegateFactory) {
    // The builder is looked up from the activity's component on each call, not stored.
    return EntryPoints.get(activity, ActivityEntryPoint.class)
        .getFactoryBuilder()
        .createForActivity(activity, delegateFactory);
  }

  /** Creates a {@link x0_2.b_2} for the given {@code fragment}. */
  public static x0_2.b_2 createFragmentFactory(
      androidx.fragment.app.Fragment fragment, x0_2.b_2 delegateFactory) {
    // The builder is looked up from the fragment's component on each call, not stored.
    return EntryPoints.get(fragment, FragmentEntryPoint.class)
        .getFactoryBuilder()
        .createForFragment(fragment, delegateFactory);
  }
}
