package app.listeners;

import com.player.devplayer.activities.ParentalControlActivity;

/**
 * ParentalControlActivity's injector; ParentalControlInjector casts the activity component to it.
 */
public interface ParentalControlActivity_GeneratedInjector {
    void injectParentalControl(ParentalControlActivity parentalControlActivity);
}
