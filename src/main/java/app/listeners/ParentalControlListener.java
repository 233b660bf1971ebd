/*
 * Callback that receives the parental control screen when a parental action occurs.
 */
package app.listeners;

import com.player.devplayer.activities.ParentalControlActivity;

public interface ParentalControlListener {
    void onParentalAction(ParentalControlActivity parentalControlActivity);
}
