/*
 * Abstract base joining a stream-info loading interface with Hilt entry-point and
 * generated-component interfaces; it declares no members.
 */
package app.listeners;

public abstract class ActivityComponentBase implements LoadStreamInfoFunction,
        dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        dagger.hilt.internal.GeneratedComponent {
}
