/*
 * Long-press handler for a folder row in FolderAdapter. It opens an info dialog showing the
 * folder's name, path, media count, total size and date, derived from the FolderModel and
 * FileUtils, with an OK button wired to a DismissClickListener. Any exception while building the
 * dialog is printed and swallowed, and the press is always consumed.
 */
package app.file.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import app.helpers.DismissClickListener;

import app.tools.FileUtils;

import com.player.ndplayer.models.FolderModel;
import com.fenbetix.R;

import hd.l;

import java.io.File;

public final class FolderInfoLongClickListener implements View.OnLongClickListener {
    public final FolderAdapter owner;
    public final FolderModel folder;

    public FolderInfoLongClickListener(FolderAdapter owner, FolderModel folder) {
        this.owner = owner;
        this.folder = folder;
    }

    @Override
    public final boolean onLongClick(View view) {
        l.f(owner, "this$0");
        FolderAdapter owner = this.owner;
        FolderModel folder = this.folder;
        l.f(folder, "$model");
        Context context = owner.context;
        // A null adapter context skips the dialog entirely.
        if (context != null) {
            try {
                Dialog dialog = new Dialog(context);
                Window window = dialog.getWindow();
                WindowManager.LayoutParams attributes;
                if (window != null) {
                    attributes = window.getAttributes();
                } else {
                    attributes = null;
                }
                if (attributes != null) {
                    attributes.windowAnimations = R.style.DialogAnimationBottomToTop;
                }
                // The no-title feature must be requested before setContentView.
                dialog.requestWindowFeature(1);
                dialog.setContentView(R.layout.folder_info_alert);
                // Touches outside the dialog do not dismiss it.
                dialog.setCanceledOnTouchOutside(false);
                if (dialog.getWindow() != null) {
                    TextView folderNameView = (TextView) dialog.findViewById(R.id.tv_folder_name);
                    TextView pathView = (TextView) dialog.findViewById(R.id.tv_path);
                    TextView sizeView = (TextView) dialog.findViewById(R.id.tv_size);
                    TextView countView = (TextView) dialog.findViewById(R.id.tv_count);
                    TextView timeView = (TextView) dialog.findViewById(R.id.tv_folder_time);
                    View okButton = (Button) dialog.findViewById(R.id.btnOk);
                    pathView.setText(folder.getFolderPath());
                    folderNameView.setText(folder.getFolderName());
                    // Example: a total of 12 shows as "12 Media files".
                    countView.setText(folder.getTotalItem() + " Media files");
                    // Size is measured synchronously from the file system when the dialog opens.
                    // Example: 2048 bytes shows as the formatted size followed by " (2048 bytes)".
                    long size = FileUtils.getSize(new File(folder.getFolderPath()));
                    sizeView.setText(FileUtils.formatSize(size) + " (" + size + " bytes)");
                    timeView.setText(FileUtils.formatDate(folder.getFolderPath()));
                    okButton.setOnClickListener(new DismissClickListener(dialog, 1));
                    Window window1 = dialog.getWindow();
                    if (window1 != null) {
                        window1.setBackgroundDrawable(new ColorDrawable(0));
                    }
                    dialog.show();
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
        return true;
    }
}
