package app.motion;

/**
 * A layout whose animated state changes are reported to its helpers (ProgressHelper).
 */
public interface ProgressHost {
    /**
     * Told when the host's state change starts and when it ends.
     */
    interface ProgressListener {
        void onStateStart();

        void onStateEnd();
    }
}
