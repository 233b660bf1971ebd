/*
 * Lets the user choose a player for each content type (live, movie, series and catch-up) through
 * four spinners that share one adapter. initViews adds two external players, by package name, to
 * the injected database when they are missing, and hides the catch-up row for m3u logins. Each
 * onResume reloads the saved players, puts two built-in entries in front of them, rebuilds the
 * adapter and restores each spinner's choice from a stored player name. Then it attaches a
 * listener class specific to each spinner. The toolbar buttons are wired in initListeners.
 */
package com.player.devplayer.activities

import javax.inject.Inject
import android.widget.ArrayAdapter
import app.listeners.ViewTypeOrControlsClickListener
import app.listeners.BaseBindingHiltActivity
import app.listeners.CatchUpPlayerSelectionListener
import app.listeners.LivePlayerSelectionListener
import app.listeners.MoviePlayerSelectionListener
import app.listeners.BackOrPlayerListClickListener
import app.listeners.PlayerSelectionBackListener
import app.listeners.SeriesPlayerSelectionListener
import app.parental.AppPreferences
import app.parental.ExternalPlayerDatabase
import app.extensions.ViewUtils
import com.player.devplayer.models.ExternalPlayerModelClass
import com.fenbetix.R
import com.fenbetix.databinding.ActivityPlayerSelectionBinding

class PlayerSelectionActivity : BaseBindingHiltActivity<ActivityPlayerSelectionBinding>(ActivityPlayerSelectionBinding::inflate) {

    companion object {
        const val NO_REQUEST = 0
    }


    override fun initViews() {
        hideLayouts(binding.rlAds, binding.rlAds2)

        // The existence checks keep repeated launches from inserting duplicate rows for these
        // packages.
        if (!externalPlayerDataBase.isPlayerExists("com.mxtech.videoplayer.ad")) {
            externalPlayerDataBase.insertPlayer("MX Player", "com.mxtech.videoplayer.ad")
        }
        if (!externalPlayerDataBase.isPlayerExists("org.videolan.vlc")) {
            externalPlayerDataBase.insertPlayer("VLC Player", "org.videolan.vlc")
        }

        // The default "xtream code api" keeps the catch-up row visible when the key is missing. A
        // null preferences object also keeps it visible.
        if (AppPreferences.preferences?.getString("login_type", "xtream code api") == "xtream code m3u") {
            ViewUtils.hide(binding.llCatchup, true)
        }

    }

    @Inject
    lateinit var externalPlayerDataBase: ExternalPlayerDatabase

    override fun initObservers(){}

    /**
     * Reassigned on every onResume, so it always mirrors the spinner contents, with the built-in
     * entries first.
     */
    var externalPlayerModels: ArrayList<ExternalPlayerModelClass> = ArrayList()

    override fun initListeners() {
        binding.includeAppBar.tvTitle.text =getString(R.string.player_selection)
        binding.includeAppBar.ivBack.setOnClickListener(PlayerSelectionBackListener(this))
        binding.includeAppBar.ivAdd.setOnClickListener(ViewTypeOrControlsClickListener(this, 1))
        ViewUtils.show(binding.includeAppBar.ivSettings, true)
        binding.includeAppBar.ivSettings.setOnClickListener(BackOrPlayerListClickListener(1, this))
    }

    override fun onResume() {
        super.onResume()
        externalPlayerModels = externalPlayerDataBase.getPlayers()

        if (externalPlayerModels.isEmpty()) {
            // An empty result is swapped for a new ArrayList before the built-in entries are
            // inserted below.
            externalPlayerModels = ArrayList()
        }

        // Built-in players are listed before the saved external ones
        val threeOption = ExternalPlayerModelClass()
        threeOption.setAppName("Default Player")

        val fourOption = ExternalPlayerModelClass()
        fourOption.setAppName("Native Player")

        externalPlayerModels.add(0, threeOption)
        // Both entries are inserted at index 0, so the later one comes first. Saved players [A, B]
        // become [Native Player, Default Player, A, B].
        externalPlayerModels.add(0, fourOption)

        // The spinner positions match the indices of this list and of externalPlayerModels, so a
        // name match gives the spinner position directly.
        val playerNames = externalPlayerModels.map { it.getAppName() }
        val adapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, playerNames)
        adapter.setDropDownViewResource(android.R.layout.simple_list_item_1)

        val liveSpinner = binding.spinnerLive
        liveSpinner.adapter = adapter

        val movieSpinner = binding.spinnerMovie
        movieSpinner.adapter = adapter

        val seriesSpinner = binding.spinnerSeries
        seriesSpinner.adapter = adapter

        val catchupSpinner = binding.spinnerCatchUp
        catchupSpinner.adapter = adapter

        // Zero is the fallback, so a stored name that matches nothing selects Native Player.
        var livePlayerOption = 0
        var moviePlayerOption = 0
        var seriesPlayerOption = 0
        var catchupPlayerOption = 0

        // Every name is checked and later matches overwrite earlier ones, so with duplicate names
        // the last one wins. With no saved players, live resolves to 1 (Default Player) and the
        // rest resolve to 0 (Native Player).
        for (i in playerNames.indices) {
            val name = playerNames[i]
            if (name == AppPreferences.getString("live_player_name", "Default Player")) {
                livePlayerOption = i
            }
            if (name == AppPreferences.getString("movie_player_name", "Native Player")) {
                moviePlayerOption = i
            }
            if (name == AppPreferences.getString("series_player_name", "Native Player")) {
                seriesPlayerOption = i
            }
            if (name == AppPreferences.getString("catchup_player_name", "Native Player")) {
                catchupPlayerOption = i
            }
        }

        try {
            // Any exception from restoring the selections is only logged, and the listeners are
            // still attached afterwards.
            liveSpinner.setSelection(livePlayerOption)
            movieSpinner.setSelection(moviePlayerOption)
            seriesSpinner.setSelection(seriesPlayerOption)
            catchupSpinner.setSelection(catchupPlayerOption)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // New listener instances are created on every resume, replacing those from the previous
        // resume.
        liveSpinner.onItemSelectedListener = LivePlayerSelectionListener(this)
        movieSpinner.onItemSelectedListener = MoviePlayerSelectionListener(this)
        seriesSpinner.onItemSelectedListener = SeriesPlayerSelectionListener(this)
        catchupSpinner.onItemSelectedListener = CatchUpPlayerSelectionListener(this)
    }
}
