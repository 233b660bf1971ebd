package app.tracking

import a2.k_2

object TrackingTags {
    @JvmField
    val TAG: String = k_2.f("ConstraintTrkngWrkr")
}
