/*
 * Shows a fixed message, decoded at runtime by AppUtils.decode from an encoded constant, next to a
 * store page address as plain text. Listeners and observers are left empty.
 */
package com.player.devplayer.activities

import app.listeners.BaseBindingActivity
import app.helpers.AppUtils
import ui.binding.ActivityCheck123Binding

class Check123Activity : BaseBindingActivity<ActivityCheck123Binding>(ActivityCheck123Binding::inflate) {
    override fun initViews() {
        binding.apply{
            val originalString = "VGhpcyBhcHAgaXMgbm90IG9yaWduYWwgQXBwbGljYXRpb24="
            secondText.text  = AppUtils.decode(originalString)
            firstText.text = "https://play.google.com/store/apps/details?id=com.example.player&hl=en"
        }
    }

    override fun initObservers() {

    }

    override fun initListeners() {

    }
}
