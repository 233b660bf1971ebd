package app.file.ui

import callbacks.ConfirmAction
import java.io.File

/**
 * Confirm action that deletes the file at [path].
 * Removes the item at [position] from the adapter and refreshes it.
 */
class DeleteFileAction(val position: Int, val adapter: FileDetailAdapter, val path: String) : ConfirmAction {
    override fun onConfirm() {
        val file = File(path)
        if(file.exists()) {
            file.delete()
        }
        // The row at the captured position is removed whether or not the file existed or was
        // deleted.
        if(adapter.files.isNotEmpty()) {
            adapter.allFiles.remove(adapter.files[position])
            adapter.files.removeAt(position)

            adapter.notifyDataSetChanged()
        }
    }
}
