/*
 * On the first context-available event, marks the stream fragment activity as injected and calls
 * onRetry() on its generated component; any later event finds the flag set and does nothing.
 */
package app.listeners;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.player.devplayer.activities.StreamFragmentActivity;

public final class StreamFragmentInjector implements OnContextAvailableListener {

    public final StreamFragmentActivityBase activity;

    public StreamFragmentInjector(StreamFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        StreamFragmentActivityBase activity = this.activity;
        // Member injection runs only once
        if (!activity.injected) {
            activity.injected = true;
            // The component must implement Retryable, or this cast throws ClassCastException while
            // the activity starts.
            Retryable component = (Retryable) activity.generatedComponent();
            StreamFragmentActivity streamFragmentActivity = (StreamFragmentActivity) activity;
            component.onRetry();
        }
    }
}
