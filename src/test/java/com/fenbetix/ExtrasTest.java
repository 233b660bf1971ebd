/*
 * Robolectric tests for the app's extra features: recording a live channel, the recordings list,
 * trailers, local media, playing links handed over by other apps, app update, the about list, the
 * speed test, the local-media redirect and VPN. Setup matches the browsing tests' login and import
 * but only imports live and movie data. It also points tmdb_url at the panel URL with "3/"
 * appended. Helpers record, row, list, updateCheck and folders drive a screen to the state a test
 * needs, and every wait goes through PlayTest.await. The nested Media provider answers MediaStore
 * queries with one video row.
 */
package com.fenbetix;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.provider.MediaStore;
import android.net.Uri;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.view.MenuItem;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.config.AppConfig;
import app.helpers.DownloadWaitTimer;
import app.helpers.RecordingManager;
import app.helpers.StorageUtils;
import app.listeners.AppComponent;
import app.listeners.InjectableApplication;
import app.multiuser.ui.StreamFragment;
import app.net.ApiHelper;
import app.net.ApiResult;
import app.parental.StreamDatabase;
import app.repository.ApiRepository;
import app.scheduling.DispatcherHolder;
import com.player.devplayer.activities.AboutActivity;
import com.player.devplayer.activities.AppUpdateActivity;
import com.player.devplayer.activities.Check123Activity;
import com.player.devplayer.activities.SpeedTestActivity;
import com.player.devplayer.activities.RecordingActivity;
import com.player.devplayer.activities.ShowMovieDetailActivity;
import com.player.devplayer.activities.StreamFragmentActivity;
import com.player.devplayer.activities.YouTubePlayerActivity;
import com.player.devplayer.models.CategoryModel;
import com.player.devplayer.models.StreamDataModel;
import com.player.devplayer.players.exo.FileExoIJKPlayerActivity;
import com.player.devplayer.players.exo.IntentPlayerActivity;
import com.player.devplayer.viewmodels.LogViewModel;
import com.player.ndplayer.activities.DetailActivity;
import com.player.ndplayer.activities.MainActivity;
import cache.FileCache;
import com.player.ndplayer.models.FileModel;
import app.folder.FoldersFragment;
import com.player.devplayer.vpn.activties.VPNActivity;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVpnService;
import org.robolectric.shadows.util.DataSource;

import playlist.NetworkHelper;

/**
 * J22 recording, J23 recordings list, J24 trailers, J26 local media, J27 open from other apps,
 * J29 VPN, J31 app update, J37 speed test, J38 about. */
@RunWith(RobolectricTestRunner.class)
public class ExtrasTest {
    /**
     * The Robolectric application. Its shadow grants permissions and returns the latest popup
     * window.
     */
    private Application app;
    /**
     * The database the import fills. stream() reads movie and live models from it by id.
     */
    private StreamDatabase streams;
    /**
     * The panel URL from Panel.url(). Tests build the expected media, APK and VPN list URLs from
     * it.
     */
    private String url;

    /** The state a passed login, write check and import leave. */
    @Before
    public void loggedInAndImported() throws Exception {
        app = RuntimeEnvironment.getApplication();
        AppComponent graph = (AppComponent) ((InjectableApplication) app).generatedComponent();
        url = Panel.url();
        app.getSharedPreferences("xtreamplayerPreference_helper", 0).edit().putBoolean("userLogin", true)
                .putString("tmdb_url", url + "3/").commit();
        app.getSharedPreferences("xtreamplayerPreference", 0).edit().putString("url", url)
                .putString("username", "demo").putString("password", "demo123").commit();
        streams = graph.parentalCacheFactory.get();
        streams.getWritableDatabase();
        streams.setWriteEnabled(true);
        ApiRepository api = new ApiRepository(new AppConfig(), new DispatcherHolder(), graph.createRepository(),
                new ApiHelper(graph.contentFactory.get()), new NetworkHelper(graph.subtitleFactory.get()));
        // Only live and movie content is imported, since no test here needs series.
        for (String type : new String[] {"live", "movie"}) {
            String kind = type.equals("movie") ? "vod" : type;
            // The same blocking run as in the browsing tests, written inline. A result other than
            // ApiResult.Success makes the cast throw and fails setup.
            streams.addAllCategories(type, ((ApiResult.Success<ArrayList<CategoryModel>>) BuildersKt.runBlocking(
                    EmptyCoroutineContext.INSTANCE, (s, c) -> api.hitApiCategories(url, "get_" + kind + "_categories", c))).getData(), false);
            streams.addAllStreamData(type, ((ApiResult.Success<ArrayList<StreamDataModel>>) BuildersKt.runBlocking(
                    EmptyCoroutineContext.INSTANCE, (s, c) -> api.hitApiStreamData(url, "get_" + kind + "_streams", c))).getData(), false);
        }
    }

