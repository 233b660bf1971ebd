/*
 * Holds a log tag that is built once by the WorkManager Logger's prefix helper.
 */
package app.tracking

import androidx.work.Logger

object TrackingTags {
    @JvmField
    val TAG: String = Logger.tagWithPrefix("ConstraintTrkngWrkr")
}
