/*
 * Runs UpdateParentalPasswordCoroutine with the given password against the StreamCatViewModel's
 * repository on the io dispatcher, suspending until its execute call returns.
 */
package app.coroutines2

import app.repository.UpdateParentalPasswordCoroutine
import com.player.devplayer.viewmodels.StreamCatViewModel
import kotlinx.coroutines.withContext

internal class ParentalPasswordUpdateCoroutine(
    private val viewModel: StreamCatViewModel,
    private val password: String,
) {
    suspend fun run() {
        val repository = viewModel.repository
        withContext(repository.dispatchers.io) { UpdateParentalPasswordCoroutine(repository, password).execute() }
    }
}
