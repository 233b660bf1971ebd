package app.helpers

/**
 * Process-wide flags of the player screens.
 */
object AppState {
    /** Set while the app does work that must not be interrupted by auto-play of the next item. */
    @JvmField
    var isBusy = false

    /** True once the live player screen was destroyed; a new one clears it. */
    @JvmField
    var playerDestroyed = false
}
