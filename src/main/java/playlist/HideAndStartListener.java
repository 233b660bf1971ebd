/*
 * Hides the dialog it was built with and opens the create-playlist dialog through
 * PlaylistDialogHelper, passing the stored context, stream model and callback on unchanged. Using
 * hide rather than dismiss keeps the Dialog instance alive, so it can be shown again later.
 */
package playlist;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.player.devplayer.models.StreamDataModel;

import listener.OnDialogActionListener;

public final class HideAndStartListener implements android.view.View.OnClickListener {
    public final Dialog dialog;
    public final PlaylistDialogHelper owner;
    public final Context context;
    public final StreamDataModel model;
    public final OnDialogActionListener callback;

    public HideAndStartListener(Dialog dialog, PlaylistDialogHelper playlistDialogHelper, Context context, StreamDataModel streamDataModel, OnDialogActionListener onDialogActionListener) {
        this.dialog = dialog;
        this.owner = playlistDialogHelper;
        this.context = context;
        this.model = streamDataModel;
        this.callback = onDialogActionListener;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        PlaylistDialogHelper playlistDialogHelper = this.owner;
        Context context = this.context;
        StreamDataModel streamDataModel = this.model;
        // The first dialog is out of view before the create dialog is requested.
        dialog.hide();
        playlistDialogHelper.showCreatePlaylistDialog(context, streamDataModel, this.callback);
    }
}
