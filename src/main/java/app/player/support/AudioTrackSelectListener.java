/*
 * Handles a pick in the audio track dialog by looking up the clicked index in two parallel lists.
 * The name list feeds a confirmation snackbar, and the id list supplies the player's preferred
 * audio language. The snackbar is shown only when the controls hold a view binding. The track
 * selector is updated afterwards, and audio is re-enabled first, so a pick takes effect even after
 * audio was turned off.
 */
package app.player.support;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.material.snackbar.Snackbar;
import com.player.devplayer.players.exo.ControlButtons;

import java.util.ArrayList;

import databinding.PlayerLayoutBinding;

public final class AudioTrackSelectListener implements DialogInterface.OnClickListener {
    public final ControlButtons activity;
    /**
     * Each id matches the name at the same index in audioTrackNames; a null id is allowed.
     */
    public final ArrayList audioTrackIds;
    public final ArrayList audioTrackNames;

    public AudioTrackSelectListener(ControlButtons activity, ArrayList audioTrackIds, ArrayList audioTrackNames) {
        this.activity = activity;
        this.audioTrackIds = audioTrackIds;
        this.audioTrackNames = audioTrackNames;
    }

    /**
     * The index must be a valid position in both lists, or get throws IndexOutOfBoundsException.
     */
    public final void onClick(DialogInterface dialogInterface, int index) {
        ControlButtons controls = this.activity;
        ArrayList audioTrack = this.audioTrackIds;
        ArrayList audioList = this.audioTrackNames;
        hd.l.f(controls, "this$0");
        hd.l.f(audioTrack, "$audioTrack");
        hd.l.f(audioList, "$audioList");

        PlayerLayoutBinding views = controls.views;

        if (views != null) {
            View anchor = views.rootView;
            // For a name "English" the message reads "English Selected".
            String message = (String) audioList.get(index) + " Selected";

            // Walk up from the anchor to find the view group the snackbar attaches to
            ViewGroup container = null;
            // A CoordinatorLayout or the window's content FrameLayout ends the search at once. Any
            // other FrameLayout is kept as a fallback and overwritten by any higher one, so the
            // outermost plain FrameLayout wins when neither is met.
            do {
                if (anchor instanceof CoordinatorLayout) {
                    container = (ViewGroup) anchor;
                    break;
                }
                if (anchor instanceof FrameLayout) {
                    if (anchor.getId() == android.R.id.content) {
                        container = (ViewGroup) anchor;
                        break;
                    }
                    container = (ViewGroup) anchor;
                }
                // The walk stops when the parent is null or is not a View, as at the top of the
                // hierarchy.
                if (anchor != null) {
                    ViewParent viewParent = anchor.getParent();
                    if (viewParent instanceof View) {
                        anchor = (View) viewParent;
                    } else {
                        anchor = null;
                    }
                }
            } while (anchor != null);

            // Reached only when neither the root view nor any ancestor is a CoordinatorLayout or
            // FrameLayout.
            if (container == null) {
                throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
            }

            // Shown for 3000 ms over the container found above.
            Snackbar snackbar = Snackbar.make(container, message, 3000);
            snackbar.show();
        }


        DefaultTrackSelector selector = controls.trackSelector;

        if (selector != null) {
            DefaultTrackSelector.Parameters.Builder parametersBuilder = selector.buildUponParameters();
            // DisableTextRendererListener may have disabled audio; clearing that flag here lets
            // the chosen language apply.
            parametersBuilder.setTrackTypeDisabled(C.TRACK_TYPE_AUDIO, false);
            String id = (String) audioTrack.get(index);
            // A null id passes an empty array, leaving no preferred language.
            if (id == null) {
                parametersBuilder.setPreferredAudioLanguages(new String[0]);
            } else {
                parametersBuilder.setPreferredAudioLanguages(new String[]{id});
            }

            // Passing the builder applies every change above in one update.
            selector.setParameters(parametersBuilder);
        } else {
            hd.l.k("trackSelector");
            throw null;
        }

    }
}
