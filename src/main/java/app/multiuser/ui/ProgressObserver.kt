/*
 * Shows the shared LoadingDialog on the host activity while loading is true and dismisses it when
 * loading turns false.
 */
package app.multiuser.ui

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import app.helpers.LoadingDialog

class ProgressObserver(private val fragment: LoginFragment) : Observer<Boolean> {
	override fun onChanged(isProgressbarShow: Boolean) {
		if (isProgressbarShow) {
			fragment.activity?.let { act: FragmentActivity ->
				LoadingDialog.show(act)
			}
		} else {
			LoadingDialog.dismiss()
		}
	}
}
