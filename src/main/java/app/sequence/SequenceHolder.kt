/*
 * An open subclass of y0_2 that declares no members of its own.
 */
package app.sequence

import com.google.android.gms.internal.cast.y0_2

open class SequenceHolder : y0_2()