    private StreamDataModel stream(String type, String id) {
        // Searches the All category (-1) of the type and matches on stream id. An absent id fails
        // with "no <type> <id>", e.g. "no movie 201".
        for (StreamDataModel m : streams.getStreams("-1", type, null)) {
            if (id.equals(m.getStreamId())) return m;
        }
        throw new AssertionError("no " + type + " " + id);
    }

    private static ListView list(View view) {
        // Depth-first search of a view tree for its first ListView, or null if there is none.
        if (view instanceof ListView) return (ListView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = list(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    private static View row(RecyclerView list, int position) {
        // Measuring and laying out at 720 by 1280 makes the RecyclerView bind the rows that fit. A
        // position outside that area yields a null holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Starts a one-minute recording, named {@code name}, of the first news channel from its list's menu. */
    private void record(String name) throws Exception {
        // The recordings and local-media screens need the media read permissions before they list
        // any file.
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_AUDIO");
        CategoryModel news = new CategoryModel();
        news.setCategoryId("1");
        news.setCategoryType("live");
        // The category model passed as "model" opens the stream list of live category 1 directly,
        // without the category screen.
        StreamFragmentActivity screen = Robolectric.buildActivity(StreamFragmentActivity.class,
                new Intent(app, StreamFragmentActivity.class).putExtra("model", news)).setup().get();
        StreamFragment fragment = (StreamFragment) screen.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        PlayTest.await(() -> fragment.getAllStreams() != null && !fragment.getAllStreams().isEmpty());
        row(fragment.getBinding().recyclerView, 0).performLongClick();
        // The long-press menu's ListView is found inside the latest popup window.
        ListView menu = list(shadowOf(app).getLatestPopupWindow().getContentView());
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            // Clicks the recording item wherever it sits in the menu. Without it nothing is
            // clicked, and the dialog lookup below then fails.
            if (((MenuItem) menu.getAdapter().getItem(i)).getItemId() == R.id.recording) menu.performItemClick(null, i, 0);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_file_name)).setText(name);
        ((EditText) dialog.findViewById(R.id.et_duration)).setText("1");
        dialog.findViewById(R.id.buttonPositive).performClick();
    }

    @Test
    public void recordingALiveChannelWritesTheServedStreamAndTheListPlaysIt() throws Exception {
        record("news");
        File recorded = new File(StorageUtils.INSTANCE.getRecordingFolder(), "news.ts");
        byte[] sample = Files.readAllBytes(Path.of("stubs/data/sample.ts"));
        // The recording is done once the file has the length of the sample, and its bytes must
        // then match the sample exactly.
        PlayTest.await(() -> recorded.length() == sample.length);
        assertArrayEquals(sample, Files.readAllBytes(recorded.toPath()));

        RecordingActivity recordings = Robolectric.buildActivity(RecordingActivity.class).setup().get();
        PlayTest.await(() -> recordings.getFiles() != null);
        // The recordings screen lists the new file first.
        assertEquals("news.ts", recordings.getFiles().get(0).getName());
        row(recordings.getBinding().recyclerView, 0).performClick();
        Intent play = shadowOf(recordings).getNextStartedActivity();
        assertEquals(FileExoIJKPlayerActivity.class.getName(), play.getComponent().getClassName());
        // A click plays the file in the file player, whose model carries the recording's absolute
        // path.
        assertEquals(recorded.getAbsolutePath(), ((FileModel) play.getParcelableExtra("model")).getPath());
    }

    @Test
    public void aRecordingEndsCompletedAndTheNextOneRecordsAfterOneRanOutOfTime() throws Exception {
        // Setting the expired flag first reproduces the state a timed-out recording leaves behind.
        RecordingManager.INSTANCE.setTimeExpired(true); // as a recording whose time ran out leaves it
        byte[] sample = Files.readAllBytes(Path.of("stubs/data/sample.ts"));
        for (String name : new String[] {"first", "second"}) {
            record(name);
            // Right after a start, completed must read false even though the run before set it.
            assertEquals(false, RecordingManager.INSTANCE.getCompleted()); // the last one's completion stops no progress
            // One tick of a 60 000 ms timer with 60 000 ms left is expected to show elapsed
            // 00:00:01 against a total of 00:01:00 in the notification with id 12345.
            new DownloadWaitTimer.RecordingTimer(app, 60_000).onTick(60_000); // its first second, as the timer ticks
            assertEquals("Recording.. 00:00:01 - 00:01:00", shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                    .getNotification(12345).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
            File recorded = new File(StorageUtils.INSTANCE.getRecordingFolder(), name + ".ts");
            // Each round ends only when the file matches the sample, the manager reports completed
            // and the stored status is "completed", so the second recording starts from a finished
            // first one.
            PlayTest.await(() -> recorded.length() == sample.length && RecordingManager.INSTANCE.getCompleted() && "completed".equals(app.getSharedPreferences(
                    "xtreamplayerPreference_helper", 0).getString("recording_current_status", "")));
        }
    }

    @Test
    public void clearingTheRecordingsSearchBringsBackTheWholeList() throws Exception {
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_AUDIO");
        for (String name : new String[] {"alpha.ts", "beta.ts"}) {
            // Two one-byte files are enough, since only their names are listed and filtered.
            Files.write(new File(StorageUtils.INSTANCE.getRecordingFolder(), name).toPath(), new byte[] {1});
        }
        RecordingActivity recordings = Robolectric.buildActivity(RecordingActivity.class).setup().get();
        PlayTest.await(() -> recordings.getCurrentAdapter() != null);
        recordings.getBinding().includeAppBar.searchImage.performClick();
        recordings.getBinding().includeAppBar.searchEditText.setText("alp");
        // "alp" keeps only alpha.ts.
        PlayTest.await(() -> recordings.getCurrentAdapter().getItemCount() == 1);
        recordings.getBinding().includeAppBar.searchCancelImage.performClick();
        // The cancel icon clears the search and the list shows both files again.
        PlayTest.await(() -> recordings.getCurrentAdapter().getItemCount() == 2);
    }

    @Test
    public void trailerOpensTheYouTubePlayerAndAMissingOneShowsItsToast() throws Exception {
        for (String id : new String[] {"201", "202"}) {
            Intent open = new Intent(app, ShowMovieDetailActivity.class).putExtra("type", "movie")
                    .putExtra("model", stream("movie", id));
            ShowMovieDetailActivity detail = Robolectric.buildActivity(ShowMovieDetailActivity.class, open).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            // The trailer button of 201 only becomes visible after the asynchronous lookup, so the
            // test waits for it. 202 is clicked at once.
            if (id.equals("201")) {
                PlayTest.await(() -> detail.getBinding().btnTrailer.getVisibility() == View.VISIBLE);
            }
            detail.getBinding().btnTrailer.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(detail).getNextStartedActivity();
            if (id.equals("201")) {
                // Movie 201 has a trailer, so the YouTube player opens with the trailer id as the
                // "youtube_trailer" extra.
                assertEquals(YouTubePlayerActivity.class.getName(), next.getComponent().getClassName());
                assertEquals("dQw4w9WgXcQ", next.getStringExtra("youtube_trailer"));
            } else {
                // Movie 202 has none, so nothing is started and the no_trailer_error toast shows.
                assertEquals(null, next);
                assertEquals(app.getString(R.string.no_trailer_error), ShadowToast.getTextOfLatestToast());
            }
        }
    }

    @Test
    public void aViewIntentFromAnotherAppPlaysThatUrl() throws Exception {
        String media = url + "live/demo/demo123/101.ts";
        // A view intent with a video MIME type for a live .ts URL of the panel.
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(media), "video/*");
        assertIntentPlayerPlays(view, media);
    }

    /** A .ts link handed over without a MIME type plays too. */
    @Test
    public void aViewIntentWithoutATypePlaysThatUrl() throws Exception {
        String media = url + "live/demo/demo123/101.ts";
        // Only the URI is set here, so resolution has to match on the URL itself.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(media));
        assertIntentPlayerPlays(view, media);
    }

    /** A shared video plays; one that can't be read is reported, not left on a blank screen. */
    @Test
    public void aSharedVideoPlaysAndOneThatCannotBeReadIsReported() throws Exception {
        String video = url + "files/shared.mp4";
        Uri broken = Uri.parse(url + "files/broken.mp4");
        // A send intent passes the video as EXTRA_STREAM and not as intent data.
        Intent share = new Intent(Intent.ACTION_SEND).setType("video/*").putExtra(Intent.EXTRA_STREAM, Uri.parse(video));
        assertIntentPlayerPlays(share, video);
        // A readable video plays without any toast.
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        // ShadowMediaPlayer makes setDataSource throw this IOException for the broken URI, and the
        // player must report it with the file_not_supported toast.
        ShadowMediaPlayer.addException(DataSource.toDataSource(app, broken), new java.io.IOException("corrupt"));
        // The same send intent is reused with EXTRA_STREAM replaced by the broken URI.
        Robolectric.buildActivity(IntentPlayerActivity.class, share.putExtra(Intent.EXTRA_STREAM, broken)).setup();
        assertEquals(app.getString(R.string.file_not_supported), ShadowToast.getTextOfLatestToast());
    }

    /** The intent resolves to the intent player, which hands its default player that URL. */
    private void assertIntentPlayerPlays(Intent view, String media) throws Exception {
        // resolveActivity goes through the manifest's intent filters, so this checks that the
        // intent player declares them.
        assertEquals(IntentPlayerActivity.class.getName(),
                app.getPackageManager().resolveActivity(view, 0).activityInfo.name);
        // ShadowMediaPlayer needs media info for a data source before it will play it. Here that
        // is a duration of 2000 ms and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(media), new ShadowMediaPlayer.MediaInfo(2000, 0));
        IntentPlayerActivity player = Robolectric.buildActivity(IntentPlayerActivity.class, view).setup().get();
        // The player helper is created asynchronously, so its media player is read only after it
        // exists.
        PlayTest.await(() -> player.getIjkHelper() != null);
        SurfaceView surface = player.getIjkHelper().renderView;
        // Robolectric creates no real surface, so each surface callback is fired by hand. That is
        // what moves the player on to set its data source.
        for (SurfaceHolder.Callback c : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) c.surfaceCreated(surface.getHolder());
        assertEquals(DataSource.toDataSource(media), shadowOf(player.getIjkHelper().mediaPlayer).getDataSource());
    }

    private AppUpdateActivity updateCheck(String configHost) throws Exception {
        ActivityController<AppUpdateActivity> controller = Robolectric.buildActivity(AppUpdateActivity.class);
        // The ViewModel is taken before setup(), so its base URL list is replaced before the
        // activity's create starts the update check.
        LogViewModel vm = new ViewModelProvider(controller.get()).get(LogViewModel.class);
        vm.getBaseUrls().clear();
        vm.getBaseUrls().add(configHost);
        AppUpdateActivity screen = controller.setup().get();
        // The check ends when appUpdate has a value, and the offered APK always comes from the
        // panel's files path.
        PlayTest.await(() -> vm.getAppUpdate().getValue() != null);
        assertEquals(url + "files/app-update.apk", vm.getAppUpdate().getValue().getApkUrl());
        return screen;
    }

    @Test
    public void updateCheckOffersOnlyABuildNewerThanVersionCode5() throws Exception {
        // At the panel URL the offered build is not newer, so the title shows the version string
        // with 1.4.
        AppUpdateActivity same = updateCheck(url);
        assertEquals(same.getString(R.string.version) + " 1.4", same.getBinding().includeAppBar.titleText.getText().toString());
        // Under newer/ the title offers the update with 1.5.
        AppUpdateActivity newer = updateCheck(url + "newer/");
        assertEquals(newer.getString(R.string.update) + " 1.5", newer.getBinding().includeAppBar.titleText.getText().toString());
    }

    @Test
    public void theUpdateScreenDownloadsTheOfferedBuild() throws Exception {
        AppUpdateActivity newer = updateCheck(url + "newer/");
        // The positive button hands the offered APK to the DownloadManager, and exactly one
        // request must reach it.
        newer.getBinding().includedButtons.positiveButton.performClick();
        android.app.DownloadManager downloads = app.getSystemService(android.app.DownloadManager.class);
        PlayTest.await(() -> shadowOf(downloads).getRequestCount() == 1);
        assertEquals(url + "files/app-update.apk", shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());
    }

    /** What MediaStore holds on a device: one video in a "Movies" folder. */
    public static class Media extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Ignores the URI, selection and order, and answers every query with the same single row.
         */
        @Override public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
            java.util.Map<String, Object> row = java.util.Map.of(MediaStore.MediaColumns._ID, "7",
                    MediaStore.MediaColumns.DISPLAY_NAME, "clip.mp4", MediaStore.MediaColumns.SIZE, 1000L,
                    MediaStore.MediaColumns.DURATION, 2000L, MediaStore.MediaColumns.DATA, "/sdcard/Movies/clip.mp4",
                    MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, "Movies", MediaStore.MediaColumns.BUCKET_ID, "42");
            // The cursor gets exactly the requested columns in their order. A column the map lacks
            // gets null from Map.get.
            MatrixCursor cursor = new MatrixCursor(columns);
            cursor.addRow(java.util.Arrays.stream(columns).map(row::get).toArray());
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String where, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String where, String[] args) { return 0; }
    }

