/*
 * Robolectric tests that drive the import screens and the refresh flow, then check the activity
 * each one starts, the rows in the databases and the preference flags. Before each test, loggedIn
 * takes the graph from the Application and opens StreamDatabase so its onCreate runs through the
 * PassedWriteCheck shadow. It also marks the user logged in and saves credentials pointing at
 * Panel.url(). Tests then build an activity, let next() pump the main looper until another
 * activity is started, and inspect the results with count(). The Config lists app.parental under
 * instrumentedPackages, because Robolectric applies shadows only to classes it instruments.
 */
package com.fenbetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import app.coroutines2.SaveMultiUserAction;
import app.listeners.AppComponent;
import app.multiuser.ui.StreamFragment;
import app.listeners.InjectableApplication;
import app.parental.EpgDatabase;
import app.parental.StreamDatabase;
import com.player.devplayer.activities.ImportActivity;
import com.player.devplayer.activities.ImportEPGActivity;
import com.player.devplayer.activities.ImportM3uActivity;
import com.player.devplayer.activities.MultiUserActivity;
import com.player.devplayer.activities.NewDashboardActivity;
import com.player.devplayer.activities.StreamFragmentActivity;
import com.player.devplayer.models.MultiUserDBModel;
import com.player.devplayer.viewmodels.MultiUserViewModel;

import android.app.Dialog;
import android.widget.Button;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.shadows.ShadowToast;

