package selection;

import com.github.angads25.filepicker.controller.DialogSelectionListener;
import com.player.devplayer.activities.BackUpActivity;

/**
 * Receives the file chosen in the restore file picker (below Android 11) and makes it the backup
 * activity's selected path, shown in its path field, as the document picker does on newer
 * versions. An empty selection changes nothing.
 */
public final class FileSelectionListener implements DialogSelectionListener {
    public final BackUpActivity activity;

    public FileSelectionListener(BackUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectedFilePaths(String[] files) {
        if (files == null || files.length == 0) {
            return;
        }
        activity.setSelectedPath(files[0]);
        activity.getBinding().tvPath.setText(files[0]);
    }
}
