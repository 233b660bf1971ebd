/*
 * One click handler class serves two roles chosen by kind: kind 0 opens or plays the stream held
 * by a StreamViewHolder, and any other kind finishes a dialog by notifying an
 * OnSimpleActionListener and dismissing the Dialog. first and second are untyped and cast inside
 * onClick, so the caller must pass the pair that matches kind. For kind 0 the route depends on the
 * holder's type, the stream's type and the saved login_type and isActive preferences.
 */
package app.recycler;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.player.devplayer.activities.CatchUpActivity;
import com.player.devplayer.activities.ShowMovieDetailActivity;
import com.player.devplayer.activities.ShowSeriesDetailActivity;
import com.player.devplayer.models.StreamDataModel;

import hd.l;

import app.helpers.CacheManager;
import app.helpers.StreamLauncher;

import app.parental.AppPreferences;

import listener.OnSimpleActionListener;

public final class StreamClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 means stream item, and every other value means dialog
     * action.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public StreamClickListener(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                StreamDataModel itemModel = (StreamDataModel) first;
                StreamViewHolder streamViewHolder = (StreamViewHolder) second;
                l.f(streamViewHolder, "this$0");
                // itemModel is only checked for null; the stream actually opened is the one the
                // holder returns from getStreamModel.
                if (itemModel != null) {
                    StreamDataModel selectedModel = streamViewHolder.getStreamModel();
                    if (selectedModel != null) {
                        String type = streamViewHolder.getMType();
                        boolean isArchive = l.a(type, "tv_archive");
                        Context context = streamViewHolder.getContext();
                        // The archive check runs before the stream-type switch, so an archive
                        // holder opens CatchUpActivity with just the stream id, whatever the
                        // stream type.
                        if (isArchive) {
                            Intent intent = new Intent(context, CatchUpActivity.class);
                            intent.putExtra("stream_id", selectedModel.getStreamId());
                            context.startActivity(intent);
                            return;
                        }
                        String streamType = selectedModel.getStreamType();
                        if (streamType != null) {
                            // Switches on the hash code and then confirms with equals in each
                            // case, so a type whose hash matches but whose text differs does
                            // nothing.
                            int hashCode = streamType.hashCode();
                            String defaultLoginType = "xtream code api";
                            String categoryId = streamViewHolder.getMCatId();
                            String seriesLoginType;
                            String movieLoginType;
                            switch (hashCode) {
                                case -905838985:
                                    if (streamType.equals("series")) {
                                        SharedPreferences seriesPrefs = AppPreferences.preferences;
                                        // The saved login type falls back to "xtream code api"
                                        // when preferences are missing or the key holds null; the
                                        // l.a check against "xtream code m3u" picks the
                                        // direct-play route instead of the detail screen.
                                        if (l.a((seriesPrefs == null || (seriesLoginType = seriesPrefs.getString("login_type", "xtream code api")) == null) ? defaultLoginType : seriesLoginType, "xtream code m3u")) {
                                            // On that route, playback needs
                                            // CacheManager.isEnabled() and an isActive flag that
                                            // counts as true when unset; if either check fails,
                                            // the click does nothing.
                                            if (CacheManager.isEnabled()) {
                                                SharedPreferences seriesActivePrefs = AppPreferences.preferences;
                                                boolean seriesActive = true;
                                                if (seriesActivePrefs != null) {
                                                    seriesActive = seriesActivePrefs.getBoolean("isActive", true);
                                                }
                                                if (seriesActive) {
                                                    StreamLauncher.playWithCast(context, selectedModel, categoryId, type);
                                                    return;
                                                }
                                            }
                                            return;
                                        }
                                        // Other login types open the series detail screen with the
                                        // holder type and the model as extras.
                                        Intent seriesIntent = new Intent(context, ShowSeriesDetailActivity.class);
                                        seriesIntent.putExtra("type", type);
                                        seriesIntent.putExtra("model", selectedModel);
                                        context.startActivity(seriesIntent);
                                        return;
                                    }
                                    return;
                                case 3322092:
                                    if (streamType.equals("live")) {
                                        // break leaves the switch for the shared playback call
                                        // below, which live and radio both use without checking
                                        // login type or isActive.
                                        break;
                                    } else {
                                        return;
                                    }
                                case 104087344:
                                    if (streamType.equals("movie")) {
                                        SharedPreferences moviePrefs = AppPreferences.preferences;
                                        // Mirrors the series branch, with the same login-type
                                        // fallback and gating, but the detail route opens
                                        // ShowMovieDetailActivity.
                                        if (l.a((moviePrefs == null || (movieLoginType = moviePrefs.getString("login_type", "xtream code api")) == null) ? defaultLoginType : movieLoginType, "xtream code m3u")) {
                                            if (CacheManager.isEnabled()) {
                                                SharedPreferences movieActivePrefs = AppPreferences.preferences;
                                                boolean movieActive = true;
                                                if (movieActivePrefs != null) {
                                                    movieActive = movieActivePrefs.getBoolean("isActive", true);
                                                }
                                                if (movieActive) {
                                                    StreamLauncher.playWithCast(context, selectedModel, categoryId, type);
                                                    return;
                                                }
                                            }
                                            return;
                                        }
                                        Intent movieIntent = new Intent(context, ShowMovieDetailActivity.class);
                                        movieIntent.putExtra("type", type);
                                        movieIntent.putExtra("model", selectedModel);
                                        context.startActivity(movieIntent);
                                        return;
                                    }
                                    return;
                                case 108270587:
                                    if (streamType.equals("radio")) {
                                        break;
                                    }
                                    return;
                                // Unrecognised stream types end without any action, as does a null
                                // stream type.
                                default:
                                    return;
                            }
                            // live and radio streams play directly
                            StreamLauncher.playWithCast(context, selectedModel, categoryId, type);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                // Non-zero kind: a null listener is skipped, but the dialog is dismissed either
                // way, after onDone runs.
                OnSimpleActionListener onSimpleActionListener = (OnSimpleActionListener) first;
                Dialog dialog = (Dialog) second;
                l.f(dialog, "$dialog");
                if (onSimpleActionListener != null) {
                    onSimpleActionListener.onDone();
                }
                dialog.dismiss();
                return;
        }
    }
}
