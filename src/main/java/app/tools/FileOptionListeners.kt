package app.tools

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.view.View
import app.file.ui.FileLongClickListener
import com.fenbetix.R
import com.player.ndplayer.models.FileModel
import java.io.File

/** Closes the option dialog of a media file. */
class DialogDismissListener(private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.dismiss()
    }
}

/** The rename row of the option dialog (hidden in the layout): it only closes the dialog. */
class RenameClickListener(private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.dismiss()
    }
}

/**
 * The delete row: closes the option dialog and hands the file and its row position to the
 * long-click listener, which asks for confirmation before deleting.
 */
class DeleteClickListener(
    private val dialog: Dialog,
    private val listener: FileLongClickListener,
    private val file: FileModel,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.dismiss()
        listener.onLongClick(file, position)
    }
}

/** The info row: closes the option dialog and shows the file's name, path, size and date. */
class FileInfoClickListener(
    private val dialog: Dialog,
    private val context: Context,
    private val file: FileModel
) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.dismiss()
        val size = FileUtils.getSize(File(file.path))
        val message = file.name + "\n" + file.path + "\n" + FileUtils.formatSize(size) +
            " (" + size + " bytes)\n" + FileUtils.formatDate(file.path) +
            (if (file.duration.isNotEmpty()) "\n" + file.duration else "")
        AlertDialog.Builder(context)
            .setMessage(message)
            .setPositiveButton(R.string.ok, null)
            .show()
    }
}
