/*
 * Long-press handler for a file row in FileDetailAdapter. It copies the precomputed length string
 * into the file model, then builds an options dialog animated with DialogAnimationBottomToTop. The
 * cancel, rename, delete, info and share rows each get a listener bound to the dialog and, where
 * needed, the context and file. Deletion goes back through a FileLongClickListener on the adapter,
 * together with the row's adapter position.
 */
package app.file.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.helpers.FocusScaleListener;
import app.helpers.ShareOrOpenClickListener;

import app.tools.DeleteClickListener;
import app.tools.DialogDismissListener;
import app.tools.FileInfoClickListener;
import app.tools.RenameClickListener;

import com.player.ndplayer.models.FileModel;
import com.fenbetix.R;

import hd.l;
import kotlin.jvm.internal.Ref;

public final class FileOptionsLongClickListener implements View.OnLongClickListener {
    public final FileModel file;
    /**
     * Shared reference whose element holds the length text; it is read as a String when the press
     * happens, not when the listener is built.
     */
    public final Ref.ObjectRef lengthInfo;
    public final FileDetailAdapter owner;
    public final FileDetailAdapter.FileViewHolder viewHolder;

    public FileOptionsLongClickListener(FileModel file, Ref.ObjectRef lengthInfo, FileDetailAdapter owner, FileDetailAdapter.FileViewHolder viewHolder) {
        this.file = file;
        this.lengthInfo = lengthInfo;
        this.owner = owner;
        this.viewHolder = viewHolder;
    }

    @Override
    public final boolean onLongClick(View view) {
        FileModel file = this.file;
        l.f(file, "$model");
        l.f(lengthInfo, "$length");
        Ref.ObjectRef lengthInfo = this.lengthInfo;
        FileDetailAdapter owner = this.owner;
        l.f(owner, "this$0");
        RecyclerView.ViewHolder viewHolder = this.viewHolder;
        l.f(viewHolder, "this$1");
        // Written onto the model before any dialog listener is created, so all of them receive the
        // updated model.
        file.setLength((String) lengthInfo.element);
        // Captured once at press time, so DeleteClickListener receives this position even if the
        // list changes while the dialog is open; RecyclerView gives NO_POSITION (-1) for an
        // unbound holder.
        int position = viewHolder.getAbsoluteAdapterPosition();
        FileLongClickListener fileLongClickListener = new FileLongClickListener(owner);
        Context context = owner.getContext();
        // Without a context the dialog is skipped, but the press is still consumed.
        if (context != null) {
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
            // 1 is Window.FEATURE_NO_TITLE, which must be requested before setContentView or the
            // platform throws.
            dialog.requestWindowFeature(1);
            dialog.setContentView(R.layout.folder_option_alert);
            dialog.setCanceledOnTouchOutside(false);
            if (dialog.getWindow() != null) {
                View cancelIcon = (ImageView) dialog.findViewById(R.id.iv_cancel);
                View renameLayout = (LinearLayout) dialog.findViewById(R.id.ll_rename);
                // The rename row is hidden (8 is View.GONE), yet it still receives a click
                // listener below.
                renameLayout.setVisibility(8);
                View deleteLayout = (LinearLayout) dialog.findViewById(R.id.ll_delete);
                View infoLayout = (LinearLayout) dialog.findViewById(R.id.layoutInfo);
                View shareLayout = (LinearLayout) dialog.findViewById(R.id.ll_share);
                cancelIcon.setOnClickListener(new DialogDismissListener(dialog));
                renameLayout.setOnClickListener(new RenameClickListener(dialog));
                // Delete gets the adapter-backed FileLongClickListener, the file and the captured
                // position.
                deleteLayout.setOnClickListener(new DeleteClickListener(dialog, fileLongClickListener, file, position));
                infoLayout.setOnClickListener(new FileInfoClickListener(dialog, context, file));
                shareLayout.setOnClickListener(new ShareOrOpenClickListener(dialog, context, file));
                cancelIcon.setOnFocusChangeListener(new FocusScaleListener(cancelIcon, 1.2F, null));
                Window window1 = dialog.getWindow();
                if (window1 != null) {
                    // Color 0 is fully transparent, so the window adds no background of its own.
                    window1.setBackgroundDrawable(new ColorDrawable(0));
                }
                dialog.show();
            }
        }
        // Always true, so the long press never also triggers a normal click.
        return true;
    }
}
