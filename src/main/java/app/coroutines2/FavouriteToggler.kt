/*
 * Toggles a stream's favourite state: it launches the removal or the addition in viewModelScope
 * and sets isSuccess to the new state.
 */
package app.coroutines2

import androidx.lifecycle.viewModelScope
import com.player.devplayer.models.StreamDataModel
import com.player.devplayer.viewmodels.MovieSeriesViewModel
import kotlinx.coroutines.launch

fun MovieSeriesViewModel.toggleFavourite(
    isFavData: Boolean,
    currentStream: StreamDataModel,
) {
    when (isFavData) {
        true -> {
            viewModelScope.launch { removeFromStream(currentStream, "favourite") }
            // isSuccess is set right away, before the launched coroutine has run.
            isSuccess.value= false
        }

        false -> {
            viewModelScope.launch { addToFavourite(currentStream, this@toggleFavourite) }
            isSuccess.value= true
        }
    }
}
