package app.listeners;

/**
 * Marker combining two component interfaces; it adds no members.
 */
public abstract class ActivityStateBase implements yb.c_2.b_2,
        bc.a_2 {
}
