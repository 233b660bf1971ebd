package app.player.support;

import android.app.Dialog;

import androidx.fragment.app.a_2;
import androidx.fragment.app.f0;
import androidx.fragment.app.m_2;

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

       // Controls are hidden even when no stream is set and no dialog follows.
       streamLiveExoPlayerActivity.hideControls();

        if (PlayerActivity.currentStream != null) {

            f0 fragmentManager = streamLiveExoPlayerActivity.b0();

            a_2 transaction = new a_2(fragmentManager);

            // If the exception is thrown, the run ends before any fragment is created.
            if (!transaction.h) {
                throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
            } else {
                transaction.g = true;
                transaction.i = null;
            }


            LiveCategoryDialogFragment categoryFragment = new LiveCategoryDialogFragment();
            // The fragment is stored on the activity first and is shown through that field below.
            streamLiveExoPlayerActivity.controlsFragment =  categoryFragment;
            categoryFragment.h0 = true;
            Dialog dialog = categoryFragment.m0;

            // setCancelable applies only if the new fragment already holds a dialog at this point.
            if (dialog != null) {
                dialog.setCancelable(true);
            }

            m_2 controlsFragment = streamLiveExoPlayerActivity.controlsFragment;

            if (controlsFragment != null) {
                // The fragment is shown with the tag "dialog", using the transaction built above.
                controlsFragment.n0(transaction, "dialog");
            }

        }

    }
}
