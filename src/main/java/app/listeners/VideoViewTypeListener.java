/*
 * Each click stores true under "videodetailviewtype" in PlayerPrefs, then has the
 * RecordingActivity set up search and show its list again.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.view.View;

import com.player.devplayer.activities.RecordingActivity;
import app.settings.PlayerPrefs;

public final class VideoViewTypeListener implements View.OnClickListener {
    public final RecordingActivity activity;

    public VideoViewTypeListener(RecordingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        int i = RecordingActivity.DEFAULT_INT;
        RecordingActivity this$0 = this.activity;
        SharedPreferences.Editor editor = PlayerPrefs.editor;
        if (editor != null) {
            // Always true, so this listener never switches the setting back.
            editor.putBoolean("videodetailviewtype", true);
        }
        SharedPreferences.Editor editor2 = PlayerPrefs.editor;
        if (editor2 != null) {
            editor2.apply();
        }
        // Runs after apply, whose in-memory update makes the new value visible to any preference
        // read inside these calls.
        this$0.setupSearch();
        this$0.showList();
    }
}
