package app.listeners;

/**
 * Marker combining the view model component interfaces; it adds no members.
 */
public abstract class ActivityStateBase implements dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint,
        dagger.hilt.android.components.ViewModelComponent,
        dagger.hilt.internal.GeneratedComponent {
}
