/*
 * Robolectric tests of the settings screens, run from the state that loggedIn() leaves: a stored
 * profile, its id and account in shared preferences, and a stream database open for writes.
 * Dependencies come from the application's generated AppComponent, so the tests read and write
 * through the same factories that the component hands out. importLive() fills the live categories
 * and streams by calling ApiRepository against Panel.url() through run(), which blocks on a
 * suspend call and unwraps its ApiResult.Success. Screens are built with Robolectric, their rows
 * become clickable through row(), which lays out a RecyclerView, and confirmation dialogs are
 * answered by yes(). Each test then checks preferences, database contents or on-screen text.
 */
package com.fenbetix;

import static com.fenbetix.LoginTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.config.AppConfig;
import app.helpers.LoadingDialog;
import app.helpers.StorageUtils;
import app.listeners.AppComponent;
import app.listeners.InjectableApplication;
import app.multiuser.ui.StreamCatFragment;
import app.multiuser.ui.UpdateParentalPasswordFragment;
import app.net.ApiHelper;
import app.net.ApiResult;
import app.parental.MultiUserDatabase;
import app.parental.StreamDatabase;
import app.repository.ApiRepository;
import app.scheduling.DispatcherHolder;
import com.player.devplayer.activities.AccountInfoActivity;
import com.player.devplayer.activities.AddedExternalPlayerActivity;
import com.player.devplayer.activities.AppLanguageActivity;
import com.player.devplayer.activities.PlayerSettingActivity;
import com.player.devplayer.activities.BackUpActivity;
import com.player.devplayer.activities.ClearActivity;
import com.player.devplayer.activities.GeneralSettingActivity;
import com.player.devplayer.activities.NewSettingsActivity;
import com.player.devplayer.activities.ParentalControlActivity;
import com.player.devplayer.activities.ShowExternalPlayerListActivity;
import com.player.devplayer.activities.StreamFormatActivity;
import com.player.devplayer.activities.TimeFormatActivity;
import com.player.devplayer.models.CategoryModel;
import com.player.devplayer.models.MultiUserDBModel;
import com.player.devplayer.models.StreamDataModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import playlist.NetworkHelper;

