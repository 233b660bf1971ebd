/*
 * Shows a channel's catch-up programme guide one local day at a time and starts playback of a
 * chosen past programme. initViews reads the stream id from the intent extras and asks the view
 * model for listings. The catchUpListings observer then rebuilds the list of distinct local days
 * and loads one of them. loadEpgForDate filters the shared epgListings down to that day and
 * installs an EpgAdapter. The adapter's click callback builds a timeshift URL and opens the player
 * named in preferences. epgListings and dateList are state shared by the observer, the day picker
 * and the filter.
 */
package com.player.devplayer.activities

import android.content.Intent
import android.util.Base64
import android.view.View
import com.player.devplayer.activities.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.EpgAdapter
import app.helpers.DateUtils
import app.helpers.StreamLauncher
import app.helpers.ToastUtils
import app.listeners.BaseCatchUpBindingActivity
import app.listeners.CatchUpRecordingClickListener
import app.parental.AppPreferences
import app.extensions.ViewUtils
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.viewModelScope
import app.coroutines2.getCatchUpList
import javax.inject.Inject
import kotlinx.coroutines.launch
import com.fenbetix.R
import com.player.devplayer.models.EpgListing
import com.player.devplayer.players.exo.PlayerActivity
import com.player.devplayer.players.exo.StreamExoIJKPlayerActivity
import com.player.devplayer.viewmodels.CatchUpViewModel
import playlist.StreamOptionsHelper
import ui.binding.ListScreenBinding
import java.nio.charset.StandardCharsets
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class CatchUpActivity : BaseCatchUpBindingActivity<ListScreenBinding>(ListScreenBinding::inflate) {
    private val viewModel: CatchUpViewModel by viewModels()

    /**
     * Filled from the "stream_id" extra in initViews. When it stays empty, no fetch is started.
     */
    private var streamId: String = ""
    /**
     * Replaced by the observer on each emission. loadEpgForDate reads from it.
     */
    private var epgListings: ArrayList<EpgListing> = ArrayList()
    /**
     * Distinct local days in order of first appearance in the listings. Picker row indexes match
     * this list, so the dialog's which maps straight to an entry.
     */
    private val dateList: ArrayList<String> = ArrayList()
    private var selectedDate: String? = null
    private var adapter: EpgAdapter? = null
    /**
     * Passed to every EpgAdapter this activity builds.
     */
    @Inject
    lateinit var popUpHelper: StreamOptionsHelper

    /** What a tap on a listing does (EpgAdapter calls it through OnProgramClickListener). */
    fun interface ProgramClickCallback : EpgAdapter.OnProgramClickListener

    override fun initListeners() {

    }

    override fun initObservers() {
        // The sort panel's content layout serves as the loading indicator here.
        viewModel.loading.observe(this) { showLoading ->
            ViewUtils.show(binding.sortPanel.contentLayout, showLoading)
        }
        // Both lists are reset before anything else, so a null or empty emission leaves no
        // listings or days from an earlier result.
        viewModel.catchUpListings.observe(this) { list ->
            epgListings.clear()
            dateList.clear()
            if (list.isNullOrEmpty()) {
                showContent(false)
                return@observe
            }

            epgListings = list
            // Two listings on the same local day add only one entry. Listings with a null start
            // are skipped.
            list.forEach {
                val startTime = it.start
                startTime?.let {
                    // Convert the UTC start time to a local date
                    val startDate = toLocalDate(startTime)
                    if (!dateList.contains(startDate))
                    {
                        dateList.add(startDate)
                    }
                }
            }
            // This can only be empty when every start is null. A start that fails to parse still
            // adds toLocalDate's fallback value.
            if (dateList.isNullOrEmpty()) {
                showContent(false)
            }
            else {
                // Picks the day seen last in list order. It is the latest day only when the
                // listings arrive sorted by start.
                loadEpgForDate(dateList[dateList.size - 1])
            }

        }
    }

    override fun initViews() {
        val requireToolBarBinding = binding.toolbar
        val panel = requireToolBarBinding
        ViewUtils.hide(panel.titleText, true)
        ViewUtils.hide(panel.searchButton, true)
        ViewUtils.hide(panel.sortButton, true)
        ViewUtils.show(panel.categoriesLayout, true)
        // The day picker: one row per day found in the listings.
        panel.categoriesLayout.setOnClickListener {
            // Keeps the picker from opening before any listings have arrived.
            if (dateList.isNotEmpty()) {
                AlertDialog.Builder(this)
                    .setItems(dateList.map { DateUtils.formatDate(it) }.toTypedArray()) { _, which -> loadEpgForDate(dateList[which]) }
                    .show()
            }
        }
        panel.backButton.setOnClickListener(CatchUpRecordingClickListener(this, 0))
        val bundle = intent.extras
        streamId = bundle?.getString("stream_id").orEmpty()

        // With no id, the method returns before the fetch and before the recycler gets a layout
        // manager.
        if (streamId.isEmpty()) {
            ToastUtils.ToastBuilder.make(3000, 3, this, getString(R.string.something_went_wrong)).show()
            return
        }

        // Results come back through the catchUpListings observer rather than from this call.
        viewModel.viewModelScope.launch { viewModel.getCatchUpList(streamId) }

        val layoutManager = LinearLayoutManager(this@CatchUpActivity)
        binding.recyclerView.layoutManager = layoutManager
    }


    /**
     * A listing belongs to the day when its start time, converted to a local date, equals the
     * given date text.
     */
    fun loadEpgForDate(date: String) {
        // Content is shown even when no listing matches the day.
        showContent(true)
        val filteredList = ArrayList<EpgListing>()
        val listings = epgListings

        selectedDate = date
        binding.toolbar.categorySelectionText.text = DateUtils.formatDate(date)

        listings.forEach {
            // Uses the same conversion as the observer, so a day taken from dateList matches every
            // listing that produced it.
            val channelDate = it.start?.let { s -> toLocalDate(s) }
            if (channelDate == date) {
                filteredList.add(it)
            }
        }

        // When nothing matches, the recycler keeps whatever adapter it had before.
        if (filteredList.isNotEmpty()) {
            adapter = EpgAdapter(
                this@CatchUpActivity,
                streamId,
                filteredList,
                popUpHelper
            ) { catchUpListing ->
                val providedUrl = StreamLauncher.buildTimeshiftUrl(catchUpListing, streamId)

                // An empty URL makes the tap do nothing.
                if (providedUrl.isNotEmpty()) {
                    var title = ""
                    try {
                        // Titles are stored Base64-encoded. A null title decodes to empty text,
                        // and a decoding failure leaves the title empty.
                        title = Base64.decode(catchUpListing.title ?: "", Base64.DEFAULT).toString(StandardCharsets.UTF_8)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    // Falls back to "Native Player" when the preference is unset. Both built-in
                    // choices open StreamExoIJKPlayerActivity and differ only in the static player
                    // name and the player_type extra. Any other value is treated as an external
                    // app.
                    when (AppPreferences.getString("catchup_player_name", "Native Player")) {
                        "Default Player" -> {
                            PlayerActivity.playerName = "Default Player"
                            val intent = Intent(
                                this@CatchUpActivity,
                                StreamExoIJKPlayerActivity::class.java
                            )
                            intent.putExtra("url", providedUrl)
                            intent.putExtra("title", title)
                            intent.putExtra("player_type", "Default Player")
                            intent.putExtra("type", "timeshift")
                            intent.action = "timeshift"
                            startActivity(intent)
                        }

                        "Native Player" -> {
                            // This choice sends the player_type "Exo Player", not its own name.
                            PlayerActivity.playerName = "Native Player"
                            val intent = Intent(
                                this@CatchUpActivity,
                                StreamExoIJKPlayerActivity::class.java
                            )
                            intent.putExtra("url", providedUrl)
                            intent.putExtra("player_type", "Exo Player")
                            intent.putExtra("title", title)
                            intent.putExtra("type", "timeshift")
                            intent.action = "timeshift"
                            startActivity(intent)
                        }

                        else -> {
                            // The external player's package comes from a separate preference, and
                            // its display name from the player-name preference.
                            val intent = Intent(this@CatchUpActivity, PlayExternalPlayerActivity::class.java)
                            intent.putExtra("url", providedUrl)
                            intent.putExtra("package_name", AppPreferences.getString("catchup_player_package_name", "Native Player"))
                            intent.putExtra("app_name", AppPreferences.getString("catchup_player_name", "Native Player"))
                            startActivity(intent)
                        }
                    }
                }
            }
            binding.recyclerView.adapter = adapter
        }
    }

    /**
     * Reads the start as UTC and returns the calendar day in the device's zone. For example,
     * 23:30:00 UTC becomes the following day in a zone two hours ahead. Any parse failure is
     * logged and yields empty text.
     */
    private fun toLocalDate(startTime: String): String = try {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }
        SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).apply {
            // Resolves to the device's current default zone.
            timeZone = TimeZone.getTimeZone(Calendar.getInstance().timeZone.id)
        }.format(sdf.parse(startTime)!!)
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }

    /**
     * Despite the parameter name, true shows the list and the day picker and hides the filter
     * panel, and false does the reverse. The sort panel's loading layout is hidden in both cases.
     */
    fun showContent(loading: Boolean) = binding.run {
        sortPanel.contentLayout.visibility = View.GONE
        ViewUtils.hide(filterPanel.contentLayout, loading)
        ViewUtils.show(recyclerView, loading)
        ViewUtils.show(toolbar.categoriesLayout, loading)
    }

    override fun onResume() {
        super.onResume()
        // Hides the empty view on every resume.
        hideLayouts(binding.emptyView, null)
    }
}
