/*
 * Shows an EPG download status screen, starts handleEpg on ImportViewModel and reacts to two
 * LiveData streams from it. finishedState switches the text to a saving message, and loadingState
 * stores today's date under epgLoadDate and then opens the dashboard.
 */
package com.player.devplayer.activities

import androidx.lifecycle.viewModelScope
import app.coroutines2.handleEpg
import kotlinx.coroutines.launch
import android.content.Intent
import android.view.View
import com.player.devplayer.activities.viewModels
import app.helpers.DateUtils
import app.listeners.ImportEpgActivityBase
import app.parental.AppPreferences
import com.player.devplayer.viewmodels.ImportViewModel
import com.fenbetix.R
import ui.binding.ImportStatusBinding

class ImportEPGActivity : ImportEpgActivityBase<ImportStatusBinding>(ImportStatusBinding::inflate) {

    /**
     * The viewModels delegate gives handleEpg and both observers the same instance.
     */
    private val viewModel: ImportViewModel by viewModels()

    override fun initViews() {
        binding.importingStreamsText.text = resources.getString(R.string.downloading_tv_guide)
        // adsLayout is nullable in the binding, so the safe call does nothing when the layout has
        // no such view.
        binding.adsLayout?.visibility = View.GONE
        binding.epgStatusText.text = getString(R.string.updating)
        binding.importingStreamsText.text = (getString(R.string.now_update) + " " + getString(
            R.string.epg
        )) + ". \n" + getString(R.string.please_wait)
        // The observers are attached once, by the base class after initViews; LiveData hands them
        // whatever handleEpg has posted by then.
        binding.statusBarLayout.visibility = View.GONE
        binding.epgLayout.visibility = View.VISIBLE
        // Running in viewModelScope ties the EPG work to the ViewModel, not to this view, and
        // cancels it when the ViewModel is cleared.
        viewModel.viewModelScope.launch { handleEpg(viewModel) }
    }

    override fun initListeners() {}

    override fun initObservers() {
         // This fires on any emission, whatever value isLoading holds.
         viewModel.loadingState.observe(this) { isLoading ->
             val currentDate: String = DateUtils.currentDate()
             // If the editor is null the date is not saved, but the navigation below still
             // happens.
             AppPreferences.editor?.apply {
                 putString("epgLoadDate", currentDate)
                 apply()
             }
             val intent = Intent(this@ImportEPGActivity, NewDashboardActivity::class.java)
             startActivity(intent)
             // Finishing keeps the import screen off the back stack.
             finish()
         }
         viewModel.finishedState.observe(this) { isFinished ->
             binding.adsLayout?.visibility = View.GONE
             binding.epgStatusText.text = getString(R.string.saving)
             binding.importingStreamsText.text =
                 getString(R.string.now) + " " + getString(R.string.epg) + " " + getString(R.string.saving) + " \n" +
                 getString(R.string.please_wait)
         }
    }
}
