/*
 * Drives the playback screens end to end under Robolectric against the panel server: the live
 * player, movie and series detail pages, catch-up and guide data. The @Before method marks the
 * user logged in and writes the panel URL and credentials to the preference files the app reads.
 * It then imports live, movie and series categories and streams from the panel into the stream
 * database through ApiRepository. Tests pick rows with stream, start a screen through
 * StreamLauncher or a detail page, and build the started activity from its intent. assertPlays
 * checks the URL handed to whichever player engine that activity uses, and count reads watch
 * history from the series database.
 */
package com.fenbetix;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.MotionEvent;
import android.view.View;
import androidx.lifecycle.ViewModelProvider;
import com.player.devplayer.viewmodels.CatchUpViewModel;
import java.util.TimeZone;
import androidx.recyclerview.widget.RecyclerView;
import app.adapters.EpgAdapter;
import app.fragment.base.LiveCategoryDialogFragment;
import com.player.devplayer.activities.CatchUpActivity;
import com.player.devplayer.activities.EPGSettingActivity;
import com.player.devplayer.activities.ImportEPGActivity;
import com.player.devplayer.activities.SeriesEpisodeActivity;
import com.player.devplayer.activities.ShowMovieDetailActivity;
import com.player.devplayer.activities.ShowSeriesDetailActivity;
import com.player.devplayer.models.EpgListing;
import com.player.devplayer.players.exo.StreamExoIJKPlayerActivity;
import com.player.devplayer.tmdb.activities.PersonCastInfoActivity;
import android.graphics.drawable.BitmapDrawable;
import android.widget.TextView;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import app.config.AppConfig;
import app.helpers.StreamLauncher;
import app.listeners.AppComponent;
import app.listeners.InjectableApplication;
import app.net.ApiHelper;
import app.net.ApiResult;
import app.parental.StreamDatabase;
import app.repository.ApiRepository;
import app.scheduling.DispatcherHolder;
import app.state.EpisodeCache;
import com.player.devplayer.models.CategoryModel;
import com.player.devplayer.models.EpisodeSeasonModel;
import com.player.devplayer.models.StreamDataModel;
import com.player.devplayer.players.exo.PlayerActivity;
import com.player.devplayer.players.exo.StreamLiveExoIJKPlayerActivity;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import playlist.NetworkHelper;

