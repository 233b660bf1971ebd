/*
 * Turns off audio track selection on the player's track selector when a dialog item is clicked,
 * then closes that dialog. Copying the current parameters into a builder keeps every other
 * setting, and only the audio type is marked disabled. AudioTrackSelectListener clears that flag
 * again when a track is picked.
 */
package app.player.support;

import android.content.DialogInterface;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.player.devplayer.players.exo.ControlButtons;

public final class DisableTextRendererListener implements DialogInterface.OnClickListener {
    public final ControlButtons activity;

    public DisableTextRendererListener(ControlButtons activity) {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int index) {
        ControlButtons controls = this.activity;
        hd.l.f(controls, "this$0");
        DefaultTrackSelector trackSelector = controls.trackSelector;

        if (trackSelector == null) {
            hd.l.k("trackSelector");
            throw null;
        }

        DefaultTrackSelector.Parameters parameters;
        // The current parameters are read from the selector and then copied into a new builder.
        // The clicked index is ignored.
        parameters = trackSelector.getParameters();
        DefaultTrackSelector.Parameters.Builder parametersBuilder = parameters.buildUpon();
        parametersBuilder.setTrackTypeDisabled(C.TRACK_TYPE_AUDIO, true);
        trackSelector.setParameters(parametersBuilder);
        dialog.dismiss();
    }
}
