/*
 * Lets the user edit a stored profile that arrives in the launching intent under "model".
 * initListeners reads it, fills the name and the p1, p2 and p3 fields, hides the p1 and p2 inputs
 * for the "xtream code m3u" type, and leaves the screen when no profile was passed. The positive
 * button checks that name, p1 and p2 are not blank and writes all four values back into that same
 * profile object. It then starts ProfileUpdateCoroutine on the view model's scope and finishes
 * with RESULT_OK. initViews only labels and wires the buttons and hides the VPN button and the p3
 * controls.
 */
package com.player.devplayer.activities

import android.app.Activity
import android.content.Intent
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.EditText
import com.player.devplayer.activities.viewModels
import androidx.lifecycle.viewModelScope
import com.player.devplayer.models.MultiUserDBModel
import com.player.devplayer.viewmodels.EditProfileViewModel
import com.fenbetix.R
import app.listeners.EditProfileActivityBase
import databinding.ActivityNigolBinding
import app.helpers.ButtonFocusListener
import app.helpers.DialogUtils
import app.helpers.LocaleHelper
import kotlinx.coroutines.launch
import app.coroutines2.ProfileUpdateCoroutine
import app.parental.AppPreferences

class EditProfileActivity : EditProfileActivityBase<ActivityNigolBinding>(ActivityNigolBinding::inflate), View.OnClickListener {
    /**
     * Supplies the coroutine scope for the save and is passed, together with the edited profile,
     * to ProfileUpdateCoroutine.
     */
    private val viewModel: EditProfileViewModel by viewModels()
    /**
     * True while p1 is shown as plain text; the eye icon flips it.
     */
    var editing: Boolean = false
    /**
     * Set from the intent in initListeners and changed in place on save, so the object handed to
     * the update is the one that was received.
     */
    var profile: MultiUserDBModel? = null

    override fun initViews() {
        val errorViews = mutableListOf<EditText>()
        val binding = this.binding
        // Setup button texts and listeners
        binding.includedButton.apply {
            negativeButton.text = this@EditProfileActivity.getString(R.string.cancel)
            val saveText = this@EditProfileActivity.getString(R.string.save)
            positiveButton.text = saveText
            negativeButton.setOnClickListener(this@EditProfileActivity)
            positiveButton.setOnClickListener(this@EditProfileActivity)
            positiveButton.onFocusChangeListener = ButtonFocusListener(positiveButton, this@EditProfileActivity, false)
            negativeButton.onFocusChangeListener = ButtonFocusListener(negativeButton, this@EditProfileActivity, false)
        }
        binding.buttonVpn.visibility = View.GONE
        binding.etName.apply {
            // Gives the name field the first focus, so input starts there when the screen opens.
            this.requestFocus()
            isFocusableInTouchMode = true
        }
        // p3 is hidden, but initListeners still fills it and onClick still saves it, so a stored
        // p3 value passes through editing unchanged.
        binding.etP3.visibility = View.GONE
        binding.textUrl?.visibility = View.GONE
        binding.inputLayoutP3?.visibility = View.GONE
    }

    /**
     * Marks the field with the required message, plays the shake animation and moves focus to it
     * in both normal and touch mode.
     */
    fun showFieldError(field: EditText?) {
        field?.error = this.getString(R.string.required)
        field?.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake))
        field?.requestFocus()
        field?.requestFocusFromTouch()
    }

    override fun initObservers() {
    }

    override fun initListeners() {
        binding.ivEyes?.setOnClickListener {
            // The first tap (editing false) switches to HideReturnsTransformationMethod, which
            // reveals the text, and sets editing to true; the next tap masks the text again.
            editing = if (!editing) {
                binding.etP1.transformationMethod = HideReturnsTransformationMethod.getInstance()
                true
            } else {
                binding.etP1.transformationMethod = PasswordTransformationMethod.getInstance()
                false
            }
        }
        LocaleHelper.applyLocale(this)
        // Yields null when the extra is missing, which sends control to the else branch below.
        profile = intent.getParcelableExtra<MultiUserDBModel>("model")
        binding.apply {
            // Uses an exact string match; hiding p1 and p2 does not skip their checks in onClick,
            // which read the values filled in from the stored profile here.
            if (profile?.type == "xtream code m3u") {
                etP1.visibility = View.GONE
                etP2.visibility = View.GONE
                inputLayoutP1?.visibility = View.GONE
                layoutP2.visibility = View.GONE
            }
            if (profile !=  null) {
                // Null fields fall back to empty strings, so a missing p1 or p2 later fails the
                // blank check.
                etName.setText(profile?.name ?: "")
                etP1.setText(profile?.p1 ?: "")
                etP2.setText(profile?.p2 ?: "")
                etP3.setText(profile?.p3 ?: "")
            } else {
                // With no profile there is nothing to edit, so the screen closes.
                onBackPressed()
                finish()
            }
        }


    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.buttonNegative -> finish()
            R.id.buttonPositive -> {
                // The save stops silently when this check returns false.
                if (!DialogUtils.isAppKeyValid()) return

                val errorViews = mutableListOf<EditText>()
                val p1 = binding.etP1.text.toString()
                val p2 = binding.etP2.text.toString()
                val name = binding.etName.text.toString()
                val p3 = binding.etP3.text.toString()
                // Required fields must not be blank; the values are saved as typed
                if (name.trim { it <= ' ' }.isEmpty()) errorViews.add(binding.etName)
                if (p1.trim { it <= ' ' }.isEmpty()) errorViews.add(binding.etP1)
                if (p2.trim { it <= ' ' }.isEmpty())  errorViews.add(binding.etP2)

                // When several fields are blank, only the first one in the order name, p1, p2 gets
                // the error and focus.
                if (errorViews.isEmpty()) {
                    profile?.p1 = p1
                    profile?.p2 = p2
                    profile?.name = name
                    profile?.p3 = p3
                    // Runs only when a profile exists. launch does not wait, so the result is set
                    // and the activity finishes before the update completes; the coroutine keeps
                    // running in viewModelScope.
                    profile?.let { data ->
                        val value = viewModel
                        value.viewModelScope.launch { ProfileUpdateCoroutine(value, data).run() }
                        setResult(Activity.RESULT_OK, Intent())
                        finish()
                    }


                } else {
                    // Use the helper function for the first error view
                    if (errorViews.any()) {
                        showFieldError(errorViews.first())
                    }
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // A missing preferences object counts as "en"; the locale is reapplied only for languages
        // other than English.
        val lang = AppPreferences.preferences?.getString("language", "en") ?: "en"
        if (!lang.equals("en", ignoreCase = true)) {
            LocaleHelper.applyLocale(this)
        }
    }
}
