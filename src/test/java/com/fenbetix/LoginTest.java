/*
 * Runs the login screens under Robolectric against the panel server that Panel starts, and checks
 * what a login stores, which errors it toasts and which screen each step opens. loginForm builds
 * EnterActivity and returns the form fragment it hosts. login fills and submits that form, then
 * calls jsonPN itself with the panel URL as the only base URL. await and toastAfter idle the
 * paused main looper until background work posts a LiveData value or a toast. Checked exceptions
 * from login reach toastAfter's Runnable through run.
 */
package com.fenbetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import app.multiuser.ui.LoginFragment;
import app.multiuser.ui.MultiUserAddFragment;
import app.parental.AppPreferences;
import app.parental.AppPreferences2;
import app.parental.MultiUserDatabase;
import com.player.devplayer.activities.EnterActivity;
import com.player.devplayer.activities.ImportActivity;
import com.player.devplayer.activities.M3uLogActivity;
import com.player.devplayer.activities.WelcomeActivity;
import com.player.devplayer.models.MultiUserDBModel;
import com.player.devplayer.viewmodels.LogViewModel;

import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import ui.binding.LogBinding;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Polls up to 200 times, idling the main looper and sleeping 100 ms each round, so work that
     * finishes on other threads gets about 20 s to post its result. The last idle and assertion
     * turn a timeout into a failed test with the message "timed out" instead of a hang.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", done.getAsBoolean());
    }

    /**
     * Resets earlier toasts first, so the wait ends only on a toast raised after action ran. The
     * method returns that toast's text. action may throw only unchecked exceptions, which is why
     * callers wrap checked steps in run.
     */
    static String toastAfter(Runnable action) throws InterruptedException {
        ShadowToast.reset();
        action.run();
        await(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    private static LoginFragment loginForm() {
        // setup() drives the activity through create, start and resume. The idle that follows lets
        // pending fragment transactions commit before fragmentContainer is looked up. The cast
        // expects that fragment to be a LoginFragment.
        EnterActivity enter = Robolectric.buildActivity(EnterActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return (LoginFragment) enter.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    /**
     * Fills the user/password form and submits it, which stops at the app-key check; then takes the
     * step behind that check: the config-host walk (jsonPN) at the stand-in, which gives the servers.
     */
    private static void login(LoginFragment form, String user, String password) throws Exception {
        LogBinding b = form.getBinding();
        LogViewModel vm = form.getViewModel();
        // The action button is clicked only while the view model reports ready, and always before
        // the fields are filled and the form is submitted.
        if (vm.getReady()) b.actionButton.performClick();
        b.secondEditText.setText(user);
        b.thirdEditText.setText(password);
        b.includeButtons.positiveButton.performClick();
        // Comparing with Boolean.TRUE lets a null or false loading value pass, so only a submit
        // that is still loading fails here.
        assertNotEquals(Boolean.TRUE, vm.getLoading().getValue());
        // Replaces whatever base URLs the submit produced with the panel URL alone. Server index 0
        // then points at that single entry, so jsonPN contacts only the local server.
        vm.getBaseUrls().clear();
        vm.getBaseUrls().add(Panel.url());
        vm.setServerIndex(0);
        // jsonPN answers asynchronously. Callers therefore wait for loading to turn false or for a
        // toast rather than reading results right away.
        vm.jsonPN(false);
    }

    @Test
    public void xtreamLoginStoresTheAccountAndStopsAtTheAppKeyCheck() throws Exception {
        // Logs in with the panel's valid account. It checks the user name and login type in the
        // two preference stores, and that exactly one user row exists whose p3 holds the panel
        // URL. Navigation happens only once loginSuccess gets a value.
        Application app = RuntimeEnvironment.getApplication();
        LoginFragment form = loginForm();
        LogViewModel vm = form.getViewModel();
        login(form, "demo", "demo123");
        // A null loading value keeps the wait going just like true does, so only a finished
        // request ends it.
        await(() -> Boolean.FALSE.equals(vm.getLoading().getValue()));

        assertEquals("demo", AppPreferences2.getPreferences().getString("username", ""));
        assertEquals("xtream code api", AppPreferences.getPreferences().getString("login_type", ""));
        List<MultiUserDBModel> rows = new MultiUserDatabase(app).getAllUsers();
        assertEquals(1, rows.size());
        assertEquals(Panel.url(), rows.get(0).getP3());
        // The app key check stays in force: no login flag, no next screen.
        assertNull(vm.getLoginSuccess().getValue());
        assertNull(shadowOf(app).getNextStartedActivity());
        // What a passed key check leaves (loginSuccess false) opens the Xtream import.
        vm.getLoginSuccess().setValue(false);
        // The idle lets the fragment's observer react to the value just set. The next started
        // activity is read from the application shadow, where the earlier null check found
        // nothing.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ImportActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongPasswordAndExpiredAccountShowTheirErrors() throws Exception {
        // Both failing accounts are sent one after the other on the same form, each through
        // toastAfter with run wrapping login's checked exceptions. Neither attempt may leave a
        // stored user row.
        Application app = RuntimeEnvironment.getApplication();
        LoginFragment form = loginForm();
        // The expected texts are read from app resources, so the assertion holds in whatever
        // language those strings are given.
        assertEquals(app.getString(R.string.validation_un_pw_error), toastAfter(() -> run(() -> login(form, "demo", "nope"))));
        assertEquals(app.getString(R.string.account_expire_message),
                toastAfter(() -> run(() -> login(form, "expired", "expired123"))));
        assertTrue(new MultiUserDatabase(app).getAllUsers().isEmpty());
    }

    @Test
    public void activationCodeIsCheckedThenRefusedByTheActivationHost() throws Exception {
        // A three-digit code is settled on the form itself: the status code becomes 6 after one
        // idle, with no base URL set yet. A ten-digit code then reaches the panel, whose refusal
        // shows as a toast and leaves the server list empty.
        LoginFragment form = loginForm();
        LogViewModel vm = form.getViewModel();
        EditText code = form.getBinding().secondEditText;
        code.setText("123");
        form.getBinding().includeButtons.positiveButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(6, (int) vm.getStatusCode().getValue());

        // Base URLs are set only now, because the short code above is decided without them.
        vm.getBaseUrls().clear();
        vm.getBaseUrls().add(Panel.url());
        code.setText("1234567890");
        assertEquals("Invalid activation code",
                toastAfter(() -> form.getBinding().includeButtons.positiveButton.performClick()));
        assertTrue(vm.getServers().isEmpty());
    }

    @Test
    public void helpOnTheLoginFormWritesToSupport() throws Exception {
        LoginFragment form = loginForm();
        form.requireView().findViewById(R.id.tvHelp).performClick();
        // The started intent is a chooser, so the mail intent is unwrapped from its EXTRA_INTENT
        // extra before its action and recipient are checked.
        Intent mail = shadowOf(form.requireActivity()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("support@app.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }

    @Test
    public void welcomeLeadsToPlaylistLoginWhoseUrlCheckRefusesAnUnlistedUrl() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Each welcome button starts its activity through the application. getNextStartedActivity
        // removes the intent it returns, so the second call sees only the playlist screen.
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        welcome.getBinding().tvLoginWithXtreamCodeApi.performClick();
        assertEquals(EnterActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        welcome.getBinding().tvLoadYourPlaylistUrl.performClick();
        assertEquals(M3uLogActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        M3uLogActivity m3u = Robolectric.buildActivity(M3uLogActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        MultiUserAddFragment add = (MultiUserAddFragment) m3u.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        assertEquals("Playlist URL", add.getBinding().etP3.getHint().toString());
        // A get.php playlist URL on the panel's own host, with valid credentials, still counts as
        // not listed. The form answers with url_not_valid, starts no screen and stores no user
        // row.
        add.getBinding().etP3.setText(Panel.url() + "get.php?username=demo&password=demo123&type=m3u");
        assertEquals(app.getString(R.string.url_not_valid),
                toastAfter(() -> add.getBinding().includeButtons.negativeButton.performClick()));
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(new MultiUserDatabase(app).getAllUsers().isEmpty());
    }

    @Test
    public void playlistLoginShowsOneFormAfterItsScreenIsRecreated() {
        // recreate() destroys the activity and builds it again, and the fragment manager restores
        // the old form. Counting fragments in fragmentContainer catches a second form added on top
        // of the restored one.
        M3uLogActivity m3u = Robolectric.buildActivity(M3uLogActivity.class).setup().recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, m3u.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getId() == R.id.fragmentContainer).count());
    }

    /**
     * Step lets code that throws checked exceptions, such as login, be handed to helpers that take
     * a Runnable.
     */
    interface Step { void run() throws Exception; }

    static void run(Step step) {
        try {
            step.run();
        } catch (Exception e) {
            // Wrapping in RuntimeException keeps the original exception as the cause, so it still
            // fails the test that called run.
            throw new RuntimeException(e);
        }
    }
}
