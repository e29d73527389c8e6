/*
 * Abstract component type combining ApplicationInjector with Hilt's FragmentGetContextFix and
 * activity-retained component builder entry points; it declares nothing itself.
 */
package app;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponent;

public abstract class FragmentComponentBase implements
		ApplicationInjector,
    FragmentGetContextFix.FragmentGetContextFixEntryPoint,
		dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
		GeneratedComponent
{
}
