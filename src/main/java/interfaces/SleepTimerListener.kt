package interfaces

/** Result of the sleep timer dialog: the delay in minutes. */
interface SleepTimerListener {
    fun onTimeSelected(time: Int)
}
