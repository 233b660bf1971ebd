/*
 * Turns the login view model's status codes into field errors on LoginFragment's form: each known
 * code picks one input, code 6 adds its own message, and other codes are ignored.
 */
package app.multiuser.ui

import androidx.lifecycle.Observer
import ui.binding.LogBinding

class LoginErrorObserver(private val fragment: LoginFragment) : Observer<Int> {
	override fun onChanged(statusCode: Int?) {
		fragment.binding?.let { b: LogBinding ->
			// Each status code picks the field that gets flagged
			when (statusCode) {
				0 -> fragment.showFieldError(b.firstEditText, true,  null)
				1 -> fragment.showFieldError(b.secondEditText, true, null)
				6 -> fragment.showFieldError(b.secondEditText, true, "Activation code should be greater than or equal to 10 digits")
				2 -> fragment.showFieldError(b.thirdEditText, true,  null)
				else -> Unit
			}
		}
	}
}
