package app.listeners;

import androidx.fragment.app.Fragment;

import app.fragment.base.AutoPlayDialog;
import app.fragment.base.LiveCategoryDialogFragment;
import app.multiuser.ui.StreamFragment;
import playlist.PlaylistDialogHelper;
import playlist.StreamOptionsHelper;

/**
 * The fragment component: one per fragment, built by ComponentHolder over its activity's
 * component. StreamFragment and LiveCategoryDialogFragment have an injected member (popUpHelper);
 * the other inject methods have nothing to set.
 */
public final class FragmentComponentImpl extends ActivityMixinBase {
    public final ScopedComponent activityComponent;
    public final Fragment fragment;

    public FragmentComponentImpl(ScopedComponent activityComponent, Fragment fragment) {
        this.activityComponent = activityComponent;
        this.fragment = fragment;
    }

    /**
     * View models of a fragment come from the same builder as its activity's.
     */
    @Override
    public final ComponentBinder getViewModelComponentBuilder() {
        return this.activityComponent.getViewModelComponentBuilder();
    }

    /**
     * A new StreamOptionsHelper over the application's databases and toast helper.
     */
    public final StreamOptionsHelper streamOptionsHelper() {
        AppComponent app = this.activityComponent.appComponent;
        return new StreamOptionsHelper(
                app.settingsDbFactory.get(),
                app.parentalCacheFactory.get(),
                app.seriesDbFactory.get(),
                app.appModule,
                new PlaylistDialogHelper(app.parentalCacheFactory.get(), app.contentFactory.get()),
                app.contentFactory.get());
    }

    @Override
    public final void injectFragment(StreamFragment fragment) {
        fragment.popUpHelper = streamOptionsHelper();
    }

    @Override
    public final void injectMultiUserAddFragment() {
    }

    @Override
    public final void injectLoginFragment() {
    }

    @Override
    public final void injectCategoryFragment() {
    }

    @Override
    public final void injectStreamCatFragment() {
    }

    @Override
    public final void inject() {
    }

    @Override
    public final void inject(LiveCategoryDialogFragment fragment) {
        fragment.popUpHelper = streamOptionsHelper();
    }

    @Override
    public final void injectAutoPlayDialog(AutoPlayDialog autoPlayDialog) {
    }

    @Override
    public final void onHostReady() {
    }
}
