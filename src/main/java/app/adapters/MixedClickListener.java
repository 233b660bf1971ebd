/*
 * One click listener class serves two buttons, chosen by kind. Kind 0 reports a ChannelItem's name
 * to a ProfileAdapter's event listener. Any other kind raises a shared minute counter and shows it
 * in a TextView.
 */
package app.adapters;

import android.view.View;
import android.widget.TextView;

import app.epg.ChannelItem;
import kotlin.jvm.internal.Ref;

public final class MixedClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    /**
     * target and data must match the types that the chosen kind casts them to, or the click fails
     * with ClassCastException.
     */
    public final Object data;

    public MixedClickListener(int kind, Object target, Object data) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                ProfileAdapter adapter = (ProfileAdapter) target;
                ChannelItem item = (ChannelItem) data;
                String name = item.getName();
                adapter.eventListener.onResult(name);
                break;
            }
            default: {
                // Raise the sleep timer by 15 minutes while it is below 120
                Ref.IntRef sleepTime = (Ref.IntRef) target;
                TextView sleepTimeText = (TextView) data;
                int minutes = sleepTime.element;
                // Example: 105 becomes 120 and 120 then stays; 110 would become 125, since the
                // limit is checked before adding.
                if (minutes < 120) {
                    minutes += 15;
                    sleepTime.element = minutes;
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
