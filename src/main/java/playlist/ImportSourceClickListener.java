/*
 * Starts a fresh import of playlist data for one stream type. A click first notifies the optional
 * callback. When the network is available, it clears that type's API status flags in
 * AppPreferences and drops its in-memory cache. It then opens ImportM3uActivity or ImportActivity,
 * depending on AppUtils.isM3uPlaylist. Without network, only a toast is shown, and the dialog is
 * dismissed in both cases.
 */
package playlist;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.player.devplayer.activities.ImportActivity;
import com.player.devplayer.activities.ImportM3uActivity;

import app.helpers.AppUtils;
import app.parental.AppPreferences;
import app.state.EpisodeCache;
import app.state.InstanceHolder;
import app.state.LiveCategoryCache;
import app.state.VodCategoryCache;
import listener.OnSimpleActionListener;

/**
 * Click listener that resets the cached data and API status flags of the
 * given stream type, opens the matching import activity and dismisses the dialog.
 */
public final class ImportSourceClickListener implements android.view.View.OnClickListener {
    public final OnSimpleActionListener callback;
    public final Context context;
    /**
     * Handled values are "live", "movie" and "series". Any other value resets every cache through
     * AppUtils.resetCache.
     */
    public final String type;
    public final PlaylistDialogHelper owner;
    public final Dialog dialog;

    public ImportSourceClickListener(OnSimpleActionListener callback, Context context, String type, PlaylistDialogHelper owner, Dialog dialog) {
        this.callback = callback;
        this.context = context;
        this.type = type;
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Context context = this.context;
        String type = this.type;
        PlaylistDialogHelper playlistDialogHelper = this.owner;
        Dialog dialog = this.dialog;
        OnSimpleActionListener onSimpleActionListener = this.callback;
        // The callback runs before the network check, so it fires even when no import is started.
        if (onSimpleActionListener != null) {
            onSimpleActionListener.onAction();
        }
        if (AppUtils.isNetworkAvailable(true)) {
            // Reset cache and status flags based on the selected type
            try {
                // This is the usual string-switch form: dispatch on hashCode, then confirm with
                // equals. A value that shares a hash with a case label but is not equal to it
                // takes the else branch and resets all caches.
                switch (type.hashCode()) {
                    case 3322092:
                        if (type.equals("live")) {
                            // AppPreferences.editor is re-read and null-checked before each write,
                            // and each flag is applied on its own. A null editor silently skips
                            // that flag.
                            SharedPreferences.Editor editor = AppPreferences.editor;
                            if (editor != null) {
                                editor.putBoolean("liveCategoryApiStatus", false);
                                editor.apply();
                            }
                            editor = AppPreferences.editor;
                            if (editor != null) {
                                editor.putBoolean("liveDataApiStatus", false);
                                editor.apply();
                            }
                            // The live category cache is nulled together with the flags, so no old
                            // list stays in memory.
                            LiveCategoryCache.liveCategories = null;
                        } else {
                            AppUtils.resetCache();
                        }
                        break;
                    case 104087344:
                        if (type.equals("movie")) {
                            SharedPreferences.Editor editor = AppPreferences.editor;
                            if (editor != null) {
                                editor.putBoolean("movieCategoryApiStatus", false);
                                editor.apply();
                            }
                            editor = AppPreferences.editor;
                            if (editor != null) {
                                editor.putBoolean("movieDataApiStatus", false);
                                editor.apply();
                            }
                            editor = AppPreferences.editor;
                            if (editor != null) {
                                // The movie and series resets both also clear the shared
                                // backdropApiStatus flag.
                                editor.putBoolean("backdropApiStatus", false);
                                editor.apply();
                            }
                            VodCategoryCache.vodCategories = null;
                            // InstanceHolder.instance is set to INSTANCE only when it is still
                            // null; an existing value is kept.
                            if (InstanceHolder.instance == null) {
                                InstanceHolder.instance = InstanceHolder.INSTANCE;
                            }
                        } else {
                            AppUtils.resetCache();
                        }
                        break;
                    case -905838985:
                        if (type.equals("series")) {
                            SharedPreferences.Editor editor = AppPreferences.editor;
                            if (editor != null) {
                                editor.putBoolean("seriesCategoryApiStatus", false);
                                editor.apply();
                            }
                            editor = AppPreferences.editor;
                            if (editor != null) {
                                editor.putBoolean("seriesDataApiStatus", false);
                                editor.apply();
                            }
                            // Only the series branch clears EpisodeCache.episodes; the movie
                            // branch clears VodCategoryCache instead.
                            EpisodeCache.episodes = null;
                            editor = AppPreferences.editor;
                            if (editor != null) {
                                editor.putBoolean("backdropApiStatus", false);
                                editor.apply();
                            }
                            if (InstanceHolder.instance == null) {
                                InstanceHolder.instance = InstanceHolder.INSTANCE;
                            }
                        } else {
                            AppUtils.resetCache();
                        }
                        break;
                    default:
                        AppUtils.resetCache();
                        break;
                }
                // The activity is chosen from AppUtils.isM3uPlaylist at click time. A null context
                // skips the launch, while the flag resets above stay in effect.
                Intent intent = new Intent(context, AppUtils.isM3uPlaylist() ? ImportM3uActivity.class : ImportActivity.class);
                if (context != null) {
                    context.startActivity(intent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            playlistDialogHelper.getToastMaker().showMessage("Network error occurred! Please check your internet connection");
        }
        dialog.dismiss();
    }
}
