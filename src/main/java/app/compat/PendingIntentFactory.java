/*
 * Single static pass-through to PendingIntent.getActivities that forwards the context, request
 * code, intent array, flags and options bundle unchanged.
 */
package app.compat;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class PendingIntentFactory {
    public static PendingIntent getActivities(Context context, int requestCode, Intent[] intents, int flags, Bundle options) {
        return PendingIntent.getActivities(context, requestCode, intents, flags, options);
    }
}
