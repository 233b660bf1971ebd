/*
 * Passes the list, type and flag straight to addAllStreamData without switching dispatcher.
 */
package app.coroutines2

import com.player.devplayer.models.StreamDataModel
import com.player.devplayer.viewmodels.ImportViewModel

suspend fun saveStreamData(viewModel: ImportViewModel, list: ArrayList<StreamDataModel>, type: String, b: Boolean) {
        viewModel.repository.addAllStreamData(list, type, b)
}
