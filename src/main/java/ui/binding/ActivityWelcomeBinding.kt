package ui.binding

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.viewbinding.ViewBinding

/**
 * Holds the views of res/layout/activity_welcome.xml. Its inflater builds it with named arguments, after
 * looking up and checking each view.
 */
class ActivityWelcomeBinding(
    @JvmField val rootView: View,
    @JvmField val buttonVpn: Button,
    @JvmField val ivBack: ImageView?,
    @JvmField val rlAds: RelativeLayout,
    @JvmField val tvLoadYourPlaylistUrl: Button,
    @JvmField val tvLocalMedia: Button,
    @JvmField val tvLoginWithXtreamCodeApi: Button
) : ViewBinding {
    override fun getRoot(): View = rootView
}
