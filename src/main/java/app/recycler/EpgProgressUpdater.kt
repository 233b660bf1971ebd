/*
 * Applies value changes for one guide row to that row's views: an int value becomes the progress
 * bar's progress and a string value becomes the programme name.
 */
package app.recycler

import app.parental.AppPreferences
import app.extensions.ViewUtils
import listener.OnValueChangedListener

class EpgProgressUpdater(epgViewHolder: EpgViewHolder) : OnValueChangedListener {

    val rowView: EpgViewHolder = epgViewHolder

    override fun onIntValueChanged(currentTime: Int) {
        val sharedPreferences = AppPreferences.preferences
        // A missing preference store or key counts as true, so by default the progress is set; a
        // stored false hides the bar instead.
        val hideProgressBar = sharedPreferences?.getBoolean("hideEpgProgressbar", true) ?: true
        val progressBar = this.rowView.progressBar

        if (hideProgressBar) {
            progressBar?.setProgress(currentTime)
        } else if (progressBar != null) {
            ViewUtils.hide(progressBar, true)
        }
    }

    override fun onStringValueChanged(programTitle: String) {
        val programNameTextView = this.rowView.programNameView
        if (programNameTextView != null) {
            programNameTextView.setText(programTitle)
        }
    }
}
