/*
 * Abstract Hilt ViewModelComponent type that also exposes the view-model factories entry point,
 * adding no members.
 */
package app;

import dagger.hilt.internal.GeneratedComponent;

public abstract class ViewComponentBase implements
		dagger.hilt.android.components.ViewModelComponent,
		dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint,
		GeneratedComponent{ }
