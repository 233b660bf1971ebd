/*
 * Drives the app's launch path under Robolectric with nothing set up beforehand. It builds the
 * splash activity and advances the main looper two seconds, then checks that splash started
 * EnterActivity and is finishing. It then builds EnterActivity from that same intent and checks
 * the login form shown in its fragment container.
 */
package com.fenbetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import app.multiuser.ui.LoginFragment;
import com.player.devplayer.activities.EnterActivity;
import com.player.devplayer.activities.SplashActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ui.binding.LogBinding;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startWithNoUserLoggedInEndsOnTheLoginForm() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Only tasks posted with delays up to 2000 ms run here; a longer splash delay leaves
        // getNextStartedActivity null, and the next check then throws NullPointerException.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(EnterActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        EnterActivity enter = Robolectric.buildActivity(EnterActivity.class, next).setup().get();
        // Runs pending main-looper work, so a fragment added by a posted transaction is attached
        // before the lookup.
        shadowOf(Looper.getMainLooper()).idle();
        LoginFragment login = (LoginFragment) enter.getSupportFragmentManager()
                .findFragmentById(R.id.fragmentContainer);
        LogBinding form = login.getBinding();
        // The form opens in activation-code mode: one code field and the switch to user/password.
        assertTrue(form.secondEditText.isShown());
        assertEquals(enter.getString(R.string.activation_code), form.secondEditText.getHint().toString());
        assertTrue(form.actionButton.isShown());
        assertEquals(enter.getString(R.string.login), form.includeButtons.positiveButton.getText().toString());
    }
}
