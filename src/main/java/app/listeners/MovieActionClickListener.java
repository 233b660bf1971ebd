/*
 * Routes a click by action code, and the target must have the type that code expects. Code 0
 * toggles the favourite state of a ShowMovieDetailActivity's stream through its view model. Code 1
 * finishes the activity hosting a StreamFragment. Any other code calls seek(false) on the helper
 * reached through an IJKPlayerHelper's binding.
 */
package app.listeners;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.multiuser.ui.StreamFragment;
import app.coroutines2.FavouriteTogglerKt;
import com.player.devplayer.activities.ShowMovieDetailActivity;
import com.player.devplayer.models.StreamDataModel;
import com.player.devplayer.players.ijk.activities.IJKPlayerHelper;
import com.player.devplayer.viewmodels.MovieSeriesViewModel;
import ui.binding.PlayerBinding;

public final class MovieActionClickListener implements android.view.View.OnClickListener {
    /**
     * Every value other than 0 and 1 falls to the default branch.
     */
    public final int action;
    public final Object target;

    public MovieActionClickListener(int i, Object obj) {
        this.action = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                ShowMovieDetailActivity activity = (ShowMovieDetailActivity) this.target;
                MovieSeriesViewModel viewModel = activity.getViewModel();
                boolean favourite = activity.isFavorite;
                StreamDataModel model = activity.streamModel;
                // The toggle captures isFavorite and streamModel as they are at click time.
                FavouriteTogglerKt.toggleFavourite(viewModel, favourite, model);
                return;
            }
            case 1: {
                // requireActivity throws IllegalStateException if the fragment is not attached
                // when the click arrives.
                Fragment fragment = (StreamFragment) this.target;
                // Finishes the fragment's host activity.
                fragment.requireActivity().finish();
                return;
            }
            default: {
                IJKPlayerHelper helper = (IJKPlayerHelper) this.target;
                // The helper that seeks is binding.playerHelper, not the target itself. A null
                // binding or a null playerHelper skips the click.
                PlayerBinding binding = helper.binding;
                if (binding != null) {
                    IJKPlayerHelper playerHelper = binding.playerHelper;
                    if (playerHelper != null) {
                        playerHelper.seek(false);
                    }
                }
                return;
            }
        }
    }
}
