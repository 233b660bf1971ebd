/*
 * Handles the recording dialog's confirm button: it reads a file name and a duration in minutes
 * from two inputs, checks that neither is empty, then starts a download of the stream's live URL
 * through RecordingManager and closes the dialog.
 */
package app.helpers;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import app.tools.FileUtils;
import com.player.devplayer.models.StreamDataModel;
import com.fenbetix.R;
import hd.Intrinsics;

public final class DownloadClickListener implements View.OnClickListener {
    public final EditText fileNameInput;
    public final EditText durationInput;
    public final Context context;
    public final StreamDataModel model;
    public final Dialog dialog;

    public DownloadClickListener(EditText fileNameInput, EditText durationInput, Context context, StreamDataModel model, Dialog dialog) {
        this.fileNameInput = fileNameInput;
        this.durationInput = durationInput;
        this.context = context;
        this.model = model;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "$context");
        StreamDataModel model = this.model;
        Intrinsics.checkNotNullParameter(model, "$model");
        Dialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        EditText fileNameInput = this.fileNameInput;
        String fileName = fileNameInput.getText().toString();
        EditText durationInput = this.durationInput;
        String duration = durationInput.getText().toString();
        // The checks run in order, so only the first empty field gets focus and an error, and the
        // dialog stays open until both are filled.
        if (TextUtils.isEmpty(fileName)) {
            fileNameInput.requestFocus();
            fileNameInput.setError(context.getString(R.string.please_enter_file));
        } else if (TextUtils.isEmpty(duration)) {
            durationInput.requestFocus();
            durationInput.setError(context.getString(R.string.enter_duration_validation));
        } else {
            // The duration is entered in minutes.
            long durationMs = AppUtils.parseDuration(duration) * 60 * 1000;
            String liveUrl = StreamLauncher.buildLiveUrl(model.getStreamId());

            // The name is passed through FileUtils.withExtension with ".ts", and the duration
            // arrives in milliseconds: if parseDuration yields 90, durationMs is 90 * 60 * 1000 =
            // 5,400,000.
            RecordingManager.startDownload(context, FileUtils.withExtension(fileName, ".ts"), durationMs, liveUrl);
            // Dismissal comes after startDownload, so if that call throws the dialog stays open.
            dialog.dismiss();
        }
    }
}
