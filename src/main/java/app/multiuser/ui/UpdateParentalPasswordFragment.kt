package app.multiuser.ui

import android.view.View
import android.view.animation.AnimationUtils
import android.widget.EditText
import androidx.fragment.app.viewModels
import com.player.devplayer.activities.ParentalControlActivity
import com.player.devplayer.viewmodels.StreamCatViewModel
import com.fenbetix.R
import com.fenbetix.databinding.FragmentUpdateParentalPasswordFragmentBinding
import app.helpers.ButtonFocusListener
import app.helpers.CacheManager
import app.listeners.ParentalCheckedListener
import app.parental.AppPreferences
import androidx.lifecycle.viewModelScope
import app.coroutines2.ParentalPasswordUpdateCoroutine
import app.helpers.ToastUtils
import kotlinx.coroutines.launch
import app.extensions.ViewUtils

/**
 * Fragment for updating the parental control password.
 *
 * Also lets the user toggle the fingerprint lock preference where it is available.
 */
class UpdateParentalPasswordFragment : UpdateParentalPasswordFragmentBase<FragmentUpdateParentalPasswordFragmentBinding>(
    FragmentUpdateParentalPasswordFragmentBinding::inflate
) {
    companion object {
        const val defaultIndex = 0
    }

    private val viewModel: StreamCatViewModel by viewModels()

    /**
     * Sets up the update button, hides the second button,
     * and handles the fingerprint lock checkbox.
     */
    override fun onViewBound() {
        binding.includeButton.apply {
            positiveButton.text = getString(R.string.update)
            positiveButton.onFocusChangeListener =
                ButtonFocusListener(positiveButton, requireContext(), false)
            positiveButton.setOnClickListener(
                View.OnClickListener { updatePassword() }
            )
            // Only the update button is used on this screen.
            negativeButton.visibility = View.GONE
        }
        activity?.let { activity ->
            val isTvBox = CacheManager.isTvDevice(activity)
            // The fingerprint checkbox is hidden on TV devices.
            if (isTvBox) {
                ViewUtils.hide(binding.checkboxFingerPrintLock, true)
            } else {
                // Fingerprint lock counts as enabled when preferences are unavailable or the key
                // was never stored.
                val isFingerPrintLockEnabled =
                    AppPreferences.preferences
                        ?.getBoolean("parentalFingerprintLock", true) ?: true
                // The stored state is applied before the listener is attached, so restoring it
                // does not fire ParentalCheckedListener.
                binding.checkboxFingerPrintLock.isChecked = isFingerPrintLockEnabled
                binding.checkboxFingerPrintLock.setOnCheckedChangeListener(
                    ParentalCheckedListener(1)
                )
                // The checkbox is shown explicitly only when the host is ParentalControlActivity.
                if (activity is ParentalControlActivity) {
                    ViewUtils.show(binding.checkboxFingerPrintLock, true)
                }
            }
        }
    }

    override fun observeViewModel() {}

    /**
     * Checks the old password against the stored one and the new one against its confirmation;
     * the first failing field gets the error. When all pass, the new password is stored.
     */
    fun updatePassword() {
        val oldPassword = binding.root.findViewById<EditText>(R.id.etOldPassword)!!
        val newPassword = binding.root.findViewById<EditText>(R.id.etNewPassword)!!
        val confirmPassword = binding.root.findViewById<EditText>(R.id.etConfirmPassword)!!
        val password = newPassword.text.toString()
        when {
            oldPassword.text.isEmpty() -> showError(oldPassword, getString(R.string.required))
            oldPassword.text.toString() != viewModel.repository.parentDatabase.getPassword() ->
                showError(oldPassword, getString(R.string.invalid_password))
            password.isEmpty() -> showError(newPassword, getString(R.string.required))
            confirmPassword.text.isEmpty() -> showError(confirmPassword, getString(R.string.required))
            password != confirmPassword.text.toString() -> showError(confirmPassword, getString(R.string.mismatch))
            else -> {
                val saved = getString(R.string.save_successfully)
                viewModel.viewModelScope.launch {
                    ParentalPasswordUpdateCoroutine(viewModel, password).run()
                    ToastUtils.show(3000, 1, saved)
                }
            }
        }
    }

    /**
     * Displays an error message on the specified [EditText] field.
     *
     * Triggers a shake animation and focuses the input for user correction.
     *
     * @param editText The input field with the error.
     * @param errorMessage The validation message to display.
     */
    fun showError(editText: EditText?, errorMessage: String) {
        editText?.let {
            it.error = errorMessage
            // requireContext() throws if the fragment is no longer attached.
            val shakeAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.shake)
            it.startAnimation(shakeAnimation)
            it.requestFocus()
            it.requestFocusFromTouch()
        }
    }

    override fun onDestroyViewBinding() {}
}
