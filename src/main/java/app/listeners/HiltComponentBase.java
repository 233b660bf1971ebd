/*
 * Abstract base tying Hilt's activity-retained component to the activity component builder and
 * retained lifecycle entry points; it adds no members.
 */
package app.listeners;

public abstract class HiltComponentBase implements dagger.hilt.android.components.ActivityRetainedComponent,
        dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
        dagger.hilt.internal.GeneratedComponent {}
