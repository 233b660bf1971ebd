/*
 * Abstract contract for consuming item iterators and binding views, where each step is given a
 * continuation to resume.
 */
package app.sequence

import android.view.View
import kotlin.coroutines.Continuation

abstract class ViewHandler<T> {
    abstract fun collectItems(items: Iterator<T>, callback: Continuation<Unit>): Any?
    abstract fun bind(view: View, callback: Continuation<*>)
}
