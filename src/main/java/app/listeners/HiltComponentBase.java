package app.listeners;

/**
 * Marker type combining the component interfaces; it declares no members of its own.
 */
public abstract class HiltComponentBase implements vb.a_2,
        dagger.hilt.android.internal.managers.a_2.a_3,
        dagger.hilt.android.internal.managers.c_2.c_3,
        bc.a_2 {}
