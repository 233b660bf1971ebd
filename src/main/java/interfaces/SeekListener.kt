package interfaces

/** Result of the seek dialog: the position to seek to, in milliseconds. */
interface SeekListener {
    fun onSeek(position: Long)
}