    /** Local media over the stand-in media store, its folders loaded. */
    private FoldersFragment folders() throws Exception {
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_AUDIO");
        // Registered under the "media" authority, which MediaStore URIs use, so the app's
        // MediaStore queries reach this provider.
        Robolectric.setupContentProvider(Media.class, "media");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The folders list is the fragment in MainActivity's container, and it is ready once its
        // folder list is non-null.
        FoldersFragment folders = (FoldersFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
        PlayTest.await(() -> folders.getFolders() != null);
        return folders;
    }

    @Test
    public void localMediaListsTheDevicesVideoFoldersAndPlaysAFile() throws Exception {
        FoldersFragment folders = folders();
        // The provider's bucket display name "Movies" becomes the one folder.
        assertEquals("Movies", folders.getFolders().get(0).getFolderName());
        row(folders.getBinding().recyclerView, 0).performClick();
        // The detail screen is built from the intent the folder click started, so it lists that
        // folder's files.
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, shadowOf(folders.requireActivity()).getNextStartedActivity()).setup().get();
        PlayTest.await(() -> detail.getAdapter() != null);
        row(detail.getBinding().recyclerView, 0).performClick();
        Intent play = shadowOf(detail).getNextStartedActivity();
        assertEquals(FileExoIJKPlayerActivity.class.getName(), play.getComponent().getClassName());
        // A click on the file plays the path from the provider's DATA column in the file player.
        assertEquals("/sdcard/Movies/clip.mp4", ((FileModel) play.getParcelableExtra("model")).getPath());
    }

