/*
 * Puts the parental-control tabs behind a password dialog that initViews opens right away. The
 * password stored in the injected database picks the mode: a missing or empty password means
 * first-time setup, with a confirm field, and otherwise the dialog asks to unlock. One anonymous
 * callback is given to the listeners of both dialog buttons. Its onAction builds the tabs and its
 * onDone goes back. The back press finishes with RESULT_OK once StreamCatFragment.loaded is set.
 */
package com.player.devplayer.activities

import javax.inject.Inject
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import com.fenbetix.R
import com.fenbetix.databinding.ActivityParentalControlBinding
import app.adapters.MultiActionClickListener
import app.adapters.TabsAdapter
import app.helpers.ButtonFocusListener
import app.helpers.DialogUtils
import app.helpers.PasswordCheckClickListener
import app.listeners.AddedPlayerClickListener
import app.listeners.ParentalControlActivityBase
import app.multiuser.ui.StreamCatFragment
import app.multiuser.ui.UpdateParentalPasswordFragment
import app.parental.AppPreferences
import app.parental.ParentalControlDatabase
import listener.OnSimpleActionListener

class ParentalControlActivity : ParentalControlActivityBase<ActivityParentalControlBinding>(ActivityParentalControlBinding::inflate) {

    override fun initViews() {
        binding.includeAppBar.tvTitle.text =getString(R.string.parental_control)
        binding.includeAppBar.ivBack.setOnClickListener(AddedPlayerClickListener(this, 1))

        // A null password becomes an empty string, so the single isEmpty check below treats "never
        // set" and "empty" the same way.
        val password = parentalControlDataBase.getPassword() ?: ""
        val passwordDatabase = parentalControlDataBase
        val listener = object : PasswordResultCallback {
            override fun onAction() {
                val adapter = TabsAdapter(supportFragmentManager)
                adapter.addFragment(StreamCatFragment.newInstance("movie"), getString(R.string.movies))
                adapter.addFragment(StreamCatFragment.newInstance("series"), getString(R.string.series))
                // If preferences is null, the comparison null != true is true, so the live tab is
                // still added. It is dropped only when hideLiveTv is explicitly true.
                if (AppPreferences.preferences?.getBoolean("hideLiveTv", false) != true) {
                    adapter.addFragment(StreamCatFragment.newInstance("live"), getString(R.string.live))
                }
                adapter.addFragment(UpdateParentalPasswordFragment(), getString(R.string.update))
                binding.viewPager.adapter = adapter
                // The tab titles come from the titles given to addFragment, so tab order follows
                // the order of the addFragment calls above.
                binding.tabLayout.setupWithViewPager(binding.viewPager)
            }
            override fun onDone() {
                onBackPressedDispatcher.onBackPressed()
            }
        }

        // Ask for the password (or a new one when none is set) before showing the tabs
        try {
            val dialog = DialogUtils.createDialog(this, R.layout.parental_password_dialog)
            // The dialog cannot be dismissed by an outside touch or by back. It closes only
            // through the two button listeners, so the tabs appear only through the callback.
            dialog.setCanceledOnTouchOutside(false)
            dialog.setCancelable(false)

            // The !! throws if the layout has no such button. The catch below then swallows it,
            // the dialog is never shown and the screen has no tabs.
            val btnPositive = dialog.findViewById<Button>(R.id.buttonPositive)!!
            val btnNegative = dialog.findViewById<Button>(R.id.buttonNegative)!!
            val etConfirmPass = dialog.findViewById<EditText>(R.id.etConfirmPass)
            val etPwd = dialog.findViewById<EditText>(R.id.etPwd)

            val isFirst = password.isEmpty()
            if (isFirst) {
                etConfirmPass?.visibility = View.VISIBLE
                etPwd?.visibility = View.VISIBLE
            } else {
                etConfirmPass?.visibility = View.GONE
                etPwd?.visibility = View.VISIBLE
                etPwd?.hint = getString(R.string.password)
                etPwd?.imeOptions = EditorInfo.IME_ACTION_GO
                btnPositive.text = getString(R.string.unlock)
            }

            // The check listener receives the mode, both fields, the database, the current
            // password, the callback and the dialog, so it has everything it needs to verify or
            // save the password and report back.
            btnPositive.setOnClickListener(PasswordCheckClickListener(etPwd, isFirst, etConfirmPass, this, passwordDatabase, listener, dialog, password))
            // The cancel button gets the same callback and dialog, which lets it close the dialog
            // and report through the callback.
            btnNegative.setOnClickListener(MultiActionClickListener(1, listener, dialog))
            btnPositive.onFocusChangeListener = ButtonFocusListener(btnPositive, this, false)
            btnNegative.onFocusChangeListener = ButtonFocusListener(btnNegative, this, false)
            dialog.show()
        } catch (e: Exception) {
            // Any failure while building the dialog is only logged, and the view pager is left
            // without an adapter.
            e.printStackTrace()
        }
    }

    @Inject
    lateinit var parentalControlDataBase: ParentalControlDatabase
    override fun initObservers(){}
    override fun onBackPressed() {
        // The result is OK only once a stream category fragment has set loaded. Otherwise the
        // default back handling runs.
        if (StreamCatFragment.loaded) {
            setResult(RESULT_OK)
            finish()
        }
        else super.onBackPressed()
    }

    override fun initListeners() {
    }

    override fun onResume() {
        super.onResume()
        hideLayouts(binding.rlAds, binding.rlAds2)
    }

    /** What the password dialog reports: onAction once the password is accepted, onDone on close. */
    interface PasswordResultCallback : OnSimpleActionListener

    companion object {
        const val NO_REQUEST = 0
    }
}
