package app.file.ui

import actions.ItemLongClickListener
import com.player.ndplayer.models.FileModel
import common.DeleteConfirmDialog

class FileLongClickListener(val adapter: FileDetailAdapter) : ItemLongClickListener {
    override fun onLongClick(model: FileModel, position: Int) {
        // The position is captured now. Deletion runs only when the user confirms the dialog.
        DeleteConfirmDialog.showDeleteConfirm(adapter.context, DeleteFileAction(position, adapter, model.path))
    }
}
