package app.playback;

/**
 * The player screen as its control views see it: the player activities implement it and hand
 * themselves to ControlButtons and IJKPlayerHelper, whose buttons call back through it. Each
 * method does nothing unless the screen overrides it.
 */
public interface PlaybackController {
    /** The controller overlay became visible (View.VISIBLE) or hidden. */
    default void onVisibilityChanged(int visibility) {}

    /** Playback of the current item reached its end. */
    default void onPlaybackEnded() {}

    /** Shows or hides the controller overlay. */
    default void toggleOverlay() {}

    /** Shows the controller overlay. */
    default void show() {}

    /** Sets whether the controller overlay is shown. */
    default void setVisible(boolean visible) {}

    /** Sets whether the controller overlay is shown. */
    default void setControlsVisible(boolean visible) {}

    /** Closes the overlays and dialogs the screen shows over the player. */
    default void dismiss() {}

    /** Shows the navigation (channel list / EPG) panel. */
    default void showNavigation() {}

    /** Starts (true) or pauses (false) playback. */
    default void setPlaying(boolean playing) {}

    /** Starts (true) or pauses (false) playback when ready. */
    default void setPlayWhenReady(boolean playWhenReady) {}

    /** Resumes playback. */
    default void resume() {}

    /** Plays when paused and pauses when playing. */
    default void togglePlayback() {}

    /** Starts the current item again from its start. */
    default void reset() {}

    /** Prepares the player again for the current item. */
    default void preparePlayer() {}
}
