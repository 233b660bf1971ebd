package app.listeners;

/**
 * Marker combining the activity component interfaces; it declares no members.
 */
public abstract class ActivityComponentBase implements LoadStreamInfoFunction,
        wb.a_2.a_3,
        dagger.hilt.android.internal.managers.c_2.a_2,
        bc.a_2 {
}
