package app;

import app.auth.inject.UserAuthActivityInjector;

import nl.NavigationInjector;

import app.viewmodel.ViewModelFactories;

import tl.GeneratedComponent;

/**
 * Gathers activity injectors and entry points; a component is castable only to interfaces listed
 * here.
 */
public abstract class ComponentBase implements
  app.ui.market.HomeActivityInjector,
	UserAuthActivityInjector,
	cj.BaseActivityInjector,
	NavigationInjector,
  ViewModelFactories.ActivityEntryPoint,
  app.viewmodel.HiltViewModelEntryPoint,
  dagger.hilt.android.internal.managers.f_2.a_2,
  GeneratedComponent
{ }
