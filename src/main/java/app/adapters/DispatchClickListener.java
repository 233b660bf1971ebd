/*
 * One click listener class serves two unrelated buttons, chosen by kind. Kind 0 treats target as a
 * PlaylistCategoryAdapter and data as the CategoryModel to report. Any other kind treats target as
 * a shared mutable minute counter and data as the TextView that shows it.
 */
package app.adapters;

import android.view.View;
import android.widget.TextView;

import com.player.devplayer.models.CategoryModel;

import kotlin.jvm.internal.Ref;

public final class DispatchClickListener implements View.OnClickListener {
    /**
     * kind picks the branch in onClick and fixes the runtime types of target and data; a mismatch
     * fails with ClassCastException.
     */
    public final int kind;
    public final Object target;
    public final Object data;

    public DispatchClickListener(int kind, Object target, Object data) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                PlaylistCategoryAdapter adapter = (PlaylistCategoryAdapter) target;
                CategoryModel model = (CategoryModel) data;
                PlaylistCategoryAdapter.OnPlaylistCategoryListener listener = adapter.getListener();
                if (listener != null) {
                    listener.onCategoryClick(model);
                }
                break;
            }
            default: {
                // Lower the sleep timer by 15 minutes, not below 15
                Ref.IntRef sleepTime = (Ref.IntRef) target;
                TextView sleepTimeText = (TextView) data;
                int minutes = sleepTime.element;
                // Example: 45 becomes 30, while 15 stays 15, since only values above 15 are
                // lowered.
                if (minutes > 15) {
                    sleepTime.element = minutes - 15;
                }
                // The label is refreshed even when the value did not change.
                String text = sleepTime.element + " Min";
                if (sleepTimeText != null) {
                    sleepTimeText.setText(text);
                }
                break;
            }
        }
    }
}
