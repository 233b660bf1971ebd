/*
 * Handles clicks in the external-player popup for a series episode. A click first looks for a
 * configured external player whose list index equals the item id. If one is found, it starts
 * PlayExternalPlayerActivity with the episode URL and that player's app and package names. The id
 * is then switched against the MX, VLC and Cast items. MX and VLC launch the episode URL through
 * StreamLauncher, and Cast is delegated to StreamOptionsHelper.castToChromecast.
 */
package playlist;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.google.android.gms.cast.framework.CastSession;
import com.player.devplayer.activities.PlayExternalPlayerActivity;
import com.player.devplayer.models.EpisodeSeasonModel;
import com.player.devplayer.models.ExternalPlayerModelClass;
import com.fenbetix.R;

import app.helpers.AppUtils;
import app.helpers.StreamLauncher;
import app.parental.AppPreferences;
import kotlin.jvm.internal.Ref;

import java.util.ArrayList;

/**
 * Menu item listener for the external player popup on series/episodes.
 * Handles the configured external players, VLC, MX Player, and Chromecast
 * options for series streams.
 */
public final class ExternalPlayerMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final ArrayList externalPlayerList;
    public final Context context;
    public final EpisodeSeasonModel model;
    public final PopupMenu popup;
    public final StreamOptionsHelper owner;
    /**
     * This is a Kotlin holder whose element is read at click time. The element is cast to
     * CastSession and passed on as it is.
     */
    public final Ref.ObjectRef castSession;
    public final String streamId;

    public ExternalPlayerMenuListener(ArrayList arrayList, Context context, EpisodeSeasonModel episodeSeasonModel, PopupMenu popupMenu, StreamOptionsHelper streamOptionsHelper, Ref.ObjectRef holder, String streamId) {
        this.externalPlayerList = arrayList;
        this.context = context;
        this.model = episodeSeasonModel;
        this.popup = popupMenu;
        this.owner = streamOptionsHelper;
        this.castSession = holder;
        this.streamId = streamId;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        Context context = this.context;
        EpisodeSeasonModel episodeSeasonModel = this.model;
        PopupMenu popupMenu = this.popup;
        Ref.ObjectRef castSessionHolder = this.castSession;
        try {
            if (!this.externalPlayerList.isEmpty()) {
                int size = this.externalPlayerList.size();
                // Check custom external player apps
                for (int itemId = 0; itemId < size; itemId++) {
                    // Item ids 0 to size-1 stand for the configured players. The first match
                    // launches its player and ends the loop.
                    if (menuItem.getItemId() == itemId) {
                        Intent intent = new Intent(context, PlayExternalPlayerActivity.class);
                        intent.putExtra("url", StreamLauncher.buildSeriesUrl(episodeSeasonModel));
                        intent.putExtra("app_name", ((ExternalPlayerModelClass) this.externalPlayerList.get(itemId)).getAppName());
                        intent.putExtra("package_name", ((ExternalPlayerModelClass) this.externalPlayerList.get(itemId)).getPackageName());
                        context.startActivity(intent);
                        break;
                    }
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        switch (menuItem.getItemId()) {
            case R.id.play_with_mx:
                // MX Player
                if (AppUtils.canPlay()) {
                    SharedPreferences preferences = AppPreferences.preferences;
                    // Absent preferences or an absent isActive key both count as active.
                    if (preferences != null ? preferences.getBoolean("isActive", true) : true) {
                        StreamLauncher.launchExternalPlayer(context, StreamLauncher.buildSeriesUrl(episodeSeasonModel), "mx");
                    }
                }
                // The popup is dismissed whether or not playback was allowed.
                popupMenu.dismiss();
                break;
            case R.id.play_with_vlc:
                // VLC Player
                if (AppUtils.canPlay()) {
                    SharedPreferences preferences = AppPreferences.preferences;
                    if (preferences != null ? preferences.getBoolean("isActive", true) : true) {
                        StreamLauncher.launchExternalPlayer(context, StreamLauncher.buildSeriesUrl(episodeSeasonModel), "vlc");
                    }
                }
                popupMenu.dismiss();
                break;
            case R.id.play_with_cast:
                // Cast to Chromecast
                StreamOptionsHelper.castToChromecast(context, (CastSession) castSessionHolder.element, episodeSeasonModel, this.streamId);
                break;
            default:
                break;
        }
        // Every click is reported as handled.
        return true;
    }
}
