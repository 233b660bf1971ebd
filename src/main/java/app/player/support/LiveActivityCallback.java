/*
 * Callback that receives the live stream player activity from InjectablePlayerActivity.injectOnce.
 */
package app.player.support;

import com.player.devplayer.players.exo.StreamLiveExoIJKPlayerActivity;

public interface LiveActivityCallback {
    void onLiveStreamActivity(StreamLiveExoIJKPlayerActivity streamLiveExoIJKPlayerActivity);
}
