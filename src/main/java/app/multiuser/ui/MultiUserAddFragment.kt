package app.multiuser.ui

import android.content.Intent
import android.view.View
import android.view.animation.AnimationUtils
import android.webkit.URLUtil
import android.widget.EditText
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import com.player.devplayer.activities.ImportM3uActivity
import com.player.devplayer.activities.MultiUserActivity
import com.player.devplayer.models.MultiUserDBModel
import com.player.devplayer.viewmodels.MultiUserViewModel
import com.fenbetix.R
import ui.binding.FragmentM3uLogBinding
import app.coroutines2.SaveMultiUserAction
import app.helpers.ButtonFocusListener
import app.helpers.CacheManager
import app.helpers.LoadingDialog
import app.listeners.MultiBackClickListener
import app.helpers.ToastUtils
import kotlinx.coroutines.launch
import app.extensions.ViewUtils

/**
 * Fragment for adding a multi-user M3U configuration.
 *
 * Handles form validation, URL checks, and interaction with [MultiUserViewModel].
 */
class MultiUserAddFragment : HiltViewBindingFragment<FragmentM3uLogBinding>(
    FragmentM3uLogBinding::inflate
) {

    companion object {
        const val defaultIndex = 0
    }

    private val viewModel: MultiUserViewModel by viewModels()

    /**
     * Lifecycle callback invoked when the fragment is resumed.
     *
     * Hides the name input, focuses the P3 field, and hides the ads container.
     */
    override fun onResume() {
        super.onResume()
        // The name field is hidden and made unfocusable on every resume, so focus can only land on
        // the P3 field.
        binding.etName.isFocusable = false
        binding.etName.visibility = View.GONE
        binding.etP3.isFocusable = true
        binding.etP3.requestFocus()
        binding.rlAds.visibility = View.GONE
    }

    /**
     * Hides the EPG inputs and sets up the button texts, click listeners and focus listeners.
     */
    override fun onViewBound() {
        ViewUtils.hide(binding.textEpgUrl, true)
        ViewUtils.hide(binding.etEPG, true)

        binding.includeButtons.apply {
            negativeButton.text = getString(R.string.add_user)
            positiveButton.text = getString(R.string.login)
            negativeButton.setOnClickListener(OwnerClickListener(this@MultiUserAddFragment))
            positiveButton.setOnClickListener(MultiBackClickListener(2, this@MultiUserAddFragment))

            // Focus listeners for both buttons
            negativeButton.onFocusChangeListener =
                ButtonFocusListener(negativeButton, requireContext(), false)
            positiveButton.onFocusChangeListener =
                ButtonFocusListener(positiveButton, requireContext(), false)

        }
    }

    /**
     * Observes LiveData from [MultiUserViewModel].
     *
     * Shows or dismisses the loading dialog, and opens [MultiUserActivity] or
     * [ImportM3uActivity] as a new task when the matching LiveData emits true.
     */
    override fun observeViewModel() {

        // Despite its name, isDeleted drives the loading dialog: true shows it and false dismisses
        // it.
        viewModel.isDeleted.observe(viewLifecycleOwner) { isProgressbarShow ->
            if (isProgressbarShow) {
                LoadingDialog.show(requireContext())
            } else {
                LoadingDialog.dismiss()
            }
        }

        viewModel.isError.observe(viewLifecycleOwner) { isError ->
            if (isError) {
                val activity = requireActivity()
                val intent = android.content.Intent(activity, MultiUserActivity::class.java)
                // CLEAR_TASK only takes effect together with NEW_TASK. The current task is
                // cleared, so Back cannot return to this screen, and finish() also ends the host
                // activity.
                intent.flags = android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK or
                        android.content.Intent.FLAG_ACTIVITY_NEW_TASK
                activity.startActivity(intent)
                activity.finish()
            }
        }

        // When isBusy emits true, the app moves to ImportM3uActivity in a fresh task, in the same
        // way as the branch above.
        viewModel.isBusy.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) {
                val activity = requireActivity()
                val intent = android.content.Intent(activity, ImportM3uActivity::class.java)
                intent.flags = android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK or
                        android.content.Intent.FLAG_ACTIVITY_NEW_TASK
                activity.startActivity(intent)
                activity.finish()
            }
        }
    }

    override fun onDestroyViewBinding() {}

    /**
     * Plays the shake animation on [target] and moves the focus to it.
     */
    fun shakeView(target: EditText?) {
        target?.let {
            val anim = AnimationUtils.loadAnimation(requireActivity(), R.anim.shake)
            target.startAnimation(anim)
            target.requestFocus()
            target.requestFocusFromTouch()
        }
    }

    /**
     * Validates the form inputs and saves the new multi-user entry.
     *
     * Checks for an empty or whitespace-containing P3 value and a valid EPG URL. The entry is
     * only saved when one of the stored URLs contains the P3 value; otherwise an error is shown.
     */
    fun submitForm() {
        var valid = true

        val p3 = binding.etP3.text.toString().trim()
        val name = binding.etName.text.toString().trim()
        val epgUrl = binding.etEPG.text.toString().trim()

        // p3 is already trimmed, but this also drops leading and trailing characters at or below a
        // space, such as control characters. A value made only of those counts as empty.
        if (p3.trim { it <= ' ' }.isEmpty()) {
            binding.etP3.error = getString(R.string.required)
            valid = false
            shakeView(binding.etP3)
        } else if (p3.contains(" ")) {
            val message = getString(R.string.remove_white_space)
            if (message.isNotEmpty()) {
                ToastUtils.show(3000, 3, message)
            }
            valid = false
            shakeView(binding.etP3)
        }

        // The EPG URL is optional. It is checked only when the P3 value passed and the field is
        // not empty.
        if (valid && epgUrl.isNotEmpty()) {
            if (!URLUtil.isValidUrl(epgUrl)) {
                val message = getString(R.string.url_not_valid)
                if (message.isNotEmpty()) {
                    ToastUtils.show(3000, 3, message)
                }
                valid = false
                shakeView(binding.etEPG)
            }
        }

        if (valid) {
            // The entry is saved only if some cached URL, once parsed, contains p3 regardless of
            // case. An empty cache list always ends in the error toast.
            val macExists = CacheManager.getUrlList().any { userId ->
                CacheManager.parseUrl(userId).contains(p3, ignoreCase = true)
            }

            if (macExists) {
                // Save the new user
                val multiUserDBModel = MultiUserDBModel()
                // etName is hidden in onResume, so this is whatever text the hidden field holds,
                // possibly empty.
                multiUserDBModel.name = name
                multiUserDBModel.p3 = if (p3.startsWith("http", ignoreCase = true)) p3 else "http://$p3"
                // The save runs in the view model's scope, so it is tied to the view model rather
                // than to this fragment's view.
                viewModel.viewModelScope.launch {
                    SaveMultiUserAction(viewModel, multiUserDBModel, true, true).run()
                }
            } else {
                val message = getString(R.string.url_not_valid)
                if (message.isNotEmpty()) {
                    ToastUtils.show(3000, 3, message)
                }
            }
        }
    }

}
