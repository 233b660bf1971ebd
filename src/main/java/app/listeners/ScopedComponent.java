/*
 * Acts as the activity-level Hilt component: it holds the application component, the retained
 * component and its activity, and creates fragment and view model component builders from them.
 * Most inject and callback methods are empty. Only the catch-up, series episode, series detail,
 * dashboard, player selection and parental control methods set fields, taking objects from the
 * application component's factories. This component keeps nothing beyond its constructor arguments
 * and its self reference, so each injection asks the factories again.
 */
package app.listeners;

import android.app.Activity;

import com.player.devplayer.activities.CatchUpActivity;
import com.player.devplayer.activities.NewDashboardActivity;
import com.player.devplayer.activities.ParentalControlActivity;
import com.player.devplayer.activities.PlayerSelectionActivity;
import com.player.devplayer.activities.SeriesEpisodeActivity;
import com.player.devplayer.activities.ShowSeriesDetailActivity;
import com.player.devplayer.players.exo.PlayerActivity;
import com.player.devplayer.players.exo.StreamExoIJKPlayerActivity;
import com.player.devplayer.players.exo.StreamLiveExoIJKPlayerActivity;

import playlist.PlaylistDialogHelper;
import playlist.StreamOptionsHelper;

/**
 * The activity component: one per activity instance, built by ComponentPair. The activities have
 * no injected members, so every inject method here has nothing to set (but the @Inject fields of
 * the list screens and the parental, player-selection and dashboard screens, set below); view models come through
 * getViewModelComponentBuilder and fragment components through fragmentComponentBuilder.
 */
public final class ScopedComponent extends CompositeCallbacks {
    public final AppComponent appComponent;
    public final AppComponentImpl retainedComponent;
    public final Activity activity;
    /**
     * Handed to each fragment component builder so fragment components can reach back to this
     * activity component.
     */
    public final ScopedComponent self = this;

    public ScopedComponent(AppComponent appComponent, AppComponentImpl retainedComponent, Activity activity) {
        this.appComponent = appComponent;
        this.retainedComponent = retainedComponent;
        this.activity = activity;
    }

    @Override
    public final ComponentHolder fragmentComponentBuilder() {
        // Each call returns a new ComponentHolder that shares the same application, retained and
        // activity components.
        return new ComponentHolder(this.appComponent, this.retainedComponent, this.self);
    }

    @Override
    public final ComponentBinder getViewModelComponentBuilder() {
        // View model builders get only the application and retained components; no activity-level
        // reference is passed to them.
        return new ComponentBinder(this.appComponent, this.retainedComponent);
    }

    /**
     * These callback methods, like the other empty overrides below, leave the activity untouched.
     */
    @Override
    public final void onComplete() {
    }

    @Override
    public final void onDismiss() {
    }

    @Override
    public final void inject() {
    }

    @Override
    public final void injectBackUp() {
    }

    @Override
    public final void onReady() {
    }

    @Override
    public final void injectCatchUpActivity(CatchUpActivity activity) {
        // Each injection builds its own StreamOptionsHelper, so the catch-up, episode and series
        // detail screens never share one helper.
        activity.popUpHelper = streamOptionsHelper();
    }

    @Override
    public final void execute() {
    }

    @Override
    public final void dismiss() {
    }

    @Override
    public final void injectEditProfileActivity() {
    }

    @Override
    public final void onReload() {
    }

    @Override
    public final void reload() {
    }

    @Override
    public final void loadEpg() {
    }

    @Override
    public final void loadM3u() {
    }

    @Override
    public final void injectActivity() {
    }

    @Override
    public final void stop() {
    }

    @Override
    public final void injectDashboard(NewDashboardActivity newDashboardActivity) {
        // The dashboard's recent-watch database comes from seriesDbFactory, the same factory that
        // supplies streamOptionsHelper's third argument.
        newDashboardActivity.recentWatchDataBase = this.appComponent.seriesDbFactory.get();
    }

    @Override
    public final void selectPlayer(PlayerSelectionActivity playerSelectionActivity) {
        // The player selection screen takes settingsDbFactory's object as its external player
        // database, the same factory as the helper's first argument.
        playerSelectionActivity.externalPlayerDataBase = this.appComponent.settingsDbFactory.get();
    }

    @Override
    public final void refresh() {
    }

    @Override
    public final void injectSeriesEpisode(SeriesEpisodeActivity seriesEpisodeActivity) {
        seriesEpisodeActivity.popUpHelper = streamOptionsHelper();
    }

    @Override
    public final void onAction() {
    }

    @Override
    public final void onClose() {
    }

    @Override
    public final void showSeriesDetail(ShowSeriesDetailActivity seriesDetail) {
        seriesDetail.popUpHelper = streamOptionsHelper();
    }

    @Override
    public final void onRetry() {
    }

    /**
     * The player activities take nothing from this component.
     */
    @Override
    public final void onPlayerAttached(PlayerActivity playerActivity) {
    }

    @Override
    public final void onStreamActivity(StreamExoIJKPlayerActivity streamExoIJKPlayerActivity) {
    }

    @Override
    public final void onLiveStreamActivity(StreamLiveExoIJKPlayerActivity streamLiveExoIJKPlayerActivity) {
    }

    @Override
    public final void injectParentalControl(ParentalControlActivity parentalControlActivity) {
        // The parental control screen's database comes from parentalDbFactory, which no other
        // method here uses.
        parentalControlActivity.parentalControlDataBase = this.appComponent.parentalDbFactory.get();
    }

    /**
     * The long-press menu helper of the list screens (their @Inject popUpHelper), built as
     * FragmentComponentImpl builds StreamFragment's.
     */
    public final StreamOptionsHelper streamOptionsHelper() {
        AppComponent app = this.appComponent;
        // parentalCacheFactory and contentFactory are each asked twice, once for the helper itself
        // and once for its PlaylistDialogHelper. Whether both calls return one instance depends on
        // those factories.
        return new StreamOptionsHelper(
                app.settingsDbFactory.get(),
                app.parentalCacheFactory.get(),
                app.seriesDbFactory.get(),
                app.appModule,
                new PlaylistDialogHelper(app.parentalCacheFactory.get(), app.contentFactory.get()),
                app.contentFactory.get());
    }
}
