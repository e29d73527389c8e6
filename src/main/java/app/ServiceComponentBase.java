package app;

import dagger.hilt.android.internal.managers.a_2;

import tl.GeneratedComponent;

/**
 * Gathers service injectors and entry points for one generated component.
 */
public abstract class ServiceComponentBase implements
		nl.ServiceInjector,
		a_2.a_3,
		dagger.hilt.android.internal.managers.b_2.d_2,
		GeneratedComponent
{}
