/*
 * Sets a fixed identifier on an intent, and the identifier counts in filterEquals comparisons.
 */
package app.listeners;

import android.content.Intent;

public final class IntentHelper {
    public static void setDevIdentifier(Intent intent) {
        intent.setIdentifier(".dev");
    }
}
