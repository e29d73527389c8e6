package app;

import ol.ContextChecks;

import tl.GeneratedComponent;

/**
 * Also implements ApplicationInjector, so its component passes the cast in injectIfNeeded.
 */
public abstract class FragmentComponentBase implements
		ApplicationInjector,
    ContextChecks.ContextEntryPoint,
		dagger.hilt.android.internal.managers.b_2.b_3,
		GeneratedComponent
{
}
