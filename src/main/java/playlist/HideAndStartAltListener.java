/*
 * Hides the current dialog, then asks PlaylistDialogHelper to show the create-playlist dialog for
 * the same context, stream model and callback. Because the dialog is hidden rather than dismissed,
 * the Dialog object stays alive and can be shown again by whoever holds it.
 */
package playlist;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.player.devplayer.models.StreamDataModel;

import listener.OnDialogActionListener;

/**
 * Click listener that hides the current dialog and opens the create
 * playlist dialog.
 */
public final class HideAndStartAltListener implements android.view.View.OnClickListener {
    public final Dialog dialog;
    public final PlaylistDialogHelper owner;
    public final Context context;
    public final StreamDataModel model;
    public final OnDialogActionListener callback;

    public HideAndStartAltListener(Dialog dialog, PlaylistDialogHelper playlistDialogHelper, Context context, StreamDataModel streamDataModel, OnDialogActionListener onDialogActionListener) {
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
        // Hiding first leaves only the create-playlist dialog in view.
        dialog.hide();
        playlistDialogHelper.showCreatePlaylistDialog(context, streamDataModel, this.callback);
    }
}
