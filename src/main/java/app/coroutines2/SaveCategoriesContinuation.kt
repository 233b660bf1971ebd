/*
 * Writes a category list under the given type through the repository on the IO dispatcher, passing
 * the flag b unchanged.
 */
package app.coroutines2

import app.repository.addCategories
import com.player.devplayer.models.CategoryModel
import com.player.devplayer.viewmodels.ImportViewModel
import kotlinx.coroutines.withContext

suspend fun saveCategories(viewModel: ImportViewModel, list: ArrayList<CategoryModel>, type: String, b: Boolean) {

        withContext(viewModel.repository.dispatchers.io) { viewModel.repository.addCategories(type, list, b) }
}
