/*
 * Puts a status message into the loadingText view of an ImportM3uActivity's binding when run.
 */
package app.listeners;

import com.player.devplayer.activities.ImportM3uActivity;
import ui.binding.ImportStatusBinding;

public final class SetTextRunnable implements Runnable {
    public final ImportM3uActivity activity;
    public final String text;

    public SetTextRunnable(ImportM3uActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public final void run() {
        ImportM3uActivity this$0 = this.activity;
        ImportStatusBinding binding = (ImportStatusBinding) this$0.getBinding();
        binding.loadingText.setText(text);
    }
}
