/*
 * Abstract component type that is Hilt's ActivityRetainedComponent and also exposes the activity
 * component builder and activity-retained lifecycle entry points; it adds no members.
 */
package app;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponent;

public abstract class ServiceComponentBase implements
		dagger.hilt.android.components.ActivityRetainedComponent,
		ActivityComponentManager.ActivityComponentBuilderEntryPoint,
		dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
		GeneratedComponent
{}
