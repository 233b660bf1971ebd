package com.player.devplayer.activities

import com.player.devplayer.activities.viewModels
import androidx.lifecycle.Observer
import base.BackButtonClickListener
import app.listeners.BindingActivity
import base.RefreshClickListener
import base.ToolbarBackClickListener
import com.player.devplayer.viewmodels.LogViewModel
import com.fenbetix.R
import ui.binding.ActivityAccountInfoBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import app.parental.AppPreferences2
import app.helpers.ButtonFocusListener
import app.helpers.LoadingDialog

class AccountInfoActivity : BindingActivity<ActivityAccountInfoBinding>(ActivityAccountInfoBinding::inflate) {

    /**
     * Created lazily through viewModels(); the loading and loginSuccess observers below both read
     * from this instance.
     */
    val viewModel: LogViewModel by viewModels()

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }

    override fun setupViews() {

        // Setting up the toolbar reads no stored data, so it is independent of
        // populateAccountInfo.
        binding.includeAppBar.apply {
            titleText.text = getString(R.string.account_info)
            backImage.setOnClickListener(ToolbarBackClickListener(0, this@AccountInfoActivity))
        }

        binding.includeButton.apply {
            positiveButton.text = getString(R.string.refresh)
            negativeButton.text = getString(R.string.back)

            negativeButton.setOnClickListener(BackButtonClickListener(0, this@AccountInfoActivity))

            positiveButton.setOnClickListener(RefreshClickListener(this@AccountInfoActivity, 0))
            // Refresh asks the panel again (RefreshAccountInfoContinuation); loginSuccess repopulates.
            positiveButton.setOnClickListener(app.listeners.AccountRefreshOrStoreClickListener(this@AccountInfoActivity, 0))

            // Both buttons get the same kind of focus listener with the flag false, so focus on
            // either is handled the same way.
            positiveButton.setOnFocusChangeListener(
                ButtonFocusListener(positiveButton, this@AccountInfoActivity, false)
            )
            negativeButton.setOnFocusChangeListener(
                ButtonFocusListener(negativeButton, this@AccountInfoActivity, false)
            )
        }
        // The screen opens on the stored account.
        populateAccountInfo()
    }

    override fun observeViewModel() {
        // One LoadingDialog follows the loading flag: true shows it and false dismisses it, so
        // every true needs a later false to clear the dialog.
        viewModel.loading.observe(this, Observer { isLoading ->
            if (isLoading) {
                LoadingDialog.show(this)
            } else {
                LoadingDialog.dismiss()
            }
        })

        // The response value is not read; the screen is rebuilt from the stored preferences.
        viewModel.loginSuccess.observe(this) { response ->
            populateAccountInfo()
        }
    }

    /**
     * A refresh request repaints from the stored values directly and does not contact the view
     * model.
     */
    override fun onRefreshRequested() {
        populateAccountInfo()
    }

    /**
     * Reads each field from AppPreferences2 and writes it to its view, using N/A for missing
     * values; expiry and creation times are turned from epoch seconds into dates.
     */
    fun populateAccountInfo() {

        // If preferences is null, every read falls back to its default: "" for most fields and
        // "No" for istrail.
        val username  = AppPreferences2.preferences?.getString("username", "") ?: ""
        val status    = AppPreferences2.preferences?.getString("status", "") ?: ""
        val active    = AppPreferences2.preferences?.getString("activeconnection", "") ?: ""
        val maxConn   = AppPreferences2.preferences?.getString("MaxConnection", "") ?: ""
        val isTrail   = AppPreferences2.preferences?.getString("istrail", "No") ?: "No"
        val createdAt = AppPreferences2.preferences?.getString("createdAt", "") ?: ""

        var valuEnteredUsername =""

        // Each valu* copy ends up equal to its source string, because an empty source gives ""
        // either way.
        if (username.isNullOrEmpty()) valuEnteredUsername="" else valuEnteredUsername=username.toString()

        var valuStatus =""

        if (status.isNullOrEmpty()) valuStatus="" else valuStatus=status.toString()

        var valuActiveConnection =""

        if (active.isNullOrEmpty()) valuActiveConnection="" else valuActiveConnection=active.toString()

        var valuMaximumConnection =""

        if (maxConn.isNullOrEmpty()) valuMaximumConnection="" else valuMaximumConnection=maxConn.toString()

        var valuistrail =""

        if (isTrail.isNullOrEmpty()) valuistrail="" else valuistrail=isTrail.toString()

        var valuCreatedAt =""

        if (createdAt.isNullOrEmpty()) valuCreatedAt="" else valuCreatedAt=createdAt.toString()

        // Full month name, day, then year (for example "March 5, 2024"), with Locale.US so the
        // month stays in English whatever the device language.
        val dtpattern = "MMMM d, yyyy"

        var datedata = ""

        // isNotBlank also sends whitespace-only values to N/A; for example " " shows N/A, not a
        // blank field.
        if (valuEnteredUsername.isNotBlank()) {

            binding.tvUsername.text = valuEnteredUsername

        } else {

            binding.tvUsername.text = getString(R.string.n_a)
        }

        if (valuStatus.isNotBlank()) {

            binding.tvAccountStatus.text = valuStatus

        } else {

            binding.tvAccountStatus.text = getString(R.string.n_a)
        }

        if (valuActiveConnection.isNotBlank()) {

            binding.tvActiveConnection.text = valuActiveConnection

        } else {

            binding.tvActiveConnection.text = getString(R.string.n_a)
        }

        if (valuMaximumConnection.isNotBlank()) {

            binding.tvMaxConnection.text = valuMaximumConnection

        } else {

            binding.tvMaxConnection.text = getString(R.string.n_a)
        }

        if (valuistrail.isNotBlank()) {

            binding.tvIsTrail.text = valuistrail

        } else {

            binding.tvIsTrail.text = getString(R.string.n_a)
        }

        val valExpiryDate = AppPreferences2.preferences?.getString("expdate", "") ?: ""

        var valuesofExpiryDate = ""

        // An empty expiry shows the "unlimited" string rather than N/A, unlike every other field.
        valuesofExpiryDate = if (valExpiryDate.isNotEmpty()) {

            // Stored in seconds; a value that does not parse falls back to one second
            val millis: Long = (valExpiryDate.toLongOrNull() ?: 1) * 1000L

            // Parsed as a Long, so an expiry past 2038 (above 2147483647 s) shows its real date;
            // for example, "1000" becomes 1000000 ms.
            val date = Date(millis)

            // SimpleDateFormat uses the device's default time zone, so a timestamp near midnight
            // UTC can show the day before or the day after.
            SimpleDateFormat(dtpattern, Locale.US).format(date)

        } else {

            getString(R.string.unlimited) ?: AppActivity.appContext.getString(R.string.unlimited)
        }

        binding.tvExpriy.text = valuesofExpiryDate

        if (valuCreatedAt.isNotEmpty()) {

            // Stored in seconds; a value that does not parse falls back to one second
            val date = Date((valuCreatedAt.toIntOrNull() ?: 1) * 1000L)

            // createdAt is parsed with toIntOrNull, so a value above 2147483647 seconds does not
            // parse either and falls back to one second, near the start of 1970.
            binding.tvCreatedAt.text = SimpleDateFormat(dtpattern, Locale.US).format(
                date
            )

        } else {

            datedata = getString(R.string.n_a)

            binding.tvCreatedAt.text = datedata
        }
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so the two ad containers are passed to hideLayouts again each time
        // the screen returns to the foreground.
        hideLayouts(binding.rlAds, binding.rlAds2)
    }


}
