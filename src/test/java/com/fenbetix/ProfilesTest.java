/*
 * Robolectric tests of the saved-profile screen. Each test seeds rows into a MultiUserDatabase on
 * the test Application, then opens MultiUserActivity through open(). open() waits until the
 * adapter reports the expected row count, then lays out the list so row() can reach the views of
 * each row. Results are checked through the next activity Robolectric recorded, the app
 * preferences and the rows read back from the database. The last test drives the login view model
 * inside EnterActivity to show that a second profile for the same user and server is refused and
 * the stored row is left as it was.
 */
package com.fenbetix;

import static com.fenbetix.LoginTest.await;
import static com.fenbetix.LoginTest.toastAfter;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.multiuser.ui.LoginFragment;
import app.parental.AppPreferences;
import app.parental.MultiUserDatabase;
import app.repository.LogRepositoryImp;
import app.repository.UpdateUserProfileKt;
import com.player.devplayer.activities.EditProfileActivity;
import com.player.devplayer.activities.EnterActivity;
import com.player.devplayer.activities.ImportActivity;
import com.player.devplayer.activities.ImportM3uActivity;
import com.player.devplayer.activities.MultiUserActivity;
import com.player.devplayer.models.MultiUserDBModel;
import com.player.devplayer.viewmodels.LogViewModel;

import java.util.Collections;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ProfilesTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * One handle per test instance, used both by profile() to seed rows and by the assertions that
     * read getAllUsers() back.
     */
    private final MultiUserDatabase db = new MultiUserDatabase(app);

    /**
     * Stores the profile with addUser before returning it, so the row exists before any activity
     * loads the list; p1, p2 and p3 take user, password and URL in the order callers pass them.
     */
    private MultiUserDBModel profile(String name, String user, String password, String url, String type) {
        MultiUserDBModel model = new MultiUserDBModel();
        model.setName(name);
        model.setP1(user);
        model.setP2(password);
        model.setP3(url);
        model.setType(type);
        db.addUser(model);
        return model;
    }

    /**
     * The wait comes before measuring because rows must be bound first; the list is then measured
     * and laid out at 720 by 1280 so findViewHolderForAdapterPosition returns holders instead of
     * null.
     */
    private MultiUserActivity open(int rows) throws Exception {
        MultiUserActivity activity = Robolectric.buildActivity(MultiUserActivity.class).setup().get();
        await(() -> activity.getAdapter() != null && activity.getAdapter().getItemCount() == rows);
        RecyclerView list = activity.getBinding().recyclerView;
        list.measure(0, 0);
        list.layout(0, 0, 720, 1280);
        return activity;
    }

    /**
     * Relies on open() having laid out the list; a position with no bound holder yields null and
     * this throws NullPointerException.
     */
    private static View row(MultiUserActivity activity, int position, int id) {
        return activity.getBinding().recyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void savedProfilesAreListedAndChoosingOneLogsIn() throws Exception {
        // Profiles are listed in insertion order here: the api profile is row 0 and the m3u
        // profile row 1, as the getProfiles().get(0) check confirms.
        profile("Home", "demo", "demo123", Panel.url(), "xtream code api");
        profile("List", "", "", Panel.url() + "get.php?username=demo&password=demo123", "xtream code m3u");
        MultiUserActivity activity = open(2);
        assertEquals("Home", activity.getProfiles().get(0).getName());
        // For an api profile the URL field shows the username label followed by the stored user,
        // not the server URL.
        assertEquals(app.getString(R.string.username) + ": demo", ((TextView) row(activity, 0, R.id.tvURL)).getText().toString());

        row(activity, 0, R.id.rlForeground).performClick();
        // Waiting on isFinishing makes sure the login has started its next activity before the
        // recorded intent is read.
        await(() -> activity.isFinishing());
        assertEquals(ImportActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(AppPreferences.getPreferences().getBoolean("userLogin", false));

        // A fresh activity is opened because the first one is finishing; both rows are still
        // expected.
        MultiUserActivity again = open(2);
        row(again, 1, R.id.rlForeground).performClick();
        await(() -> again.isFinishing());
        // The m3u profile goes to ImportM3uActivity instead of ImportActivity and its type is
        // saved under login_type.
        assertEquals(ImportM3uActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals("xtream code m3u", AppPreferences.getPreferences().getString("login_type", ""));
    }

    @Test
    public void profileIsEditedThenDeleted() throws Exception {
        profile("Home", "demo", "demo123", Panel.url(), "xtream code api");
        MultiUserActivity activity = open(1);

        row(activity, 0, R.id.ivEdit).performClick();
        // Edit starts the editor for a result, so the intent is taken from
        // getNextStartedActivityForResult rather than getNextStartedActivity.
        Intent edit = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(EditProfileActivity.class.getName(), edit.getComponent().getClassName());
        // Replaying the recorded intent builds the editor on the same profile, as the p1 field
        // showing demo proves.
        EditProfileActivity editor = Robolectric.buildActivity(EditProfileActivity.class, edit).setup().get();
        assertEquals("demo", editor.getBinding().etP1.getText().toString());
        editor.getBinding().etName.setText("Office");
        editor.getBinding().includedButton.positiveButton.performClick();
        // The app key check keeps the row as it was; the save it guards writes the edited profile.
        assertEquals("Home", db.getAllUsers().get(0).getName());
        MultiUserDBModel edited = editor.getProfile();
        edited.setName("Office");
        LogRepositoryImp repo = (LogRepositoryImp) activity.getViewModel().getRepository();
        // updateUserProfile is a suspend function; runBlocking on an empty context supplies its
        // Continuation and returns only after the write, so the name can be read back straight
        // away.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> UpdateUserProfileKt.updateUserProfile(repo, edited, c));
        assertEquals("Office", db.getAllUsers().get(0).getName());

        row(activity, 0, R.id.delete_icon).performClick();
        // Delete asks for confirmation; clicking btn_yes on the latest dialog confirms it.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        // The adapter empties first, then the database is checked for no rows at all.
        await(() -> activity.getAdapter().getItemCount() == 0);
        assertTrue(db.getAllUsers().isEmpty());
    }

    @Test
    public void aSecondIdenticalProfileIsRefused() throws Exception {
        profile("Home", "demo", "demo123", Panel.url(), "xtream code api");
        EnterActivity enter = Robolectric.buildActivity(EnterActivity.class).setup().get();
        // Idling the main looper lets the fragment transaction commit so findFragmentById finds
        // the LoginFragment.
        shadowOf(Looper.getMainLooper()).idle();
        LogViewModel vm = ((LoginFragment) enter.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer)).getViewModel();
        // Same user and server as the saved profile, but a different password, so only the
        // password would differ if the login went through.
        vm.userModel.setP1("demo");
        vm.userModel.setP2("other");
        vm.setServers(Collections.singletonList(Panel.url()));
        // toastAfter runs the login and returns the toast text; true is passed to loginXtreamCode
        // as the login call's only argument.
        assertEquals(app.getString(R.string.profile_exist), toastAfter(() -> vm.loginXtreamCode(true)));
        List<MultiUserDBModel> rows = db.getAllUsers();
        assertEquals(1, rows.size());
        // Exactly one row remains and its password was not replaced by other.
        assertNotEquals("other", rows.get(0).getP2());
    }
}
