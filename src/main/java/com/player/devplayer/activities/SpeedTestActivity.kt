/*
 * Speed test screen whose layout comes from SpeedTestBindingInflater through the base binding
 * activity. Setting up views starts a fresh SpeedTestThread, fills in the app bar title and back
 * button, and gives the test button a focus listener plus a SpeedTestStartListener that receives
 * the binding and this activity. Its speed and animation fields are plain public fields through
 * @JvmField, and speedToAngle turns a speed into a needle angle.
 */
package com.player.devplayer.activities

import android.view.animation.RotateAnimation
import app.helpers.ButtonFocusListener
import app.listeners.BaseBindingActivity
import app.listeners.SpeedTestStartListener
import app.ping.SpeedTestThread
import com.fenbetix.R
import ui.binding.SpeedTestBinding

class SpeedTestActivity :
    BaseBindingActivity<SpeedTestBinding>(SpeedTestBindingInflater) {

    @JvmField var speedTimer: SpeedTestThread? = null
    @JvmField var downloadSpeed = 0f
    @JvmField var uploadSpeed = 0f
    @JvmField var needleAnimation: RotateAnimation? = null
    /** The needle's animation while the download runs (SpeedTestUiRunnable). */
    @JvmField var rotateAnimation: RotateAnimation? = null
    var seenValues = HashSet<String>()

    override fun initViews() {
        seenValues = HashSet()

        speedTimer = SpeedTestThread()
        speedTimer!!.start()

        // AppBar
        binding.includeAppBar.apply {
            titleText.text = getString(R.string.speed_test)
            backButton.setOnClickListener { onBackPressed() }
        }

        // Button Focus
        binding.testButton.apply {
            onFocusChangeListener = ButtonFocusListener(
                this,
                this@SpeedTestActivity,
                false
            )
        }

        // Start Button
        binding.testButton.setOnClickListener(
            SpeedTestStartListener(binding, this)
        )

        hideLayouts(binding.rlAds, null)
    }

    override fun initObservers() {}

    override fun initListeners() {}

    companion object {

        /** Request code of this screen; the speed test runnables read it when they start. */
        const val requestCode = 0

        /**
         * Piecewise linear map whose breakpoints 1, 10, 30, 50 and 100 land on 30, 90, 150, 180
         * and 240 degrees. For 5, the second band gives 30 + (4 * 60 / 9) = 30 + 26.67, which
         * truncates to 56. Anything above 100, and NaN, falls through to 0.
         */
        fun speedToAngle(speed: Double): Int {

            return when {

                speed <= 1 ->
                    (speed * 30).toInt()

                speed <= 10 ->
                    30 + ((speed - 1) * 60 / 9).toInt()

                speed <= 30 ->
                    90 + ((speed - 10) * 3).toInt()

                speed <= 50 ->
                    150 + ((speed - 30) * 1.5).toInt()

                speed <= 100 ->
                    180 + ((speed - 50) * 1.2).toInt()

                else -> 0
            }
        }

    }

}
