/*
 * Runs DropAllTables against the import view model's repository on that repository's io
 * dispatcher, suspending the caller until it returns.
 */
package app.coroutines2

import app.repository.DropAllTables
import com.player.devplayer.viewmodels.ImportViewModel
import kotlinx.coroutines.withContext

internal class DropAllTablesCoroutine(
    private val viewModel: ImportViewModel,
) {
    suspend fun run() {
        val repository = viewModel.repository
        withContext(repository.dispatchers.io) { DropAllTables(repository)() }
    }
}
