/*
 * Click listener shared by two screens and selected by the int given at construction. Type 0
 * starts a backup or restore on BackUpActivity. Backup mode launches the activity's
 * create-document flow on every API level. Restore mode uses the system content picker on API 30
 * and above and a full-screen file picker dialog below it. Any other type resets
 * RecordingActivity's view preference to false and rebuilds its search and list.
 */
package app.listeners;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.github.angads25.filepicker.model.DialogProperties;
import com.github.angads25.filepicker.view.FilePickerDialog;
import com.player.devplayer.activities.BackUpActivity;
import com.player.devplayer.activities.RecordingActivity;
import com.fenbetix.R;

import java.io.File;

import app.settings.PlayerPrefs;
import selection.FileSelectionListener;

public final class BackUpOrRecordingClickListener implements View.OnClickListener {
    public final int type;
    public final BaseBindingActivity target;

    public BackUpOrRecordingClickListener(BaseBindingActivity baseBindingActivity, int i) {
        this.type = i;
        this.target = baseBindingActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        BaseBindingActivity baseBindingActivity = this.target;
        // The held activity is cast per branch, so the type value must match the activity's class
        // or the cast throws ClassCastException.
        switch (i) {
            case 0: {
                BackUpActivity backUpActivity = (BackUpActivity) baseBindingActivity;
                int sdkInt = Build.VERSION.SDK_INT;
                if (sdkInt >= 30) {
                    // In backup mode the picker asks where to save the backup; restore mode picks
                    // the file to restore.
                    if (backUpActivity.isBackUpMode()) {
                        backUpActivity.launchCreateDocument();
                    } else {
                        try {
                            // The picker accepts any octet-stream file; if building or launching
                            // the intent throws, the exception is printed and the click has no
                            // further effect.
                            Intent intent = new Intent("android.intent.action.GET_CONTENT");
                            intent.setType("application/octet-stream");
                            if (sdkInt >= 29) {
                                IntentHelper.setDevIdentifier(intent);
                            }
                            intent.addCategory("android.intent.category.OPENABLE");
                            // Flag value 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, OR-ed in so
                            // existing flags are kept and the returned document can be read.
                            intent.setFlags(intent.getFlags() | 1);
                            backUpActivity.getOpenDocumentLauncher().launch(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else if (backUpActivity.isBackUpMode()) {
                    backUpActivity.launchCreateDocument();
                } else {
                    // The stored path is cleared before the dialog opens, so an earlier selection
                    // is not kept.
                    backUpActivity.setSelectedPath("");
                    DialogProperties properties = new DialogProperties();
                    // Only files ending in ".dev" are listed, browsing starts at /mnt, and the
                    // chosen file is reported to FileSelectionListener.
                    properties.extensions = new String[]{".dev"};
                    FilePickerDialog dialog = new FilePickerDialog(backUpActivity, properties);
                    dialog.setTitle(backUpActivity.getString(R.string.select_file));
                    properties.root = new File("/mnt");
                    properties.error_dir = new File("/mnt");
                    properties.offset = new File("/mnt");
                    dialog.setDialogSelectionListener(new FileSelectionListener(backUpActivity));
                    Window window = dialog.getWindow();
                    WindowManager.LayoutParams attributes;
                    if (window != null) {
                        attributes = window.getAttributes();
                    } else {
                        attributes = null;
                    }
                    // The animation is applied only when the dialog already has a window with
                    // attributes; otherwise the dialog shows without it.
                    if (attributes != null) {
                        attributes.windowAnimations = R.style.DialogAnimationBottomToTop;
                    }
                    Window window1 = dialog.getWindow();
                    if (window1 != null) {
                        // -1 is MATCH_PARENT for both width and height, so the dialog fills the
                        // screen.
                        window1.setLayout(-1, -1);
                    }
                    dialog.show();
                }
                return;
            }
            default: {
                RecordingActivity recordingActivity = (RecordingActivity) baseBindingActivity;
                SharedPreferences.Editor editor = PlayerPrefs.editor;
                if (editor != null) {
                    // false selects the non-detail view type; it is written before setupSearch
                    // and showList run.
                    editor.putBoolean("videodetailviewtype", false);
                }
                SharedPreferences.Editor editor1 = PlayerPrefs.editor;
                if (editor1 != null) {
                    // apply() writes asynchronously, and a null editor means the preference is
                    // neither written nor saved.
                    editor1.apply();
                }
                recordingActivity.setupSearch();
                recordingActivity.showList();
                return;
            }
        }

    }
}