/** J14 live, J15 movie, J16 series, J17 catch-up, J18 EPG: from a logged-in, imported account of the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PlayTest {
    private Context app;
    /**
     * The application's generated dependency component. Factories taken from it give the tests the
     * same databases and helpers the app uses.
     */
    private AppComponent graph;
    private StreamDatabase streams;
    private SharedPreferences prefs;
    private String url;

    @Before
    public void loggedInAndImported() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The application must implement InjectableApplication, whose component supplies every
        // factory used below.
        graph = (AppComponent) ((InjectableApplication) app).generatedComponent();
        url = Panel.url();
        // Two preference files are in use. prefs, the helper file, holds the flags and player
        // settings that tests change; xtreamplayerPreference holds the login.
        prefs = app.getSharedPreferences("xtreamplayerPreference_helper", 0);
        // tmdb_url points the movie and series detail lookups at the panel server under "3/", so
        // cast and person data also come from it.
        prefs.edit().putBoolean("userLogin", true).putString("tmdb_url", url + "3/").commit();
        // The package-name parts a passed check leaves: endPart a suffix of the launcher's id, and
        // startPart + endPart the id isPlayable takes.
        app.getSharedPreferences("xtreamplayerPreference", 0).edit().putString("url", url)
                .putString("username", "demo").putString("password", "demo123")
                .putString("startPart", "com.example").putString("endPart", "app").commit();
        streams = graph.parentalCacheFactory.get();
        // Opening the writable database first makes sure its tables exist before writing is
        // enabled and the import adds rows.
        streams.getWritableDatabase();
        streams.setWriteEnabled(true);
        ApiRepository api = new ApiRepository(new AppConfig(), new DispatcherHolder(), graph.createRepository(),
                new ApiHelper(graph.contentFactory.get()), new NetworkHelper(graph.subtitleFactory.get()));
        for (String type : new String[] {"live", "movie", "series"}) {
            // Panel action names differ by type. Movies use "vod" in get_vod_categories and
            // get_vod_streams, while series use get_series_categories and plain get_series.
            String kind = type.equals("movie") ? "vod" : type;
            // runBlocking runs each suspend API call to completion on this thread. Casting the
            // result to ApiResult.Success makes any other result fail the setup.
            ArrayList<CategoryModel> cats = ((ApiResult.Success<ArrayList<CategoryModel>>) BuildersKt.runBlocking(
                    EmptyCoroutineContext.INSTANCE, (s, c) -> api.hitApiCategories(url, "get_" + kind + "_categories", c))).getData();
            streams.addAllCategories(type, cats, false);
            ArrayList<StreamDataModel> list = ((ApiResult.Success<ArrayList<StreamDataModel>>) BuildersKt.runBlocking(
                    EmptyCoroutineContext.INSTANCE, (s, c) -> api.hitApiStreamData(url,
                            type.equals("series") ? "get_series" : "get_" + kind + "_streams", c))).getData();
            streams.addAllStreamData(type, list, false);
        }
    }

    /**
     * Same polling as in LoginTest: up to 200 rounds of a main-looper idle plus a 100 ms sleep. A
     * final check then fails with "timed out".
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", done.getAsBoolean());
    }

    /** The detail page of the stand-in's movie 201, as a movie row opens it. */
    private ShowMovieDetailActivity movieDetail() {
        return Robolectric.buildActivity(ShowMovieDetailActivity.class, new Intent(app, ShowMovieDetailActivity.class)
                .putExtra("type", "movie").putExtra("model", stream("movie", "201"))).setup().get();
    }

    /** The detail page of the stand-in's series 301, as a series row opens it. */
    private ShowSeriesDetailActivity seriesDetail() {
        return Robolectric.buildActivity(ShowSeriesDetailActivity.class, new Intent(app, ShowSeriesDetailActivity.class)
                .putExtra("type", "series").putExtra("model", stream("series", "301"))).setup().get();
    }

    private StreamDataModel stream(String type, String id) {
        // Searches every imported row of the type, queried with category "-1". Series rows match
        // on series id and the others on stream id, and a missing row fails with an AssertionError
        // naming it.
        for (StreamDataModel m : streams.getStreams("-1", type, null)) {
            if (id.equals(type.equals("series") ? m.getSeriesId() : m.getStreamId())) return m;
        }
        throw new AssertionError("no " + type + " " + id);
    }

    /** Builds the player screen the intent names and checks the URL its player was handed. */
    private <T extends PlayerActivity> T assertPlays(Class<T> screen, Intent intent, String url) throws Exception {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Robolectric's ShadowMediaPlayer can prepare only data sources registered beforehand. The
        // URL is therefore given a 2000 ms entry before the activity is built.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(2000, 0));
        T player = Robolectric.buildActivity(screen, intent).setup().get();
        // The activity may use either engine. The wait ends when the IJK helper exists, or when
        // Exo holds a current media item.
        await(() -> player.usesIjk() ? player.getIjkHelper() != null : player.getExoControl().getPlayerHolder().getCurrentMediaItem() != null);
        if (player.usesIjk()) {
            // The default player starts once its surface exists.
            SurfaceView surface = player.getIjkHelper().renderView;
            // Robolectric creates no real surfaces, so every callback registered on the fake
            // holder gets surfaceCreated called by the test.
            for (SurfaceHolder.Callback c : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
                c.surfaceCreated(surface.getHolder());
            }
            assertEquals(DataSource.toDataSource(url), shadowOf(player.getIjkHelper().mediaPlayer).getDataSource());
        } else {
            assertEquals(url, player.getExoControl().getPlayerHolder().getCurrentMediaItem().localConfiguration.uri.toString());
        }
        return player;
    }

    private static int count(SQLiteDatabase db, String sql) {
        try (android.database.Cursor c = db.rawQuery(sql, null)) {
            // Returns the first column of the first row, or -1 when there is no row, so an empty
            // result never matches an expected count.
            return c.moveToFirst() ? c.getInt(0) : -1;
        }
    }

    private Activity host() {
        // A plain activity to launch from, so the intent StreamLauncher starts can be read off its
        // shadow.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void liveChannelPlaysItsLiveUrl() throws Exception {
        // With live_format ".m3u8" the URL is the panel URL followed by live/user/password/id and
        // the format. Leaving the player after a 1500 ms position must write one recent-watch row
        // for stream 103.
        prefs.edit().putString("live_format", ".m3u8").commit();
        Activity host = host();
        StreamLauncher.INSTANCE.playLiveStream(host, stream("live", "103"), "2", "live");
        StreamLiveExoIJKPlayerActivity player = assertPlays(StreamLiveExoIJKPlayerActivity.class,
                shadowOf(host).getNextStartedActivity(), url + "live/demo/demo123/103.m3u8");
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(player.getIjkHelper().mediaPlayer).setCurrentPosition(1500);
        player.onBackPressed();
        SQLiteDatabase db = graph.seriesDbFactory.get().getReadableDatabase();
        await(() -> count(db, "SELECT COUNT(*) FROM table_recent_watches WHERE stream_id = '103'") == 1);
    }

    @Test
    public void listButtonShowsTheChannelListAndAPickedChannelPlays() throws Exception {
        // Opens the channel list from the player controls, and waits until category 1's two
        // channels are in it.
        prefs.edit().putString("live_format", ".ts").commit();
        Activity host = host();
        StreamLauncher.INSTANCE.playLiveStream(host, stream("live", "101"), "1", "live");
        StreamLiveExoIJKPlayerActivity player = assertPlays(StreamLiveExoIJKPlayerActivity.class,
                shadowOf(host).getNextStartedActivity(), url + "live/demo/demo123/101.ts");
        player.getIjkBinding().getControls().getListButton().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView channels = ((LiveCategoryDialogFragment) player.controlsFragment).getBinding().recyclerView;
        await(() -> channels.getAdapter() != null && channels.getAdapter().getItemCount() == 2);
        // A RecyclerView with no window lays out nothing by itself. Measuring and laying it out at
        // 720x1280 creates the view holders the click below needs.
        channels.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        channels.layout(0, 0, 720, 1280);
        DataSource next = DataSource.toDataSource(url + "live/demo/demo123/102.ts");
        // Channel 102's media info is registered before the click, so the same IJK media player
        // can take the new source.
        ShadowMediaPlayer.addMediaInfo(next, new ShadowMediaPlayer.MediaInfo(2000, 0));
        channels.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(next,
                shadowOf(player.getIjkHelper().mediaPlayer).getDataSource());
    }

    @Test
    public void defaultPlayerShowsTheChannelLogo() throws Exception {
        Activity host = host();
        StreamLauncher.INSTANCE.playLiveStream(host, stream("live", "101"), "1", "live");
        // No assertPlays here, because only the logo drawable is waited on, and it loads
        // asynchronously.
        StreamLiveExoIJKPlayerActivity player = Robolectric.buildActivity(StreamLiveExoIJKPlayerActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        // The stand-in's 16x9 placeholder, fitted into the 48dp logo view.
        await(() -> player.getIjkBinding().getControls().getChannelLogo().getDrawable().getIntrinsicHeight() == 27);
    }

    @Test
    public void lockLeavesOnlyTheLockButtonWhichUnlocksInBothPlayers() throws Exception {
        Activity host = host();
        StreamLauncher.INSTANCE.playLiveStream(host, stream("live", "101"), "1", "live");
        // The default launch builds the IJK engine. There, locking plus a touch hide every control
        // except the lock button, and unlocking brings the next button back.
        StreamLiveExoIJKPlayerActivity ijk = Robolectric.buildActivity(StreamLiveExoIJKPlayerActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        ijk.getIjkBinding().getControls().getLockButton().performClick();
        ijk.getIjkHelper().performClick(); // a touch while locked
        assertTrue(ijk.getIjkBinding().getControls().getLockButton().isShown());
        assertFalse(ijk.getIjkBinding().getControls().getNextButton().isShown());
        ijk.getIjkBinding().getControls().getLockButton().performClick();
        assertTrue(ijk.getIjkBinding().getControls().getNextButton().isShown());
        // "Native Player" as live_player_name makes the same launch use Exo, where locking turns
        // off the PlayerView controller.
        prefs.edit().putString("live_player_name", "Native Player").commit();
        StreamLauncher.INSTANCE.playLiveStream(host, stream("live", "101"), "1", "live");
        StreamLiveExoIJKPlayerActivity exo = Robolectric.buildActivity(StreamLiveExoIJKPlayerActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        exo.getExoControl().getLockIcon().performClick();
        assertFalse(exo.getExoBinding().playerView.getUseController());
        // A touch 1.5 s after locking keeps the lock button for 2 s after that touch.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        exo.getExoBinding().playerView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // 1500 + 1000 ms: 2.5 s after locking, so a 2 s hide counted from the lock would already
        // have fired. Only 1 s has passed since the touch, so the button must still show.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertTrue(exo.getExoBinding().lockButton.isShown());
        exo.getExoBinding().lockButton.performClick();
        assertTrue(exo.getExoBinding().playerView.getUseController());
    }

    @Test
    public void movieDetailShowsVodInfoAndPlaysTheMovieAndKeepsItsWatchTime() throws Exception {
        ShowMovieDetailActivity detail = movieDetail();
        // Waits for the panel's VOD info: a duration of "01:30:00", then genre and release date.
        await(() -> "01:30:00".equals(detail.getBinding().details.durationText.getText().toString()));
        assertEquals("Action", detail.getBinding().details.genreText.getText().toString());
        assertEquals("2020-01-01", detail.getBinding().details.releaseDateText.getText().toString());
        // The backdrop the panel hands out is served: the stand-in's 16x9 placeholder is shown.
        // Picasso hands its results to the main thread in 200 ms batches of the paused clock.
        await(() -> {
            // Advancing the clock 200 ms on each poll delivers Picasso's batches. A bitmap 16 wide
            // is the placeholder image, not a Picasso default.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return detail.getBinding().ivBackdrop.getDrawable() instanceof BitmapDrawable
                    && ((BitmapDrawable) detail.getBinding().ivBackdrop.getDrawable()).getBitmap().getWidth() == 16;
        });
        assertEquals("A runner crosses the country.", detail.getBinding().tvMovieDescription.getText().toString());
        detail.getBinding().tvPlay.performClick();
        StreamExoIJKPlayerActivity player = assertPlays(StreamExoIJKPlayerActivity.class,
                shadowOf(detail).getNextStartedActivity(), url + "movie/demo/demo123/201.mp4");
        // Pausing before the seek holds the position at exactly 1000 ms, so the stored watchtime
        // matches '1000'.
        player.getExoControl().getPlayerHolder().pause();
        player.getExoControl().getPlayerHolder().seekTo(1000);
        player.onBackPressed();
        SQLiteDatabase db = graph.seriesDbFactory.get().getReadableDatabase();
        await(() -> count(db, "SELECT COUNT(*) FROM table_recent_watches WHERE stream_id = '201' AND watchtime = '1000'") == 1);
        detail.getBinding().tvPlay.performClick(); // played again, it resumes there
        Robolectric.buildActivity(StreamExoIJKPlayerActivity.class, shadowOf(detail).getNextStartedActivity()).setup();
        // seekTime is a static field of PlayerActivity set by the newest player, so it is read
        // right after the second player's setup.
        assertEquals(1000, PlayerActivity.seekTime);
    }

    @Test
    public void seriesDetailListsSeasonsAndEpisodesAndPlaysTheEpisode() throws Exception {
        // Series 301 has two episodes in season 1 and one in season 2. The detail list shows
        // season 1's two, the episodes screen lists seasons 1 and 2, and playing starts episode
        // 3011.
        ShowSeriesDetailActivity detail = seriesDetail();
        await(() -> detail.getBinding().episodeRecyclerView.getAdapter() != null);
        assertEquals(2, detail.getBinding().episodeRecyclerView.getAdapter().getItemCount());
        detail.getBinding().tvEpisode.performClick();
        SeriesEpisodeActivity episodes = Robolectric.buildActivity(SeriesEpisodeActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(1, 2), episodes.getSeasonNumbers());
        episodes.onSeasonSelected(2);
        assertEquals(1, episodes.getBinding().recyclerView.getAdapter().getItemCount());
        detail.getBinding().tvPlay.performClick();
        assertPlays(StreamExoIJKPlayerActivity.class, shadowOf(detail).getNextStartedActivity(),
                url + "series/demo/demo123/3011.mp4");
    }

    @Test
    public void aPickedSeasonOnTheSeriesDetailPlaysItsOwnFirstEpisode() throws Exception {
        ShowSeriesDetailActivity detail = seriesDetail();
        await(() -> detail.getBinding().episodeRecyclerView.getAdapter() != null);
        // Picking season 2 relabels the play button "S2E1". The started intent carries episode
        // 3021, the first of that season, instead of 3011.
        detail.onSeasonSelected(2);
        assertEquals(detail.getString(R.string.play) + " - S2E1", detail.getBinding().tvPlay.getText().toString());
        detail.getBinding().tvPlay.performClick();
        assertEquals(Integer.valueOf(3021), ((EpisodeSeasonModel) shadowOf(detail).getNextStartedActivity()
                .getParcelableExtra("episode_model")).getEpisodeId());
    }

    /** An episode the panel gives no season is listed under season 0 on both series screens. */
    @Test
    public void episodesWithoutASeasonAreListedUnderSeasonZero() throws Exception {
        ShowSeriesDetailActivity detail = seriesDetail();
        await(() -> detail.getBinding().episodeRecyclerView.getAdapter() != null);
        EpisodeSeasonModel special = new EpisodeSeasonModel();
        special.setEpisodeId(3001);
        special.setTitle("Special");
        // EpisodeCache.episodes is a static list that the episodes screen reads too. Adding the
        // special there and posting the list to the view model lets both screens see it.
        EpisodeCache.episodes.add(special);
        detail.getViewModel().getEpisodes().setValue(EpisodeCache.episodes);
        // The detail list now holds the single special, and the episodes screen, built from the
        // cache, starts on a one-item list too.
        assertEquals(1, detail.getBinding().episodeRecyclerView.getAdapter().getItemCount());
        detail.getBinding().tvEpisode.performClick();
        SeriesEpisodeActivity episodes = Robolectric.buildActivity(SeriesEpisodeActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(0, 1, 2), episodes.getSeasonNumbers());
        assertEquals(1, episodes.getBinding().recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void nextEpisodeWithoutWatchTimeStartsFromTheBeginning() throws Exception {
        ShowSeriesDetailActivity detail = seriesDetail();
        await(() -> detail.getBinding().episodeRecyclerView.getAdapter() != null);
        // Plays 3011 and leaves at 1000 ms, which the series recent-watch table must record.
        detail.getBinding().tvPlay.performClick();
        Intent play = shadowOf(detail).getNextStartedActivity();
        StreamExoIJKPlayerActivity player = assertPlays(StreamExoIJKPlayerActivity.class, play, url + "series/demo/demo123/3011.mp4");
        player.getExoControl().getPlayerHolder().pause();
        player.getExoControl().getPlayerHolder().seekTo(1000);
        player.onBackPressed();
        SQLiteDatabase db = graph.seriesDbFactory.get().getReadableDatabase();
        await(() -> count(db, "SELECT COUNT(*) FROM table_series_recent_watch WHERE watchtime = '1000'") == 1);
        // Reopening the same intent resumes at 1000. The next button then moves to 3012 and sets
        // seekTime back to 0, because that episode has no saved time.
        StreamExoIJKPlayerActivity again = Robolectric.buildActivity(StreamExoIJKPlayerActivity.class, play).setup().get();
        assertEquals(1000, PlayerActivity.seekTime);
        again.getExoControl().nextButton.performClick();
        assertEquals(url + "series/demo/demo123/3012.mp4", PlayerActivity.lastUrl);
        assertEquals(0, PlayerActivity.seekTime);
    }

    @Test
    public void movieDetailShowsTmdbCastAndACastMemberOpensThePerson() throws Exception {
        // Cast comes from the tmdb_url set in @Before. The list is laid out by hand so that the
        // view holder at position 1 exists.
        ShowMovieDetailActivity detail = movieDetail();
        RecyclerView cast = detail.getBinding().castRecyclerView;
        await(() -> cast.getAdapter() != null);
        cast.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        cast.layout(0, 0, 720, 1280);
        View row = cast.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Ben Ray", ((TextView) row.findViewById(R.id.tvTitle)).getText().toString());
        // The cast line names them apart, and a movie page shows no Episodes button.
        assertEquals("Ada Stone, Ben Ray", detail.getBinding().details.castText.getText().toString());
        assertEquals(View.GONE, detail.getBinding().btnEpisode.getVisibility());
        row.performClick();
        // The person screen loads birthplace and biography asynchronously and hides its progress
        // bar once they are shown.
        PersonCastInfoActivity person = Robolectric.buildActivity(PersonCastInfoActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        await(() -> "Perth, Australia".equals(((TextView) person.findViewById(R.id.tvPlaceOfBirth)).getText().toString()));
        assertEquals("Ben Ray", ((TextView) person.findViewById(R.id.tvName)).getText().toString());
        assertEquals(View.GONE, person.findViewById(R.id.progressBarView).getVisibility());
        assertEquals("Ben Ray has played coaches and runners for twenty years.",
                ((TextView) person.findViewById(R.id.tvDescription)).getText().toString());
    }

    @Test
    public void seriesDetailShowsTmdbCast() throws Exception {
        // Series cast comes through the same lookup. The cast line keeps the order of the fetched
        // cast, and the no-details message stays hidden.
        ShowSeriesDetailActivity detail = seriesDetail();
        await(() -> detail.getBinding().castRecyclerView.getAdapter() != null);
        assertEquals(2, detail.getBinding().castRecyclerView.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, detail.getBinding().castText.getVisibility());
        assertEquals("Cora Vale, Ada Stone", detail.getBinding().details.tvCast.getText().toString());
        assertEquals(View.GONE, detail.getBinding().details.tvNoDetailFound.getVisibility());
    }

    @Test
    public void catchUpListsArchivedListingsOfTheDayAndPlaysTheTimeshift() throws Exception {
        Intent open = new Intent(app, CatchUpActivity.class).putExtra("stream_id", "101");
        CatchUpActivity catchUp = Robolectric.buildActivity(CatchUpActivity.class, open).setup().get();
        RecyclerView list = catchUp.getBinding().recyclerView;
        await(() -> list.getAdapter() != null);
        EpgAdapter adapter = (EpgAdapter) list.getAdapter();
        // Of the channel's four listings the two ended ones are archived; the day shown is the last one's.
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        // last is the start of the latest ended listing: the current hour minus one. For example,
        // 14:20 gives 13:00, and the listing before it starts at 12:00. The two share a day unless
        // last is 00:00, in which case only the last one's day is shown, and the list holds 1
        // item.
        long last = System.currentTimeMillis() / 3_600_000L * 3_600_000L - 3_600_000L;
        boolean sameDay = day.format(new Date(last)).equals(day.format(new Date(last - 3_600_000L)));
        assertEquals(sameDay ? 2 : 1, adapter.getItemCount());
        EpgListing listing = adapter.getPrograms().get(adapter.getItemCount() - 1);
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(last)), listing.getStart());
        adapter.getListener().onProgramClick(listing);
        // Timeshift URL: timeshift/user/password, then the length in minutes (60 for a one-hour
        // listing), the start as yyyy-MM-dd:HH-mm, and the id with .ts.
        assertPlays(StreamExoIJKPlayerActivity.class, shadowOf(catchUp).getNextStartedActivity(), url
                + "timeshift/demo/demo123/60/" + new SimpleDateFormat("yyyy-MM-dd:HH-mm", Locale.US).format(new Date(last)) + "/101.ts");
    }

    /** Catch-up days are local days: a listing that starts at 23:00 UTC is listed under the next day east of UTC. */
    @Test
    public void catchUpListsAListingUnderItsLocalDay() throws Exception {
        CatchUpActivity catchUp = Robolectric.buildActivity(CatchUpActivity.class, new Intent(app, CatchUpActivity.class).putExtra("stream_id", "101")).setup().get();
        RecyclerView list = catchUp.getBinding().recyclerView;
        await(() -> list.getAdapter() != null);
        TimeZone zone = TimeZone.getDefault();
        try {
            // The zone is changed only after the screen is built, so only the listing posted below
            // is read in UTC+2. There, 23:00 plus 2 h lands at 01:00 on the next day, which must
            // be the day that lists it. The finally block restores the JVM default for the tests
            // that follow.
            TimeZone.setDefault(TimeZone.getTimeZone("GMT+02:00"));
            EpgListing late = new EpgListing();
            late.setTitle("TGF0ZQ==");
            late.setStart("2026-01-01 23:00:00");
            late.setEnd("2026-01-02 00:00:00");
            // Setting the view model's LiveData directly skips the panel request and hands the
            // adapter exactly this listing.
            new ViewModelProvider(catchUp).get(CatchUpViewModel.class).getCatchUpListings().setValue(new ArrayList<>(Arrays.asList(late)));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(Arrays.asList(late), ((EpgAdapter) list.getAdapter()).getPrograms());
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void livePlayerShowsNowAndNextFromTheImportedGuide() throws Exception {
        ImportEPGActivity epg = Robolectric.buildActivity(ImportEPGActivity.class).setup().get();
        // ImportEPGActivity downloads and saves the panel's guide, then starts its next screen.
        // The loop waits up to 400 × 50 ms = 20 s for that start without asserting; peek leaves
        // the intent queued.
        for (int i = 0; i < 400 && shadowOf(epg).peekNextStartedActivity() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        Activity host = host();
        StreamLauncher.INSTANCE.playLiveStream(host, stream("live", "101"), "1", "live");
        StreamLiveExoIJKPlayerActivity player = Robolectric.buildActivity(StreamLiveExoIJKPlayerActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        // The live player reads now and next for channel 101 from the guide just saved.
        await(() -> "Weather".equals(player.getViewModel().getNextProgramNameLiveData().getValue()));
        assertEquals("Headlines", player.getViewModel().getCurrentProgramNameLiveData().getValue());
    }

    @Test
    public void playerAsksThePanelForNowAndNextWhenExternalEpgIsOff() throws Exception {
        // With external_epg off, now and next come from the panel's own programme request instead
        // of the imported guide, and must give the same two titles.
        prefs.edit().putBoolean("external_epg", false).commit();
        Activity host = host();
        StreamLauncher.INSTANCE.playLiveStream(host, stream("live", "101"), "1", "live");
        StreamLiveExoIJKPlayerActivity player = Robolectric.buildActivity(StreamLiveExoIJKPlayerActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        await(() -> "Weather".equals(player.getViewModel().getNextProgramNameLiveData().getValue()));
        assertEquals("Headlines", player.getViewModel().getCurrentProgramNameLiveData().getValue());
    }

    @Test
    public void epgTimeShiftMovesTheShownProgrammeTimes() throws Exception {
        prefs.edit().putBoolean("external_epg", false).commit();
        EPGSettingActivity settings = Robolectric.buildActivity(EPGSettingActivity.class).setup().get();
        // The "+2" entry is a two-hour shift. The shown range must be the guide's start and end
        // plus 7,200,000 ms in "hh:mm a", so for example a 20:00 start shows as 10:00 PM.
        settings.getBinding().spinner.setSelection(14); // "+2"
        // The idle lets the spinner's selection callback run and save the shift before any player
        // reads it.
        shadowOf(Looper.getMainLooper()).idle();
        Activity host = host();
        StreamLauncher.INSTANCE.playLiveStream(host, stream("live", "101"), "1", "live");
        StreamLiveExoIJKPlayerActivity player = Robolectric.buildActivity(StreamLiveExoIJKPlayerActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        await(() -> "Weather".equals(player.getViewModel().getNextProgramNameLiveData().getValue()));
        EpgListing now = player.getEpgListings().get(0);
        SimpleDateFormat guide = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        SimpleDateFormat shown = new SimpleDateFormat("hh:mm a", Locale.getDefault());
        assertEquals(shown.format(guide.parse(now.getStart()).getTime() + 7_200_000L) + " - "
                + shown.format(guide.parse(now.getEnd()).getTime() + 7_200_000L),
                player.getViewModel().getCurrentProgramTimeLiveData().getValue());
    }

    @Test
    public void urlsFollowLiveFormatAndLoginType() {
        StreamDataModel live = stream("live", "101");
        EpgListing listing = new EpgListing();
        listing.setStart("2026-01-02 20:00:00");
        listing.setEnd("2026-01-02 21:30:00");
        // With an empty live_format the live URL has neither the live/ segment nor an extension.
        prefs.edit().putString("live_format", "").commit();
        assertEquals(url + "demo/demo123/101", StreamLauncher.INSTANCE.buildStreamUrl(live));
        // buildTimeshiftUrl is static. A listing from 20:00 to 21:30 gives the 90-minute length
        // and the start 20-00.
        assertEquals(url + "timeshift/demo/demo123/90/2026-01-02:20-00/101.ts", StreamLauncher.buildTimeshiftUrl(listing, "101"));
        prefs.edit().putString("live_format", ".ts").commit();
        assertEquals(url + "live/demo/demo123/101.ts", StreamLauncher.INSTANCE.buildStreamUrl(live));
        // With login_type "xtream code m3u" the stream id already is the full URL. It is returned
        // as it stands, space included, with no panel prefix or format.
        prefs.edit().putString("login_type", "xtream code m3u").commit();
        live.setStreamId("http://example.invalid/a b.ts");
        assertEquals("http://example.invalid/a b.ts", StreamLauncher.INSTANCE.buildStreamUrl(live));
    }

    @Test
    public void packageGatesHoldPlaybackBack() throws Exception {
        SharedPreferences prefs2 = app.getSharedPreferences("xtreamplayerPreference", 0);
        // "other" is not a suffix of the launcher's id, which the setup's "app" is. playLiveStream
        // then starts no activity at all.
        prefs2.edit().putString("endPart", "other").commit();
        Activity host = host();
        StreamLauncher.INSTANCE.playLiveStream(host, stream("live", "101"), "1", "live");
        assertNull(shadowOf(host).getNextStartedActivity());
        // Rows of another package: the screen opens and lists the channels but plays none.
        prefs2.edit().remove("startPart").remove("endPart").commit();
        StreamLauncher.INSTANCE.playLiveStream(host, stream("live", "101"), "1", "live");
        StreamLiveExoIJKPlayerActivity player = Robolectric.buildActivity(StreamLiveExoIJKPlayerActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        // PlayerActivity.streams is static. Its size reaching 2 shows the channel list loaded even
        // though no URL was set.
        await(() -> PlayerActivity.streams.size() == 2);
        assertNull(player.getCurrentUrl());
    }

}
