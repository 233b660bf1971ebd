/*
 * Reports whether the music stream is muted on the given audio manager.
 */
package app.player.support;

import android.media.AudioManager;

public final class AudioMuteUtils {
    // 3 is AudioManager.STREAM_MUSIC
    public static boolean isStreamMuted(AudioManager audioManager){
        return audioManager.isStreamMute(3);
    }
}
