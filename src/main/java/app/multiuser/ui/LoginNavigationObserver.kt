/*
 * Reacts to the login result by replacing the whole task with the next screen: MultiUserActivity
 * on true, ImportActivity on false. The clear-task flags keep Back from returning to the login
 * screen.
 */
package app.multiuser.ui

import android.content.Intent
import androidx.lifecycle.Observer
import com.player.devplayer.activities.ImportActivity
import com.player.devplayer.activities.MultiUserActivity

class LoginNavigationObserver(private val fragment: LoginFragment) : Observer<Boolean> {
	override fun onChanged(booleanValue: Boolean) {
		val nextClass: Class<*> = if (booleanValue) {
			MultiUserActivity::class.java
		} else {
			ImportActivity::class.java
		}
		Intent(fragment.activity, nextClass).apply {
			flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
		}.also { intent: Intent ->
			fragment.activity?.startActivity(intent)
		}
		fragment.activity?.finish()
	}
}
