package app.player.support;

import android.content.DialogInterface;

import com.player.devplayer.players.exo.ControlButtons;

public final class DisableTextRendererListener implements DialogInterface.OnClickListener {
    public final ControlButtons activity;

    public DisableTextRendererListener(ControlButtons activity) {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int index) {
        ControlButtons controls = this.activity;
        hd.l.f(controls, "this$0");

        l6.l trackSelector = controls.trackSelector;

        if (trackSelector == null) {
            hd.l.k("trackSelector");
            throw null;
        }

        l6.l.c_2 parameters;
        // The current parameters are read while synchronized on the selector and then copied into
        // a new builder. The clicked index is ignored.
        synchronized (trackSelector.c) {
            parameters = trackSelector.g;
        }
        l6.l.c_2.a_2 parametersBuilder = new l6.l.c_2.a_2(parameters);
        parametersBuilder.p(1, true);
        trackSelector.p(new l6.l.c_2(parametersBuilder));
        // The dialog closes only after the new parameters have been handed to the selector.
        dialog.dismiss();
    }
}
