package app.callback

/** Told which entry (by index) the user picked in a small choice dialog. */
interface IndexCallback {
    fun onSelected(index: Int)
}
