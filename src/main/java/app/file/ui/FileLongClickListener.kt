/*
 * On a long press, shows a delete confirmation that deletes the model's file and removes its row
 * at the given position from the adapter.
 */
package app.file.ui

import actions.ItemLongClickListener
import com.player.ndplayer.models.FileModel
import dialogs.DeleteConfirmDialog

class FileLongClickListener(val adapter: FileDetailAdapter) : ItemLongClickListener {
    override fun onLongClick(model: FileModel, position: Int) {
        DeleteConfirmDialog.show(adapter.context, DeleteFileAction(position, adapter, model.path))
    }
}
