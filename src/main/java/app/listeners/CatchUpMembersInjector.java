/*
 * Declares a single method that takes a CatchUpActivity to inject.
 */
package app.listeners;

import com.player.devplayer.activities.CatchUpActivity;

public interface CatchUpMembersInjector {
    void injectCatchUpActivity(CatchUpActivity activity);
}
