/*
 * Robolectric tests that drive the browsing screens (dashboard tiles, the category list, the
 * stream list, search, sort, favourites, recent watches, catch-up and cast) against a stream
 * database that is refilled before each test from the panel at Panel.url(). The @Before method
 * sets the login flag and credentials in shared preferences and clears the three static category
 * caches. It then imports categories and streams through an ApiRepository, whose suspend calls
 * run() blocks on. Tests build activities, wait through await until asynchronous loads have landed
 * on the main looper, and then compare category ids, stream names or started intents. Helpers such
 * as categories, open, row and choose stand in for a click, a list layout and a pick from a
 * long-press menu.
 */
package com.fenbetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.recyclerview.widget.RecyclerView;

import app.config.AppConfig;
import app.listeners.AppComponent;
import app.listeners.InjectableApplication;
import app.helpers.StreamLauncher;
import app.multiuser.ui.CategoryFragment;
import app.multiuser.ui.StreamFragment;
import app.net.ApiHelper;
import app.net.ApiResult;
import app.parental.StreamDatabase;
import app.repository.ApiRepository;
import app.repository.AppRepository;
import app.scheduling.DispatcherHolder;
import app.state.LiveCategoryCache;
import app.state.SeriesCategoryCache;
import app.state.VodCategoryCache;
import com.player.devplayer.activities.AppUpdateActivity;
import com.player.devplayer.activities.CatchUpActivity;
import com.player.devplayer.activities.CategoryActivity;
import com.player.devplayer.activities.NewDashboardActivity;
import com.player.devplayer.activities.ShowMovieDetailActivity;
import com.player.devplayer.activities.ShowSeriesDetailActivity;
import com.player.devplayer.activities.StreamFragmentActivity;
import com.player.devplayer.activities.WelcomeActivity;
import com.player.devplayer.models.CategoryModel;
import com.player.devplayer.models.StreamDataModel;
import com.player.devplayer.players.exo.StreamLiveExoIJKPlayerActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import app.listeners.CastStateChangeListener;
import com.google.android.gms.cast.framework.CastState;

import playlist.NetworkHelper;

