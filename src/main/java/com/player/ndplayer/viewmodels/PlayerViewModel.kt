package com.player.ndplayer.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.history.HistoryRepository

/**
 * View model of the local file player. It keeps the play history repository (saved positions of
 * local files) and reports when the player should close.
 */
class PlayerViewModel(val repository: HistoryRepository) : ViewModel() {

    /** Posted once with true when playback has ended and the player should close. */
    val exitPlayer = MutableLiveData<Event<Boolean>>()

    /** The play history, under the name the player screen uses for it. */
    val freeSpaceModel: HistoryRepository
        get() = repository
}

/**
 * A LiveData value that is handled once: a second observer (for example after a rotation) gets null
 * from [getContentIfNotHandled].
 */
class Event<out T>(private val content: T) {

    private var hasBeenHandled = false

    fun getContentIfNotHandled(): T? {
        return if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
    }
}
