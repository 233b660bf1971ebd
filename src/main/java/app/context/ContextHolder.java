package app.context;

import android.content.Context;

import app.listeners.InjectableApplication;

/**
 * Holds the application context.
 */
public final class ContextHolder {

    /**
     * Keeps the InjectableApplication, exposed only as a plain Context.
     */
    public ContextHolder(InjectableApplication context) {
        this.context = context;
    }

    public final Context context;

}//end ContextHolder