/** J9 dashboard, J11 categories, J12 streams, J13 search, J19 favourites, J21 recent watch. */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest {
    /**
     * The Robolectric application, cast in setup to InjectableApplication to reach the generated
     * component that hands out the database and repositories.
     */
    private Context app;
    /**
     * The helper preferences file. The login flag and every hide, sort, view-type and auto-play
     * switch that the tests change are written here.
     */
    private SharedPreferences prefs;
    /**
     * The database the import fills. Tests also write favourites, playlists and extra streams
     * straight into it, and switch its write check on or off.
     */
    private StreamDatabase streams;

    /** The state a passed login, write check and import leave: the tables filled from the stand-in by the app's code. */
    @Before
    public void loggedInAndImported() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The component is the same graph the app's screens use, so the database taken from it
        // here is the one the activities read.
        AppComponent graph = (AppComponent) ((InjectableApplication) app).generatedComponent();
        // Mode 0 is Context.MODE_PRIVATE.
        prefs = app.getSharedPreferences("xtreamplayerPreference_helper", 0);
        // commit() rather than apply() writes synchronously, so the activities built later in the
        // test already see the flag. The same holds for every commit in these tests.
        prefs.edit().putBoolean("userLogin", true).commit();
        String url = Panel.url();
        // The panel URL and the account go into a second file, separate from the helper file. The
        // dashboard test removes the password from this file to reach the no-account path.
        app.getSharedPreferences("xtreamplayerPreference", 0).edit().putString("url", url)
                .putString("username", "demo").putString("password", "demo123").commit();
        // The category caches are static, so they outlive a single test in the same JVM. Nulling
        // them makes the next category screen read from the freshly imported tables. Tests null
        // them again whenever they change the data behind a screen.
        LiveCategoryCache.liveCategories = null;
        VodCategoryCache.vodCategories = null;
        SeriesCategoryCache.seriesCategories = null;
        streams = graph.parentalCacheFactory.get();
        // Opening the writable database first makes its tables exist before setWriteEnabled and
        // the inserts below.
        streams.getWritableDatabase();
        // Write enabled is the passed write check. The test that turns it off expects inserts to
        // return false and lists to stay empty.
        streams.setWriteEnabled(true);
        // The repository is assembled by hand from the graph's parts so the import runs outside
        // any screen.
        ApiRepository api = new ApiRepository(new AppConfig(), new DispatcherHolder(), graph.createRepository(),
                new ApiHelper(graph.contentFactory.get()), new NetworkHelper(graph.subtitleFactory.get()));
        for (String type : new String[] {"live", "movie", "series"}) {
            // Movies use the vod endpoints. For "movie" the calls become get_vod_categories and
            // get_vod_streams, for "live" get_live_categories and get_live_streams, and for
            // "series" get_series_categories and get_series, without the _streams suffix.
            String kind = type.equals("movie") ? "vod" : type;
            streams.addAllCategories(type, this.<CategoryModel>run(c -> api.hitApiCategories(url, "get_" + kind + "_categories", c)), false);
            streams.addAllStreamData(type, this.<StreamDataModel>run(c -> api.hitApiStreamData(url,
                    type.equals("series") ? "get_series" : "get_" + kind + "_streams", c)), false);
        }
    }

    /**
     * A Kotlin suspend function as Java sees it: it takes a Continuation as its last argument and
     * returns either its value or the suspension marker, which runBlocking then waits through.
     */
    interface Suspended { Object call(Continuation<Object> c); }

    @SuppressWarnings("unchecked")
    private <T> ArrayList<T> run(Suspended call) throws InterruptedException {
        Object result = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> call.call((Continuation<Object>) c));
        return ((ApiResult.Success<ArrayList<T>>) result).getData();
    }

    /** What the players do when one stops: the stream goes to the recent watches. */
    private void watched(AppRepository repository, StreamDataModel model) throws InterruptedException {
        // Blocks until the repository has stored the item, so the next category screen already
        // counts it in the recent-watch category -4.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> repository.addRecentWatchItem(model, c));
    }

    /**
     * Polls up to 200 rounds. Each round runs what is posted to the main looper, then sleeps 50 ms
     * so background loaders can progress, about ten seconds in all. The last idle and check let a
     * condition that turned true in the final round still pass, and the "timed out" assertion
     * fails the test otherwise.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", done.getAsBoolean());
    }

    private CategoryActivity categories(String type) throws InterruptedException {
        // The "type" extra selects live, movie or series categories, as the intent a dashboard
        // tile would send.
        return categories(new Intent(app, CategoryActivity.class).putExtra("type", type));
    }

    private static CategoryActivity categories(Intent intent) throws InterruptedException {
        // setup() runs the activity through create, start and resume, and the wait then lasts
        // until the fragment has at least one category.
        CategoryActivity screen = Robolectric.buildActivity(CategoryActivity.class, intent).setup().get();
        await(() -> screen.getContentFragment().getCategories().size() > 0);
        return screen;
    }

    private static String ids(CategoryActivity screen) {
        // Each category becomes "id:position", joined by spaces. In the data here category 1 holds
        // News One and News Two and is expected as "1:2", and category 2 with Sports HD as "2:1".
        return screen.getContentFragment().getCategories().stream()
                .map(c -> c.getCategoryId() + ":" + c.getPosition()).collect(Collectors.joining(" "));
    }

    private static String names(List<StreamDataModel> list) {
        return list.stream().map(StreamDataModel::getName).collect(Collectors.joining(","));
    }

    /**
     * filled chooses which outcome to wait for. true waits for a non-empty stream list, and false
     * waits for an empty one, which the failed-write-check test needs. Either way the wait also
     * requires the fragment's categories to be loaded.
     */
    private static StreamFragment streamsOf(Intent intent, boolean filled) throws InterruptedException {
        // Fails early if a tile or click started a different screen than the stream list.
        assertEquals(StreamFragmentActivity.class.getName(), intent.getComponent().getClassName());
        StreamFragmentActivity screen = Robolectric.buildActivity(StreamFragmentActivity.class, intent).setup().get();
        StreamFragment fragment = (StreamFragment) screen.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        await(() -> fragment.getCategories() != null && fragment.getAllStreams().isEmpty() != filled);
        return fragment;
    }

    /** Opens a category of the category screen as a click on it does. */
    private static StreamFragment open(CategoryActivity screen, String categoryId) throws InterruptedException {
        // Clicks every category whose id matches. If none matches, no activity is started and the
        // null intent makes streamsOf fail.
        for (CategoryModel c : screen.getContentFragment().getCategories()) {
            if (c.getCategoryId().equals(categoryId)) screen.getContentFragment().onItemClicked(c);
        }
        return streamsOf(shadowOf(screen).getNextStartedActivity(), true);
    }

    private static StreamDataModel liveStream(String name, String id) {
        // Builds a bare live stream with only name, id and type set. It has no category, so stored
        // as it is it lands under Uncategorized (-2).
        StreamDataModel stream = new StreamDataModel();
        stream.setName(name);
        stream.setStreamId(id);
        stream.setStreamType("live");
        return stream;
    }

    private static View row(StreamFragment fragment, int position) {
        return row(fragment.getBinding().recyclerView, position);
    }

    private static View row(RecyclerView list, int position) {
        // A RecyclerView under Robolectric has no size and so binds no rows until it is measured
        // and laid out. A fixed 720 by 1280 area binds the rows that fit in it, and
        // findViewHolderForAdapterPosition returns null for a position beyond them.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Picks an item of the long-press menu on screen. */
    private static void choose(int itemId) {
        // The long-press menu shows as the latest popup window, and its ListView is found anywhere
        // inside the popup's content.
        ListView list = find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Matches items by menu id, not by position, so a menu whose items differ from one row
            // type to another still resolves. An id missing from the menu raises the
            // AssertionError below.
            if (((MenuItem) list.getAdapter().getItem(i)).getItemId() == itemId) {
                list.performItemClick(null, i, 0);
                return;
            }
        }
        throw new AssertionError("menu item not shown");
    }

    private static ListView find(View view) {
        // Depth-first search that returns the first ListView found, or null when the tree holds
        // none.
        if (view instanceof ListView) return (ListView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    private Intent click(NewDashboardActivity dashboard, int tile) {
        dashboard.findViewById(tile).performClick();
        // The intent the tile's click handler started, or null if the click only changed the
        // screen.
        return shadowOf(dashboard).getNextStartedActivity();
    }

    @Test
    public void liveTileOpensTheCategoryScreenWithThePanelsCategories() throws Exception {
        NewDashboardActivity dashboard = Robolectric.buildActivity(NewDashboardActivity.class).setup().get();
        // With live_type unset, the live tile goes straight to the stream list, and its first
        // category shows News One and News Two.
        assertEquals("News One,News Two", names(streamsOf(click(dashboard, R.id.llLive), true).getAllStreams()));
        prefs.edit().putBoolean("live_type", true).commit();
        // Once live_type is true, the same tile is expected to lead to the category list, built
        // here from the started intent.
        assertEquals("1:2 2:1", ids(categories(click(dashboard, R.id.llLive))));
    }

    @Test
    public void categoryRowsDrawTheirWhiteTextsOnADarkCard() throws Exception {
        View row = row(categories("live").getContentFragment().getBinding().recyclerView, 0);
        // The card's background and the title's text colour must resolve to the bind_bg and
        // bind_text colour resources.
        assertEquals(app.getColor(R.color.bind_bg), ((CardView) row.findViewById(R.id.cardOuter)).getCardBackgroundColor().getDefaultColor());
        assertEquals(app.getColor(R.color.bind_text), ((TextView) row.findViewById(R.id.text)).getCurrentTextColor());
    }

    @Test
    public void playlistTileOpensTheUsersPlaylistsAndTheirItems() throws Exception {
        CategoryModel evening = new CategoryModel();
        evening.setCategoryId("20240101200000");
        evening.setCategoryName("Evening");
        evening.setCategoryType("movie");
        // Playlist categories live in their own "playlist_category" table, here holding one movie
        // category.
        streams.addAllCategories("playlist_category", new ArrayList<>(List.of(evening)), false);
        StreamDataModel movie = streams.getStreams("10", "movie", "movie").get(0);
        // The movie of category 10 is stored again in the "playlist" table, tied to the new
        // playlist category by its id.
        movie.setPlaylistCategoryId(evening.getCategoryId());
        streams.addAllStreamData("playlist", new ArrayList<>(List.of(movie)), false);

        NewDashboardActivity dashboard = Robolectric.buildActivity(NewDashboardActivity.class).setup().get();
        CategoryActivity playlists = categories(click(dashboard, R.id.llPlaylist));
        assertEquals(app.getString(R.string.playlist), playlists.getBinding().panel.titleText.getText().toString());
        // The playlist screen lists exactly that one category, with position 1.
        assertEquals("20240101200000:1", ids(playlists));
        assertEquals("The Long Run", names(open(playlists, "20240101200000").getAllStreams()));
    }

    @Test
    public void pseudoCategoriesFollowTheHideFlags() throws Exception {
        CategoryActivity live = categories("live");
        StreamDataModel news = open(live, "1").getAllStreams().get(0);
        // The Loose stream added below has no category, which gives the live list an Uncategorized
        // entry.
        StreamDataModel loose = liveStream("Loose", "109");
        streams.addAllStreamData("live", new ArrayList<>(List.of(loose)), false);
        streams.addAllStreamData("favourite", new ArrayList<>(List.of(news)), false);
        // One watch and one favourite of News One fill the recent (-4) and favourite (-3) pseudo
        // categories.
        watched(live.getContentFragment().getViewModel().getRepository(), news);
        LiveCategoryCache.liveCategories = null;
        prefs.edit().putBoolean("hideAllLiveCat", false).commit();
        // With hideAllLiveCat false, All (-1) comes first and counts 4: News One, News Two, Sports
        // HD and Loose. Recent and favourites follow, then the panel's categories, and
        // Uncategorized (-2) comes last.
        assertEquals("-1:4 -4:1 -3:1 1:2 2:1 -2:1", ids(categories("live")));

        LiveCategoryCache.liveCategories = null;
        // With all four hide flags set, only the panel's own categories are left.
        prefs.edit().putBoolean("hideAllLiveCat", true).putBoolean("hideRecentWatchLive", true)
                .putBoolean("hideFavLive", true).putBoolean("hideUnCategoryLiveEnable", true).commit();
        assertEquals("1:2 2:1", ids(categories("live")));
    }

    /** A stream the panel lists with an empty category_ids is stored once, under Uncategorized. */
    @Test
    public void aStreamWithEmptyCategoryIdsIsStoredAsUncategorized() throws Exception {
        StreamDataModel loose = liveStream("Loose", "109");
        // An empty int array, as the panel sends for an empty category_ids, stands for a stream
        // with no category at all.
        loose.setCategoryIds(new int[0]);
        streams.addAllStreamData("live", new ArrayList<>(List.of(loose)), false);
        // -2 is the Uncategorized id; the single name proves the stream was stored once and not
        // duplicated.
        assertEquals("Loose", names(streams.getStreams("-2", "live", "live")));
    }

    @Test
    public void aCategoryListsItsStreamsAndAMovieOpensItsDetail() throws Exception {
        assertEquals("Sports HD", names(open(categories("live"), "2").getAllStreams()));
        StreamFragment action = open(categories("movie"), "10");
        assertEquals("The Long Run", names(action.getAllStreams()));
        // A click on a movie row opens its detail screen, carrying the whole model as the "model"
        // extra.
        row(action, 0).performClick();
        Intent detail = shadowOf(action.requireActivity()).getNextStartedActivity();
        assertEquals(ShowMovieDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("201", ((StreamDataModel) detail.getParcelableExtra("model")).getStreamId());
    }

    @Test
    public void searchFiltersTheShownStreams() throws Exception {
        // All (-1) is shown only while hideAllLiveCat is false, so the search runs over every live
        // stream.
        prefs.edit().putBoolean("hideAllLiveCat", false).commit();
        StreamFragment all = open(categories("live"), "-1");
        all.getBinding().includeAppBar.searchButton.performClick();
        assertEquals(View.VISIBLE, all.getBinding().includeAppBar.searchText.getVisibility());
        all.getBinding().includeAppBar.searchText.setText("NEWS");
        // Advancing the clock 300 ms lets the delayed filter run. "NEWS" then matches both News
        // streams, so the match ignores case.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        await(() -> all.getLiveAdapter().getItemCount() == 2);
        // A digit matches the channel number, leaving only the stream numbered 3.
        all.getBinding().includeAppBar.searchText.setText("3");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        await(() -> all.getLiveAdapter().getItemCount() == 1 && all.getLiveAdapter().getItems().get(0).getNum() == 3);
        View noData = all.getBinding().includeNoDataLayout.contentLayout;
        // A text that matches nothing empties the list and shows the no-data layout.
        all.getBinding().includeAppBar.searchText.setText("zzz");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        await(() -> all.getLiveAdapter().getItemCount() == 0 && noData.getVisibility() == View.VISIBLE);
        // Clearing the text brings back all three live streams and hides the no-data layout again.
        all.getBinding().includeAppBar.searchText.setText("");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(3, all.getLiveAdapter().getItemCount());
        assertEquals(View.GONE, noData.getVisibility());
        // The search left open shows on the next list, the movies' empty search included.
        StreamFragment movies = open(categories("movie"), "10");
        // The search field stays visible on a list opened later, and an unmatched search there
        // shows the no-data layout as well.
        assertEquals(View.VISIBLE, movies.getBinding().includeAppBar.searchText.getVisibility());
        movies.getBinding().includeAppBar.searchText.setText("qqq");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        await(() -> movies.getBinding().includeNoDataLayout.contentLayout.getVisibility() == View.VISIBLE);
    }

    @Test
    public void theCategoriesSearchOpensAStreamListWithItsSearchFieldShown() throws Exception {
        CategoryActivity movies = categories("movie");
        // A plain View with the search icon's id stands in for the icon, since onClick dispatches
        // on the view id.
        View search = new View(app);
        search.setId(R.id.ivSearch);
        movies.getContentFragment().onClick(search);
        StreamFragment list = streamsOf(shadowOf(movies).getNextStartedActivity(), true);
        assertEquals(View.VISIBLE, list.getBinding().includeAppBar.searchText.getVisibility());
    }

    @Test
    public void clearingTheCategorySearchDropsItsPendingFilter() throws Exception {
        CategoryFragment live = categories("live").getContentFragment();
        // The filter for "NEW" is still pending when the text is cleared.
        live.getBinding().etSearchText.setText("NEW");
        live.getBinding().etSearchText.setText("");
        // Advancing the clock 2 s fires any delayed filter, the sleep gives background work time
        // to finish, and the final idle delivers its result. Both categories must still be listed,
        // so the cleared text wins over the earlier pending filter.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, live.getCategoryAdapter().getCurrentList().size());
    }

    @Test
    public void streamListHeaderButtonsDoWhatTheirIconsShow() throws Exception {
        StreamFragment live = open(categories("live"), "1");
        boolean small = live.isSmallView();
        // The menu button toggles between the small and large view.
        live.getBinding().includeAppBar.menuButton.performClick();
        assertEquals(!small, live.isSmallView());
        live.getBinding().includeAppBar.typeButton.performClick();
        // The type button stores view type 2 under liveItemType. The default read here is 1, so an
        // unwritten key fails the check.
        assertEquals(2, prefs.getInt("liveItemType", 1));
        live.getBinding().includeAppBar.categoriesLayout.performClick();
        // The categories header opens a dialog that holds a category list.
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView) != null);
        live.getBinding().includeAppBar.backButton.performClick();
        assertTrue(live.requireActivity().isFinishing());
    }

    @Test
    public void favouriteGoesToMinus3AndUnfavouriteRemovesIt() throws Exception {
        StreamFragment sports = open(categories("live"), "2");
        // "favoirte" is the menu item id as the resources name it.
        row(sports, 0).performLongClick();
        choose(R.id.favoirte);
        CategoryActivity live = categories("live");
        // The favourite category -3 shows up, counting one stream, on the live list only. The
        // movie list keeps just its panel categories.
        assertEquals("-3:1 1:2 2:1", ids(live));
        assertEquals("10:1 11:1", ids(categories("movie")));
        StreamFragment favourites = open(live, "-3");
        assertEquals("Sports HD", names(favourites.getAllStreams()));
        View row = row(favourites, 0);
        // A favourite row shows the heart icon, and unfavouriting hides it on the same row without
        // a reload.
        assertEquals(View.VISIBLE, row.findViewById(R.id.iv_heart).getVisibility());
        row.performLongClick();
        choose(R.id.unfavorite);
        assertEquals(View.GONE, row.findViewById(R.id.iv_heart).getVisibility());
        // Once its last stream is removed, category -3 is gone from the category list.
        assertEquals("1:2 2:1", ids(categories("live")));
    }

    @Test
    public void recentWatchListsWhatWasWatchedAndDeletesIt() throws Exception {
        CategoryActivity movies = categories("movie");
        watched(movies.getContentFragment().getViewModel().getRepository(), open(movies, "10").getAllStreams().get(0));
        // Nulling the cache makes the reopened screen count the new recent watch.
        VodCategoryCache.vodCategories = null;
        CategoryActivity again = categories("movie");
        // The recent-watch category -4 comes first with one movie.
        assertEquals("-4:1 10:1 11:1", ids(again));
        StreamFragment recent = open(again, "-4");
        assertEquals("The Long Run", names(recent.getAllStreams()));
        row(recent, 0).performLongClick();
        choose(R.id.delete);
        // The delete asks for confirmation, and only the dialog's positive button removes the
        // item.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, recent.getStreamAdapter().getItemCount());
        VodCategoryCache.vodCategories = null;
        // With the recent list empty, category -4 disappears again.
        assertEquals("10:1 11:1", ids(categories("movie")));
    }

    /** A watched live channel comes back from the recent watches with its archive flag and category name. */
    @Test
    public void recentLiveChannelKeepsItsArchiveFlagAndCategoryName() throws Exception {
        CategoryActivity live = categories("live");
        AppRepository repository = live.getContentFragment().getViewModel().getRepository();
        StreamDataModel news = open(live, "1").getAllStreams().get(0);
        // The category name is set on the model before it is stored, so the check proves it is
        // kept rather than looked up.
        news.setCategoryName("News");
        watched(repository, news);
        StreamDataModel recent = repository.getRecentWatchDatabase().getRecentWatches("live").get(0);
        // Both values are read back from the recent-watch table: archive flag "1" and category
        // name "News".
        assertEquals("1 News", recent.getTvArchive() + " " + recent.getCategoryName());
    }

    @Test
    public void dashboardWithoutAStoredAccountGoesToLoginAndHideLiveTvHidesTheLiveTile() throws Exception {
        // hideLiveTv hides the live tile, and with an account stored the dashboard starts nothing
        // on its own.
        prefs.edit().putBoolean("hideLiveTv", true).commit();
        NewDashboardActivity dashboard = Robolectric.buildActivity(NewDashboardActivity.class).setup().get();
        assertEquals(View.GONE, dashboard.findViewById(R.id.llLive).getVisibility());
        assertEquals(null, shadowOf(dashboard).getNextStartedActivity());

        // Without a stored password the dashboard opens the welcome screen and finishes itself.
        app.getSharedPreferences("xtreamplayerPreference", 0).edit().remove("password").commit();
        NewDashboardActivity noAccount = Robolectric.buildActivity(NewDashboardActivity.class).setup().get();
        assertEquals(WelcomeActivity.class.getName(), shadowOf(noAccount).getNextStartedActivity().getComponent().getClassName());
        assertTrue(noAccount.isFinishing());
    }

    @Test
    public void checkUpdateTileOpensTheUpdateScreen() throws Exception {
        NewDashboardActivity dashboard = Robolectric.buildActivity(NewDashboardActivity.class).setup().get();
        // The settings tile is labelled with the check_update string and opens the update screen.
        assertEquals(app.getString(R.string.check_update), ((TextView) dashboard.findViewById(R.id.refreshText)).getText().toString());
        assertEquals(AppUpdateActivity.class.getName(), click(dashboard, R.id.llSetting).getComponent().getClassName());
    }

    /** Cast: the dashboard's set-up gets past the options (the manifest's provider) to the Cast module, which
     *  CastContext loads from Google Play services; the host has none, so it stops there and a stream plays here. */
    @Test
    public void castSetUpReadsItsOptionsAndWithoutPlayServicesAStreamPlaysHere() throws Exception {
        NewDashboardActivity dashboard = Robolectric.buildActivity(NewDashboardActivity.class).setup().get();
        // The log under tag "df" shows that the set-up got as far as loading the Cast module.
        assertTrue(ShadowLog.getLogsForTag("df").stream().anyMatch(l -> l.msg.contains("ModuleUnavailableException")));
        // Without a cast session the launcher starts the local live player for the first stream of
        // the All category.
        StreamLauncher.playWithCast(dashboard, streams.getStreams("-1", "live", null).get(0), "1", "live");
        assertEquals(StreamLiveExoIJKPlayerActivity.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
    }

    /** The dashboard's cast button shows while a cast device is there and hides when there is none. */
    @Test
    public void castButtonShowsOnlyWhileACastDeviceIsAvailable() throws Exception {
        NewDashboardActivity dashboard = Robolectric.buildActivity(NewDashboardActivity.class).setup().get();
        // Without Play services the set-up stops before it finds the button; it is set as the set-up would.
        java.lang.reflect.Field button = NewDashboardActivity.class.getDeclaredField("castButton");
        button.setAccessible(true);
        button.set(dashboard, dashboard.findViewById(R.id.media_route_button));
        // NOT_CONNECTED means a device is there, so the button shows. NO_DEVICES_AVAILABLE hides
        // it.
        new CastStateChangeListener(dashboard).onCastStateChanged(CastState.NOT_CONNECTED);
        assertEquals(View.VISIBLE, dashboard.getCastButton().getVisibility());
        new CastStateChangeListener(dashboard).onCastStateChanged(CastState.NO_DEVICES_AVAILABLE);
        assertEquals(View.GONE, dashboard.getCastButton().getVisibility());
    }

    @Test
    public void seriesOpenTheirDetailAndCatchUpListsArchivedChannelsThatOpenTheirArchive() throws Exception {
        NewDashboardActivity dashboard = Robolectric.buildActivity(NewDashboardActivity.class).setup().get();
        StreamFragment series = streamsOf(click(dashboard, R.id.llSeries), true);
        row(series, 0).performClick();
        Intent detail = shadowOf(series.requireActivity()).getNextStartedActivity();
        assertEquals(ShowSeriesDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Series are keyed by their series id, not a stream id, in the detail intent's model.
        assertEquals("301", ((StreamDataModel) detail.getParcelableExtra("model")).getSeriesId());

        StreamFragment archive = streamsOf(click(dashboard, R.id.llCatchup), true);
        // Catch-up lists only archived channels: News One and Sports HD.
        assertEquals("News One,Sports HD", names(archive.getAllStreams()));
        row(archive, 1).performClick();
        Intent catchUp = shadowOf(archive.requireActivity()).getNextStartedActivity();
        assertEquals(CatchUpActivity.class.getName(), catchUp.getComponent().getClassName());
        // Row 1 is Sports HD, whose stream id 103 is passed as the "stream_id" extra.
        assertEquals("103", catchUp.getStringExtra("stream_id"));
    }

    /** Catch-up leaves out an archived channel that has no guide id, as its sorted lists do. */
    @Test
    public void catchUpLeavesOutArchivedChannelsWithoutAGuideId() throws Exception {
        StreamDataModel noGuide = liveStream("No Guide", "110");
        // An archived channel in category 1 with no guide id set must stay off the catch-up list,
        // which keeps the same two names.
        noGuide.setCategoryId("1");
        noGuide.setTvArchive("1");
        streams.addAllStreamData("live", new ArrayList<>(List.of(noGuide)), false);
        NewDashboardActivity dashboard = Robolectric.buildActivity(NewDashboardActivity.class).setup().get();
        assertEquals("News One,Sports HD", names(streamsOf(click(dashboard, R.id.llCatchup), true).getAllStreams()));
    }

    @Test
    public void listsAndFavouritesStayEmptyWhileTheWriteCheckFails() throws Exception {
        CategoryActivity live = categories("live");
        // Switching off the write check after the category screen is built makes the stream lists
        // come back empty.
        streams.setWriteEnabled(false);
        for (CategoryModel c : live.getContentFragment().getCategories()) {
            if (c.getCategoryId().equals("1")) live.getContentFragment().onItemClicked(c);
        }
        // filled is false here, so the wait is for an empty list rather than a filled one.
        StreamFragment news = streamsOf(shadowOf(live).getNextStartedActivity(), false);
        await(() -> news.getLiveAdapter() != null);
        assertEquals(0, news.getLiveAdapter().getItemCount());
        assertEquals(View.VISIBLE, news.getBinding().includeNoDataLayout.contentLayout.getVisibility());
        // Writes are refused as well, so a favourite cannot be added while the check fails.
        assertEquals(false, streams.addAllStreamData("favourite", new ArrayList<>(List.of(new StreamDataModel())), false));
    }

    /** Picks Z to A in the sort dialog on screen. */
    private static void sortZtoA() {
        // The sort dialog is the latest dialog shown, and the positive button applies the checked
        // order.
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((RadioButton) dialog.findViewById(R.id.rbZtoA)).setChecked(true);
        dialog.findViewById(R.id.buttonPositive).performClick();
    }

    @Test
    public void sortDialogsOrderCategoriesAndStreamsAndTheCategorySearchFilters() throws Exception {
        CategoryActivity live = categories("live");
        live.getBinding().panel.sortButton.performClick();
        sortZtoA();
        // Z to A puts Sports before News on the category list.
        assertEquals("Sports,News", live.getContentFragment().getCategoryAdapter().getCurrentList().stream()
                .map(CategoryModel::getCategoryName).collect(Collectors.joining(",")));
        live.getBinding().panel.searchText.setText("NEW");
        // The category search also ignores case: "NEW" keeps only News.
        await(() -> live.getContentFragment().getCategoryAdapter().getCurrentList().size() == 1);

        StreamFragment news = open(live, "1");
        news.getBinding().includeAppBar.sortButton.performClick();
        sortZtoA();
        // The same dialog on the stream list reverses the order of the two News streams.
        await(() -> names(news.getAllStreams()).equals("News Two,News One"));
    }

    /** A category sort kept from an earlier session stays on the stream list once its category search is cleared. */
    @Test
    public void theStreamListsCategorySearchKeepsTheStoredSortOnceCleared() throws Exception {
        // The stored category sort value "3" is set before the dashboard is built, as an earlier
        // session would leave it.
        prefs.edit().putString("liveCatSort", "3").commit();
        NewDashboardActivity dashboard = Robolectric.buildActivity(NewDashboardActivity.class).setup().get();
        StreamFragment streams = streamsOf(click(dashboard, R.id.llLive), true);
        streams.getBinding().etCategorySearch.setText("Sp");
        await(() -> streams.getCategoryAdapter().getCategories().size() == 1);
        streams.getBinding().etCategorySearch.setText("");
        // Clearing the category search brings back both categories, and the assertion below
        // expects Sports before News.
        await(() -> streams.getCategoryAdapter().getCategories().size() == 2);
        assertEquals("Sports,News", streams.getCategoryAdapter().getCategories().stream()
                .map(CategoryModel::getCategoryName).collect(Collectors.joining(",")));
    }

    @Test
    public void liveTileWithAutoPlayStartsTheLastWatchedChannel() throws Exception {
        CategoryActivity live = categories("live");
        // Index 1 of category 1 is News Two, which becomes the last watched channel.
        watched(live.getContentFragment().getViewModel().getRepository(), open(live, "1").getAllStreams().get(1));
        prefs.edit().putBoolean("auto_play_live_channel", true).commit();
        Intent player = click(Robolectric.buildActivity(NewDashboardActivity.class).setup().get(), R.id.llLive);
        // With auto_play_live_channel on, the live tile opens the live player straight away,
        // carrying the last watched stream as "model".
        assertEquals(StreamLiveExoIJKPlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("News Two", ((StreamDataModel) player.getParcelableExtra("model")).getName());
    }
}
