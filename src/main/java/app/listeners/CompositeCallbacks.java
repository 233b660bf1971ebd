/*
 * Abstract type that combines callback, injector and entry-point interfaces in one class with no
 * members of its own.
 */
package app.listeners;

import app.callbacks.LifecycleListener;
import app.events.ScrollListener;
import app.events.StateListener;
import app.player.support.LiveActivityCallback;
import app.player.support.PlayerAttachListener;
import app.player.support.PlayerStateListener;
import app.player.support.StreamActivityCallback;

/**
 * An object of this type passes each cast the context callbacks in this package apply to
 * generatedComponent(), since it implements Dismissible, EditProfileActivityMembersInjector,
 * ActionCallback and Closeable. Any concrete subclass must implement every method of every listed
 * interface.
 */
public abstract class CompositeCallbacks implements BindingActivityMembersInjector, Dismissable, FocusScaleListener, ClickHandler, OnReadyListener, CatchUpMembersInjector, CategoryActivityMembersInjector, Dismissible, EditProfileActivityMembersInjector, Reloadable, ImportActivityMembersInjector, EpgLoader, ImportM3uLoader, ImportM3uProgressTracker, M3uLogComponent, Stoppable, DashboardInjector, PlayerSelectionCallback, Refreshable, SeriesEpisodeInjector, ActionCallback, Closeable, SeriesDetailCallback, Retryable, PlayerStateListener, PlayerAttachListener, StreamActivityCallback, LiveActivityCallback, LifecycleListener, StateListener, ScrollListener, ParentalControlActivity_GeneratedInjector, ViewModelFactory.ViewModelBuilderEntryPoint, dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint, dagger.hilt.android.components.ActivityComponent, dagger.hilt.internal.GeneratedComponent {
}