    /** A folder with no files left shows the no-data layout, not a blank screen. */
    @Test
    public void anEmptyLocalFolderShowsTheNoDataLayout() throws Exception {
        // Built without an intent, the detail screen has no files, so it shows the no-data layout
        // and hides the list.
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class).setup().get();
        PlayTest.await(() -> detail.getBinding().includeNoDataLayout.contentLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, detail.getBinding().recyclerView.getVisibility());
    }

    /** The folders' search icon opens the search row, and its text filters the folders. */
    @Test
    public void localMediaSearchFiltersTheFolders() throws Exception {
        FoldersFragment folders = folders();
        folders.getBinding().searchAppBar.searchImage.performClick();
        // The search icon makes the search row visible, and a text that matches no folder empties
        // the list.
        assertTrue(folders.getBinding().searchAppBar.searchAppBar.isShown());
        folders.getBinding().searchAppBar.searchEditText.setText("zzz");
        PlayTest.await(() -> folders.getBinding().recyclerView.getAdapter().getItemCount() == 0);
    }

    @Test
    public void defaultFilePlayersNextFileButtonPlaysTheFolderFileAfterIt() throws Exception {
        // "Default Player" selects the built-in player, whose controls include the next-file
        // button.
        app.getSharedPreferences("xtreamplayerPreference_helper", 0).edit().putString("movie_player_name", "Default Player").commit();
        ArrayList<FileModel> files = new ArrayList<>();
        for (String name : new String[] {"a", "b", "c"}) {
            files.add(new FileModel(name, "", "", "/sdcard/Movies/" + name + ".mp4", null, name, 0L, "type_video", "Movies", "1", null));
        }
        // FileCache.videos is static and is the folder list the player steps through, here the
        // files a, b and c in that order.
        FileCache.videos = files;
        Robolectric.buildActivity(FileExoIJKPlayerActivity.class,
                new Intent(app, FileExoIJKPlayerActivity.class).putExtra("model", files.get(0))).setup().get()
                .getIjkBinding().getControls().getPlayerNext().performClick();
        // Starting at a, the next button moves to b, the file after it in the list.
        assertEquals("b", FileExoIJKPlayerActivity.Companion.getCurrentFile().getName());
    }

    @Test
    public void aboutRowsOpenWhatTheyName() throws Exception {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals(app.getString(R.string.info), about.getBinding().includeAppBar.titleText.getText().toString());
        StringBuilder opened = new StringBuilder();
        // Clicks each about row in turn and records what it opened, so the expected string follows
        // the menu's order.
        for (int i = 0; i < about.menuItems.size(); i++) {
            row(about.getBinding().recyclerView, i).findViewById(R.id.rlOuter).performClick();
            Intent next = shadowOf(about).getNextStartedActivity();
            // Records "-" for no intent, the class name for an explicit one, the first address of
            // a chooser's mail intent, the data URI, and otherwise the action.
            opened.append(next == null ? "-" : next.getComponent() != null ? next.getComponent().getShortClassName()
                    : next.getAction().equals(Intent.ACTION_CHOOSER) ? next.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringArrayExtra(Intent.EXTRA_EMAIL)[0]
                    : next.getDataString() != null ? next.getDataString() : next.getAction()).append(' ');
        }
        assertEquals("https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID https://t.me/+EXAMPLE_INVITE - android.intent.action.SEND "
                + "support@app.example com.player.devplayer.activities.AppUpdateActivity com.player.devplayer.activities.OtherAppActivity ",
                opened.toString());
    }

    @Test
    public void speedTestMeasuresAgainstThePanel() throws Exception {
        SpeedTestActivity speed = Robolectric.buildActivity(SpeedTestActivity.class).setup().get();
        speed.getBinding().testButton.performClick();
        // The button stays disabled while the test runs. Up to 600 rounds of 100 ms give it about
        // a minute to finish.
        for (int i = 0; i < 600 && !speed.getBinding().testButton.isEnabled(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        // Both results end in " Mbps", and the button then offers restart_test.
        assertTrue(speed.getBinding().downText.getText().toString().endsWith(" Mbps"));
        assertTrue(speed.getBinding().uplText.getText().toString().endsWith(" Mbps"));
        assertEquals(speed.getString(R.string.restart_test), speed.getBinding().testButton.getText().toString());
    }

    @Test
    public void localMediaBehindAFailedCheckGoesToCheck123() {
        // With isActive false, opening local media goes to Check123Activity and the main screen
        // finishes itself.
        app.getSharedPreferences("xtreamplayerPreference_helper", 0).edit().putBoolean("isActive", false).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(Check123Activity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void vpnConnectsToAServerOfTheListAndDisconnects() throws Exception {
        // The list host is the setting vpn_servers_url, pointed at the stand-in: its two servers answer.
        SharedPreferences settings = app.getSharedPreferences("xtreamplayerPreference_helper", 0);
        settings.edit().putString("vpn_servers_url", url + "vpn_dns.json").commit();
        VPNActivity screen = Robolectric.buildActivity(VPNActivity.class).setup().get();
        // The connector exists only after the server list has been loaded, so the test waits for
        // it before any tap.
        PlayTest.await(() -> VPNActivity.Companion.getConnector().isVpnInitialized());
        // Without the user's consent yet, the connect asks for it and waits; once given, it connects.
        Intent consent = new Intent("android.net.vpn.PREPARE");
        // A non-null prepare result means consent is still missing, so the tap should ask for it
        // and not connect.
        ShadowVpnService.setPrepareResult(consent);
        screen.getBinding().ivVPN.performClick();
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        // No toast within that second shows that nothing connected before consent.
        assertEquals(0, ShadowToast.shownToastCount());
        ShadowVpnService.setPrepareResult(null);
        // Clearing the prepare result and returning RESULT_OK for the consent intent is what lets
        // the connection go ahead.
        shadowOf(screen).receiveResult(consent, android.app.Activity.RESULT_OK, null);
        // The toast names whichever server of the list was connected.
        PlayTest.await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).matches("Connected to (Frankfurt|Amsterdam) .*"));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        screen.getBinding().ivVPN.performClick();
        // A second tap on the same button disconnects.
        PlayTest.await(() -> "Successfully disconnected".equals(ShadowToast.getTextOfLatestToast()));
        // The list under down/ names one server, which doesn't answer.
        settings.edit().putString("vpn_servers_url", url + "down/vpn_dns.json").commit();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        screen.getBinding().ivVPN.performClick();
        // With the one server from the down/ list, the tap reports it unreachable by its name.
        PlayTest.await(() -> "Vpn server Offline is unreachable".equals(ShadowToast.getTextOfLatestToast()));
    }
}
