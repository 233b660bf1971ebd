package base

import android.app.Activity
import android.view.View
import androidx.activity.ComponentActivity
import com.player.devplayer.activities.AccountInfoActivity

/**
 * App-bar back arrow: goes back through the activity's back dispatcher when it has one (so
 * registered callbacks see it), else finishes. kind is the caller's row tag; only 0 is used.
 */
class ToolbarBackClickListener(private val kind: Int, private val activity: Activity) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (activity is ComponentActivity) activity.onBackPressedDispatcher.onBackPressed() else activity.finish()
    }
}

/** "Back" button of a screen's button row: closes the screen. */
class BackButtonClickListener(private val kind: Int, private val activity: Activity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}

/** "Refresh" button of the account screen. */
class RefreshClickListener(private val activity: AccountInfoActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.onRefreshRequested()
    }
}
