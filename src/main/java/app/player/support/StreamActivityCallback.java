package app.player.support;

import com.player.devplayer.players.exo.StreamExoIJKPlayerActivity;

/**
 * Single-method callback that receives a StreamExoIJKPlayerActivity.
 */
public interface StreamActivityCallback {
    void onStreamActivity(StreamExoIJKPlayerActivity streamExoIJKPlayerActivity);
}
