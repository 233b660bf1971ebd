/*
 * Handles the play popup for a series episode. The Play item starts playback through
 * StreamLauncher.playSeries when AppUtils.canPlay passes and the isActive preference is true. The
 * Cast item hands the episode to StreamOptionsHelper.castToChromecast, using the session captured
 * at construction.
 */
package playlist;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.google.android.gms.cast.framework.CastSession;
import com.player.devplayer.models.EpisodeSeasonModel;
import com.fenbetix.R;

import app.helpers.AppUtils;
import app.helpers.StreamLauncher;
import app.parental.AppPreferences;

import java.util.ArrayList;

/**
 * Menu item listener for the series/episode play options popup.
 * Handles "Play" and "Play with Chromecast" menu items.
 */
public final class PlayMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final Context context;
    public final EpisodeSeasonModel model;
    public final ArrayList externalPlayerList;
    public final StreamOptionsHelper owner;
    /**
     * The session is captured directly rather than through a holder, so a session that starts or
     * ends after the popup is built is not seen here.
     */
    public final CastSession castSession;
    public final String streamId;

    public PlayMenuListener(Context context, EpisodeSeasonModel episodeSeasonModel, ArrayList arrayList, StreamOptionsHelper streamOptionsHelper, CastSession castSession, String streamId) {
        this.context = context;
        this.model = episodeSeasonModel;
        this.externalPlayerList = arrayList;
        this.owner = streamOptionsHelper;
        this.castSession = castSession;
        this.streamId = streamId;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        Context context = this.context;
        boolean canPlay = false;
        EpisodeSeasonModel episodeSeasonModel = this.model;
        switch (menuItem.getItemId()) {
            case R.id.play:
                if (AppUtils.canPlay()) {
                    SharedPreferences sharedPreferences = AppPreferences.preferences;
                    if (sharedPreferences != null) {
                        // A missing preferences object or an absent isActive key both count as
                        // active.
                        canPlay = sharedPreferences.getBoolean("isActive", true);
                    } else {
                        canPlay = true;
                    }
                    if (canPlay) {
                        // The configured external player list is passed along, with null as the
                        // last argument.
                        StreamLauncher.playSeries(context, episodeSeasonModel, this.externalPlayerList, null);
                    }
                }
                break;
            case R.id.play_with_cast:
                StreamOptionsHelper.castToChromecast(context, this.castSession, episodeSeasonModel, this.streamId);
                break;
        }
        // Other ids go unhandled, yet true is still returned.
        return true;
    }
}
