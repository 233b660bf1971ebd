/*
 * Handles clicks in the external-player popup shown for an EPG programme. Each click first
 * compares the item id with the indexes of the configured external players. On a match, it starts
 * PlayExternalPlayerActivity with the timeshift URL and that player's app and package names. The
 * same id is then switched against the MX, VLC and Cast items. The Cast branch builds MediaInfo
 * from the timeshift URL and loads it on the current session. Launches through the player list, MX
 * and VLC are all gated by AppUtils.canPlay and the isActive preference.
 */
package playlist;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.player.devplayer.activities.PlayExternalPlayerActivity;
import com.player.devplayer.models.EpgListing;
import com.player.devplayer.models.ExternalPlayerModelClass;
import com.fenbetix.R;

import app.cast.MediaClientCallback;
import app.helpers.AppUtils;
import app.helpers.StreamLauncher;
import app.parental.AppPreferences;
import kotlin.jvm.internal.Ref;

import java.util.ArrayList;

/**
 * Menu item listener for the external player popup on EPG timeshift items.
 * Handles VLC, MX Player, and Chromecast options with timeshift URL building.
 */
public final class EpgExternalPlayerMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final ArrayList externalPlayerList;
    public final Context context;
    public final EpgListing model;
    public final String streamId;
    public final PopupMenu popup;
    /**
     * The element is read as a CastSession only when Cast is picked, so it reflects the session
     * current at click time. A null element makes the Cast item do nothing.
     */
    public final Ref.ObjectRef castSession;

    public EpgExternalPlayerMenuListener(ArrayList arrayList, Context context, EpgListing epgListing, String streamId, PopupMenu popupMenu, Ref.ObjectRef holder) {
        this.externalPlayerList = arrayList;
        this.context = context;
        this.model = epgListing;
        this.streamId = streamId;
        this.popup = popupMenu;
        this.castSession = holder;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        Context context = this.context;
        EpgListing epgListing = this.model;
        String streamId = this.streamId;
        PopupMenu popupMenu = this.popup;
        Ref.ObjectRef castSessionHolder = this.castSession;
        try {
            // Custom player items use their list index as menu id, so item i maps to
            // externalPlayerList.get(i). The loop stops at the first match.
            if (!this.externalPlayerList.isEmpty()) {
                int size = this.externalPlayerList.size();
                for (int i = 0; i < size; i++) {
                    if (menuItem.getItemId() == i) {
                        ExternalPlayerModelClass externalPlayerModelClass = (ExternalPlayerModelClass) this.externalPlayerList.get(i);
                        Intent intent = new Intent(context, PlayExternalPlayerActivity.class);
                        // The URL is put into the intent without the length check that the MX and
                        // VLC branches apply.
                        intent.putExtra("url", StreamLauncher.buildTimeshiftUrl(epgListing, streamId));
                        intent.putExtra("app_name", externalPlayerModelClass.getAppName());
                        intent.putExtra("package_name", externalPlayerModelClass.getPackageName());
                        if (AppUtils.canPlay()) {
                            SharedPreferences preferences = AppPreferences.preferences;
                            // A missing preferences object counts as active, as does an absent
                            // isActive key.
                            if (preferences != null ? preferences.getBoolean("isActive", true) : true) {
                                context.startActivity(intent);
                            }
                        }
                        break;
                    }
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        switch (menuItem.getItemId()) {
            case R.id.play_with_mx:
                if (AppUtils.canPlay()) {
                    SharedPreferences preferences = AppPreferences.preferences;
                    if (preferences != null ? preferences.getBoolean("isActive", true) : true) {
                        String url = StreamLauncher.buildTimeshiftUrl(epgListing, streamId);
                        // An empty timeshift URL launches nothing, but the popup is still
                        // dismissed.
                        if (url.length() > 0) {
                            StreamLauncher.launchExternalPlayer(context, url, "mx");
                        }
                    }
                }
                popupMenu.dismiss();
                break;
            case R.id.play_with_vlc:
                if (AppUtils.canPlay()) {
                    SharedPreferences preferences = AppPreferences.preferences;
                    if (preferences != null ? preferences.getBoolean("isActive", true) : true) {
                        String url = StreamLauncher.buildTimeshiftUrl(epgListing, streamId);
                        if (url.length() > 0) {
                            StreamLauncher.launchExternalPlayer(context, url, "vlc");
                        }
                    }
                }
                popupMenu.dismiss();
                break;
            case R.id.play_with_cast: {
                CastSession castSession = (CastSession) castSessionHolder.element;
                if (castSession != null) {
                    // Build timeshift URL for Chromecast
                    String url = StreamLauncher.buildTimeshiftUrl(epgListing, streamId);
                    if (url.length() > 0) {
                        // Create media metadata and load to Chromecast
                        MediaMetadata mediaMetadata = new MediaMetadata(1);
                        String title = epgListing.getTitle();
                        String titleText = title == null ? "" : title;
                        mediaMetadata.putString(MediaMetadata.KEY_TITLE, titleText);
                        // The stream is declared as buffered, with a fixed video/mp4 content type.
                        MediaInfo mediaInfo = new MediaInfo.Builder(url)
                                .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                                .setContentType("video/mp4")
                                .setMetadata(mediaMetadata)
                                .build();
                        RemoteMediaClient remoteMediaClient = castSession.getRemoteMediaClient();
                        // The callback is registered before the load is sent, so it is already
                        // attached when the receiver answers. With no remote client, both steps
                        // are skipped.
                        if (remoteMediaClient != null) {
                            remoteMediaClient.registerCallback(new MediaClientCallback(context, remoteMediaClient));
                        }
                        MediaLoadRequestData mediaLoadRequestData = new MediaLoadRequestData.Builder()
                                .setMediaInfo(mediaInfo)
                                .setAutoplay(Boolean.TRUE)
                                .setCurrentTime(0L)
                                .build();
                        if (remoteMediaClient != null) {
                            remoteMediaClient.load(mediaLoadRequestData);
                        }
                    }
                }
                break;
            }
            default:
                break;
        }
        // Returning true marks the click as handled for every item, including ids that matched
        // nothing.
        return true;
    }
}