/** J6 Xtream import, J7 M3U import, J8 XMLTV import, J10 refresh, from a logged-in account of the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ImportTest.PassedWriteCheck.class, instrumentedPackages = "app.parental")
public class ImportTest {
    /** StreamDatabase.onCreate runs its write check as written, then the state a passed check leaves is set. */
    @Implements(StreamDatabase.class)
    public static class PassedWriteCheck {
        /**
         * Robolectric injects the StreamDatabase instance whose onCreate this shadow intercepts.
         */
        @RealObject StreamDatabase real;

        /**
         * Replaces StreamDatabase.onCreate for every instance created in these tests.
         */
        @Implementation
        public void onCreate(SQLiteDatabase db) {
            // The reflector with @Direct calls the unshadowed onCreate, so tables are created as
            // the real code does. Calling real.onCreate here would re-enter this shadow.
            reflector(Real.class, real).onCreate(db);
            // Write access is switched on whatever the real check decided, so the imports below
            // can store rows.
            real.setWriteEnabled(true);
        }

        @ForType(StreamDatabase.class)
        interface Real {
            @Direct
            void onCreate(SQLiteDatabase db);
        }
    }

    private Context app;
    private AppComponent graph;
    private StreamDatabase streams;
    /**
     * The helper preference file, which holds the login state and the per-step import flags these
     * tests assert on.
     */
    private SharedPreferences prefs;

    @Before
    public void loggedIn() throws Exception {
        app = RuntimeEnvironment.getApplication();
        graph = (AppComponent) ((InjectableApplication) app).generatedComponent();
        streams = graph.parentalCacheFactory.get();
        // SQLiteOpenHelper creates tables lazily; opening the database now runs onCreate, and so
        // the shadow, before any activity touches it.
        streams.getWritableDatabase();
        prefs = app.getSharedPreferences("xtreamplayerPreference_helper", 0);
        // commit() writes synchronously, so the flag is stored before any activity reads it.
        prefs.edit().putBoolean("userLogin", true).commit();
        // These are the default credentials; tests that need another server path call login again
        // to overwrite them.
        login(Panel.url(), "demo123");
    }

    /**
     * Credentials go to "xtreamplayerPreference", a different file from prefs; the username is
     * always "demo".
     */
    private void login(String url, String password) {
        app.getSharedPreferences("xtreamplayerPreference", 0).edit().putString("url", url)
                .putString("username", "demo").putString("password", password).commit();
    }

    /** Runs the looper until the activity starts another one (at most 20 s). */
    private Intent next(Activity activity) throws InterruptedException {
        // At most 400 rounds of 50 ms, which is 20 s. idle() runs tasks posted to the main looper,
        // and the sleep gives background work real time to finish.
        for (int i = 0; i < 400 && shadowOf(activity).peekNextStartedActivity() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // Consumes the started intent; it is null if nothing started within the limit, and callers
        // that call getComponent() on it then throw NullPointerException.
        return shadowOf(activity).getNextStartedActivity();
    }

    private int count(SQLiteDatabase db, String sql, String... args) {
        try (Cursor c = db.rawQuery(sql, args)) {
            // Returns -1 when the query yields no row, though a COUNT(*) query always yields one.
            return c.moveToFirst() ? c.getInt(0) : -1;
        }
    }

    private ImportActivity xtreamImport() {
        ImportActivity activity = Robolectric.buildActivity(ImportActivity.class).setup().get();
        // Behind ImportActivity's app-key check: what its passed branch starts.
        activity.getViewModel().getCurrentStep().setValue(activity.getViewModel().getStepInit());
        activity.getViewModel().hitApiCategories("get_vod_categories");
        return activity;
    }

    @Test
    public void xtreamImportFillsEachTableWithWhatThePanelServes() throws Exception {
        ImportActivity activity = xtreamImport();
        // One idle pass runs the posted UI update, so the status text already names the movies
        // step.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getBinding().importingStreamsText.getText().toString()
                .contains(app.getString(R.string.movies)));
        Intent intent = next(activity);
        assertEquals(ImportEPGActivity.class.getName(), intent.getComponent().getClassName());
        SQLiteDatabase db = streams.getReadableDatabase();
        // Expected totals are 5 categories, 3 live channels, 2 movies, 1 series and 2 backdrops.
        assertEquals(5, count(db, "SELECT COUNT(*) FROM table_categories"));
        assertEquals(3, count(db, "SELECT COUNT(*) FROM table_live_stream"));
        assertEquals(2, count(db, "SELECT COUNT(*) FROM table_movies_stream"));
        assertEquals(1, count(db, "SELECT COUNT(*) FROM table_series_stream"));
        assertEquals(2, count(db, "SELECT COUNT(*) FROM table_back_drop"));
        for (String flag : new String[] {"movieCategoryApiStatus", "movieDataApiStatus", "seriesCategoryApiStatus",
                "seriesDataApiStatus", "liveCategoryApiStatus", "liveDataApiStatus", "backdropApiStatus"}) {
            // Each of the seven step flags must have been written true; the default of false
            // catches a step that never finished.
            assertTrue(flag, prefs.getBoolean(flag, false));
        }
    }

    @Test
    public void failingPanelLeavesTheFlagsUnset() throws Exception {
        // Appending "fail/" redirects every import request to a path where the test expects
        // failures. The flow must still move on to ImportEPGActivity, without setting flags or
        // storing movies.
        login(Panel.url() + "fail/", "demo123");
        ImportActivity activity = xtreamImport();
        assertEquals(ImportEPGActivity.class.getName(), next(activity).getComponent().getClassName());
        for (String flag : new String[] {"movieCategoryApiStatus", "movieDataApiStatus", "seriesDataApiStatus", "liveDataApiStatus"}) {
            assertFalse(flag, prefs.getBoolean(flag, false));
        }
        assertEquals(0, count(streams.getReadableDatabase(), "SELECT COUNT(*) FROM table_movies_stream"));
    }

    @Test
    public void m3uImportLandsGroupsAsCategoriesWithTheirChannels() throws Exception {
        // The saved URL is the playlist itself, so ImportM3uActivity downloads it directly.
        login(Panel.url() + "get.php?username=demo&password=demo123&type=m3u_plus&output=ts", "demo123");
        ImportM3uActivity activity = Robolectric.buildActivity(ImportM3uActivity.class).setup().get();
        assertEquals(NewDashboardActivity.class.getName(), next(activity).getComponent().getClassName());
        SQLiteDatabase db = streams.getReadableDatabase();
        assertEquals(4, count(db, "SELECT COUNT(*) FROM table_categories"));
        // The join counts the live channels whose category row is the playlist group named 'News'.
        assertEquals(2, count(db, "SELECT COUNT(*) FROM table_live_stream s JOIN table_categories c"
                + " ON s.category_id = c.category_id WHERE c.category_name = 'News'"));
        assertEquals(2, count(db, "SELECT COUNT(*) FROM table_movies_stream"));
        assertEquals("xtream code m3u", prefs.getString("login_type", ""));
    }

    @Test
    public void playlistLoginEndsOnTheDashboardWhoseTilesListThePlaylist() throws Exception {
        // Clearing the credentials makes the saved playlist the only login the import can use.
        app.getSharedPreferences("xtreamplayerPreference", 0).edit().clear().commit();
        MultiUserViewModel vm = Robolectric.buildActivity(MultiUserActivity.class).setup().get().getViewModel();
        MultiUserDBModel playlist = new MultiUserDBModel();
        playlist.setP3(Panel.url() + "get.php?username=demo&password=demo123&type=m3u_plus&output=ts");
        // Behind the URL allow-list: what the playlist form's passed check runs.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> new SaveMultiUserAction(vm, playlist, true, true).run(c));
        // Runs the M3U import to completion; the started intent is not checked here.
        next(Robolectric.buildActivity(ImportM3uActivity.class).setup().get());

        NewDashboardActivity dashboard = Robolectric.buildActivity(NewDashboardActivity.class).setup().get();
        dashboard.findViewById(R.id.llLive).performClick();
        Intent live = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(StreamFragmentActivity.class.getName(), live.getComponent().getClassName());
        // Passing the dashboard's intent gives the list screen the extras that the llLive click
        // set.
        StreamFragmentActivity list = Robolectric.buildActivity(StreamFragmentActivity.class, live).setup().get();
        StreamFragment channels = (StreamFragment) list.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        // Waits for the fragment's asynchronous load to deliver both channels of the playlist.
        LoginTest.await(() -> channels.getAllStreams().size() == 2);
        assertFalse(dashboard.isFinishing());
    }

    @Test
    public void m3uDownloadFailureShowsTheError() throws Exception {
        // A wrong password makes the download fail, and the test expects the screen to show a
        // toast instead of importing.
        login(Panel.url() + "get.php?username=demo&password=wrong", "wrong");
        ImportM3uActivity activity = Robolectric.buildActivity(ImportM3uActivity.class).setup().get();
        next(activity);
        assertEquals(app.getString(R.string.unable_load_file), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void xmltvImportLandsInTheEpgTableWithItsTimes() throws Exception {
        ImportEPGActivity activity = Robolectric.buildActivity(ImportEPGActivity.class).setup().get();
        assertEquals(NewDashboardActivity.class.getName(), next(activity).getComponent().getClassName());
        // EPG rows live in the database from cacheDbFactory, not in StreamDatabase.
        SQLiteDatabase db = graph.cacheDbFactory.get().getReadableDatabase();
        assertEquals(7, count(db, "SELECT COUNT(*) FROM epg"));
        // The XMLTV time format formatted in UTC, so a time at 12:00:00 UTC becomes yyyyMMdd120000
        // +0000.
        SimpleDateFormat xmltv = new SimpleDateFormat("yyyyMMddHHmmss Z", Locale.US);
        xmltv.setTimeZone(TimeZone.getTimeZone("UTC"));
        // Integer division truncates to the current hour; for example 7,250,000 / 3,600,000 = 2,
        // then × 3,600,000 = 7,200,000.
        long hour = System.currentTimeMillis() / 3_600_000L * 3_600_000L;
        // Exactly one 'Headlines' programme must run from the start of this hour to one hour
        // later.
        assertEquals(1, count(db, "SELECT COUNT(*) FROM epg WHERE channel_id = 'news.one' AND title = 'Headlines'"
                + " AND description = ? AND start = ? AND stop = ?", "The hour's headlines.",
                xmltv.format(new Date(hour)), xmltv.format(new Date(hour + 3_600_000L))));
        assertTrue(prefs.getBoolean("epg_api_status", false));
        assertFalse(prefs.getString("epgLoadDate", "").isEmpty());
    }

    @Test
    public void refreshResetsTheFlagsAndImportsAgain() throws Exception {
        // Both flags are set true first, so the asserts below show that refresh cleared them.
        prefs.edit().putBoolean("movieDataApiStatus", true).putBoolean("liveDataApiStatus", true).commit();
        ConnectivityManager network = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        // The shadowed ConnectivityManager now reports the active network with internet
        // capability, so the dashboard treats the device as online.
        shadowOf(network).setNetworkCapabilities(network.getActiveNetwork(), online);
        NewDashboardActivity dashboard = Robolectric.buildActivity(NewDashboardActivity.class).setup().get();
        dashboard.findViewById(R.id.ivUpdate).performClick();
        // Idling lets the confirmation dialog show before it is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((Button) dialog.findViewById(R.id.btn_yes)).performClick();
        assertEquals(ImportActivity.class.getName(), next(dashboard).getComponent().getClassName());
        // The default passed is true, so this passes only if the flag was stored as false, not
        // merely removed.
        assertFalse(prefs.getBoolean("movieDataApiStatus", true));
        assertFalse(prefs.getBoolean("liveDataApiStatus", true));
    }
}
