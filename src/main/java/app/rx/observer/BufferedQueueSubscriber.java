/*
 * Holds at most one value for a downstream Observer and exposes it through a queue-style
 * interface, using the inherited integer as its state.
 */
package app.rx.observer;

import io.reactivex.Observer;

// States: 16 = a value is ready, 32 = the value was taken or cleared,
// 4 = disposed, 8 = fusion requested and still empty
public final class BufferedQueueSubscriber<T> extends QueueSubscriber<T> {
    public final Observer<? super T> downstream;
    public T item;

    public BufferedQueueSubscriber(Observer<? super T> downstream) {
        this.downstream = downstream;
    }

    @Override
    public final boolean isEmpty() {
        // Only state 16 counts as holding a value, so states 8, 32 and 4 all report empty.
        return get() != 16;
    }

    @Override
    public final T poll() {
        if (get() != 16) {
            return null;
        }

        T v = item;
        item = null;
        // A value is handed out once: the slot is nulled and the state moves to 32, so a second
        // poll returns null.
        lazySet(32);
        return v;
    }

    @Override
    public final void dispose() {
        set(4);
        item = null;
    }

    @Override
    public final int requestFusion() {
        // Fusion is always granted with mode 2, and the state moves to 8.
        lazySet(8);
        return 2;
    }

    @Override
    public final void clear() {
        lazySet(32);
        item = null;
    }
}
