package interfaces

/** Result of the speed dialog: the mute check box state and the chosen speed. */
interface SpeedChangeListener {
    fun onSpeedChanged(checked: Boolean, speede: Float)
}
