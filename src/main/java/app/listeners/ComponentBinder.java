package app.listeners;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/**
 * Holds the component and module pair and builds a ViewModelFactory over them; the saved state
 * handle and lifecycle are kept but no view model asks for them.
 */
public final class ComponentBinder implements ViewModelComponentBuilder {
    public final AppComponent component;
    public final AppComponentImpl module;
    public SavedStateHandle savedStateHandle;
    public ViewModelLifecycle viewModelLifecycle;

    public ComponentBinder(AppComponent appComponent, AppComponentImpl appComponentImpl) {
        this.component = appComponent;
        this.module = appComponentImpl;
    }

    @Override
    public final ComponentBinder savedStateHandle(SavedStateHandle handle) {
        this.savedStateHandle = handle;
        return this;
    }

    @Override
    public final ComponentBinder viewModelLifecycle(ViewModelLifecycle lifecycle) {
        this.viewModelLifecycle = lifecycle;
        return this;
    }

    @Override
    public final ViewModelFactory build() {
        return new ViewModelFactory(this.component, this.module);
    }
}
