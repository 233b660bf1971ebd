package app.listeners;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

/**
 * Builds the fragment component for one fragment over its activity's component. Keeps only the
 * scoped component; the other constructor arguments are not stored.
 */
public final class ComponentHolder implements FragmentComponentBuilder {
    public final ScopedComponent subcomponent;
    public Fragment fragment;

    public ComponentHolder(AppComponent appComponent, AppComponentImpl appComponentImpl, ScopedComponent scopedComponent) {
        this.subcomponent = scopedComponent;
    }

    @Override
    public final ComponentHolder fragment(Fragment fragment) {
        this.fragment = fragment;
        return this;
    }

    @Override
    public final FragmentComponentImpl build() {
        dagger.internal.Preconditions.checkBuilderRequirement(this.fragment, Fragment.class);
        return new FragmentComponentImpl(this.subcomponent, this.fragment);
    }
}
