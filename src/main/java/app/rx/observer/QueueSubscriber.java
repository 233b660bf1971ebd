package app.rx.observer;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * A one-value queue handed to a downstream observer: the int it extends is its state, and the
 * subclass says what each state means.
 */
public abstract class QueueSubscriber<T> extends AtomicInteger {
    public abstract boolean isEmpty();

    /** The held value, or null when there is none; taking it empties the queue. */
    public abstract T poll();

    public abstract void dispose();

    /** Switches to fused mode and returns the fusion mode granted. */
    public abstract int requestFusion();

    public abstract void clear();
}
