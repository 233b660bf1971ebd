package app.tasks

import android.os.Environment
import app.helpers.StorageUtils
import app.tools.FileUtils
import com.player.ndplayer.models.FileModel
import com.player.ndplayer.viewmodels.AppViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Lists the recordings screen's files into viewModel.filesLiveData: type "Downloads" reads the
 * public Downloads/Xpplayer folder (where RecordingManager writes), any other type the app's
 * Recording folder. Newest files come first; a missing or unreadable folder gives an empty list.
 */
class LoadFilesTask(
    private val viewModel: AppViewModel,
    private val type: String,
) {
    suspend fun run() {
        val files = withContext(Dispatchers.IO) {
            val folder = if (type == "Downloads") {
                File(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).path +
                        File.separator + "Xpplayer"
                )
            } else {
                File(StorageUtils.getRecordingFolder())
            }
            val result = ArrayList<FileModel>()
            folder.listFiles()
                ?.filter { it.isFile }
                ?.sortedByDescending { it.lastModified() }
                ?.forEach { file ->
                    result.add(
                        FileModel(
                            name = file.name,
                            size = FileUtils.formatSize(file.length()),
                            path = file.absolutePath,
                            file = file,
                            id = file.absolutePath,
                            type = "type_video",
                            folderName = folder.name,
                            folderId = folder.absolutePath
                        )
                    )
                }
            result
        }
        viewModel.filesLiveData.value = files
    }
}
