package com.player.ndplayer.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.history.HistoryRepository
import com.player.ndplayer.models.FileModel
import com.player.ndplayer.models.FolderModel
import kotlinx.coroutines.launch

/**
 * Lists the device's media for the local player: the folders holding videos or audio
 * ("type_video"/"type_audio") and the files of one folder. The reads run in the repository; the
 * results are posted to the LiveData the screens observe.
 */
class AppViewModel(val repository: HistoryRepository) : ViewModel() {

    val folderList = MutableLiveData<ArrayList<FolderModel>>()
    val files = MutableLiveData<ArrayList<FileModel>>()

    /** The file list under the name the recordings screen uses. */
    val filesLiveData: MutableLiveData<ArrayList<FileModel>>
        get() = files

    fun fetchFolders(type: String) {
        viewModelScope.launch {
            folderList.value = repository.getFolders(type)
        }
    }

    fun loadFiles(type: String, folderId: String?) {
        viewModelScope.launch {
            files.value = repository.getFiles(type, folderId)
        }
    }
}
