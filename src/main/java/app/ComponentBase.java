/*
 * Abstract base for an activity-scoped Hilt component. It combines activity injector interfaces
 * with Hilt's ActivityComponent, the view-model factory entry points and the fragment component
 * builder entry point. It declares no members, so every method comes from these interfaces.
 */
package app;

import app.auth.inject.UserAuthActivityInjector;

import dagger.hilt.android.components.ActivityComponent;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponent;

public abstract class ComponentBase implements
  app.ui.market.HomeActivityInjector,
	UserAuthActivityInjector,
	cj.BaseActivityInjector,
	ActivityComponent,
  DefaultViewModelFactories.ActivityEntryPoint,
  app.viewmodel.ViewModelFactories.ActivityEntryPoint,
  dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
  dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint,
  GeneratedComponent
{ }
