/*
 * Applies AppTheme to an activity, before its views are inflated.
 */
package app.helpers

import android.app.Activity
import com.fenbetix.R

object ThemeUtils {

    fun applyTheme(activity: Activity) {
        activity.setTheme(R.style.AppTheme)
    }
}
