/*
 * Handles clicks by action code, and the target must have the type its code expects. Code 0 plays
 * a ShowMovieDetailActivity's YouTube trailer in YouTubePlayerActivity, or shows an error toast
 * when there is none. Code 1 opens a StreamFragment's sort dialog. Any other code calls seek(true)
 * on an IJKPlayerHelper.
 */
package app.listeners;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.view.View;

import app.helpers.DialogUtils;
import app.multiuser.ui.OptionSelectedCallback;
import app.multiuser.ui.StreamFragment;
import app.helpers.ToastUtils;
import com.player.devplayer.activities.ShowMovieDetailActivity;
import com.player.devplayer.activities.YouTubePlayerActivity;
import com.player.devplayer.models.StreamDataModel;
import com.player.devplayer.players.ijk.activities.IJKPlayerHelper;
import com.fenbetix.R;

public final class MovieTrailerClickListener implements android.view.View.OnClickListener {
    public final int action;
    public final Object target;

    public MovieTrailerClickListener(int i, Object obj) {
        this.action = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                ShowMovieDetailActivity activity = (ShowMovieDetailActivity) this.target;
                // A missing streamModel is treated the same as a missing trailer.
                StreamDataModel model = activity.streamModel;
                String trailer;
                if (model != null) {
                    trailer = model.getYoutubeTrailer();
                } else {
                    trailer = null;
                }
                // Only a non-empty trailer starts the player. A null or empty one falls through to
                // the error toast.
                if (trailer != null && trailer.length() != 0) {
                    Intent intent = new Intent(activity, YouTubePlayerActivity.class);
                    // The trailer string reaches the player under the "youtube_trailer" extra key.
                    intent.putExtra("youtube_trailer", trailer);
                    activity.startActivity(intent);
                } else {
                    String message = activity.getString(R.string.no_trailer_error);
                    // The toast is skipped if the resource string is empty.
                    if (message != null && message.length() != 0) {
                        ToastUtils.show(3000, 3, message);
                    }
                }
                return;
            }
            case 1: {
                StreamFragment fragment = (StreamFragment) this.target;
                Context context = fragment.getContext();
                // No dialog is shown when getContext() returns null.
                if (context != null) {
                    // The sort dialog of the fragment's stream type ("movie", "live" and so on).
                    String selectedOption = fragment.getStreamType();
                    OptionSelectedCallback callback = new OptionSelectedCallback(fragment);
                    // The context is cast to ContextWrapper; a context of any other type would
                    // throw ClassCastException.
                    DialogUtils.INSTANCE.showSortDialog((ContextWrapper) context, selectedOption, callback);
                }
                return;
            }
            default: {
                IJKPlayerHelper helper = (IJKPlayerHelper) this.target;
                // Here the target helper seeks directly, unlike MovieActionClickListener, which
                // seeks through the helper's binding.
                helper.seek(true);
                return;
            }
        }
    }
}
