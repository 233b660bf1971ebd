package ui.binding

import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/**
 * Holds the views of res/layout/activity_time_format.xml. Its inflater builds it with named arguments, after
 * looking up and checking each view.
 */
class ActivityTimeFormatBinding(
    @JvmField val rootView: ConstraintLayout,
    @JvmField val includeAppBar: AddEventBinding,
    @JvmField val radio12: RadioButton,
    @JvmField val radio24: RadioButton,
    @JvmField val radioGroupTimeFormat: RadioGroup,
    @JvmField val rlAds: RelativeLayout,
    @JvmField val rlAds2: RelativeLayout
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
