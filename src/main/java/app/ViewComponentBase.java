package app;

import tl.GeneratedComponent;

/**
 * Gathers view injectors and the view model map entry point.
 */
public abstract class ViewComponentBase implements
		nl.ViewInjector,
		app.viewmodel.HiltViewModelFactory.ViewModelMapEntryPoint,
		GeneratedComponent{ }