/** J30 account info, J32 settings hub, J33 clear data, J34 parental control, J35 backup/restore, J36 external players. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The casts assume the test Application implements InjectableApplication and yields an
     * AppComponent; otherwise building the test instance fails with ClassCastException.
     */
    private final AppComponent graph = (AppComponent) ((InjectableApplication) app).generatedComponent();
    /**
     * Two preference files: the helper file holds the login flag, the user id and the settings
     * keys asserted later; the other holds the account's url, username and password.
     */
    private final SharedPreferences prefs = app.getSharedPreferences("xtreamplayerPreference_helper", 0);
    private final SharedPreferences account = app.getSharedPreferences("xtreamplayerPreference", 0);
    /**
     * Assigned in loggedIn() before every test; importLive and the assertions all go through it.
     */
    private StreamDatabase streams;

    /** The state a passed login leaves: the profile row and its id, the account and the flags. */
    @Before
    public void loggedIn() throws Exception {
        MultiUserDBModel user = new MultiUserDBModel();
        user.setName("Home");
        user.setP1("demo");
        user.setP2("demo123");
        user.setP3(Panel.url());
        user.setType("xtream code api");
        // The user database is taken from the component's subtitleFactory rather than constructed
        // here.
        MultiUserDatabase users = graph.subtitleFactory.get();
        users.addUser(user);
        // userId is read back from the database after addUser so it matches the stored row; commit
        // writes synchronously, so the keys exist before any activity starts.
        prefs.edit().putBoolean("userLogin", true).putString("userId", users.getUserId(user)).commit();
        account.edit().putString("url", Panel.url()).putString("username", "demo").putString("password", "demo123").commit();
        streams = graph.parentalCacheFactory.get();
        // Opening the writable database creates the tables before writes are turned on.
        streams.getWritableDatabase();
        streams.setWriteEnabled(true);
    }

    /**
     * Lets a Java lambda stand for a Kotlin suspend call: it receives the Continuation that
     * runBlocking supplies and returns the call's result.
     */
    interface Suspended { Object call(Continuation<Object> c); }

    @SuppressWarnings("unchecked")
    private static <T> ArrayList<T> run(Suspended call) throws InterruptedException {
        Object result = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> call.call((Continuation<Object>) c));
        return ((ApiResult.Success<ArrayList<T>>) result).getData();
    }

    /** The live tables as the import fills them from the stand-in. */
    private void importLive() throws Exception {
        String url = Panel.url();
        // The repository is assembled by hand from component-provided parts plus a new AppConfig
        // and DispatcherHolder.
        ApiRepository api = new ApiRepository(new AppConfig(), new DispatcherHolder(), graph.createRepository(),
                new ApiHelper(graph.contentFactory.get()), new NetworkHelper(graph.subtitleFactory.get()));
        // Categories are stored before streams, both under the live type, from the
        // get_live_categories and get_live_streams actions.
        streams.addAllCategories("live", SettingsTest.<CategoryModel>run(c -> api.hitApiCategories(url, "get_live_categories", c)), false);
        streams.addAllStreamData("live", SettingsTest.<StreamDataModel>run(c -> api.hitApiStreamData(url, "get_live_streams", c)), false);
    }

    /**
     * Names are sorted and comma-joined so checks ignore database order; streams named Sports HD
     * and News One give News One,Sports HD.
     */
    private static String names(List<StreamDataModel> list) {
        return list.stream().map(StreamDataModel::getName).sorted().collect(Collectors.joining(","));
    }

    /**
     * Measures and lays out exactly 1280 by 4000 so the list binds holders for every row that
     * fits; a position outside that area has no holder and the call throws NullPointerException.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1280, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Idles first so the dialog has been shown before it is looked up, then again so work posted
     * by the yes handler runs.
     */
    private static void yes() {
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void accountInfoShowsTheStoredAccountAndRefreshAsksThePanel() throws Exception {
        AccountInfoActivity screen = Robolectric.buildActivity(AccountInfoActivity.class).setup().get();
        assertEquals("demo", screen.getBinding().tvUsername.getText().toString());
        // Before any refresh the expiry shows the unlimited text from the stored account.
        assertEquals(app.getString(R.string.unlimited), screen.getBinding().tvExpriy.getText().toString());
        screen.getBinding().includeButton.positiveButton.performClick();
        // The refresh answers asynchronously; waiting for Active means the reply has been applied
        // before max connections and expiry are checked.
        await(() -> "Active".equals(screen.getBinding().tvAccountStatus.getText().toString()));
        assertEquals("2", screen.getBinding().tvMaxConnection.getText().toString());
        assertEquals("January 1, 2100", screen.getBinding().tvExpriy.getText().toString());
    }

    @Test
    public void hubOpensEachPageAndPagesWriteTheirKeys() throws Exception {
        NewSettingsActivity hub = Robolectric.buildActivity(NewSettingsActivity.class).setup().get();
        RecyclerView grid = hub.getBinding().recyclerView;
        StringBuilder opened = new StringBuilder();
        // Clicks every tile in order; a tile that starts no activity is skipped, so the expected
        // string lists only pages that opened, each followed by a space.
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            row(grid, i).performClick();
            Intent next = shadowOf(hub).getNextStartedActivity();
            if (next == null) continue;
            String cls = next.getComponent().getClassName();
            // Keeps the simple class name, so com.player.devplayer.activities.ClearActivity
            // becomes ClearActivity.
            opened.append(cls.substring(cls.lastIndexOf('.') + 1)).append(' ');
            // Each page is built from its recorded intent so its setup runs, then the looper is
            // idled to finish posted work.
            Robolectric.buildActivity(Class.forName(cls).asSubclass(Activity.class), next).setup();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("GeneralSettingActivity CustomizationSettingActivity EPGSettingActivity StreamFormatActivity "
                + "TimeFormatActivity ParentalControlActivity AddedExternalPlayerActivity PlayerSelectionActivity "
                + "PlayerSettingActivity AppLanguageActivity SpeedTestActivity ClearActivity BackUpActivity AboutActivity ",
                opened.toString());

        // Each page is rebuilt and one control clicked: the parental checkbox, the m3u8 radio, the
        // 24-hour radio, the third language choice and the OpenSL checkbox.
        GeneralSettingActivity general = Robolectric.buildActivity(GeneralSettingActivity.class).setup().get();
        general.findViewById(R.id.checkboxParental).performClick();
        StreamFormatActivity format = Robolectric.buildActivity(StreamFormatActivity.class).setup().get();
        format.findViewById(R.id.radioM3u8).performClick();
        TimeFormatActivity time = Robolectric.buildActivity(TimeFormatActivity.class).setup().get();
        time.findViewById(R.id.radio24).performClick();
        Activity language = Robolectric.buildActivity(AppLanguageActivity.class).setup().get();
        ((android.widget.RadioGroup) language.findViewById(R.id.rgLanguage)).getChildAt(2).performClick();
        Robolectric.buildActivity(PlayerSettingActivity.class).setup().get().findViewById(R.id.checkboxOpenSL).performClick();
        // The defaults passed are the opposite of the expected values, so a key that was never
        // written fails the check instead of passing.
        assertFalse(prefs.getBoolean("hideParentalLockedCat", true));
        assertEquals("fr", prefs.getString("language", ""));
        assertFalse(prefs.getBoolean("OpenSLES", true));
        assertEquals(".m3u8", prefs.getString("live_format", ""));
        assertEquals("HH:mm", prefs.getString("time_format", ""));
    }

    /** The Back Up tile opens the backup page in backup mode, at the backup folder. */
    @Test
    public void backUpTileOpensTheBackupPage() throws Exception {
        NewSettingsActivity hub = Robolectric.buildActivity(NewSettingsActivity.class).setup().get();
        // Position 13 is expected to be the Back Up tile; the page is then built from the intent
        // that the click recorded.
        row(hub.getBinding().recyclerView, 13).performClick();
        BackUpActivity page = Robolectric.buildActivity(BackUpActivity.class, shadowOf(hub).getNextStartedActivity()).setup().get();
        assertEquals(StorageUtils.INSTANCE.getBackupFolder(), page.getBinding().tvPath.getText().toString());
    }

    @Test
    public void clearDataDeletesTheLiveFavourites() throws Exception {
        importLive();
        // Marks the first live stream as a favourite; the sublist is copied into an ArrayList as
        // the call's parameter type requires.
        streams.addAllStreamData("favourite", new ArrayList<>(streams.getStreams("-1", "live", "live").subList(0, 1)), false);
        ClearActivity screen = Robolectric.buildActivity(ClearActivity.class).setup().get();
        // Row 5 is the entry whose delete button clears live favourites; the delete asks for
        // confirmation first.
        row(screen.getBinding().recyclerView, 5).findViewById(R.id.buttonDelete).performClick();
        yes();
        // Completion is awaited on the favourites in the database, not on the screen.
        await(() -> streams.getStreams("all", "favourite", "all").isEmpty());
    }

    @Test
    public void aLockedCategoryHidesItsStreams() throws Exception {
        importLive();
        ParentalControlActivity screen = Robolectric.buildActivity(ParentalControlActivity.class).setup().get();
        // With no stored password the screen opens a dialog to set one; entering 1234 in both
        // fields and confirming opens the tabs.
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etPwd)).setText("1234");
        ((EditText) dialog.findViewById(R.id.etConfirmPass)).setText("1234");
        dialog.findViewById(R.id.buttonPositive).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = screen.getBinding().viewPager;
        // Tab 2 holds the live categories; selecting it and idling creates its fragment before
        // getItem returns it.
        pager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        StreamCatFragment live = (StreamCatFragment) ((app.adapters.TabsAdapter) pager.getAdapter()).getItem(2);
        await(() -> live.getCategories() != null);
        // Before any lock, all three imported live streams are listed.
        assertEquals("News One,News Two,Sports HD", names(streams.getStreams("-1", "live", "live")));
        RecyclerView list = live.getBinding().recyclerView;
        // Clicks the row whose category id is 1; positions follow the order of getCategories().
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if ("1".equals(live.getCategories().get(i).getCategoryId())) row(list, i).performClick();
        }
        // Waits until the parental database holds a live category, which means the click's write
        // has landed.
        await(() -> !graph.parentalDbFactory.get().getCategories("live", false).isEmpty());
        // Only Sports HD remains, so the two News streams were the ones in category 1.
        assertEquals("Sports HD", names(streams.getStreams("-1", "live", "live")));
    }

    /** Locking the second category takes that one, not the first, out of the category list. */
    @Test
    public void aLockedCategoryLeavesTheOtherCategoriesListed() throws Exception {
        importLive();
        CategoryModel sports = new CategoryModel();
        sports.setCategoryId("2");
        sports.setCategoryType("live");
        sports.setCategoryName("Sports");
        // Locks category 2 straight in the parental database without using the screen; the
        // locked-aware listing then shows category 1 alone.
        graph.parentalDbFactory.get().insertCategoryOrPassword(sports, false);
        assertEquals("1", streams.getCategories("live", null, true).stream()
                .map(CategoryModel::getCategoryId).collect(Collectors.joining(",")));
    }

    @Test
    public void backUpThenRestoreBringsAFavouriteBack() throws Exception {
        importLive();
        streams.addAllStreamData("favourite", new ArrayList<>(streams.getStreams("-1", "live", "live").subList(0, 1)), false);
        // Media read permissions are granted before the backup page is built.
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_AUDIO");
        BackUpActivity backUp = Robolectric.buildActivity(BackUpActivity.class).setup().get();
        // With no intent action the page opens in backup mode, showing the back_up title and the
        // select_file prompt as its path.
        assertEquals(app.getString(R.string.back_up) + " " + app.getString(R.string.select_file),
                backUp.getBinding().textTitle.getText() + " " + backUp.getBinding().tvPath.getText());
        backUp.getBinding().checkboxFavorite.setChecked(true);
        backUp.getBinding().includedButton.btnPositive.performClick();
        // Waits for the view model's backup-success value to become true; exactly one file is then
        // expected in the backup folder.
        await(() -> Boolean.TRUE.equals(backUp.getViewModel().getBackUpSuccess().getValue()));
        File[] files = new File(StorageUtils.INSTANCE.getBackupFolder()).listFiles();
        assertEquals(1, files.length);

        // Empties the favourites table directly so only the restore can bring the favourite back.
        streams.getWritableDatabase().delete("table_favorite", null, null);
        // An intent with action restore opens the same page in restore mode, pointed at the file
        // just written.
        BackUpActivity restore = Robolectric.buildActivity(BackUpActivity.class, new Intent("restore")).setup().get();
        restore.setSelectedPath(files[0].getPath());
        restore.getBinding().checkboxFavorite.setChecked(true);
        restore.getBinding().includedButton.btnPositive.performClick();
        // Restore first clears the data; the tables' re-creation turns the write check off again, and a
        // build that passes it keeps writes on: that state is set once the clearing is done.
        for (int i = 0; i < 200 && (streams.getWriteEnabled() || shadowOf(Looper.getMainLooper()).isIdle()); i++) Thread.sleep(100);
        // Turns writes back on so the restore's inserts are kept.
        streams.setWriteEnabled(true);
        await(() -> !streams.getStreams("all", "favourite", "all").isEmpty());
        assertEquals("News One", names(streams.getStreams("all", "favourite", "all")));
        await(restore::isFinishing);
        // After the page finishes, the shared loading dialog must no longer be showing.
        assertFalse(LoadingDialog.INSTANCE.getDialog().isShowing());
    }

    @Test
    public void anInstalledPlayerIsAddedListedAndRemoved() throws Exception {
        // Installs a package and makes it resolve a VIEW intent for video content, so the
        // installed-player list has exactly one entry.
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse("content://media/internal/video/media"), "video/*");
        ResolveInfo player = new ResolveInfo();
        player.activityInfo = new ActivityInfo();
        player.activityInfo.packageName = "org.example.tv";
        player.activityInfo.name = "org.example.tv.Play";
        PackageInfo info = new PackageInfo();
        info.packageName = "org.example.tv";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = "org.example.tv";
        shadowOf(app.getPackageManager()).installPackage(info);
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(view, player);

        ShowExternalPlayerListActivity installed = Robolectric.buildActivity(ShowExternalPlayerListActivity.class).setup().get();
        await(() -> installed.getBinding().recyclerView.getAdapter() != null);
        // Choosing the player asks for confirmation; after yes the list page finishes.
        row(installed.getBinding().recyclerView, 0).performClick();
        yes();
        await(installed::isFinishing);

        AddedExternalPlayerActivity added = Robolectric.buildActivity(AddedExternalPlayerActivity.class).setup().get();
        // Waits until the added-players list shows exactly the one player just chosen.
        await(() -> added.getAdapter() != null && added.getAdapter().getItemCount() == 1);
        View first = row(added.getBinding().recyclerView, 0);
        assertEquals("org.example.tv", ((TextView) first.findViewById(R.id.tv_packagename)).getText().toString());
        first.performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // Calls the popup's click listener directly with the remove item, which then asks for
        // confirmation.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.nav_remove));
        yes();
        // Removal is confirmed in the settings database rather than on screen.
        await(() -> graph.settingsDbFactory.get().getPlayers().isEmpty());
    }
    /** Parental control opened over a stored password; its password dialog is the latest one. */
    private ParentalControlActivity parentalWithStoredPassword(String password) {
        // A CategoryModel whose tag holds the password, inserted with true, is what getPassword
        // later reads back as the parental password.
        CategoryModel stored = new CategoryModel();
        stored.setTag(password);
        graph.parentalDbFactory.get().insertCategoryOrPassword(stored, true);
        ParentalControlActivity screen = Robolectric.buildActivity(ParentalControlActivity.class).setup().get();
        // Idling shows the password dialog, so callers can take it as the latest dialog.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /** The stored password opens the tabs; a wrong one keeps them shut. */
    @Test
    public void parentalTabsOpenOnlyWithTheStoredPassword() throws Exception {
        ParentalControlActivity screen = parentalWithStoredPassword("1234");
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        EditText password = dialog.findViewById(R.id.etPwd);
        password.setText("9999");
        dialog.findViewById(R.id.buttonPositive).performClick();
        // A wrong password keeps the dialog open and leaves the pager with no adapter.
        assertTrue(dialog.isShowing());
        assertEquals(null, screen.getBinding().viewPager.getAdapter());
        password.setText("1234");
        dialog.findViewById(R.id.buttonPositive).performClick();
        assertFalse(dialog.isShowing());
        // The right password closes the dialog and fills the pager with four tabs.
        assertEquals(4, screen.getBinding().viewPager.getAdapter().getCount());
    }

    /** The Update tab checks the old password and the confirmation, then stores the new password. */
    @Test
    public void updateTabChangesTheParentalPassword() throws Exception {
        ParentalControlActivity screen = parentalWithStoredPassword("1234");
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etPwd)).setText("1234");
        dialog.findViewById(R.id.buttonPositive).performClick();
        ViewPager pager = screen.getBinding().viewPager;
        // Tab 3 is the update-password fragment; idling lets it create its view before fields are
        // filled.
        pager.setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        UpdateParentalPasswordFragment update = (UpdateParentalPasswordFragment) ((app.adapters.TabsAdapter) pager.getAdapter()).getItem(3);
        View tab = update.getView(), button = update.getBinding().includeButton.positiveButton;
        ((EditText) tab.findViewById(R.id.etOldPassword)).setText("1234");
        ((EditText) tab.findViewById(R.id.etNewPassword)).setText("5678");
        EditText confirm = tab.findViewById(R.id.etConfirmPassword);
        confirm.setText("5679");
        button.performClick();
        // New 5678 against confirm 5679 differ, so the click sets the mismatch error on the
        // confirm field.
        assertEquals(app.getString(R.string.mismatch), confirm.getError().toString());
        confirm.setText("5678");
        // With matching fields the save shows save_successfully and the stored password becomes
        // 5678.
        assertEquals(app.getString(R.string.save_successfully), LoginTest.toastAfter(button::performClick));
        assertEquals("5678", graph.parentalDbFactory.get().getPassword());
    }

    /** A refresh the panel answers with an expired account keeps the screen's account and says so. */
    @Test
    public void refreshOfAnExpiredAccountShowsTheError() throws Exception {
        MultiUserDBModel expired = new MultiUserDBModel();
        expired.setName("Old");
        expired.setP1("expired");
        expired.setP2("expired123");
        expired.setP3(Panel.url());
        expired.setType("xtream code api");
        MultiUserDatabase users = graph.subtitleFactory.get();
        users.addUser(expired);
        // Pointing userId at the second profile makes the screen load the expired account instead
        // of demo.
        prefs.edit().putString("userId", users.getUserId(expired)).commit();
        AccountInfoActivity screen = Robolectric.buildActivity(AccountInfoActivity.class).setup().get();
        // Resetting before the click means the await below sees only the toast raised by the
        // refresh.
        org.robolectric.shadows.ShadowToast.reset();
        screen.getBinding().includeButton.positiveButton.performClick();
        await(() -> org.robolectric.shadows.ShadowToast.getLatestToast() != null);
        assertEquals(app.getString(R.string.account_expire), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(app.getString(R.string.n_a), screen.getBinding().tvAccountStatus.getText().toString());
    }
}
