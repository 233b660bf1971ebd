/*
 * Hides the player controls, then shows a live category dialog fragment over the live player
 * activity, but only when a current stream is set. The new fragment is stored in the activity's
 * controlsFragment before it is shown. It is shown through a transaction added to the back stack,
 * so pressing back pops it. Cancelability is set both on the fragment and on its Dialog.
 */
package app.player.support;

import android.app.Dialog;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.player.devplayer.players.exo.PlayerActivity;
import com.player.devplayer.players.exo.StreamLiveExoIJKPlayerActivity;

import app.fragment.base.LiveCategoryDialogFragment;

public final class ShowDialogRunnable implements Runnable {
    public final StreamLiveExoIJKPlayerActivity activity;

    public ShowDialogRunnable(StreamLiveExoIJKPlayerActivity activity) {

        this.activity = activity;
    }

    @Override
    public final void run() {
        int initialPosition = StreamLiveExoIJKPlayerActivity.initialPosition;

        StreamLiveExoIJKPlayerActivity streamLiveExoPlayerActivity = activity;

        hd.l.f(streamLiveExoPlayerActivity, "this$0");

       streamLiveExoPlayerActivity.hideControls();

        if (PlayerActivity.currentStream != null) {

            FragmentManager fragmentManager = streamLiveExoPlayerActivity.getSupportFragmentManager();

            FragmentTransaction transaction = fragmentManager.beginTransaction();

            transaction.addToBackStack(null);


            LiveCategoryDialogFragment categoryFragment = new LiveCategoryDialogFragment();
            streamLiveExoPlayerActivity.controlsFragment =  categoryFragment;
            categoryFragment.setCancelable(true);
            // Right after construction the fragment has no Dialog yet, so getDialog returns null
            // and the fragment-level setCancelable is the one that applies.
            Dialog dialog = categoryFragment.getDialog();

            if (dialog != null) {
                dialog.setCancelable(true);
            }

            DialogFragment controlsFragment = streamLiveExoPlayerActivity.controlsFragment;

            if (controlsFragment != null) {
                controlsFragment.show(transaction, "dialog");
            }

        }

    }
}
