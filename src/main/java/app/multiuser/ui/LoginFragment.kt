/*
 * Hosts a login form that switches between username-and-password entry and single activation-code
 * entry, driven by viewModel.ready. onViewCreated binds the layout, wires the buttons and attaches
 * observers for the status code, loading flag and login result. A button press runs submitLogin,
 * which either publishes a failing status code or sets loading and starts a request, and the
 * observers then flag fields, show progress or leave the screen.
 */
package app.multiuser.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.viewModels
import ui.binding.LogBinding
import com.player.devplayer.models.MultiUserDBModel
import com.player.devplayer.viewmodels.LogViewModel
import com.fenbetix.R
import app.helpers.DialogUtils
import app.helpers.ButtonFocusListener
import app.helpers.IntentUtils
import app.listeners.DialogOrToggleClickListener
import app.listeners.CategorySearchClickListener
import app.extensions.ViewUtils
import java.util.Random

class LoginFragment : HiltFragmentBase(), View.OnClickListener {
	companion object {
		const val DEFAULT_MODE = 0
	}

	var pendingLogin: Boolean = false
	val viewModel: LogViewModel by viewModels()
	var binding: LogBinding? = null

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		binding = LogBinding.inflate(inflater, container, false)
		return binding?.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		binding?.lifecycleOwner = viewLifecycleOwner
		binding?.setViewModel(viewModel)
		// The observers are bound to viewLifecycleOwner, so they detach when the view is destroyed
		// even while the fragment itself lives on.
		viewModel.statusCode.observe(viewLifecycleOwner, LoginErrorObserver(this))
		viewModel.loading.observe(viewLifecycleOwner, ProgressObserver(this))
		viewModel.loginSuccess.observe(viewLifecycleOwner, LoginNavigationObserver(this))
		binding?.let { b: LogBinding ->
			b.includeButtons?.negativeButton?.let { button: Button ->
				ViewUtils.hide(button, true)
			}
			b.includeButtons.positiveButton.text = getString(R.string.login)
			b.includeButtons.negativeButton.setOnClickListener(this)
			b.includeButtons.positiveButton.setOnClickListener(this)
			val editTexts = ArrayList<EditText>()
			ViewUtils.hide(b.firstEditText, true)
			b.firstEditText.isFocusable = false
			// With the first field hidden and unfocusable, input starts at the second field.
			b.secondEditText.requestFocus()
			b.secondEditText.isFocusableInTouchMode = true
			b.actionButton.let { btn: Button ->
				ViewUtils.show(btn, true)
				updateLoginFields()
				btn.setOnClickListener(CategorySearchClickListener(1, b, this))
			}
		}
		binding?.imageView?.setOnClickListener(DialogOrToggleClickListener(2, this))
		// Help is handled in onClick (support e-mail); the binding has no field for it.
		view.findViewById<View>(R.id.tvHelp)?.setOnClickListener(this)
		binding?.let { b: LogBinding ->
			b.apply getButton@ {
				actionButton.onFocusChangeListener = ButtonFocusListener(actionButton, requireContext(), true)
				includeButtons.positiveButton.onFocusChangeListener = ButtonFocusListener(
					includeButtons.positiveButton, requireContext(), true
				)
			}
		}
		(Random().nextInt(8378600) + 10000).toString()
	}

	/**
	 * Reconfigures the form for the mode in viewModel.ready: when ready it shows the
	 * activation-code hint and offers username login, and otherwise it shows the username hint and
	 * offers activation-code login. It clears p1, p2 and both fields, so values typed in one mode
	 * never carry into the other.
	 */
	fun updateLoginFields() {
		binding?.apply {
			val type: String = getString(if (viewModel?.ready == true) R.string.activation_code else R.string.username)
			secondEditText.hint = type
			val url: String = getString(if (viewModel?.ready == true) R.string.login_with_username_and_password else R.string.login_with_activation_code)
			actionButton.text = url
			ViewUtils.hide(thirdEditText, viewModel?.ready ?: true)
			ViewUtils.hide(rootLayout, viewModel?.ready ?: true)
			// In activation-code mode the second field is the only input, so the keyboard offers
			// Done; otherwise Next moves on to the third field.
			secondEditText.imeOptions =
				if (viewModel?.ready == true) EditorInfo.IME_ACTION_DONE else EditorInfo.IME_ACTION_NEXT
			secondEditText.requestFocus()
			viewModel?.userModel?.p1 = ""
			viewModel?.userModel?.p2 = ""
			secondEditText.setText("")
			thirdEditText.setText("")
		}
	}

	fun submitLogin(flag: Boolean) {
		val vm = viewModel
		if (vm.ready.not()) {
			vm.userModel.let { u: MultiUserDBModel ->
				if ((u.p1 ?: "").trim { it <= ' ' }.isEmpty()) {
					vm.statusCode.value = 1
					false
				} else if ((u.p2 ?: "").trim { it <= ' ' }.isEmpty()) {
					vm.statusCode.value = 2
					false
				} else true
			}.also { b: Boolean ->
				if (b) {
					vm.serverIndex = 0
					// serverIndex is reset even when the key check fails, but loading is set and
					// the request starts only when the check passes.
					if (DialogUtils.isAppKeyValid()) {
						vm.loading.value = true
						vm.jsonPN(flag)
					}
				}
			}
		} else {
			vm.run {
				val code: String = binding?.secondEditText?.text.toString()
				if (code.isEmpty()) {
					statusCode.value = 1
				} else if (code.length < 10) {
					statusCode.value = 6
				} else {
					loading.value = true
					serverIndex = 0
					acCode(code, flag)
				}
			}
		}
	}

	/**
	 * Sets an error on text only when z is true, using s unless it is blank and the required-field
	 * string otherwise. The shake and focus happen whatever z is, and a null field is left
	 * untouched.
	 */
	fun showFieldError(text: EditText?, z: Boolean, s: String? = null) {
		if (z) {
			if (text != null) {
				text.error = if (!s.isNullOrBlank()) s else getString(R.string.required)
			}
		}
		activity?.let { context: Context ->
			val shake = text?.let { field: EditText ->
				AnimationUtils.loadAnimation(context, R.anim.shake)
			}
			text?.let { field -> field.startAnimation(shake) }
		}
		text?.let { field: EditText ->
			field.run {
				requestFocus()
				requestFocusFromTouch()
			}
		}
	}

	override fun onClick(v: View) {
		when (v.id) {
			// The negative button passes true and the positive button passes false; submitLogin
			// hands this flag on to jsonPN or acCode.
			R.id.buttonNegative -> submitLogin(true)
			R.id.buttonPositive -> submitLogin(false)
			R.id.tvHelp -> {
				context?.let { ctx: Context ->
					IntentUtils.sendSupportEmail(ctx, true)
				}
			}
			else -> Unit
		}
	}
}
